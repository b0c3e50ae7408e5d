/* Stand-in for the consent SDK's video timing (bundled library piece, no job reaches it). */
package app.core;

public final class VideoStats {
    public boolean complete;
    public int start;
    public int end;
    public long pendingValue = -1L;
}
