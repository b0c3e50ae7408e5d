/* Stand-in for the ads SDK's component wiring: context provider (bundled library piece, no job reaches it). */
package app.core;

import android.content.Context;

public final class ContextSource implements LazyProvider {
    public final Context context;

    public ContextSource(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public final Object get() {
        return context;
    }
}
