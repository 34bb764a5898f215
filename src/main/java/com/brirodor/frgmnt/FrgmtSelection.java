/*
 * Shows a dialog with chat, voice-call, video-call and close buttons. Each choice passes
 * apiUserName to the matching BriroDor.instance method, or the close button dismisses the dialog.
 * One click listener serves all four buttons. After a click it ignores further clicks until a
 * Handler clears the isSelecting flag one second later. setApiUserName must be called before a
 * click, or null is passed on.
 */
package com.brirodor.frgmnt;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brirodor.AppResourceIds;
import com.brirodor.BriroDor;
import com.brirodor.util.LogUtil;

/**
 * Overrides only onCreate, onCreateView and onStart, and the click handler only reads mView,
 * isSelecting and apiUserName.
 */
public class FrgmtSelection extends BaseFrgmt implements View.OnClickListener {

    private View mView;
    private boolean isSelecting;
    private String apiAccountId;
    private String apiUserName;
    private String apiToken;

    /**
     * This works only after onCreateView has assigned mView, because it looks the buttons up
     * there.
     */
    private void initView() {
        ImageView btnCall = mView.findViewById(AppResourceIds.id.btn_call);
        ImageView btn_call_video = mView.findViewById(AppResourceIds.id.btn_call_video);
        ImageView btn_chat = mView.findViewById(AppResourceIds.id.btn_chat);
        ImageView iv_close = mView.findViewById(AppResourceIds.id.iv_close);
        btnCall.setOnClickListener(this);
        btn_call_video.setOnClickListener(this);
        btn_chat.setOnClickListener(this);
        iv_close.setOnClickListener(this);
    }

    public void setApiUserName(String apiUserName) {
        this.apiUserName = apiUserName;
    }

    @Override
    public void onClick(View v) {
        // ignore further clicks for a second after one was handled
        if (isSelecting) {
            return;
        }
        isSelecting = true;
        try {
            int id = v.getId();
            if (id == AppResourceIds.id.btn_chat) {
                BriroDor.instance.showChatView(apiUserName);
            } else if (id == AppResourceIds.id.btn_call) {
                BriroDor.instance.showCallFragment(apiUserName);
            } else if (id == AppResourceIds.id.btn_call_video) {
                BriroDor.instance.showVideoCallFragment(apiUserName);
            } else if (id == AppResourceIds.id.iv_close) {
                dismiss();
            }
        } catch (Exception e) {
            // A failing handler is only logged. Execution still reaches the delayed reset below,
            // so the buttons do not stay locked after an error.
            LogUtil.e("",e);
        }
        // The handler is created on the thread delivering the click, so the flag is cleared on
        // that same thread one second later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isSelecting = false;
            }
        },1000);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is already in place when the dialog and its view are
        // built.
        setStyle(STYLE_NORMAL, AppResourceIds.style.MY_DIALOG);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(AppResourceIds.layout.selection_frgmt, container, false);
        initView();
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is read here rather than in onCreateView because by onStart the dialog and
        // its window exist.
        getDialog().getWindow().setBackgroundDrawableResource(AppResourceIds.color.dialog_transparent);
    }
}
