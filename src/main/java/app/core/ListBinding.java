/*
 * Holds the views of one inflated list layout. bind finds each view by id under the given root and
 * keeps it in a final field.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import phonecall.contactsdialer.R;
import phonecall.contactsdialer.decoration.CharScrollBar;
import phonecall.contactsdialer.decoration.FastScrollBar;

/** Binding of fragment_contacts and fragment_list (the letter bars only in fragment_contacts). */
public final class ListBinding {
    /**
     * The inflated layout itself; ContactsFragment returns it from onCreateView.
     */
    public final View root;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView list;
    public final AppCompatTextView emptyView;
    public final CharScrollBar charBar;
    public final AppCompatTextView bubble;
    public final FastScrollBar fastBar;

    public ListBinding(View root, SwipeRefreshLayout refreshLayout, RecyclerView list, AppCompatTextView emptyView,
            CharScrollBar charBar, AppCompatTextView bubble, FastScrollBar fastBar) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.list = list;
        this.emptyView = emptyView;
        this.charBar = charBar;
        this.bubble = bubble;
        this.fastBar = fastBar;
    }

    /**
     * findViewById returns null for an id that the layout lacks, so in fragment_list the
     * letter-bar fields can be null and must be checked before use. A view whose id matches but
     * whose type differs fails with ClassCastException here.
     */
    public static ListBinding bind(View root) {
        return new ListBinding(root, root.findViewById(R.id.refreshLayout), root.findViewById(R.id.list),
                root.findViewById(R.id.emptyView), root.findViewById(R.id.charBar), root.findViewById(R.id.bubble),
                root.findViewById(R.id.fastBar));
    }
}
