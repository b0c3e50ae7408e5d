/* Stand-in for the ads SDK's parcel writer (bundled library piece, no job reaches it). */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelUtil {
    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
