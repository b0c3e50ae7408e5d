/* Stand-in for the ads SDK's binder interface (bundled library piece, no job reaches it). */
package app.core;

public interface BinderInterface {
}
