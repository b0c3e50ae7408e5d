/*
 * Holds each view of the contact detail screen in a final field, set once by the constructor, so
 * callers reach a view without repeated lookups. The object only stores references: it inflates
 * nothing and never changes which view a field points to.
 */
package app.core;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/** View binding of activity_detail. */
public final class ActivityBinding {
    public final ScrollView root;
    public final RelativeLayout adContainer;
    public final AppCompatTextView callView;
    public final AppCompatTextView copyView;
    public final AppCompatTextView deleteView;
    public final AppCompatImageView photoView;
    public final AppCompatTextView editAddView;
    public final AppCompatTextView emailView;
    public final AppCompatTextView favoriteView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView numberView;
    public final AppCompatTextView shareView;
    public final AppCompatTextView smsView;
    public final AppCompatTextView whatsappView;

    /**
     * The parameters come in the same order as the fields. Many have the same type, so swapping
     * two of them still compiles but binds the wrong view. The trailing int is not stored.
     */
    public ActivityBinding(ScrollView root, RelativeLayout adContainer, AppCompatTextView callView,
            AppCompatTextView copyView, AppCompatTextView deleteView, AppCompatImageView photoView,
            AppCompatTextView editAddView, AppCompatTextView emailView, AppCompatTextView favoriteView,
            AppCompatTextView nameView, AppCompatTextView numberView, AppCompatTextView shareView,
            AppCompatTextView smsView, AppCompatTextView whatsappView, int unused) {
        this.root = root;
        this.adContainer = adContainer;
        this.callView = callView;
        this.copyView = copyView;
        this.deleteView = deleteView;
        this.photoView = photoView;
        this.editAddView = editAddView;
        this.emailView = emailView;
        this.favoriteView = favoriteView;
        this.nameView = nameView;
        this.numberView = numberView;
        this.shareView = shareView;
        this.smsView = smsView;
        this.whatsappView = whatsappView;
    }
}
