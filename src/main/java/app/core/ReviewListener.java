package app.core;

import androidx.activity.OnBackPressedCallback;

import phonecall.contactsdialer.activities.DetailActivity;

/** DetailActivity's back press: closes the screen (the review presenter has no flow to show here). */
public final class ReviewListener extends OnBackPressedCallback {
    public final DetailActivity activity;
    public final Presenter presenter;

    public ReviewListener(DetailActivity activity, Presenter presenter) {
        super(true);
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public final void handleOnBackPressed() {
        activity.finish();
    }
}
