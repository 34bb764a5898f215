/*
 * Shows a channel list item with a title, a description line and a cover image, built from a home
 * Content, a TabHomeModel wrapping a Content, or a video Channel. bindData keeps the raw bound
 * object so that the click handlers set up in the constructor can hand that same object and the
 * adapter position to the OnClickContentChannel listener. A click on the root reports the item
 * itself, and a click on the option button asks for more actions. For a Channel the description
 * becomes a follower count, hidden when there are none, and an optional width resizes the root
 * view.
 */
package com.tallaren.superapp.holder.content;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.listeners.OnClickContentChannel;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.module.tab_home.model.Content;
import com.tallaren.superapp.module.tab_home.model.TabHomeModel;
import com.tallaren.superapp.util.Utilities;

public class ChannelDetailHolder extends BaseAdapter.ViewHolder {
    View viewRoot;
    View btnOption;
    ImageView ivCover;
    TextView tvTitle;
    TextView tvDesc;
    /**
     * Taken from the activity at construction and used only to format the follower text.
     */
    private Resources res;

    /**
     * Last object passed to bindData; while it is null, both click handlers do nothing.
     */
    private Object data;

    public ChannelDetailHolder(View view, Activity activity, OnClickContentChannel listener) {
        super(view);
        res = activity.getResources();
        initListener(listener);
    }


    /**
     * Content path: the description is shown as given, with no follower formatting or visibility
     * change.
     */
    private void bindDataHome(Content data) {
        if (tvTitle != null) {
            tvTitle.setText(data.getName());
        }
        if (tvDesc != null) {
            tvDesc.setText(data.getDescription());
        }
        ImageBusiness.setChannelVideo(data.getImage(), ivCover);
    }

    /**
     * Returns "" for zero or negative counts, the singular string with a literal "1" for exactly
     * one, and otherwise the plural string with the count shortened by Utilities. Without
     * resources the digits are returned as is, for example 1500 gives "1500".
     */
    private String getTextFollow(long numFollow) {
        if (numFollow <= 0) {
            return "";
        } else if (res != null) {
            if (numFollow == 1) {
                return String.format(res.getString(R_2.string.onmedia_follower), "1");
            } else {
                return String.format(res.getString(R_2.string.onmedia_followers), Utilities.shortenLongNumber(numFollow));
            }
        } else {
            return String.valueOf(numFollow);
        }
    }

    private void initListener(OnClickContentChannel listener) {
        if (viewRoot != null) {
            // The listener is captured once, but data is read when the click happens, so each
            // click reports whatever was bound most recently.
            viewRoot.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (data != null) {
                        if (listener != null) {
                            listener.onClickChannelItem(data, getAdapterPosition());
                        }
                    }
                }
            });
        }

        if (btnOption != null) {
            btnOption.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (data != null) {
                        if (listener != null) {
                            listener.onClickMoreChannelItem(data, getAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    /**
     * The position argument is not used. data is stored before the type checks, so clicks still
     * forward an object of an unrecognised type. A TabHomeModel that does not wrap a Content
     * leaves the views showing the previous binding.
     */
    @Override
    public void bindData(Object data, int position) {
        this.data = data;
        if (data instanceof Content) {
            bindDataHome((Content) data);
        } else if (data instanceof TabHomeModel) {
            if (((TabHomeModel) data).getObject() instanceof Content) {
                bindDataHome((Content) ((TabHomeModel) data).getObject());
            }
        } else if (data instanceof Channel) {
            Channel channel = (Channel) data;
            if (tvTitle != null) {
                tvTitle.setText(channel.getName());
            }
            if (tvDesc != null) {
                tvDesc.setText(getTextFollow(channel.getNumFollow()));
                // Visibility follows the same count test as getTextFollow, so a channel with no
                // followers leaves no blank line.
                tvDesc.setVisibility(channel.getNumFollow() > 0 ? View.VISIBLE : View.GONE);
            }
            ImageBusiness.setChannelVideo(channel.getUrlImage(), ivCover);
        }
    }

    /**
     * A positive width replaces the root's layout width, for example 300 sets it to 300 pixels.
     * Zero or a negative value keeps the width from the layout.
     */
    public ChannelDetailHolder(View view, Activity activity, OnClickContentChannel listener, int width) {
        super(view);
        res = activity.getResources();
        initListener(listener);

        if (width > 0) {
            ViewGroup.LayoutParams layoutParams = viewRoot.getLayoutParams();
            layoutParams.width = width;
            viewRoot.setLayoutParams(layoutParams);
            viewRoot.requestLayout();
        }
    }
}
