/* Stand-in for the UI library's merged parcel creators (bundled library piece, no job reaches it). */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Mode 9, the only one used, makes ExtendableSavedState. */
public final class CreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int mode;

    public CreatorFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return createFromParcel(source, null);
    }

    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        return new ExtendableSavedState(source, loader);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
