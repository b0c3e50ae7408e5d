// Stand-in for the consent SDK's consent info update: no consent form is required here.
package app.core;

import android.app.Activity;

public final class UpdateTask implements Runnable {
    public final UpdateRequester requester;
    public final Activity activity;
    public final LoadOptions options;
    public final ComponentCallback onSuccess;
    public final InitCallback onFailure;
    public final int mode;

    public UpdateTask(UpdateRequester requester, Activity activity, LoadOptions options,
            ComponentCallback onSuccess, InitCallback onFailure, int mode) {
        this.requester = requester;
        this.activity = activity;
        this.options = options;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Reports success with no consent request, unlike the consent SDK; onFailure is never
        // called.
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
