package app.core;

import android.content.Context;
import android.content.ContextWrapper;

/** The screen context that MainActivity.showInstructions shows its dialog in. */
public final class AppContext extends ContextWrapper {
    public AppContext(Context base) {
        super(base);
    }
}
