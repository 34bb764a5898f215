/*
 * Shows a banner message as a background image with an action button in a message list. The
 * constructor casts the context to ApplicationController, so no other context type is accepted.
 * initHolder inflates the banner layout and caches its two views. setElemnts then stores the
 * message, draws the image and button text, and attaches the click and long-click handlers.
 */
package com.tallaren.superapp.holder.message;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

public class BannerMessageHolder extends BaseMessageHolder {

    private static final String TAG = "BannerMessageHolder";
    private Resources mRes;
    private ApplicationController mApp;
    private ReengMessage message;
    private RoundTextView mBtnAction;
    private ImageView mImgBackground;

    public BannerMessageHolder(Context context, MessageInteractionListener messageListener) {
        setContext(context);
        setMessageInteractionListener(messageListener);
        mApp = (ApplicationController) context;
        mRes = mApp.getResources();
    }

    private void drawDetail() {
        // Only a file path equal to "lixi" sets the button text. The background drawable is the
        // same for either path.
        if ("lixi".equals(message.getFilePath())) {
            mImgBackground.setImageResource(AppResources.drawable.banner_lixi_2018);
            mBtnAction.setText(AppResources.string.lixi_now);
        } else {
            mImgBackground.setImageResource(AppResources.drawable.banner_lixi_2018);
        }
    }

    private void setViewListener() {
        // Does nothing when no listener is set. Otherwise the "lixi" banner calls
        // onClickReplyLixi, and any other path only writes a debug log.
        mBtnAction.setOnClickListener(view -> {
            if (getMessageInteractionListener() != null) {
                if ("lixi".equals(message.getFilePath())) {
                    getMessageInteractionListener().onClickReplyLixi(message);
                } else {
                    Log.d(TAG, "banner loại # code o day");
                }
            }
        });

        // A long press anywhere on the banner is forwarded and consumed. getConvertView holds a
        // view only after initHolder has run, so that call must come first.
        getConvertView().setOnLongClickListener(view -> {
            if (getMessageInteractionListener() != null) {
                getMessageInteractionListener().longClickBgrCallback(message);
            }
            return true;
        });

    }

    @Override
    public void initHolder(ViewGroup parent, View reusingView, int position, LayoutInflater layoutInflater) {
        // A new view is inflated on every call, so the passed reusingView is overwritten and not
        // reused. The inflated view reaches callers only through setConvertView.
        reusingView = layoutInflater.inflate(AppResources.layout.holder_message_banner, parent, false);
        mImgBackground = reusingView.findViewById(AppResources.id.banner_background);
        mBtnAction = reusingView.findViewById(AppResources.id.banner_action);
        reusingView.setTag(this);
        setConvertView(reusingView);
    }

    @Override
    public void setElemnts(Object object) {
        message = (ReengMessage) object;
        drawDetail();
        setViewListener();
    }
}
