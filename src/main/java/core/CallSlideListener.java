package core;

import phonecall.contactsdialer.activities.CallActivity;

/** Slide listener that gives SlideButton its call screen. */
public class CallSlideListener implements SlideListener {
    public final CallActivity activity;

    public CallSlideListener(CallActivity activity) {
        this.activity = activity;
    }
}
