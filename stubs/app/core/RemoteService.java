/* Stand-in for the ads SDK's remote service interface (bundled library piece, no job reaches it). */
package app.core;

public interface RemoteService {
}
