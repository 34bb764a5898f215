/*
 * Shows a BannerData's title as a header row and reports taps on it. bindData stores the box and
 * sets the text. The click handler, attached once in the constructor, forwards the stored box with
 * the holder's current adapter position, and ignores taps while no BannerData is bound.
 */
package com.lordenix.kakoak.module.video.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.listener.ItemActionListener2;
import com.lordenix.kakoak.listener.SafeClickListener;
import com.lordenix.kakoak.module.video.model.BannerData;
import com.tallaren.superapp.R;

public class HeaderListVideoHolder extends RecyclerViewHelper.BaseViewHolder {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    BannerData videoBox;

    public HeaderListVideoHolder(View itemView, Activity activity, final ItemActionListener2 listener) {
        super(itemView);
        bindListener(listener);
    }

    private void bindListener(final ItemActionListener2 listener) {
        if (tvTitle != null) {
            tvTitle.setOnClickListener(new SafeClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (videoBox == null) return;
                    if (listener != null) {
                        // getAdapterPosition is read at tap time, so the reported position follows
                        // later moves of the row; it can be RecyclerView.NO_POSITION while an
                        // adapter update is pending.
                        listener.onHeaderClick(videoBox, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public void bindData(Object item, int position) {
        if (item instanceof BannerData) {
            videoBox = (BannerData) item;
            if (tvTitle != null) {
                tvTitle.setText(videoBox.getTitle());
            }
        } else {
            // A non-BannerData item leaves the previous title text on screen but stops the click
            // from firing.
            videoBox = null;
        }
    }
}
