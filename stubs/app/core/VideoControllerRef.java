/* Stand-in for the ads SDK's video controller reference (bundled library piece, no job reaches it). */
package app.core;

public final class VideoControllerRef {
}
