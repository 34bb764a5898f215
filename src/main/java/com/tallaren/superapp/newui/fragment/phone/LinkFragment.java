/*
 * Lists the links sent in one chat thread and opens the tapped one. newInstance puts the thread id
 * into the arguments. onCreateView binds the views and then calls loadData, which reads that id
 * and fills a vertical WarehouseAdapter with the thread's "text" messages. Taps come back through
 * WarehouseListener, and only onClickLink acts, passing the URL to Utilities.processOpenLink.
 */
package com.tallaren.superapp.newui.fragment.phone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.newui.adapter.warehouse.WarehouseAdapter;
import com.tallaren.superapp.newui.interfaces.WarehouseListener;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.Collections;

public class LinkFragment extends Fragment implements WarehouseListener {
    private WarehouseAdapter adapter;
    private RecyclerView recyclerView;
    private AppCompatTextView tvEmpty;
    private ArrayList<ReengMessage> data;
    private BaseSlidingFragmentActivity activity;
    /**
     * Stays 0 when no arguments were supplied.
     */
    private int threadId;
    private LinearLayout llEmpty;
    private AppCompatTextView tvContentEmpty;

    private void initView(View view) {
        tvEmpty = view.findViewById(R.id.tv_title_empty);
        recyclerView = view.findViewById(R.id.recycler_view);
        llEmpty = view.findViewById(R.id.ll_empty);
        tvContentEmpty = view.findViewById(R.id.tv_content_empty);
    }

    private void loadData() {
        if (getArguments() != null) {
            // getInt yields 0 when the key is absent, and that 0 is then used as the thread id in
            // the query below.
            threadId = getArguments().getInt("thread_id");
        }
        tvEmpty.setText(getString(R.string.no_data));
        // The heading is shared with the other warehouse tabs, and only this second line names
        // links.
        tvContentEmpty.setText(getString(R.string.no_link));
        adapter = new WarehouseAdapter(activity, this);
        // Pictures use 1, links 2 and files 3 in the sibling fragments.
        adapter.setParentViewType(2);
        data = new ArrayList<>();
        // Links are fetched with the "text" type, unlike "image" and "file" in the other tabs.
        data = ApplicationController.self().getMessageBusiness().getAllImageLinkFile(threadId, "text");
        // Flips the returned order in place before it reaches the adapter.
        Collections.reverse(data);
        adapter.setItems(data);
        BaseAdapter.setupVerticalRecycler(activity, recyclerView, null, adapter, R.drawable.divider_default);
        // Shows either the list or the empty panel, never both.
        if (data.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps the id in the arguments Bundle so it is still there when the system recreates the
     * fragment.
     */
    public static LinkFragment newInstance(int threadId) {
        LinkFragment fragment = new LinkFragment();
        Bundle args = new Bundle();
        args.putInt("thread_id", threadId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_warehouse, container, false);
        // getActivity returns null when the fragment is detached, unlike requireActivity in
        // FileFragment; the cast also needs a BaseSlidingFragmentActivity host, and activity must
        // be set before loadData uses it.
        activity = (BaseSlidingFragmentActivity) getActivity();
        initView(view);
        loadData();
        initEvent();
        return view;
    }

    private void initEvent() {
    }


    @Override
    public void onClickImage(int position, ReengMessage reengMessage) {

    }

    @Override
    public void onClickFile(int position, ReengMessage reengMessage) {

    }

    @Override
    public void onClickLink(int position, String url) {
        // The adapter supplies the URL string directly rather than the message.
        Utilities.processOpenLink(ApplicationController.self(), activity, url);
    }

    @Override
    public void onClickMore(int position, FeedContent feedContent, ReengMessage reengMessage) {

    }
}
