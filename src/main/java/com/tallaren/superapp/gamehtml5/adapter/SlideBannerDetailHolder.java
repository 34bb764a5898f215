/*
 * Binds one slider-banner entry to a row view and reports taps on it. The constructor looks up the
 * cover image and root layout and attaches the click handler once. bindData later stores the
 * current item in data, which the handler reads at tap time, so the holder forwards whichever item
 * it was last bound to.
 */
package com.tallaren.superapp.gamehtml5.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.gamehtml5.model.Game;
import com.tallaren.superapp.listeners.OnClickSliderBanner;
import com.tallaren.superapp.listeners.OnSingleClickListener;

public class SlideBannerDetailHolder extends BaseAdapter.ViewHolder {
    View viewRoot;
    ImageView ivCover;
    TextView tvTitle;
    View ivLiveStream;
    /**
     * Last item passed to bindData; it stays null until the first bind, so taps before that are
     * ignored.
     */
    private Object data;

    public SlideBannerDetailHolder(View itemView, final OnClickSliderBanner listener) {
        super(itemView);
        ivCover = itemView.findViewById(R.id.iv_cover);
        viewRoot = itemView.findViewById(R.id.layout_root);
        if (viewRoot != null) {
            viewRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (listener != null && data != null) {
                        listener.onClickSliderBannerItem(data, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public void bindData(Object item, int position) {
        // Stored before the type check, so a non-Game item is still forwarded on tap even though
        // nothing is drawn for it.
        data = item;
        if (item instanceof Game) {
            Game chanelOnMedia = (Game) item;
            if (tvTitle != null)
                tvTitle.setText(chanelOnMedia.getName());
            ImageBusiness.setCoverMovie(chanelOnMedia.getBanner(), ivCover);
            if (ivLiveStream != null)
                ivLiveStream.setVisibility(View.GONE);
        }
    }
}
