// Stand-in for the consent SDK's component locator (one per process).
package app.core;

import android.content.Context;

public final class ComponentLocator {
    public static ComponentLocator instance;
    public final ConsentProvider consentProvider = new ConsentProvider();

    public static synchronized ComponentLocator from(Context context) {
        if (instance == null) {
            instance = new ComponentLocator();
        }
        return instance;
    }
}
