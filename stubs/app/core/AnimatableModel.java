/* Stand-in for the animation library's animatable model (bundled library piece, no job reaches it). */
package app.core;

public final class AnimatableModel {
    public AnimationSource source;
}
