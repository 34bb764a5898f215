/*
 * View holder for one box of data packages: a divider line, a title, an optional end label and a
 * nested list of the box's items. The constructor creates the nested adapter over the holder's own
 * items list. bindData refills that same list in place and then notifies the adapter, so the
 * adapter always reads the list it was given.
 */
package com.lordenix.kakoak.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.DataPackageAdapter;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.model.DataPackageModels;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class BoxDataPackagesHolder extends RecyclerViewHelper.BaseViewHolder {
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_label_end)
    TextView tvLabelEnd;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private DataPackageAdapter adapter;
    /**
     * Shared by reference with the adapter. It must be changed in place and never replaced, or the
     * adapter would keep showing the old list.
     */
    private ArrayList<Object> items = new ArrayList<>();

    public BoxDataPackagesHolder(View itemView, Activity activity) {
        super(itemView);
        adapter = new DataPackageAdapter(activity, items);
        RecyclerViewHelper.setupRecyclerView(activity, recyclerView, null, adapter, R.drawable.divider_default);
    }

    public void bindData(Object object, int position, String labelEnd) {
        if (object instanceof DataPackageModels.BoxDataPackage) {
            DataPackageModels.BoxDataPackage box = (DataPackageModels.BoxDataPackage) object;
            // The divider is hidden only for position 0, so no line appears above the first box.
            if (line != null) line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            if (tvTitle != null) tvTitle.setText(box.getTitle());
            if (tvLabelEnd != null) {
                // An empty or null label hides the view instead of leaving a blank gap.
                if (TextUtils.isEmpty(labelEnd)) {
                    tvLabelEnd.setVisibility(View.GONE);
                } else {
                    tvLabelEnd.setVisibility(View.VISIBLE);
                    tvLabelEnd.setText(labelEnd);
                }
            }
            // Clearing before adding replaces the previous box's items, which matters when a
            // recycled holder is bound to a new box.
            items.clear();
            items.addAll(box.getItems());
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

}
