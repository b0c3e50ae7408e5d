// Stand-in for Play Core's ReviewException: a failed review request and its status.
package app.core;

import com.google.android.gms.common.api.Status;

public final class ReviewError extends Exception {
    public final Status status;

    public ReviewError(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.status = status;
    }
}
