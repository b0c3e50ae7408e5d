// Stand-in for Play Core's in-app review client: there is no Play Store here, so no service connection.
package app.core;

import android.content.Context;

public final class ReviewClient {
    public static final Logger logger = new Logger("ReviewService");
    public final String packageName;
    public final ReviewServiceConnection serviceConnection = null;

    public ReviewClient(Context context) {
        this.packageName = context.getPackageName();
    }
}
