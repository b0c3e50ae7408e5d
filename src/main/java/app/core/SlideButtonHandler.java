package app.core;

import core.CallSlideListener;

import phonecall.contactsdialer.activities.CallActivity;

/** The call screen's slide listener (mode 28); SlideButton answers or declines through its activity. */
public final class SlideButtonHandler extends CallSlideListener {
    public final int mode;

    public SlideButtonHandler(int mode, CallActivity activity) {
        super(activity);
        this.mode = mode;
    }
}
