/* Stand-in for the consent SDK's consent storage (bundled library piece, no job reaches it). */
package app.core;

import android.content.SharedPreferences;

public final class ConsentStorage {
    public final SharedPreferences preferences;

    public ConsentStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
