/* Stand-in for the animation library's layer (bundled library piece, no job reaches it). */
package app.core;

public interface AnimationLayer {
    void addAnimation(KeyframeAnimation animation);
}
