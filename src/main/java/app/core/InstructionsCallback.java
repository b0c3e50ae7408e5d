/*
 * Closes the instructions dialog when its OK button is pressed.
 */
package app.core;

import android.content.DialogInterface;

/** The instructions dialog's OK: closes it. */
public final class InstructionsCallback implements DialogInterface.OnClickListener {
    public final InstructionsConfig options;

    public InstructionsCallback(InstructionsConfig options) {
        this.options = options;
    }

    /**
     * Dismisses the dialog whatever the button index which is, so it closes the dialog from any
     * button it is attached to.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
