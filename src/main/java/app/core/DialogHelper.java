/*
 * Shows the instructions dialog at once, built from the message and the two button listeners.
 */
package app.core;

import androidx.appcompat.app.AlertDialog;

/** The instructions dialog: a message with OK and Cancel. */
public final class DialogHelper {
    public static void show(AppContext context, String message, InstructionsCallback positive,
            NoOpCallback negative) {
        // An AlertDialog closes itself after either button, so the listeners only need to do their
        // own work, and NoOpCallback adds none.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, positive)
                .setNegativeButton(android.R.string.cancel, negative)
                .show();
    }
}
