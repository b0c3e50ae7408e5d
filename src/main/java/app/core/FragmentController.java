package app.core;

import androidx.fragment.app.FragmentActivity;

/** Hands out the activity's fragment manager. */
public final class FragmentController {
    public final FragmentActivity activity;

    public FragmentController(FragmentActivity activity) {
        this.activity = activity;
    }

    public final FragmentManagerCompat getManager() {
        return new FragmentManagerCompat(activity.getSupportFragmentManager());
    }
}
