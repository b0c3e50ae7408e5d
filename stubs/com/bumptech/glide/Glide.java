// Stands in for Glide's entry point (com.bumptech.glide.Glide): Glide.with(Context) hands out the app's own request chain.
package com.bumptech.glide;

import android.content.Context;

import app.core.ImageRequestManager;

/** One per process; hands out request managers that load images through app.core.ImageRequestBuilder. */
public final class Glide {
    private static Glide instance;

    public static synchronized ImageRequestManager with(Context context) {
        if (instance == null) instance = new Glide();
        return new ImageRequestManager(instance, context);
    }
}
