package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import core.LetterChangeHandler;
import phonecall.contactsdialer.R;

/** Contacts tab: every phone number once, in name order, with the letter index and fast scroll bar. */
public final class ContactsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public final ArrayList<ContactItem> items = new ArrayList<>();
    public ListBinding binding;
    public ContactListAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.bind(inflater.inflate(R.layout.fragment_contacts, container, false));
        binding.refreshLayout.setOnRefreshListener(this);
        binding.charBar.setTextView(binding.bubble);
        binding.charBar.setOnTouchingLetterChangedListener(new LetterChangeHandler(0, binding.list));
        binding.fastBar.setRecyclerView(binding.list);
        new ConsentController(this);
        return binding.root;
    }

    /** Pull to refresh: loads anew. */
    @Override
    public final void onRefresh() {
        // The old adapter would filter (and show) the rows of the last load.
        adapter = null;
        binding.list.setAdapter(null);
        binding.emptyView.setVisibility(View.GONE);
        new ConsentController(this);
    }
}
