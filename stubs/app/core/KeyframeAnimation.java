/* Stand-in for the animation library's keyframe animation (bundled library piece, no job reaches it). */
package app.core;

public interface KeyframeAnimation {
    void addUpdateListener(ValueChangeListener listener);
}
