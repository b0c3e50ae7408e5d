/*
 * An immutable contact row passed between screens as a Parcelable. writeToParcel writes id, name,
 * number, photo and starred in that order, and CREATOR reads them back in the same order. Changing
 * one order without the other misreads the fields.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A contact row of the contacts and favorites lists; travels to DetailActivity as "detailModel". */
public final class ContactItem implements Parcelable {
    public static final Creator<ContactItem> CREATOR = new Creator<ContactItem>() {
        @Override
        public final ContactItem createFromParcel(Parcel in) {
            // The reads follow the constructor's argument order, which matches the write order.
            // Starred comes back as true for any nonzero int.
            return new ContactItem(in.readString(), in.readString(), in.readString(), in.readParcelable(Uri.class.getClassLoader()), in.readInt() != 0);
        }

        @Override
        public final ContactItem[] newArray(int size) {
            return new ContactItem[size];
        }
    };

    public final String id;
    public final String name;
    public final String number;
    public final Uri photo;
    public final boolean starred;

    public ContactItem(String id, String name, String number, Uri photo, boolean starred) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.photo = photo;
        this.starred = starred;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(number);
        // The photo may be null: writeParcelable writes a null marker, and readParcelable returns
        // null for it.
        dest.writeParcelable(photo, flags);
        // A boolean is stored as an int: 1 for true, 0 for false.
        dest.writeInt(starred ? 1 : 0);
    }
}
