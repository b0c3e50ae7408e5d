/* Stand-in for the list library's scroll callback (bundled library piece, no job reaches it). */
package app.core;

public interface ScrollCallback {
    void onScrollSettled();
}
