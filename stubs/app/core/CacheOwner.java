/* Stand-in for the image library's cache owner (bundled library piece, no job reaches it). */
package app.core;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class CacheOwner {
    public final Executor executor;
    public final HashMap memoryCache = new HashMap();
    public final HashMap fileCache = new HashMap();
    public final HashMap retainedCache = new HashMap();
    public final HashMap pendingCache = new HashMap();

    public CacheOwner(Executor executor) {
        this.executor = executor;
    }

    /** Trims the memory cache to nothing. */
    public final void trimCaches() {
        memoryCache.clear();
    }

    public final void clearPending() {
        pendingCache.clear();
    }

    public final void clearRetained() {
        retainedCache.clear();
    }
}
