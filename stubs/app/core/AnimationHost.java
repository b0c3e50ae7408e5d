/* Stand-in for the animation library's type (bundled library piece, no job reaches it). */
package app.core;

public final class AnimationHost {
}
