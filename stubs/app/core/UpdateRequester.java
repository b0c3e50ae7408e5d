// Stand-in for the consent SDK's update requester: runs its tasks on the main thread.
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class UpdateRequester {
    public final Executor executor = task -> new Handler(Looper.getMainLooper()).post(task);
}
