/*
 * A call-log row passed to DetailActivity as a Parcelable. Its fields are public and mutable, so
 * CREATOR builds an empty row and sets them one by one. The parcel order is number, name, date,
 * duration, type, time, photoUri. writeToParcel and createFromParcel must keep that order the
 * same, or values land in the wrong fields.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A call-log row of the recents list; travels to DetailActivity as "detailModel". */
public final class ContactRow implements Parcelable {
    public static final Creator<ContactRow> CREATOR = new Creator<ContactRow>() {
        @Override
        public final ContactRow createFromParcel(Parcel in) {
            // No constructor takes the values; each field is read in the parcel's order and
            // assigned.
            ContactRow row = new ContactRow();
            row.number = in.readString();
            row.name = in.readString();
            row.date = in.readString();
            row.duration = in.readString();
            // The single int sits between the strings; if its position moves, every later read is
            // misaligned.
            row.type = in.readInt();
            row.time = in.readString();
            row.photoUri = in.readParcelable(Uri.class.getClassLoader());
            return row;
        }

        @Override
        public final ContactRow[] newArray(int size) {
            return new ContactRow[size];
        }
    };

    /**
     * Public and mutable: the row is filled by direct assignment and has no constructor arguments.
     */
    public String number;
    public String name;
    public String date;
    public String duration;
    /** CallLog.Calls type: 1 incoming, 2 outgoing, 3 missed, others (e.g. 5 rejected). */
    public int type;
    public String time;
    public Uri photoUri;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(name);
        dest.writeString(date);
        dest.writeString(duration);
        dest.writeInt(type);
        dest.writeString(time);
        // Written last and read last; a null photo URI writes a null marker and reads back as
        // null.
        dest.writeParcelable(photoUri, flags);
    }
}
