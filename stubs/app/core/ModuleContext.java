/* Stand-in for the SDKs' module with its provided values (bundled library piece, no job reaches it). */
package app.core;

public final class ModuleContext {
    public Object payload;
    public Object extraPayload;
}
