/* Stand-in for the animation library's drawable (bundled library piece, no job reaches it). */
package app.core;

public interface AnimatedDrawable {
    void invalidateSelf();
}
