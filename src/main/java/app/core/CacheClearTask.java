/*
 * Clears the four caches held by a CacheOwner. Mode 0 does the work directly while holding the
 * owner's lock. Any other mode only submits a new mode-0 task to the owner's executor, so the
 * clearing runs on that executor rather than on the calling thread.
 */
package app.core;

public final class CacheClearTask implements Runnable {

    public final int mode;
    public final CacheOwner owner;

    public CacheClearTask(CacheOwner owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                CacheOwner owner = this.owner;
                // Holding the owner's monitor keeps these steps from interleaving with other code
                // synchronized on the same owner.
                synchronized (owner) {
                    owner.memoryCache.clear();
                    owner.fileCache.clear();
                    owner.retainedCache.clear();
                    owner.pendingCache.clear();
                    owner.trimCaches();
                    owner.clearPending();
                    owner.clearRetained();
                }
                break;
            }
            default: {
                CacheOwner owner = this.owner;
                CacheClearTask task = new CacheClearTask(owner, 0);
                owner.executor.execute(task);
                break;
            }
        }
    }
}
