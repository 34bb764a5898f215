/*
 * A RecyclerView row that shows one share target from a search result (a chat thread, a contact or
 * a bare string) with an action button whose look follows the result's share state. bindData
 * records the item and position, styles the button, then picks a bind path by the type of the
 * wrapped data. bindThread chooses how to draw the avatar by thread type, using the application's
 * chat, message, session and group stores. A tap on the button reaches onClickItem through the
 * ButterKnife binding, which hands the stored item and position to the listener.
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
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.Room;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.module.search.results.SearchResultWrapper;
import com.lordenix.kakoak.module.share.listener.ShareContentListener;
import com.tallaren.superapp.R;

public class ChooseContactShareContentHolder extends RecyclerViewHelper.BaseViewHolder {
    /**
     * Set by ChooseContactShareContentHolder_ViewBinding. tvTitle, ivThreadAvatar, tvAvatar and
     * viewAvatarGroup may be null when the layout lacks them, so they are checked before direct
     * use.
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
    @BindView(R.id.rlAvatarGroup)
    View viewAvatarGroup;

    /**
     * Position from the last bindData call; onClickItem reports it together with item.
     */
    private int position;
    private ApplicationController app;
    private SearchResultWrapper item;
    private ShareContentListener listener;
    private int avatarSize;
    private Resources resources;

    public ChooseContactShareContentHolder(View view, Activity activity, ShareContentListener listener) {
        super(view);
        this.listener = listener;
        app = (ApplicationController) activity.getApplication();
        resources = app.getResources();
        // getDimension returns pixels as a float and the cast truncates, so for example 40.7
        // becomes 40.
        avatarSize = (int) app.getResources().getDimension(R.dimen.avatar_small_size);
    }

    @Override
    public void bindData(Object item, int position) {
        // The position is stored even when the item is rejected below.
        this.position = position;
        if (item instanceof SearchResultWrapper) {
            this.item = (SearchResultWrapper) item;

            // the share state decides how the action button looks
            switch (this.item.getState()) {
                // States 1, 2, 4 and 5 leave the button clickable; state 3 shows it disabled, and
                // any other value hides it.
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
                        // A disabled view gets no clicks, so onClickItem cannot fire for an item
                        // in state 3.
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
                    if (btnAction != null) {
                        // For example state 0 or 6 lands here, and the row then has no action.
                        btnAction.setVisibility(View.GONE);
                        btnAction.setEnabled(false);
                    }
                    break;
            }

            // Only ChatThread, ContactModel and String data fill the row; any other type leaves
            // the title and avatar as the previous bind set them.
            if (this.item.getData() instanceof ChatThread) {
                ChatThread chatThread = (ChatThread) this.item.getData();
                bindThread(chatThread);
            } else if (this.item.getData() instanceof ContactModel) {
                ContactModel contact = (ContactModel) this.item.getData();
                bindContact(contact);
            } else if (this.item.getData() instanceof String) {
                String stranger = (String) this.item.getData();
                if (tvTitle != null) {
                    tvTitle.setText(stranger);
                }
                if (ivThreadAvatar != null) {
                    ivThreadAvatar.setVisibility(View.VISIBLE);
                }
                if (tvAvatar != null) {
                    tvAvatar.setVisibility(View.GONE);
                }
                // The string itself is passed as the avatar source, the same call bindThread uses
                // for a bare friend number.
                app.getGroupStore().setAvatar(ivThreadAvatar, tvAvatar, stranger, avatarSize);
            }
        } else {
            // With no item stored, onClickItem ignores taps; the views keep their previous
            // content.
            this.item = null;
        }
    }

    private void bindThread(ChatThread chatThread) {
        int type = chatThread.getThreadType();

        if (tvTitle != null) {
            tvTitle.setText(app.getMessageManager().getThreadName(chatThread));
        }
        // Each bind first shows the image avatar and hides the text avatar; the setAvatar calls
        // below receive both views.
        if (ivThreadAvatar != null) {
            ivThreadAvatar.setVisibility(View.VISIBLE);
        }
        if (tvAvatar != null) {
            tvAvatar.setVisibility(View.GONE);
        }

        // the thread type decides how the avatar is drawn
        if (type == 0) {
            String friendNumber = chatThread.getFriendNumber();
            // A contact found for the friend number takes precedence over the avatar info stored
            // on the thread.
            ContactModel contact = app.getChatManager().findContact(friendNumber);
            AvatarInfo avatarInfo = chatThread.getAvatarInfo();
            if (contact != null) {
                app.getGroupStore().setAvatar(ivThreadAvatar, tvAvatar, contact, avatarSize);
            } else if (chatThread.isStranger()) {
                if (avatarInfo != null) {
                    app.getGroupStore().setAvatar(ivThreadAvatar, tvAvatar, avatarInfo, avatarInfo.getName(), null, null, avatarSize);
                } else {
                    app.getGroupStore().setAvatar(ivThreadAvatar, tvAvatar, friendNumber, avatarSize);
                }
            } else {
                app.getGroupStore().setAvatar(ivThreadAvatar, tvAvatar, friendNumber, avatarSize);
            }
        } else if (type == 1) {
            // Type 1 draws into viewAvatarGroup, which is looked up without a required check and
            // may be null.
            app.getGroupStore().setGroupAvatar(ivThreadAvatar, viewAvatarGroup, chatThread);
        } else if (type == 3) {
            // Type 3 passes no Room, while the final branch first looks one up by room id; a type
            // 2 thread, for example, takes that final branch.
            app.getGroupStore().setRoomAvatar(ivThreadAvatar, avatarSize, chatThread.getRoomId(), null, false);
        } else if (type == 4) {
            if (ivThreadAvatar != null) {
                // Type 4 always uses the same fixed drawable.
                ivThreadAvatar.setImageResource(R.drawable.ic_broadcast_group);
            }
        }else {
            Room room = app.getSessionManager().findRoom(chatThread.getRoomId());
            app.getGroupStore().setRoomAvatar(ivThreadAvatar, avatarSize, chatThread.getRoomId(), room, false);
        }
    }

    private void bindContact(ContactModel contact) {
        if (tvTitle != null) {
            tvTitle.setText(contact.getName());
        }
        if (ivThreadAvatar != null) {
            ivThreadAvatar.setVisibility(View.VISIBLE);
        }
        if (tvAvatar != null) {
            tvAvatar.setVisibility(View.GONE);
        }
        app.getGroupStore().setAvatar(ivThreadAvatar, tvAvatar, contact, avatarSize);
    }

    @OnClick(R.id.button_action)
    public void onClickItem() {
        if (listener != null && item != null) {
            listener.onItemClick(item, position);
        }
    }
}
