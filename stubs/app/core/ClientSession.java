/* Stand-in for the ads SDK's client session (bundled library piece, no job reaches it). */
package app.core;

public final class ClientSession {
    public RemoteClient owner;
}
