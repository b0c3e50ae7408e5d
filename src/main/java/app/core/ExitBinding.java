package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import phonecall.contactsdialer.R;
import phonecall.contactsdialer.activities.MainActivity;

/**
 * Three things under one name: the exit screen's view binding, the binding of a list row, and the
 * recents popup menu (its menu, the helper that shows it at the anchor, and the item listener).
 */
public final class ExitBinding {
    // exit screen
    public LinearLayoutCompat root;
    public RelativeLayout adContainer;
    public AppCompatTextView noView;
    public AppCompatTextView yesView;
    // list row
    public AppCompatTextView name;
    public AppCompatTextView number;
    public AppCompatImageView photo;
    public AppCompatTextView details;
    // popup menu
    public PopupMenuView menu;
    public PopupMenuHelper popupHelper;
    public ResultCallback itemClickListener;

    /** The exit screen (activity_exit_app). */
    public ExitBinding(LinearLayoutCompat root, RelativeLayout adContainer, AppCompatTextView extView,
            AppCompatTextView extMsgView, AppCompatTextView noView, AppCompatTextView yesView, int unused) {
        this.root = root;
        this.adContainer = adContainer;
        this.noView = noView;
        this.yesView = yesView;
    }

    /** The recents popup menu anchored at anchor; item clicks go to itemClickListener (set after this). */
    public ExitBinding(MainActivity activity, View anchor, Object unused) {
        this.menu = new PopupMenuView(activity, this);
        this.popupHelper = new PopupMenuHelper(activity, menu, anchor);
    }

    /** A list row (item_contact). */
    public ExitBinding(LinearLayoutCompat root, AppCompatImageView photo, AppCompatTextView name,
            AppCompatTextView number, AppCompatTextView details) {
        this.root = root;
        this.photo = photo;
        this.name = name;
        this.number = number;
        this.details = details;
    }

    public static ExitBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        View row = inflater.inflate(R.layout.item_contact, parent, false);
        return new ExitBinding((LinearLayoutCompat) row, row.findViewById(R.id.photo), row.findViewById(R.id.name),
                row.findViewById(R.id.number), row.findViewById(R.id.details));
    }

    public final View getRoot() {
        return root;
    }
}
