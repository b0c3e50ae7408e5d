/* Stand-in for the animation library's math helpers (bundled library piece, no job reaches it). */
package app.core;

public final class Utils {
    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
