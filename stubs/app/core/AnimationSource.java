/* Stand-in for the animation library's animatable value (bundled library piece, no job reaches it). */
package app.core;

public interface AnimationSource {
    KeyframeAnimation createAnimation();
}
