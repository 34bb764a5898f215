/*
 * Shows the images sent in one chat thread as a four-column grid and opens a tapped image in
 * PreviewImageActivity. newInstance stores the thread id in the arguments. onCreateView binds and
 * pads the views, then loadData reads the id and fills a WarehouseAdapter with the thread's
 * "image" messages. Taps return through WarehouseListener, and only onClickImage acts, packing the
 * message's path, link and time plus the thread's privacy flag into the launch intent.
 */
package com.tallaren.superapp.newui.fragment.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.PreviewImageActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.widget.CustomGridLayoutManager;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.newui.adapter.warehouse.WarehouseAdapter;
import com.tallaren.superapp.newui.interfaces.WarehouseListener;

import java.util.ArrayList;
import java.util.Collections;

public class PictureFragment extends Fragment implements WarehouseListener {
    private WarehouseAdapter adapter;
    private RecyclerView recyclerView;
    private AppCompatTextView tvEmpty;
    private ArrayList<ReengMessage> data;
    private BaseSlidingFragmentActivity activity;
    /**
     * Created in loadData with four spans, the same count passed to setupGridRecycler.
     */
    private GridLayoutManager layoutManager;
    /**
     * Stays 0 if the fragment has no arguments; onClickImage uses it again to resolve the thread.
     */
    private int threadId;
    private LinearLayout llEmpty;
    private AppCompatTextView tvContentEmpty;

    private void initView(View view) {
        tvEmpty = view.findViewById(R.id.tv_title_empty);
        recyclerView = view.findViewById(R.id.recycler_view);
        llEmpty = view.findViewById(R.id.ll_empty);
        tvContentEmpty = view.findViewById(R.id.tv_content_empty);
        // getDimension returns pixels as a float, and the cast truncates it, so all four sides get
        // the same whole-pixel inset.
        recyclerView.setPadding((int) getResources().getDimension(R.dimen.dimen12dp), (int) getResources().getDimension(R.dimen.dimen12dp), (int) getResources().getDimension(R.dimen.dimen12dp),
                (int) getResources().getDimension(R.dimen.dimen12dp));

    }

    private void loadData() {
        if (getArguments() != null) {
            threadId = getArguments().getInt("thread_id");
        }
        tvEmpty.setText(getString(R.string.no_data));
        tvContentEmpty.setText(getString(R.string.no_picture));
        adapter = new WarehouseAdapter(activity, this);
        // Pictures use 1 here, links 2 and files 3.
        adapter.setParentViewType(1);
        data = new ArrayList<>();
        // The span count must match the 4 given to setupGridRecycler below, or the column count
        // and spacing would disagree.
        layoutManager = new CustomGridLayoutManager(activity, 4);
        data = ApplicationController.self().getMessageBusiness().getAllImageLinkFile(threadId, "image");
        // Reverses the query's order in place before handing the list to the adapter.
        Collections.reverse(data);
        adapter.setItems(data);
        BaseAdapter.setupGridRecycler(activity, recyclerView, layoutManager, adapter,
                4, R.dimen.dimen2dp, true);
        // Toggles between the grid and the empty panel so exactly one is visible.
        if (data.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    public static PictureFragment newInstance(int threadId) {
        PictureFragment fragment = new PictureFragment();
        Bundle args = new Bundle();
        args.putInt("thread_id", threadId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child_warehouse, container, false);
        // getActivity may be null if the fragment is detached; activity must be set before
        // loadData builds the adapter and grid.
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
        // The intent targets PreviewImageActivity through the application context but is started
        // from the host activity at the end.
        Intent intent = new Intent(ApplicationController.self(), PreviewImageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("thread_message_id", reengMessage.getThreadId());
        // The remote link is added only when the message has a direct media path, formed by
        // prefixing it with the configured image domain; without one, the preview receives just
        // the local file path.
        if (!TextUtils.isEmpty(reengMessage.getDirectLinkMedia())) {
            intent.putExtra("link_image", UrlConfigHelper.getInstance(ApplicationController.self()).getDomainImage() + reengMessage.getDirectLinkMedia());
        }
        intent.putExtra("current_image", reengMessage.getFilePath());
        intent.putExtra("timestamp", reengMessage.getTime());
        // Looks the thread up by this fragment's threadId, not the message's; if none is found,
        // the "private" extra is simply not added.
        ThreadMessage threadMessage = ApplicationController.self().getMessageBusiness().getThreadById(threadId);
        if (threadMessage != null) {
            intent.putExtra("private", threadMessage.isPrivateOrEncrypt());
        }
        // Always set, telling the preview it was opened from this warehouse list.
        intent.putExtra("warehouse", true);
        activity.startActivity(intent);
    }

    @Override
    public void onClickFile(int position, ReengMessage reengMessage) {

    }

    @Override
    public void onClickLink(int position, String url) {

    }

    @Override
    public void onClickMore(int position, FeedContent feedContent, ReengMessage reengMessage) {

    }
}
