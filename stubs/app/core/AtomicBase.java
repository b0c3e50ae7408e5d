/* Stand-in for the coroutines library's atomic node base (bundled library piece, no job reaches it). */
package app.core;

public class AtomicBase {
    public final int size;

    public AtomicBase(int size) {
        this.size = size;
    }
}
