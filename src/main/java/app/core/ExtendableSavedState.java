/*
 * Saved view state that carries, besides the parent state, a map from string keys to Bundles. The
 * Parcel constructor reads a count, then a key array, then a Bundle array, in the order
 * writeToParcel writes them. It then pairs keys and values by index.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends BaseSavedState {
    public final IndexedMap states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        this.states = new IndexedMap();
    }

    public ExtendableSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        int count = source.readInt();
        String[] keys = new String[count];
        source.readStringArray(keys);
        Bundle[] values = new Bundle[count];
        source.readTypedArray(values, Bundle.CREATOR);
        // Sized to count up front; the key and value at the same index form one entry.
        this.states = new IndexedMap(count);
        for (int i = 0; i < count; i++) {
            this.states.put(keys[i], values[i]);
        }
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + this.states + "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(superState, flags);
        int count = this.states.size;
        dest.writeInt(count);
        // Entries are copied by index into parallel arrays, so each key stays aligned with its
        // Bundle when read back.
        String[] keys = new String[count];
        Bundle[] values = new Bundle[count];
        for (int i = 0; i < count; i++) {
            keys[i] = this.states.keyAt(i);
            values[i] = this.states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
            new CreatorFactory(9);
}
