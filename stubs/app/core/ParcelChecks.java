/* Stand-in for the ads SDK's parcel checks (bundled library piece, no job reaches it). */
package app.core;

import android.os.Parcel;

public final class ParcelChecks {
    public static void enforceNoDataAvail(Parcel parcel) {
        ParcelHelper.enforceNoDataAvail(parcel);
    }
}
