/* Stand-in for the consent SDK's form state (bundled library piece, no job reaches it). */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentStore {
    public final AtomicReference<ConsentCallback> callbackRef = new AtomicReference<>();
    public final AtomicReference<ConsentDialog> formRef = new AtomicReference<>();
    public final ConsentStorage storage;

    public ConsentStore(ConsentStorage storage) {
        this.storage = storage;
    }

    /** A dismissed form is no longer waited for. */
    public final void clearPending() {
        formRef.set(null);
    }
}
