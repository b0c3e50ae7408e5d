package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import phonecall.contactsdialer.R;

/** Recents tab: the call log, newest first, optionally one call type (typeFilter, -1 = all). */
public final class RecentCallsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    public final ArrayList<ContactRow> items = new ArrayList<>();
    public ListBinding binding;
    public ContactListAdapter adapter;
    public int typeFilter = -1;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ListBinding.bind(inflater.inflate(R.layout.fragment_list, container, false));
        binding.refreshLayout.setOnRefreshListener(this);
        new ConsentController(this);
        return binding.root;
    }

    /** Pull to refresh and the type filter: loads anew. */
    @Override
    public final void onRefresh() {
        // The old adapter would filter (and show) the rows of the last load.
        adapter = null;
        binding.list.setAdapter(null);
        binding.emptyView.setVisibility(View.GONE);
        new ConsentController(this);
    }
}
