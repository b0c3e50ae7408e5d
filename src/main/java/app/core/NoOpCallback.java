package app.core;

import android.content.DialogInterface;

/** A dialog button that does nothing more than close the dialog. */
public final class NoOpCallback implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
