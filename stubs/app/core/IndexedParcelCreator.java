/* Stand-in for the maps library's merged parcel creators (bundled library piece, no job reaches it). */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Mode 21, the only one used, makes LatLng. */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int mode;

    public IndexedParcelCreator(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return new LatLng(source);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLng[size];
    }
}
