/*
 * Binds a share-picker row whose contact is a plain string: it styles the action button by the
 * item's state, shows the string as the title, and forwards button taps to the listener with the
 * last bound item and position. The state-to-button mapping is duplicated in
 * ChooseContactShareContentHolder, so both must change together for the rows to look alike.
 */
package com.tallaren.superapp.module.share.holder;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.module.search.model.ContactProvisional;
import com.tallaren.superapp.module.share.listener.ShareContentListener;

public class ChooseNonContactShareContentHolder extends BaseAdapter.ViewHolder {
    /**
     * Last bound item and position; data becomes null after a non-ContactProvisional bind, which
     * turns clicks into no-ops.
     */
    private ContactProvisional data;
    private int position;

    View viewRoot;
    TextView tvTitle;
    ImageView ivThreadAvatar;
    TextView tvAvatar;
    TextView btnAction;

    /**
     * Fixed at construction; the adapter passes it in when it creates this holder.
     */
    private ShareContentListener listener;
    private ApplicationController mApplication;
    private Resources resources;

    public ChooseNonContactShareContentHolder(View view, Activity activity, ShareContentListener shareContentListener) {
        super(view);
        viewRoot = view.findViewById(R_2.id.layout_root);
        tvTitle = view.findViewById(R_2.id.tv_title);
        ivThreadAvatar = view.findViewById(R_2.id.thread_avatar);
        tvAvatar = view.findViewById(R_2.id.contact_avatar_text);
        btnAction = view.findViewById(R_2.id.button_action);
        this.listener = shareContentListener;
        mApplication = (ApplicationController) activity.getApplication();
        resources = mApplication.getResources();
        // The lambda is attached once and reads data and position at click time.
        btnAction.setOnClickListener(
                (View view1) -> onClickItem());
    }


    @Override
    public void bindData(Object item, int position) {
        // Position is recorded before the item check, so it updates even when the item is
        // rejected.
        this.position = position;
        if (item instanceof ContactProvisional) {
            data = (ContactProvisional) item;
            // States 1 (send), 2 and 5 (open chat) and 4 (retry) show an enabled button; 3 shows
            // the sent style disabled; any other state hides and disables it. Example: with state
            // 3 the button is visible, but a disabled view never fires its click listener, so taps
            // never reach onClickItem.
            switch (data.getState()) {
                case 1:
                    if (btnAction != null) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setEnabled(true);
                        btnAction.setBackground(resources.getDrawable(R_2.drawable.button_share_content_state_send));
                        btnAction.setTextColor(resources.getColor(R_2.color.color_btn_share_content_state_send));
                        btnAction.setText(R_2.string.btn_share_content_state_send);
                    }
                    break;
                case 2:
                case 5:
                    if (btnAction != null) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setEnabled(true);
                        btnAction.setBackground(resources.getDrawable(R_2.drawable.button_share_content_state_open_chat));
                        btnAction.setTextColor(resources.getColor(R_2.color.color_btn_share_content_state_open_chat));
                        btnAction.setText(R_2.string.btn_share_content_state_open_chat);
                    }
                    break;
                case 4:
                    if (btnAction != null) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setEnabled(true);
                        btnAction.setBackground(resources.getDrawable(R_2.drawable.button_share_content_state_retry));
                        btnAction.setTextColor(resources.getColor(R_2.color.color_btn_share_content_state_retry));
                        btnAction.setText(R_2.string.btn_share_content_state_retry);
                    }
                    break;
                case 3:
                    if (btnAction != null) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setEnabled(false);
                        btnAction.setBackground(resources.getDrawable(R_2.drawable.button_share_content_state_sent));
                        btnAction.setTextColor(resources.getColor(R_2.color.color_btn_share_content_state_sent));
                        btnAction.setText(R_2.string.btn_share_content_state_sent);
                    }
                    break;
                default:
                    if (btnAction != null) {
                        btnAction.setVisibility(View.GONE);
                        btnAction.setEnabled(false);
                    }
                    break;
            }
            // Only a String contact sets the title; any other contact leaves the previous title in
            // place.
            if (data.getContact() instanceof String) {
                if (tvTitle != null) {
                    tvTitle.setText((String) data.getContact());
                }
            }
        } else {
            // The views keep their last content; only click handling is turned off.
            this.data = null;
        }
    }

    /**
     * Reports the stored item and position only when both a listener and a bound item exist.
     */
    public void onClickItem() {
        if (listener != null && data != null) {
            listener.onShareToContact(data, position);
        }
    }
}
