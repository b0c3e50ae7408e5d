/* Stand-in for the ads SDK's service client that holds the remote service (bundled library piece, no job reaches it). */
package app.core;

public final class RemoteClient {
    public RemoteService remoteService;
}
