/*
 * Renders a titled group of data packages as one row that holds a horizontal RecyclerView. The
 * constructor builds a ListDataPackagesAdapter over a list owned by this holder, and bindData
 * refills that same list from a ListDataPackages and notifies the adapter, so one inner adapter
 * serves every bind. The separator line and the optional end label are set on each bind from the
 * arguments.
 */
package com.tallaren.superapp.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.adapter.ListDataPackagesAdapter;
import com.tallaren.superapp.model.DataPackagesResponse;

import java.util.ArrayList;

import butterknife.BindView;

public class BoxDataPackagesHolder extends BaseAdapter.ViewHolder {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_label_end)
    TextView tvLabelEnd;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter is built over this list, and bindData refreshes the row by clearing and
     * refilling it in place.
     */
    private ArrayList<Object> data = new ArrayList<>();
    private ListDataPackagesAdapter adapter;

    public BoxDataPackagesHolder(View itemView, Activity activity) {
        super(itemView);
        adapter = new ListDataPackagesAdapter(activity, data);
        BaseAdapter.setupHorizontalRecycler(activity, recyclerView, null, adapter, R.drawable.divider_default);
    }

    public void bindData(Object object, int position, String labelEnd) {
        // Objects of any other type are ignored, so the row keeps its previous content.
        if (object instanceof DataPackagesResponse.ListDataPackages) {
            DataPackagesResponse.ListDataPackages data = (DataPackagesResponse.ListDataPackages) object;
            if (line != null) {
                // The separator is hidden only for position 0, so the first group has no line
                // above it.
                line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }
            if (tvTitle != null) {
                tvTitle.setText(data.getTitle());
            }
            if (tvLabelEnd != null) {
                // A null or empty label hides the end view instead of showing blank text.
                if (TextUtils.isEmpty(labelEnd)) {
                    tvLabelEnd.setVisibility(View.GONE);
                } else {
                    tvLabelEnd.setVisibility(View.VISIBLE);
                    tvLabelEnd.setText(labelEnd);
                }
            }

            // Clear and then addAll replaces the whole contents; ArrayList.addAll throws
            // NullPointerException if getListPackages returns null.
            this.data.clear();
            this.data.addAll(data.getListPackages());
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }
}
