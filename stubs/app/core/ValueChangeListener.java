/* Stand-in for the animation library's animation value listener (bundled library piece, no job reaches it). */
package app.core;

public interface ValueChangeListener {
    void onInvalidate();
}
