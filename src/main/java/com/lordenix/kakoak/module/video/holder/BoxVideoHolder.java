/*
 * Renders one box of videos as a row item: an optional title, a "view all" control and a nested
 * list whose adapter shares this holder's item list. The constructor wires the nested adapter and
 * both click handlers once. bindData then swaps in a BannerData, refills the shared list in place
 * and updates visibility. Both clicks report the bound box with the position saved by the last
 * bindData call, and do nothing until a BannerData has been bound.
 */
package com.lordenix.kakoak.module.video.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.module.video.adapter.VideoListAdapter;
import com.lordenix.kakoak.module.video.callback.VideoItemEvents;
import com.lordenix.kakoak.module.video.model.BannerData;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class BoxVideoHolder extends RecyclerViewHelper.BaseViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_view_all)
    TextView btnMore;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private VideoListAdapter adapter;
    private BannerData videoBox;
    /**
     * Handed to the adapter by reference in the constructor, so bindData must clear and refill
     * this same list rather than replace it, or the nested list would not see the new videos.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Row position saved by bindData and passed to click callbacks; it does not change if the row
     * moves without being rebound.
     */
    private int position;

    public BoxVideoHolder(View itemView, Activity activity, final VideoItemEvents.OnItemClickListener listener) {
        super(itemView);
        adapter = new VideoListAdapter(activity);
        adapter.setListener(listener);
        adapter.setItems(items);
        // The bound views are read right after super(itemView), so they must already be in place
        // then; the adapter is given its items and listener before the list is set up.
        RecyclerViewHelper.initRecyclerView(activity, recyclerView, null, adapter, true);

        if (tvTitle != null) {
            tvTitle.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (videoBox == null) return;
                    if (listener != null) {
                        listener.onItemClick(videoBox, position);
                    }
                }
            });
        }
        if (btnMore != null) {
            btnMore.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (videoBox == null) return;
                    if (listener != null) {
                        listener.onItemClick(videoBox, position);
                    }
                }
            });
        }
    }

    @Override
    public void bindData(Object item, int position) {
        this.position = position;
        if (item instanceof BannerData) {
            if (items == null) {
                items = new ArrayList<>();
            } else {
                items.clear();
            }
            videoBox = (BannerData) item;
            items.addAll(videoBox.getItems());
            int type = videoBox.getType();
            // boxes of type 2 are shown without a title
            if (type != 2) {
                if (tvTitle != null) {
                    tvTitle.setText(videoBox.getTitle());
                    tvTitle.setVisibility(View.VISIBLE);
                }
            } else if (tvTitle != null) {
                tvTitle.setVisibility(View.GONE);
            }
            if (adapter != null) {
                // The box type is pushed to the adapter before the refresh, so every nested item
                // is drawn with this box's type.
                adapter.setBoxType(videoBox.getType());
                adapter.notifyDataSetChanged();
            }
            if (btnMore != null) {
                btnMore.setVisibility(videoBox.isShowViewAll() ? View.VISIBLE : View.GONE);
            }
        } else {
            // A non-BannerData item only clears videoBox, which silences both clicks; the title,
            // list contents and visibility from the previous bind stay as they were.
            videoBox = null;
        }
    }
}
