/*
 * Inflates the call screen layout and gathers its views into one object whose fields never change
 * after construction. inflate finds the four included panels first, then looks up each panel's own
 * views inside that panel, and wraps them in CallContentBinding and the nested Outgoing, Action
 * and Keypad holders. Callers show or hide a whole panel through its root field, for example
 * switching between includeKeypad and includeAction, and reach single buttons through the holder
 * fields. getRoot returns the top view the screen sets as its content.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import core.CallContentBinding;

import phonecall.contactsdialer.R;

/** Binding of activity_call: the caller views and the four panels it includes. */
public final class ActivityCallBinding {
    public final View rootView;
    public final AppCompatImageView dp;
    public final AppCompatTextView name;
    public final AppCompatTextView number;
    public final AppCompatTextView status;
    public final CallContentBinding includeIncoming;
    public final Outgoing includeOutgoing;
    public final Action includeAction;
    public final Keypad includeKeypad;

    public ActivityCallBinding(View rootView, AppCompatImageView dp, AppCompatTextView name,
            AppCompatTextView number, AppCompatTextView status, CallContentBinding includeIncoming,
            Outgoing includeOutgoing, Action includeAction, Keypad includeKeypad) {
        this.rootView = rootView;
        this.dp = dp;
        this.name = name;
        this.number = number;
        this.status = status;
        this.includeIncoming = includeIncoming;
        this.includeOutgoing = includeOutgoing;
        this.includeAction = includeAction;
        this.includeKeypad = includeKeypad;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must still set the returned
     * root as the screen's content.
     */
    public static ActivityCallBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_call, null, false);
        // Each include's root is found before its children, and a child's id is looked up only
        // inside that include. This keeps ids local to a panel: the outgoing panel's keypad button
        // and the keypad include are found separately. If an include is missing, its root is null
        // and the child lookups on it throw NullPointerException.
        View in = root.findViewById(R.id.includeIncoming);
        View out = root.findViewById(R.id.includeOutgoing);
        View act = root.findViewById(R.id.includeAction);
        View pad = root.findViewById(R.id.includeKeypad);
        return new ActivityCallBinding(root, root.findViewById(R.id.dp), root.findViewById(R.id.name),
                root.findViewById(R.id.number), root.findViewById(R.id.status),
                new CallContentBinding(in, in.findViewById(R.id.slideButton), in.findViewById(R.id.startHint),
                        in.findViewById(R.id.endHint), in.findViewById(R.id.acceptAnimation)),
                new Outgoing(out, out.findViewById(R.id.decline1), out.findViewById(R.id.keypad)),
                new Action(act, act.findViewById(R.id.hold), act.findViewById(R.id.speaker),
                        act.findViewById(R.id.mute)),
                new Keypad(pad, pad.findViewById(R.id.d0), pad.findViewById(R.id.d1), pad.findViewById(R.id.d2),
                        pad.findViewById(R.id.d3), pad.findViewById(R.id.d4), pad.findViewById(R.id.d5),
                        pad.findViewById(R.id.d6), pad.findViewById(R.id.d7), pad.findViewById(R.id.d8),
                        pad.findViewById(R.id.d9), pad.findViewById(R.id.dasterisk), pad.findViewById(R.id.dhash),
                        pad.findViewById(R.id.padText)));
    }

    /**
     * Returns the inflated layout root, the view to set as the screen's content.
     */
    public View getRoot() {
        return rootView;
    }

    /** call_outgoing: end-call and keypad buttons. */
    public static final class Outgoing {
        public final View root;
        public final AppCompatImageView decline1;
        public final AppCompatTextView keypad;

        /**
         * decline1 ends the call and keypad opens the keypad panel; root is the include, used to
         * show or hide the whole panel.
         */
        public Outgoing(View root, AppCompatImageView decline1, AppCompatTextView keypad) {
            this.root = root;
            this.decline1 = decline1;
            this.keypad = keypad;
        }
    }

    /** call_action: hold, speaker and mute toggles. */
    public static final class Action {
        public final View root;
        public final AppCompatTextView hold;
        public final AppCompatTextView speaker;
        public final AppCompatTextView mute;

        /**
         * All three buttons are text views, so the argument order (hold, speaker, mute) is the
         * only thing tying each field to its button.
         */
        public Action(View root, AppCompatTextView hold, AppCompatTextView speaker, AppCompatTextView mute) {
            this.root = root;
            this.hold = hold;
            this.speaker = speaker;
            this.mute = mute;
        }
    }

    /** call_keypad: DTMF keys and the digits sent so far. */
    public static final class Keypad {
        public final View root;
        public final AppCompatTextView d0;
        public final AppCompatTextView d1;
        public final AppCompatTextView d2;
        public final AppCompatTextView d3;
        public final AppCompatTextView d4;
        public final AppCompatTextView d5;
        public final AppCompatTextView d6;
        public final AppCompatTextView d7;
        public final AppCompatTextView d8;
        public final AppCompatTextView d9;
        public final AppCompatTextView dasterisk;
        public final AppCompatTextView dhash;
        public final AppCompatTextView padText;

        /**
         * The order is digits 0 to 9, then asterisk, hash and padText. Every argument has the same
         * type, so a swapped pair compiles but binds the wrong key.
         */
        public Keypad(View root, AppCompatTextView d0, AppCompatTextView d1, AppCompatTextView d2,
                AppCompatTextView d3, AppCompatTextView d4, AppCompatTextView d5, AppCompatTextView d6,
                AppCompatTextView d7, AppCompatTextView d8, AppCompatTextView d9, AppCompatTextView dasterisk,
                AppCompatTextView dhash, AppCompatTextView padText) {
            this.root = root;
            this.d0 = d0;
            this.d1 = d1;
            this.d2 = d2;
            this.d3 = d3;
            this.d4 = d4;
            this.d5 = d5;
            this.d6 = d6;
            this.d7 = d7;
            this.d8 = d8;
            this.d9 = d9;
            this.dasterisk = dasterisk;
            this.dhash = dhash;
            this.padText = padText;
        }
    }
}
