/*
 * Shows a VideoPagerModel's title as a section header and, when the title is tapped, sends that
 * model to OnClickContentVideo.onClickMoreVideoItem. Taps do nothing until a VideoPagerModel has
 * been bound.
 */
package com.tallaren.superapp.module.video.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.listeners.OnClickContentVideo;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.video.model.VideoPagerModel;
import com.tallaren.superapp.util.Log;

public class HeaderListVideoHolder extends BaseAdapter.ViewHolder {
    TextView tvTitle;
    VideoPagerModel data;


    public HeaderListVideoHolder(View itemView, Activity activity, OnClickContentVideo listener) {
        super(itemView);
        tvTitle = itemView.findViewById(AppResources.id.tv_title);
        initListener(listener);
    }

    private void initListener(OnClickContentVideo listener) {
        if (tvTitle != null) {
            tvTitle.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (data != null && listener != null) {
                        // The position is read at tap time rather than stored at bind time, so it
                        // follows item moves; RecyclerView returns NO_POSITION (-1) while the
                        // holder is being removed.
                        listener.onClickMoreVideoItem(data, getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public void bindData(Object o, int position) {
        if (o instanceof VideoPagerModel) {
            data = (VideoPagerModel) o;
            Log.d("Load Header", data.getTitle());
            if (tvTitle != null) {
                tvTitle.setText(data.getTitle());
            }
        } else {
            // Disables the tap; the header text keeps the last bound title.
            data = null;
        }

    }
}
