/* Stand-in for the maps library's metadata entry (bundled library piece, no job reaches it). */
package app.core;

import android.os.Parcelable;

public interface MetadataEntry extends Parcelable {
    void apply(MetadataBuilder builder);
}
