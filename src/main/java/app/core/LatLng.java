/*
 * An immutable latitude/longitude pair stored as floats, which can be written to and read from a
 * Parcel. The public constructor rejects coordinates out of range; the Parcel constructor reads
 * the two floats back without checking them.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements MetadataEntry {
    public static final Parcelable.Creator<LatLng> CREATOR = new IndexedParcelCreator(21);
    public final float latitude;
    public final float longitude;

    public LatLng(float latitude, float longitude) {
        // Both bounds are inclusive, so ±90 latitude and ±180 longitude are accepted.
        ArgumentChecks.checkArgument("Invalid latitude or longitude", latitude >= -90.0f && latitude <= 90.0f && longitude >= -180.0f && longitude <= 180.0f);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public LatLng(Parcel parcel) {
        this.latitude = parcel.readFloat();
        this.longitude = parcel.readFloat();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes keeps a subclass or other MetadataEntry from ever being equal.
        // The floats are compared with != rather than by tolerance.
        if (obj != null && LatLng.class == obj.getClass()) {
            LatLng latLng = (LatLng) obj;
            if (this.latitude != latLng.latitude || this.longitude != latLng.longitude) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void apply(MetadataBuilder builder) {
    }

    @Override
    public final int hashCode() {
        // This works out to 31 × (527 + hash(latitude)) + hash(longitude). For (0, 0), both float
        // hashes are 0, which gives 16337.
        return Float.valueOf(this.longitude).hashCode() + ((Float.valueOf(this.latitude).hashCode() + 527) * 31);
    }

    @Override
    public final String toString() {
        return "xyz: latitude=" + this.latitude + ", longitude=" + this.longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The write order, latitude then longitude, must match the read order in the Parcel
        // constructor.
        parcel.writeFloat(this.latitude);
        parcel.writeFloat(this.longitude);
    }

    @Override
    public final int describeContents() {
        return 0;
    }
}
