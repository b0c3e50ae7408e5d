package app.core;

import phonecall.contactsdialer.activities.MainActivity;

/** 27: the consent info update succeeded. */
public final class ComponentCallback {
    public final int mode;
    public final MainActivity activity;

    public ComponentCallback(int mode, MainActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    /** No consent form is required here, so there is none to load or show. */
    public final void onConsentInfoUpdateSuccess() {
    }
}
