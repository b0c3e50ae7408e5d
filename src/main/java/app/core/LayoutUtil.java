package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.telecom.Call;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import phonecall.contactsdialer.extra.CallService;

/** Static slots for the current call, and layout helpers shared by the screens. */
public final class LayoutUtil {
    /** The call and in-call service that CallService last received. */
    public static Call call;
    public static CallService service;

    /** For the bundled media extractor: its output must be set before reading. */
    public static void checkNotNull(ExtractorOutput output) {
        java.util.Objects.requireNonNull(output);
    }

    /** The ads SDK is a stand-in with no ad to show: the ad container stays empty. */
    public static void setup(Context context, RelativeLayout adContainer) {
        adContainer.removeAllViews();
    }

    /**
     * The default dialer (the dialer role holder on Q+) is the preferred handler of ACTION_DIAL, so
     * this package is the default dialer when it holds a preferred activity for that action.
     */
    public static boolean isDefaultDialer(PackageManager packageManager, String packageName) {
        List<IntentFilter> filters = new ArrayList<>();
        packageManager.getPreferredActivities(filters, new ArrayList<>(), packageName);
        for (IntentFilter filter : filters) {
            if (filter.hasAction(Intent.ACTION_DIAL)) return true;
        }
        return false;
    }

    /** Loads uri as a round image into view, showing placeholder until then and when there is none. */
    public static void loadImage(Context context, android.net.Uri uri, android.graphics.drawable.Drawable placeholder, androidx.appcompat.widget.AppCompatImageView view) {
        ImageRequestManager manager = com.bumptech.glide.Glide.with(context);
        new ImageRequestBuilder<>(manager.glide, manager, android.graphics.drawable.Drawable.class, manager.context).loadModel(uri)
                .placeholder(placeholder).apply(new ImageRequestOptions().transform(new ImageTransformation(), true)).into(view);
    }
}
