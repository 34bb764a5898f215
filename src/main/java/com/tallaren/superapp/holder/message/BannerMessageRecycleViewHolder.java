/*
 * Recycler-view holder that binds a banner message as a background image plus an action button.
 * The constructor casts the context to ApplicationController and takes an already inflated view,
 * whose two child views initView caches. setElement stores the message, draws the image and button
 * text, and attaches the click and long-click handlers.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

public class BannerMessageRecycleViewHolder extends BaseMessageRecycleViewHolder {

    private static final String TAG = "BannerMessageRecycleViewHolder";
    private Resources mRes;
    private ApplicationController mApp;
    private ReengMessage message;
    private RoundTextView mBtnAction;
    private ImageView mImgBackground;

    public BannerMessageRecycleViewHolder(View convertView, Context context, MessageInteractionListener messageListener) {
        super(convertView);
        setContext(context);
        setMessageInteractionListener(messageListener);
        mApp = (ApplicationController) context;
        mRes = mApp.getResources();

        initView(convertView);
    }

    private void drawDetail() {
        // Button text is set only for the "lixi" path. Since the holder is recycled, for other
        // paths the button keeps whatever text it last had.
        if ("lixi".equals(message.getFilePath())) {
            mImgBackground.setImageResource(AppResources.drawable.banner_lixi_2018);
            mBtnAction.setText(AppResources.string.lixi_now);
        } else {
            mImgBackground.setImageResource(AppResources.drawable.banner_lixi_2018);
        }
    }

    private void setViewListener() {
        // Taps act only when a listener is set. The "lixi" banner calls onClickReplyLixi, and
        // other paths only log.
        mBtnAction.setOnClickListener(view -> {
            if (getMessageInteractionListener() != null) {
                if ("lixi".equals(message.getFilePath())) {
                    getMessageInteractionListener().onClickReplyLixi(message);
                } else {
                    Log.d(TAG, "banner loại # code o day");
                }
            }
        });

        // A long press on the whole row is forwarded and consumed by returning true.
        getConvertView().setOnLongClickListener(view -> {
            if (getMessageInteractionListener() != null) {
                getMessageInteractionListener().longClickBgrCallback(message);
            }
            return true;
        });

    }

    public void initView(View convertView) {

        mImgBackground = convertView.findViewById(AppResources.id.banner_background);
        mBtnAction = convertView.findViewById(AppResources.id.banner_action);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElement(Object obj) {
        // The object must be a ReengMessage, or the cast throws. The message is stored before
        // drawing because both following steps read it.
        message = (ReengMessage) obj;
        drawDetail();
        setViewListener();
    }
}
