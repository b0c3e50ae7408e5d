/*
 * Logs a failed consent info update as a warning under the MainActivity tag; nothing is retried or
 * shown.
 */
package app.core;

import android.util.Log;

import phonecall.contactsdialer.activities.MainActivity;

/** 29: the consent info update failed; it is only logged. */
public final class InitCallback {
    public final int mode;
    public final MainActivity activity;

    public InitCallback(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * String concatenation turns a null message into the text "null" in the log.
     */
    public final void onConsentInfoUpdateFailure(String message) {
        Log.w("MainActivity", "consent info update failed: " + message);
    }
}
