/*
 * Binds one thread or contact row in the share picker: an action button styled by the item's
 * state, a title and an avatar. bindData stores the item and position, styles the button, then
 * dispatches on the contact's runtime type to setMessageView, setContactView or a plain-string
 * path. Each of those draws the avatar through the application's avatar business. A tap on the
 * button calls onClickItem, which reports the most recently bound item and position to the
 * listener.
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
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.module.search.model.ContactProvisional;
import com.tallaren.superapp.module.share.listener.ShareContentListener;

public class ChooseContactShareContentHolder extends BaseAdapter.ViewHolder {
    /**
     * Item and adapter position from the last bindData; data is null after binding a
     * non-ContactProvisional, which makes clicks do nothing.
     */
    private ContactProvisional data;
    private int position;

    View viewRoot;
    TextView tvTitle;
    ImageView ivThreadAvatar;
    View viewAvatarGroup;
    TextView tvAvatar;
    TextView btnAction;

    /**
     * Set once at construction; a later setListener on the adapter does not reach this holder.
     */
    private ShareContentListener listener;
    private ApplicationController mApplication;
    private Resources resources;
    /**
     * getDimension returns pixels as a float and the cast truncates, so 40.5 becomes 40.
     */
    private int sizeAvatar;

    public ChooseContactShareContentHolder(View view, Activity activity, ShareContentListener shareContentListener) {
        super(view);
        viewRoot = view.findViewById(R_2.id.layout_root);
        tvTitle = view.findViewById(R_2.id.tv_title);
        ivThreadAvatar = view.findViewById(R_2.id.thread_avatar);
        viewAvatarGroup = view.findViewById(R_2.id.rlAvatarGroup);
        tvAvatar = view.findViewById(R_2.id.contact_avatar_text);
        btnAction = view.findViewById(R_2.id.button_action);
        this.listener = shareContentListener;
        mApplication = (ApplicationController) activity.getApplication();
        resources = mApplication.getResources();
        sizeAvatar = (int) mApplication.getResources().getDimension(R_2.dimen.avatar_small_size);
        // The click handler is attached once; it reads data and position at click time, so it
        // follows each rebind.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem();
            }
        });
    }

    /**
     * Shows the image avatar and hides the text avatar before delegating, so a recycled row starts
     * from the same state whatever it showed before.
     */
    private void setContactView(PhoneNumber contact) {
        if (tvTitle != null) {
            tvTitle.setText(contact.getName());
        }
        if (ivThreadAvatar != null) {
            ivThreadAvatar.setVisibility(View.VISIBLE);
        }
        if (tvAvatar != null) {
            tvAvatar.setVisibility(View.GONE);
        }
        mApplication.getAvatarBusiness().setPhoneNumberAvatar(ivThreadAvatar, tvAvatar, contact, sizeAvatar);
    }

    /**
     * Names the thread through the message business, then picks an avatar source by thread type.
     */
    private void setMessageView(ThreadMessage threadMessage) {
        int threadType = threadMessage.getThreadType();
        if (tvTitle != null) {
            tvTitle.setText(mApplication.getMessageBusiness().getThreadName(threadMessage));
        }
        if (ivThreadAvatar != null) {
            ivThreadAvatar.setVisibility(View.VISIBLE);
        }
        if (tvAvatar != null) {
            tvAvatar.setVisibility(View.GONE);
        }
        // 0: one-to-one thread, 1: group, 3: official without account, 4: broadcast
        if (threadType == 0) {
            // A saved contact for the solo number wins. Otherwise a stranger thread uses its
            // stranger record when one is present, and every other case draws the unknown-number
            // avatar from the raw number. Example: no contact, isStranger true and a null stranger
            // record lead to setUnknownNumberAvatar.
            String phoneNumber = threadMessage.getSoloNumber();
            PhoneNumber phone = mApplication.getContactBusiness().getPhoneNumberFromNumber(phoneNumber);
            StrangerPhoneNumber stranger = threadMessage.getStrangerPhoneNumber();
            if (phone != null) {
                mApplication.getAvatarBusiness().setPhoneNumberAvatar(ivThreadAvatar, tvAvatar, phone, sizeAvatar);
            } else if (threadMessage.isStranger()) {
                if (stranger != null) {
                    mApplication.getAvatarBusiness().setStrangerAvatar(
                            ivThreadAvatar, tvAvatar, stranger, stranger.getPhoneNumber(), null, null, sizeAvatar);
                } else {
                    mApplication.getAvatarBusiness().setUnknownNumberAvatar(ivThreadAvatar, tvAvatar, phoneNumber, sizeAvatar);
                }
            } else {
                mApplication.getAvatarBusiness().setUnknownNumberAvatar(ivThreadAvatar, tvAvatar, phoneNumber, sizeAvatar);
            }
        } else if (threadType == 1) {
            // Group avatars use the group view container rather than the text avatar and size.
            mApplication.getAvatarBusiness().setGroupThreadAvatar(ivThreadAvatar, viewAvatarGroup, threadMessage);
        } else if (threadType == 3) {
            // No officer account is looked up for type 3, unlike the fallback branch below.
            mApplication.getAvatarBusiness().setOfficialThreadAvatar(ivThreadAvatar, sizeAvatar, threadMessage.getServerId(), null, false);
        } else if (threadType == 4) {
            // Broadcast threads get a fixed drawable without a call to the avatar business.
            if (ivThreadAvatar != null)
                ivThreadAvatar.setImageResource(R_2.drawable.ic_broadcast_group);
        } else {
            // Any type not matched above, such as 2, looks up the officer account by server id and
            // passes it to the official avatar call.
            OfficerAccount officerAccount = mApplication.getOfficerBusiness().getOfficerAccountByServerId(threadMessage.getServerId());
            mApplication.getAvatarBusiness().setOfficialThreadAvatar(
                    ivThreadAvatar, sizeAvatar, threadMessage.getServerId(), officerAccount, false);
        }
    }



    @Override
    public void bindData(Object item, int position) {
        this.position = position;
        if (item instanceof ContactProvisional) {
            data = (ContactProvisional) item;
            // State picks the button look: 1 send, 2 and 5 open chat and 4 retry, all enabled; 3
            // shows the sent look disabled so it cannot be tapped; any other state hides and
            // disables the button. Each visible branch sets visibility, enabled state, background,
            // text color and text together, so a recycled row keeps none of its previous style.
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
            // The avatar is chosen after the button, by runtime type; a null contact or a contact
            // of another type leaves the title and avatar as the previous bind left them.
            if (data.getContact() instanceof ThreadMessage) {
                setMessageView((ThreadMessage) data.getContact());
            } else if (data.getContact() instanceof PhoneNumber) {
                setContactView((PhoneNumber) data.getContact());
            } else if (data.getContact() instanceof String) {
                if (tvTitle != null) {
                    tvTitle.setText((String) data.getContact());
                }
                if (ivThreadAvatar != null) {
                    ivThreadAvatar.setVisibility(View.VISIBLE);
                }
                if (tvAvatar != null) {
                    tvAvatar.setVisibility(View.GONE);
                }
                mApplication.getAvatarBusiness().setUnknownNumberAvatar(ivThreadAvatar, tvAvatar, (String) data.getContact(), sizeAvatar);
            }
        } else {
            // Clearing data turns later clicks into no-ops; the views keep their previous content.
            this.data = null;
        }
    }

    /**
     * Also callable directly; it does nothing until a ContactProvisional is bound and a listener
     * was given.
     */
    public void onClickItem() {
        if (listener != null && data != null) {
            listener.onShareToContact(data, position);
        }
    }
}
