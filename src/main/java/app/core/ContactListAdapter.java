/*
 * Backs a RecyclerView list for one of three screens: contacts, calls or recent calls. The
 * constructor that runs sets viewType and the host fragment. Every method branches on viewType:
 * types 0 and 1 hold ContactItem entries, and any other type holds ContactRow entries. filterItems
 * rebuilds the visible list from a snapshot taken at construction and stores the lowercased query,
 * which onBindViewHolder reuses to highlight text. insertItem and removeItem edit only the visible
 * list, and each edit is reported through the adapter notifications.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.CallLog;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import phonecall.contactsdialer.R;

public final class ContactListAdapter extends ItemAdapter {
    /**
     * Snapshot of the constructor's list, copied once. filterItems always refills items from it,
     * while insertItem and removeItem never touch it.
     */
    public final ArrayList allItems;
    /**
     * 0 for ContactsFragment, 1 for CallsFragment and 2 for RecentCallsFragment; it also decides
     * the casts applied to host, list entries and view holders.
     */
    public final int viewType;
    /**
     * This is the caller's own list, not a copy, so clearing and refilling it during filtering
     * changes that list too; getItemCount and onBindViewHolder read it.
     */
    public final ArrayList items;
    /**
     * Read from R.color.text and passed with the avatar color to createLetterDrawable.
     */
    public final int defaultTextColor;
    /**
     * Green color state list handed to highlightMatches together with the current filter text.
     */
    public final ColorStateList textColors;
    public final BaseFragment host;
    /**
     * Lowercased last query, empty until filterItems runs; an all-digit value switches both
     * filtering and highlighting from names to numbers.
     */
    public String filterText = "";
    /**
     * Cycles through 0 to 9 across bind calls, not per position, so the color a row gets depends
     * on bind order. Starting from 0, the first bound row gets index 1, the ninth gets 9 and the
     * tenth gets 0.
     */
    public int colorIndex;

    /**
     * Contacts screen; the fragment must already have a context here, since both colors are
     * resolved from it during construction.
     */
    public ContactListAdapter(ContactsFragment contactsFragment, ArrayList arrayList) {
        this.viewType = 0;
        this.host = contactsFragment;
        this.items = arrayList;
        this.allItems = new ArrayList();
        this.allItems.addAll(arrayList);
        this.textColors = ColorStateList.valueOf(ContextCompat.getColor(contactsFragment.getContext(), R.color.green));
        this.defaultTextColor = ContextCompat.getColor(contactsFragment.getContext(), R.color.text);
    }

    /**
     * Calls screen; same setup as the contacts constructor, except that the text color is read
     * through Resources.getColor with a null theme.
     */
    public ContactListAdapter(CallsFragment callsFragment, ArrayList arrayList) {
        this.viewType = 1;
        this.host = callsFragment;
        this.items = arrayList;
        this.allItems = new ArrayList();
        this.allItems.addAll(arrayList);
        this.textColors = ColorStateList.valueOf(ContextCompat.getColor(callsFragment.getContext(), R.color.green));
        this.defaultTextColor = callsFragment.getContext().getResources().getColor(R.color.text, null);
    }

    /**
     * Recent-calls screen; entries must be ContactRow objects, because filtering and binding cast
     * to that type for this view type.
     */
    public ContactListAdapter(RecentCallsFragment recentCallsFragment, ArrayList arrayList) {
        this.viewType = 2;
        this.host = recentCallsFragment;
        this.items = arrayList;
        this.allItems = new ArrayList();
        this.allItems.addAll(arrayList);
        this.textColors = ColorStateList.valueOf(ContextCompat.getColor(recentCallsFragment.getContext(), R.color.green));
        this.defaultTextColor = recentCallsFragment.getContext().getResources().getColor(R.color.text, null);
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the size of the filtered list, so the count follows each
        // filterItems call.
        switch (this.viewType) {
            case 0:
            case 1:
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Filters by substring after lowercasing both sides with the default locale. A query made only
     * of digits is matched against numbers and anything else against names, and entries whose
     * chosen field is null are dropped. Example: "07" keeps numbers containing 07 and "an" keeps
     * names such as "Dana" or "Anne", while "+44" has a non-digit and is compared with names.
     */
    public final void filterItems(String query) {
        String field = null;
        ArrayList arrayList = this.items;
        switch (this.viewType) {
            case 0:
                this.filterText = query.toLowerCase(Locale.getDefault());
                arrayList.clear();
                // An empty query restores the full snapshot without testing any entry.
                if (this.filterText.length() == 0) {
                    arrayList.addAll(this.allItems);
                } else {
                    Iterator it = this.allItems.iterator();
                    while (it.hasNext()) {
                        ContactItem contactItem = (ContactItem) it.next();
                        if (this.filterText.matches("[0-9]+")) {
                            field = contactItem.number;
                        } else {
                            field = contactItem.name;
                        }
                        if (field != null && field.toLowerCase(Locale.getDefault()).contains(this.filterText)) {
                            arrayList.add(contactItem);
                        }
                    }
                }
                // A whole-list notification is used, since any number of rows may have appeared or
                // disappeared.
                notifyDataSetChanged();
                break;
            case 1:
                this.filterText = query.toLowerCase(Locale.getDefault());
                arrayList.clear();
                if (this.filterText.length() == 0) {
                    arrayList.addAll(this.allItems);
                } else {
                    Iterator it = this.allItems.iterator();
                    while (it.hasNext()) {
                        ContactItem contactItem = (ContactItem) it.next();
                        if (this.filterText.matches("[0-9]+")) {
                            field = contactItem.number;
                        } else {
                            field = contactItem.name;
                        }
                        if (field != null && field.toLowerCase(Locale.getDefault()).contains(this.filterText)) {
                            arrayList.add(contactItem);
                        }
                    }
                }
                notifyDataSetChanged();
                break;
            default:
                this.filterText = query.toLowerCase(Locale.getDefault());
                arrayList.clear();
                if (this.filterText.length() == 0) {
                    arrayList.addAll(this.allItems);
                } else {
                    Iterator it = this.allItems.iterator();
                    while (it.hasNext()) {
                        // Recent-call entries are ContactRow objects, so this branch reads the
                        // same two fields from that type.
                        ContactRow contactRow = (ContactRow) it.next();
                        if (this.filterText.matches("[0-9]+")) {
                            field = contactRow.number;
                        } else {
                            field = contactRow.name;
                        }
                        if (field != null && field.toLowerCase(Locale.getDefault()).contains(this.filterText)) {
                            arrayList.add(contactRow);
                        }
                    }
                }
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Replaces the entry at index i. removeItem drops the old entry and refreshes the list, then
     * the new item goes in at the same index and the inherited notifier reports one insertion.
     * Example: [A, B, C] with insertItem(X, 1) becomes [A, X, C].
     */
    public final void insertItem(ContactItem contactItem, int i) {
        switch (this.viewType) {
            case 0:
                try {
                    removeItem(i);
                    this.items.add(i, contactItem);
                    this.notifier.notifyItemInserted(i);
                    break;
                } catch (Exception unused) {
                    break;
                }
            default:
                try {
                    removeItem(i);
                    this.items.add(i, contactItem);
                    this.notifier.notifyItemInserted(i);
                    break;
                } catch (Exception unused) {
                    break;
                }
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        // All three view types inflate the same binding; they differ only in the holder class and,
        // for recent calls, in spacing.
        switch (this.viewType) {
            case 0:
                ExitBinding contactBinding = ExitBinding.inflate(LayoutInflater.from(((ContactsFragment) host).getContext()), recyclerView);
                ContactViewHolder contactViewHolder = new ContactViewHolder(contactBinding.getRoot());
                contactViewHolder.binding = contactBinding;
                // A TextView must be selected to run a marquee scroll, if its layout asks for one.
                contactBinding.name.setSelected(true);
                return contactViewHolder;
            case 1:
                ExitBinding favoriteBinding = ExitBinding.inflate(LayoutInflater.from(((CallsFragment) host).getContext()), recyclerView);
                CallViewHolder callViewHolder = new CallViewHolder(favoriteBinding.getRoot());
                callViewHolder.binding = favoriteBinding;
                favoriteBinding.name.setSelected(true);
                return callViewHolder;
            default:
                ExitBinding recentBinding = ExitBinding.inflate(LayoutInflater.from(((RecentCallsFragment) host).getContext()), recyclerView);
                RecentCallViewHolder recentCallViewHolder = new RecentCallViewHolder(recentBinding.getRoot());
                recentCallViewHolder.binding = recentBinding;
                // Recent-call rows get padding beside the call-type icon that binding places left
                // of the name, and a left indent on the number.
                recentBinding.name.setCompoundDrawablePadding(5);
                recentBinding.number.setPadding(30, 0, 0, 0);
                recentBinding.name.setSelected(true);
                return recentCallViewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        String recentName = null;
        ArrayList arrayList = this.items;
        switch (this.viewType) {
            case 0:
                final ContactViewHolder contactViewHolder = (ContactViewHolder) itemViewHolder;
                final ContactItem contactItem = (ContactItem) arrayList.get(i);
                // Advances the shared color cycle before the lookup, so this row takes the next of
                // the ten colors b0 to b9.
                if (this.colorIndex == 9) {
                    this.colorIndex = 0;
                } else {
                    this.colorIndex++;
                }
                // colorIndex stays within 0 to 9, so indexing the ten-entry id array never goes
                // out of range.
                int contactColor =
                        ((ContactsFragment) host)
                                .getContext()
                                .getResources()
                                .getColor(
                                        new int[] {
                                            R.color.b0, R.color.b1, R.color.b2, R.color.b3,
                                            R.color.b4, R.color.b5, R.color.b6, R.color.b7,
                                            R.color.b8, R.color.b9
                                        }[this.colorIndex],
                                        null);
                // Default avatar; it is replaced by a letter drawable from the first character
                // when the name is non-empty.
                Drawable contactAvatar =
                        ContextCompat.getDrawable(
                                ((ContactsFragment) host).getContext(), R.drawable.bg_group_text);
                String contactName = contactItem.name;
                if (contactName != null && contactName.length() > 0) {
                    contactAvatar =
                            ViewUtil.createLetterDrawable(
                                    String.valueOf(contactName.charAt(0)), contactColor, this.defaultTextColor);
                }
                LayoutUtil.loadImage(
                        ((ContactsFragment) host).getContext(),
                        contactItem.photo,
                        contactAvatar,
                        contactViewHolder.binding.photo);
                ExitBinding contactBinding = contactViewHolder.binding;
                contactBinding.name.setText(contactName);
                contactBinding.number.setText(contactItem.number);
                // Highlights whichever field the filter searched: the number for an all-digit
                // query, otherwise the name.
                if (this.filterText.matches("[0-9]+")) {
                    ViewUtil.highlightMatches(
                            contactItem.number,
                            this.filterText,
                            contactBinding.number,
                            this.textColors);
                } else {
                    ViewUtil.highlightMatches(
                            contactName, this.filterText, contactBinding.name, this.textColors);
                }
                // The listener gets the entry, its avatar color and the view type, so one click
                // class serves all three screens.
                contactBinding.getRoot().setOnClickListener(new ContactClickListener(this, contactItem, contactColor, 0));
                break;
            case 1:
                final CallViewHolder callViewHolder = (CallViewHolder) itemViewHolder;
                final ContactItem favoriteItem = (ContactItem) arrayList.get(i);
                // Calls rows follow the same color cycle and avatar rules as contacts; only the
                // host cast differs.
                if (this.colorIndex == 9) {
                    this.colorIndex = 0;
                } else {
                    this.colorIndex++;
                }
                Drawable favoriteAvatar =
                        ContextCompat.getDrawable(
                                ((CallsFragment) host).getContext(), R.drawable.bg_group_text);
                int favoriteColor =
                        ((CallsFragment) host)
                                .getContext()
                                .getResources()
                                .getColor(
                                        new int[] {
                                            R.color.b0, R.color.b1, R.color.b2, R.color.b3,
                                            R.color.b4, R.color.b5, R.color.b6, R.color.b7,
                                            R.color.b8, R.color.b9
                                        }[this.colorIndex],
                                        null);
                String favoriteName = favoriteItem.name;
                if (favoriteName != null && favoriteName.length() > 0) {
                    favoriteAvatar =
                            ViewUtil.createLetterDrawable(
                                    String.valueOf(favoriteName.charAt(0)), favoriteColor, this.defaultTextColor);
                }
                LayoutUtil.loadImage(
                        ((CallsFragment) host).getContext(),
                        favoriteItem.photo,
                        favoriteAvatar,
                        callViewHolder.binding.photo);
                ExitBinding favoriteBinding = callViewHolder.binding;
                favoriteBinding.name.setText(favoriteName);
                favoriteBinding.number.setText(favoriteItem.number);
                if (this.filterText.matches("[0-9]+")) {
                    ViewUtil.highlightMatches(
                            favoriteItem.number,
                            this.filterText,
                            favoriteBinding.number,
                            this.textColors);
                } else {
                    ViewUtil.highlightMatches(
                            favoriteName, this.filterText, favoriteBinding.name, this.textColors);
                }
                favoriteBinding.getRoot().setOnClickListener(new ContactClickListener(this, favoriteItem, favoriteColor, 1));
                break;
            default:
                final RecentCallViewHolder recentCallViewHolder = (RecentCallViewHolder) itemViewHolder;
                final ContactRow contactRow = (ContactRow) arrayList.get(i);
                recentName = contactRow.name;
                if (this.colorIndex == 9) {
                    this.colorIndex = 0;
                } else {
                    this.colorIndex++;
                }
                int recentColor =
                        ((RecentCallsFragment) host)
                                .getContext()
                                .getResources()
                                .getColor(
                                        new int[] {
                                            R.color.b0, R.color.b1, R.color.b2, R.color.b3,
                                            R.color.b4, R.color.b5, R.color.b6, R.color.b7,
                                            R.color.b8, R.color.b9
                                        }[this.colorIndex],
                                        null);
                Drawable recentAvatar =
                        ContextCompat.getDrawable(
                                ((RecentCallsFragment) host).getContext(), R.drawable.bg_group_text);
                if (recentName != null && recentName.length() > 0) {
                    recentAvatar =
                            ViewUtil.createLetterDrawable(
                                    String.valueOf(recentName.charAt(0)), recentColor, this.defaultTextColor);
                } else {
                    // A row without a name shows "Unknown" and highlights against that text; no
                    // letter avatar is built, so the default drawable stays.
                    recentName = "Unknown";
                }
                Uri uri = contactRow.photoUri;
                // Without a photo URI, no image load is started and the avatar is shown as it is.
                if (uri != null) {
                    LayoutUtil.loadImage(
                            ((RecentCallsFragment) host).getContext(),
                            uri,
                            recentAvatar,
                            recentCallViewHolder.binding.photo);
                } else {
                    recentCallViewHolder.binding.photo.setImageDrawable(recentAvatar);
                }
                int iconRes;
                switch (contactRow.type) {
                    case CallLog.Calls.INCOMING_TYPE:
                        iconRes = R.drawable.call_incoming;
                        break;
                    case CallLog.Calls.OUTGOING_TYPE:
                        iconRes = R.drawable.call_outgoing;
                        break;
                    case CallLog.Calls.MISSED_TYPE:
                        iconRes = R.drawable.call_missed;
                        break;
                    // Other call types all use the reject icon.
                    default:
                        iconRes = R.drawable.call_reject;
                        break;
                }
                // The call-type icon goes left of the name at its intrinsic size; the zeros leave
                // the other sides without drawables.
                recentCallViewHolder.binding.name
                        .setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                ExitBinding recentBinding = recentCallViewHolder.binding;
                recentBinding.name.setText(recentName);
                recentBinding.number.setText(contactRow.number);
                // The details line shows the call date and time, each preceded by a symbol
                // character.
                recentBinding.details.setText(
                        String.format("\ua579 %s \u23f0 %s", contactRow.date, contactRow.time));
                if (this.filterText.matches("[0-9]+")) {
                    ViewUtil.highlightMatches(
                            contactRow.number,
                            this.filterText,
                            recentBinding.number,
                            this.textColors);
                } else {
                    ViewUtil.highlightMatches(
                            recentName, this.filterText, recentBinding.name, this.textColors);
                }
                // Recent rows pass the ContactRow itself and view type 2 to the shared click
                // listener.
                recentBinding.getRoot().setOnClickListener(new ContactClickListener(this, contactRow, recentColor, 2));
                break;
        }
    }

    /**
     * Removes by index and redraws the whole list; an index outside 0 to size minus 1 throws
     * IndexOutOfBoundsException, which insertItem swallows.
     */
    public final void removeItem(int i) {
        switch (this.viewType) {
            case 0:
                this.items.remove(i);
                notifyDataSetChanged();
                return;
            case 1:
                this.items.remove(i);
                notifyDataSetChanged();
                return;
            default:
                this.items.remove(i);
                notifyDataSetChanged();
                return;
        }
    }
}
