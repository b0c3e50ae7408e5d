/* Stand-in for the ads SDK's result binder (bundled library piece, no job reaches it). */
package app.core;

public interface ResultBinderImpl {
    void onResult(String value, WrappedObject first, WrappedObject second);
}
