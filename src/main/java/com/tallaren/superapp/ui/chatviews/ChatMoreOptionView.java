/*
 * Connects the "send location" and "send contact" layouts of the chat's extra-options panel to an
 * OnMoreOptionListener. The constructor finds both layouts and attaches the click handlers at
 * once, so each tap is forwarded to the matching callback.
 */
package com.tallaren.superapp.ui.chatviews;

import android.view.View;
import android.widget.LinearLayout;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;

public class ChatMoreOptionView {

    private static final String TAG = ChatMoreOptionView.class.getSimpleName();
    private LinearLayout mLayoutSendLocation, mLayoutSendContact;
    private OnMoreOptionListener moreOptionListener;

    /**
     * The app argument is not stored or used; only the two layouts and the listener are kept.
     */
    public ChatMoreOptionView(ApplicationController app, View moreOptionView, OnMoreOptionListener moreOptionListener) {
        this.mLayoutSendLocation = (LinearLayout) moreOptionView.findViewById(AppResources.id.layout_send_location);
        this.mLayoutSendContact = (LinearLayout) moreOptionView.findViewById(AppResources.id.layout_send_contact);
        this.moreOptionListener = moreOptionListener;
        setViewListener();
    }

    private void setViewListener() {
        mLayoutSendContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the taps are ignored instead of throwing.
                if (moreOptionListener != null){
                    moreOptionListener.onSendContact();
                }
            }
        });

        mLayoutSendLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moreOptionListener != null){
                    moreOptionListener.onShareLocation();
                }
            }
        });
    }

    public interface OnMoreOptionListener{
        void onSendContact();
        void onShareLocation();
    }
}
