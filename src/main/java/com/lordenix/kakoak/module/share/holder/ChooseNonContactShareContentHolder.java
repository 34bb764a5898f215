/*
 * A RecyclerView row for a share target that is only a string, with the same state-driven action
 * button as the contact row. bindData stores the position and item, styles the button from the
 * share state, and sets the title when the wrapped data is a String; no avatar is drawn. Taps on
 * the button reach onClickItem through the ButterKnife binding, which reports the stored item and
 * position to the listener.
 */
package com.lordenix.kakoak.module.share.holder;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.module.search.results.SearchResultWrapper;
import com.lordenix.kakoak.module.share.listener.ShareContentListener;
import com.tallaren.superapp.R;

public class ChooseNonContactShareContentHolder extends RecyclerViewHelper.BaseViewHolder {
    /**
     * Set by ChooseNonContactShareContentHolder_ViewBinding; tvTitle and the two avatar views are
     * optional there and may be null.
     */
    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.thread_avatar)
    ImageView ivThreadAvatar;
    @BindView(R.id.contact_avatar_text)
    TextView tvAvatar;
    @BindView(R.id.button_action)
    TextView btnAction;

    /**
     * Values from the latest bindData call, reported by onClickItem.
     */
    private int position;
    private ApplicationController app;
    private SearchResultWrapper item;
    private ShareContentListener listener;
    private Resources resources;

    public ChooseNonContactShareContentHolder(View view, Activity activity, ShareContentListener listener) {
        super(view);
        this.listener = listener;
        app = (ApplicationController) activity.getApplication();
        resources = app.getResources();
    }

    @Override
    public void bindData(Object item, int position) {
        // Stored even when the item is not a SearchResultWrapper.
        this.position = position;
        if (item instanceof SearchResultWrapper) {
            this.item = (SearchResultWrapper) item;

            // the share state decides how the action button looks
            switch (this.item.getState()) {
                // States map as in ChooseContactShareContentHolder: 1 is send, 2 and 5 open the
                // chat, 3 is sent and disabled, and 4 is retry.
                case 1:
                    if (btnAction != null) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setEnabled(true);
                        btnAction.setBackground(resources.getDrawable(R.drawable.button_share_content_state_send));
                        btnAction.setTextColor(resources.getColor(R.color.color_btn_share_content_state_send));
                        btnAction.setText(R.string.btn_share_content_state_send);
                    }
                    break;

                case 2:
                case 5:
                    if (btnAction != null) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setEnabled(true);
                        btnAction.setBackground(resources.getDrawable(R.drawable.button_share_content_state_open_chat));
                        btnAction.setTextColor(resources.getColor(R.color.color_btn_share_content_state_open_chat));
                        btnAction.setText(R.string.btn_share_content_state_open_chat);
                    }
                    break;

                case 3:
                    if (btnAction != null) {
                        btnAction.setVisibility(View.VISIBLE);
                        // A disabled button gets no clicks, so an item in state 3 cannot reach the
                        // listener.
                        btnAction.setEnabled(false);
                        btnAction.setBackground(resources.getDrawable(R.drawable.button_share_content_state_sent));
                        btnAction.setTextColor(resources.getColor(R.color.color_btn_share_content_state_sent));
                        btnAction.setText(R.string.btn_share_content_state_sent);
                    }
                    break;

                case 4:
                    if (btnAction != null) {
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setEnabled(true);
                        btnAction.setBackground(resources.getDrawable(R.drawable.button_share_content_state_retry));
                        btnAction.setTextColor(resources.getColor(R.color.color_btn_share_content_state_retry));
                        btnAction.setText(R.string.btn_share_content_state_retry);
                    }
                    break;

                default:
                    // Any other state, such as 0, hides and disables the button.
                    if (btnAction != null) {
                        btnAction.setVisibility(View.GONE);
                        btnAction.setEnabled(false);
                    }
                    break;
            }

            // Data that is not a String leaves the title as the previous bind set it.
            if (this.item.getData() instanceof String) {
                String stranger = (String) this.item.getData();
                if (tvTitle != null) {
                    tvTitle.setText(stranger);
                }
            }
        } else {
            // Clearing the stored item makes onClickItem ignore taps on this row.
            this.item = null;
        }
    }

    @OnClick(R.id.button_action)
    public void onClickItem() {
        // Does nothing without a listener or a bound item.
        if (listener != null && item != null) {
            listener.onItemClick(item, position);
        }
    }
}
