package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import phonecall.contactsdialer.R;

/**
 * One adapter for three lists, chosen by the constructor: viewType 0 is contacts, 1 is calls and 2
 * is recent calls. host always matches that type. Items are ContactItem for 0 and 1, and
 * ContactRow for 2.
 */
public final class ContactListAdapter extends ItemAdapter {
    /**
     * Snapshot taken at construction and the source for every filter pass. Items inserted later
     * are not in it and disappear at the next filterItems call.
     */
    public final ArrayList allItems;
    public final int viewType;
    /**
     * This is the caller's list itself, not a copy, so filtering and inserting change it in place.
     */
    public final ArrayList items;
    public final int defaultTextColor;
    public final ColorStateList textColors;
    public final BaseFragment host;
    /**
     * Lower-cased query, where empty means no filter. It also drives highlighting in
     * onBindViewHolder.
     */
    public String filterText = "";
    public int colorIndex;

    public ContactListAdapter(ContactsFragment contactsFragment, ArrayList arrayList) {
        this.viewType = 0;
        this.host = contactsFragment;
        this.items = arrayList;
        this.allItems = new ArrayList();
        this.allItems.addAll(arrayList);
        this.textColors = ColorStateList.valueOf(ContextCompat.getColor(contactsFragment.getContext(), R.color.green));
        this.defaultTextColor = ContextCompat.getColor(contactsFragment.getContext(), R.color.text);
    }

    public ContactListAdapter(CallsFragment callsFragment, ArrayList arrayList) {
        this.viewType = 1;
        this.host = callsFragment;
        this.items = arrayList;
        this.allItems = new ArrayList();
        this.allItems.addAll(arrayList);
        this.textColors = ColorStateList.valueOf(ContextCompat.getColor(callsFragment.getContext(), R.color.green));
        this.defaultTextColor = callsFragment.getContext().getResources().getColor(R.color.text, null);
    }

    public ContactListAdapter(RecentCallsFragment recentCallsFragment, ArrayList arrayList) {
        this.viewType = 2;
        this.host = recentCallsFragment;
        this.items = arrayList;
        this.allItems = new ArrayList();
        this.allItems.addAll(arrayList);
        this.textColors = ColorStateList.valueOf(ContextCompat.getColor(recentCallsFragment.getContext(), R.color.green));
        this.defaultTextColor = recentCallsFragment.getContext().getResources().getColor(R.color.text, null);
    }

    /**
     * Every view type counts the filtered list, not allItems.
     */
    @Override
    public final int getItemCount() {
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
     * Rebuilds items from allItems. An all-digit query matches against the number and anything
     * else against the name, both as a lower-cased substring in the default locale. For example,
     * "12" keeps number "5551234" and "ann" keeps name "Joanne". Null fields never match, and an
     * empty query restores every item.
     */
    public final void filterItems(String str) {
        String str2 = null;
        int i2 = this.viewType;
        ArrayList arrayList = this.items;
        switch (i2) {
            case 0:
                this.filterText = str.toLowerCase(Locale.getDefault());
                arrayList.clear();
                if (this.filterText.length() == 0) {
                    arrayList.addAll(this.allItems);
                } else {
                    Iterator it = this.allItems.iterator();
                    while (it.hasNext()) {
                        ContactItem contactItem = (ContactItem) it.next();
                        // "[0-9]+" needs at least one digit and nothing else, so a query with a
                        // space or a plus sign is matched against names.
                        if (this.filterText.matches("[0-9]+")) {
                            str2 = contactItem.number;
                        } else {
                            str2 = contactItem.name;
                        }
                        if (str2 != null && str2.toLowerCase(Locale.getDefault()).contains(this.filterText)) {
                            arrayList.add(contactItem);
                        }
                    }
                }
                notifyDataSetChanged();
                break;
            case 1:
                this.filterText = str.toLowerCase(Locale.getDefault());
                arrayList.clear();
                if (this.filterText.length() == 0) {
                    arrayList.addAll(this.allItems);
                } else {
                    Iterator it = this.allItems.iterator();
                    while (it.hasNext()) {
                        ContactItem contactItem = (ContactItem) it.next();
                        if (this.filterText.matches("[0-9]+")) {
                            str2 = contactItem.number;
                        } else {
                            str2 = contactItem.name;
                        }
                        if (str2 != null && str2.toLowerCase(Locale.getDefault()).contains(this.filterText)) {
                            arrayList.add(contactItem);
                        }
                    }
                }
                notifyDataSetChanged();
                break;
            default:
                this.filterText = str.toLowerCase(Locale.getDefault());
                arrayList.clear();
                if (this.filterText.length() == 0) {
                    arrayList.addAll(this.allItems);
                } else {
                    Iterator it = this.allItems.iterator();
                    while (it.hasNext()) {
                        // Recent-call rows are ContactRow, not ContactItem, so the cast must
                        // follow viewType.
                        ContactRow contactRow = (ContactRow) it.next();
                        if (this.filterText.matches("[0-9]+")) {
                            str2 = contactRow.number;
                        } else {
                            str2 = contactRow.name;
                        }
                        if (str2 != null && str2.toLowerCase(Locale.getDefault()).contains(this.filterText)) {
                            arrayList.add(contactRow);
                        }
                    }
                }
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * Replaces the row at i: removeItem drops it with a full refresh, then the new item goes in at
     * the same index. An out-of-range i throws in removeItem before anything changes, and that
     * exception is swallowed.
     */
    public final void insertItem(ContactItem contactItem, int i) {
        Notifier notifier;
        int i2 = this.viewType;
        Notifier notifier2 = this.notifier;
        switch (i2) {
            case 0:
                try {
                    removeItem(i);
                    this.items.add(i, contactItem);
                    notifier = notifier2;
                    notifier.notifyItemInserted(i);
                    break;
                } catch (Exception unused) {
                    break;
                }
            default:
                try {
                    removeItem(i);
                    this.items.add(i, contactItem);
                    notifier = notifier2;
                    notifier.notifyItemInserted(i);
                    break;
                } catch (Exception unused) {
                    break;
                }
        }
    }

    /**
     * host is cast to the fragment type for viewType to obtain a context. All three types share
     * one binding layout; recent-call rows get padding for the call-type icon set at bind time.
     */
    @Override
    public final ItemViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        int i = this.viewType;
        Object obj = this.host;
        switch (i) {
            case 0:
                ExitBinding inflate = ExitBinding.inflate(LayoutInflater.from(((ContactsFragment) obj).getContext()), recyclerView);
                ContactViewHolder contactViewHolder = new ContactViewHolder(inflate.getRoot());
                contactViewHolder.binding = inflate;
                inflate.name.setSelected(true);
                return contactViewHolder;
            case 1:
                ExitBinding inflate2 = ExitBinding.inflate(LayoutInflater.from(((CallsFragment) obj).getContext()), recyclerView);
                CallViewHolder callViewHolder = new CallViewHolder(inflate2.getRoot());
                callViewHolder.binding = inflate2;
                inflate2.name.setSelected(true);
                return callViewHolder;
            default:
                ExitBinding inflate3 = ExitBinding.inflate(LayoutInflater.from(((RecentCallsFragment) obj).getContext()), recyclerView);
                RecentCallViewHolder recentCallViewHolder = new RecentCallViewHolder(inflate3.getRoot());
                recentCallViewHolder.binding = inflate3;
                inflate3.name.setCompoundDrawablePadding(5);
                inflate3.number.setPadding(30, 0, 0, 0);
                inflate3.name.setSelected(true);
                return recentCallViewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder itemViewHolder, int i) {
        int i2 = this.viewType;
        String str = null;
        ArrayList arrayList = this.items;
        Object obj = this.host;
        switch (i2) {
            case 0:
                final ContactViewHolder contactViewHolder = (ContactViewHolder) itemViewHolder;
                final ContactItem contactItem = (ContactItem) arrayList.get(i);
                // The colour index advances before use and wraps after 9, so starting from 0 the
                // binds get b1 to b9 and then b0. It follows bind order, not position, so a row
                // can change colour when it is rebound.
                if (this.colorIndex == 9) {
                    this.colorIndex = 0;
                } else {
                    this.colorIndex++;
                }
                int color =
                        ((ContactsFragment) obj)
                                .getContext()
                                .getResources()
                                .getColor(
                                        new int[] {
                                            R.color.b0, R.color.b1, R.color.b2, R.color.b3,
                                            R.color.b4, R.color.b5, R.color.b6, R.color.b7,
                                            R.color.b8, R.color.b9
                                        }[this.colorIndex],
                                        null);
                Drawable drawable =
                        ContextCompat.getDrawable(
                                ((ContactsFragment) obj).getContext(), R.drawable.bg_group_text);
                String str2 = contactItem.name;
                // A name with at least one character gets a letter avatar; otherwise the generic
                // drawable stays as the placeholder.
                if (str2 != null && str2.length() > 0) {
                    drawable =
                            ViewUtil.createLetterDrawable(
                                    String.valueOf(str2.charAt(0)), color, this.defaultTextColor);
                }
                LayoutUtil.loadImage(
                        ((ContactsFragment) obj).getContext(),
                        contactItem.photo,
                        drawable,
                        contactViewHolder.binding.photo);
                ExitBinding exitBinding = contactViewHolder.binding;
                exitBinding.name.setText(str2);
                exitBinding.number.setText(contactItem.number);
                String str3 = this.filterText;
                // Highlights whichever field the filter matched against, following the same rule
                // as filterItems.
                if (str3.matches("[0-9]+")) {
                    ViewUtil.highlightMatches(
                            contactItem.number,
                            str3,
                            exitBinding.number,
                            this.textColors);
                } else {
                    ViewUtil.highlightMatches(
                            str2, str3, exitBinding.name, this.textColors);
                }
                // The last argument tells the listener which list type the item came from.
                exitBinding.getRoot().setOnClickListener(new ContactClickListener(this, contactItem, color, 0));
                break;
            case 1:
                final CallViewHolder callViewHolder = (CallViewHolder) itemViewHolder;
                final ContactItem contactItem2 = (ContactItem) arrayList.get(i);
                if (this.colorIndex == 9) {
                    this.colorIndex = 0;
                } else {
                    this.colorIndex++;
                }
                Drawable drawable2 =
                        ContextCompat.getDrawable(
                                ((CallsFragment) obj).getContext(), R.drawable.bg_group_text);
                int color2 =
                        ((CallsFragment) obj)
                                .getContext()
                                .getResources()
                                .getColor(
                                        new int[] {
                                            R.color.b0, R.color.b1, R.color.b2, R.color.b3,
                                            R.color.b4, R.color.b5, R.color.b6, R.color.b7,
                                            R.color.b8, R.color.b9
                                        }[this.colorIndex],
                                        null);
                String str4 = contactItem2.name;
                if (str4 != null && str4.length() > 0) {
                    drawable2 =
                            ViewUtil.createLetterDrawable(
                                    String.valueOf(str4.charAt(0)), color2, this.defaultTextColor);
                }
                LayoutUtil.loadImage(
                        ((CallsFragment) obj).getContext(),
                        contactItem2.photo,
                        drawable2,
                        callViewHolder.binding.photo);
                ExitBinding exitBinding2 = callViewHolder.binding;
                exitBinding2.name.setText(str4);
                exitBinding2.number.setText(contactItem2.number);
                String str5 = this.filterText;
                if (str5.matches("[0-9]+")) {
                    ViewUtil.highlightMatches(
                            contactItem2.number,
                            str5,
                            exitBinding2.number,
                            this.textColors);
                } else {
                    ViewUtil.highlightMatches(
                            str4, str5, exitBinding2.name, this.textColors);
                }
                exitBinding2.getRoot().setOnClickListener(new ContactClickListener(this, contactItem2, color2, 1));
                break;
            default:
                final RecentCallViewHolder recentCallViewHolder = (RecentCallViewHolder) itemViewHolder;
                final ContactRow contactRow = (ContactRow) arrayList.get(i);
                str = contactRow.name;
                if (this.colorIndex == 9) {
                    this.colorIndex = 0;
                } else {
                    this.colorIndex++;
                }
                int color3 =
                        ((RecentCallsFragment) obj)
                                .getContext()
                                .getResources()
                                .getColor(
                                        new int[] {
                                            R.color.b0, R.color.b1, R.color.b2, R.color.b3,
                                            R.color.b4, R.color.b5, R.color.b6, R.color.b7,
                                            R.color.b8, R.color.b9
                                        }[this.colorIndex],
                                        null);
                Drawable drawable3 =
                        ContextCompat.getDrawable(
                                ((RecentCallsFragment) obj).getContext(), R.drawable.bg_group_text);
                // A null or empty name is shown as "Unknown", and highlighting then runs against
                // that text.
                if (str != null && str.length() > 0) {
                    drawable3 =
                            ViewUtil.createLetterDrawable(
                                    String.valueOf(str.charAt(0)), color3, this.defaultTextColor);
                } else {
                    str = "Unknown";
                }
                Uri uri = contactRow.photoUri;
                // Without a photo URI, no image load is started and the avatar is shown as it is.
                if (uri != null) {
                    LayoutUtil.loadImage(
                            ((RecentCallsFragment) obj).getContext(),
                            uri,
                            drawable3,
                            recentCallViewHolder.binding.photo);
                } else {
                    recentCallViewHolder.binding.photo.setImageDrawable(drawable3);
                }
                int iconRes;
                switch (contactRow.type) {
                    case 1:
                        iconRes = R.drawable.call_incoming;
                        break;
                    case 2:
                        iconRes = R.drawable.call_outgoing;
                        break;
                    case 3:
                        iconRes = R.drawable.call_missed;
                        break;
                    // Call types other than 1 to 3 all use the reject icon.
                    default:
                        iconRes = R.drawable.call_reject;
                        break;
                }
                recentCallViewHolder.binding.name
                        .setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                ExitBinding exitBinding3 = recentCallViewHolder.binding;
                exitBinding3.name.setText(str);
                exitBinding3.number.setText(contactRow.number);
                exitBinding3.details.setText(
                        String.format("\ua579 %s \u23f0 %s", contactRow.date, contactRow.time));
                String str6 = this.filterText;
                if (str6.matches("[0-9]+")) {
                    ViewUtil.highlightMatches(
                            contactRow.number,
                            str6,
                            exitBinding3.number,
                            this.textColors);
                } else {
                    ViewUtil.highlightMatches(
                            str, str6, exitBinding3.name, this.textColors);
                }
                exitBinding3.getRoot().setOnClickListener(new ContactClickListener(this, contactRow, color3, 2));
                break;
        }
    }

    /**
     * Every branch does the same thing: remove the item at i and refresh the whole list. An
     * out-of-range index throws.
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
