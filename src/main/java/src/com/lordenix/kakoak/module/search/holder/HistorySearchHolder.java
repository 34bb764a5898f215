/*
 * Renders one row of search history and routes taps on it to the listener or to call actions.
 * bindData first hides the optional widgets, then uses the item's type to fill the avatar. It also
 * decides whether the phone number and the call and video-call buttons appear, using contact, chat
 * and account state from the ApplicationController. The bound SearchItem is kept in a field so
 * that the click handlers, wired by the companion binding class, act on the row currently shown.
 * Until a SearchItem has been bound, every click handler does nothing.
 */
package com.lordenix.kakoak.module.search.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.module.search.listener.SearchCallbacks;
import com.lordenix.kakoak.module.search.query.ImageLoader;
import com.lordenix.kakoak.module.search.results.SearchItem;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.tallaren.superapp.R;

public class HistorySearchHolder extends RecyclerViewHelper.BaseViewHolder {
    /**
     * Gets row and delete taps only when it also implements DeleteListener; the call buttons never
     * go through it.
     */
    private SearchCallbacks.SearchItemListener listener;
    /**
     * Item from the most recent bind with a SearchItem; it stays null until the first such bind,
     * and all four click handlers check it.
     */
    private SearchItem item;
    @BindView(R.id.layout_root)
    View viewRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.icon_search)
    ImageView iconSearch;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_avatar)
    TextView tvAvatar;
    @BindView(R.id.icon_delete)
    ImageView ivDelete;
    @BindView(R.id.button_action_call)
    ImageView ivCall;
    @BindView(R.id.button_action_video)
    ImageView ivVideoCall;

    private Activity activity;
    private ApplicationController app;
    /**
     * Pixel size passed to every avatar setter, read once from the dimension resource.
     */
    private int avatarSize;

    public HistorySearchHolder(View view, Activity activity, SearchCallbacks.SearchItemListener listener) {
        super(view);
        this.listener = listener;
        this.activity = activity;
        // Assumes the activity's Application is an ApplicationController; any other Application
        // type makes this cast throw.
        app = (ApplicationController) activity.getApplication();
        avatarSize = (int) app.getResources().getDimension(R.dimen.search_size_avatar_history);
    }


    @Override
    public void bindData(Object item, int position) {
        if (item instanceof SearchItem) {
            this.item = (SearchItem) item;
            tvTitle.setText(this.item.getTitle());
            iconSearch.setVisibility(this.item.isShowSearchIcon() ? View.VISIBLE : View.GONE);
            ivAvatar.setVisibility(this.item.isShowAvatar() ? View.VISIBLE : View.GONE);
            // Holders are recycled, so the text avatar, both call buttons and the description are
            // hidden on every bind, and only the matching branch below shows them again.
            tvAvatar.setVisibility(View.GONE);
            ivVideoCall.setVisibility(View.GONE);
            ivCall.setVisibility(View.GONE);
            tvDes.setVisibility(View.GONE);
            // Contact rows: a contact id of "-1" gets no buttons. A contact that supports video
            // call gets its number and both buttons. Otherwise, when there is a current account,
            // the account allows call-out and the contact can call out, the row shows the number
            // with the audio button only. Every other case shows no buttons.
            if (this.item.getType() == 2
                    && this.item.getContact() != null) { //contact
                ContactModel contactModel = this.item.getContact();
                app.getGroupStore().setContactAvatar(ivAvatar, tvAvatar, contactModel, avatarSize);
                // Comparing from the literal side means a null contact id falls through to the
                // next checks instead of throwing.
                if ("-1".equals(contactModel.getContactId())) {
                    if (ivVideoCall != null) ivVideoCall.setVisibility(View.GONE);
                    if (ivCall != null) ivCall.setVisibility(View.GONE);
                } else if (contactModel.isSupportVideoCall()) {
                    tvDes.setVisibility(View.VISIBLE);
                    tvDes.setText(this.item.getContact().getPhoneNumber());
                    if (ivVideoCall != null) ivVideoCall.setVisibility(View.VISIBLE);
                    if (ivCall != null) ivCall.setVisibility(View.VISIBLE);
                } else if (app.getAccountManager().getCurrentAccount() != null &&
                        app.getAccountManager().isCallOutAllowed() && contactModel.canCallOut()) {
                    tvDes.setVisibility(View.VISIBLE);
                    tvDes.setText(this.item.getContact().getPhoneNumber());
                    if (ivVideoCall != null) ivVideoCall.setVisibility(View.GONE);
                    if (ivCall != null) ivCall.setVisibility(View.VISIBLE);
                } else {
                    if (ivVideoCall != null) ivVideoCall.setVisibility(View.GONE);
                    if (ivCall != null) ivCall.setVisibility(View.GONE);
                }

            } else if (this.item.getType() == 3
                    && this.item.getImage() != null) { //image
                // Image rows only load the picture into the avatar view; the description and call
                // buttons stay hidden from the reset above.
                ImageLoader.loadHistoryImage(this.item.getImage().getUrlImage(), ivAvatar);
            } else if (this.item.getType() == 4
                    && this.item.getChatThread() != null) { //Thread
                // Thread rows use the contact found by the thread number for both the avatar and
                // video support. Without such a contact, video support comes from the stored
                // ContactInfo, and the avatar comes from the group avatar info or else from the
                // bare number.
                ChatThread chatThread = this.item.getChatThread();
                boolean isSupportVideoCall = false;
                String threadNumber = chatThread.getNumber();
                ContactModel contact = app.getChatManager().getContactByNumber(threadNumber);
                AvatarInfo avatarInfo = chatThread.getAvatarInfo();
                if (contact != null) {
                    app.getGroupStore().setContactAvatar(ivAvatar, tvAvatar, contact, avatarSize);
                    isSupportVideoCall = contact.isSupportVideoCall();

                } else {
                    ContactInfo contactInfo = app.getChatManager().getContactInfo(threadNumber);
                    if (contactInfo != null && contactInfo.isSupportVideoCall()) {
                        isSupportVideoCall = true;
                    }
                    if (chatThread.isGroup()) { //group
                        if (avatarInfo != null) {
                            app.getGroupStore().setGroupAvatar(ivAvatar, tvAvatar
                                    , avatarInfo, avatarInfo.getAvatar(), null, null, avatarSize);
                        } else {
                            app.getGroupStore().setNumberAvatar(ivAvatar, tvAvatar, threadNumber, avatarSize);
                        }
                    } else { //personal
                        app.getGroupStore().setNumberAvatar(ivAvatar, tvAvatar, threadNumber, avatarSize);
                    }
                }
                // Group threads never show the number or call buttons. A one-to-one thread shows
                // the number and audio button when call-out is enabled, or when the peer supports
                // video and calling is enabled; the video button follows isSupportVideoCall alone.
                // Example: no video support with call-out enabled gives the number and audio
                // button, video hidden.
                if (chatThread.isGroup()) {
                    //do nothing if group
                } else if ((isSupportVideoCall
                        && app.getAccountManager().isCallEnabled())
                        || app.getAccountManager().isCallOutEnabled()) {
                    tvDes.setVisibility(View.VISIBLE);
                    tvDes.setText(threadNumber);
                    if (ivCall != null) ivCall.setVisibility(View.VISIBLE);
                    if (!isSupportVideoCall) {
                        if (ivVideoCall != null) ivVideoCall.setVisibility(View.GONE);
                    } else if (ivVideoCall != null) ivVideoCall.setVisibility(View.VISIBLE);
                }
            }
        } else {
            item = null;
            // Anything other than a SearchItem blanks the title and hides the search icon and both
            // avatar views.
            iconSearch.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.GONE);
            tvAvatar.setVisibility(View.GONE);
            tvTitle.setText("");
        }
    }

    /**
     * Row taps reach the listener only when it implements DeleteListener, which also receives the
     * delete-icon tap below.
     */
    @OnClick(R.id.layout_root)
    public void onClickItem() {
        if (listener instanceof SearchCallbacks.DeleteListener && item != null)
            ((SearchCallbacks.DeleteListener) listener).onClickHistoryItem(item);
    }

    @OnClick(R.id.icon_delete)
    public void onClickDeleteItem() {
        if (listener instanceof SearchCallbacks.DeleteListener && item != null)
            ((SearchCallbacks.DeleteListener) listener).onDeleteHistoryItem(item);
    }

    /**
     * Dialing needs a live BaseSlidingFragmentActivity and a bound item. A thread item dials the
     * thread number, otherwise a contact item dials its phone number; when both are set, the
     * thread wins.
     */
    @OnClick(R.id.button_action_call)
    public void onClickCallItem() {
        if (app != null && activity instanceof BaseSlidingFragmentActivity
                && !activity.isFinishing() && item != null) {
            if (item.getChatThread() != null) {
                app.getEventManagerInstance().makeCall((BaseSlidingFragmentActivity) activity,
                        item.getChatThread().getNumber(), false);
            } else if (item.getContact() != null) {
                app.getEventManagerInstance().makeCall((BaseSlidingFragmentActivity) activity,
                        item.getContact().getPhoneNumber(), false);
            }
        }
    }

    /**
     * Same guards as the audio call. A thread again takes precedence over a contact, and each goes
     * to its own video-call entry point on the event manager.
     */
    @OnClick(R.id.button_action_video)
    public void onClickVideoCallItem() {
        if (app != null && activity instanceof BaseSlidingFragmentActivity
                && !activity.isFinishing() && item != null) {
            if (item.getChatThread() != null) {
                app.getEventManagerInstance().makeThreadVideoCall((BaseSlidingFragmentActivity) activity,
                        item.getChatThread(), false);
            } else if (item.getContact() != null) {
                app.getEventManagerInstance().makeContactVideoCall((BaseSlidingFragmentActivity) activity,
                        item.getContact(), false);
            }
        }
    }
}
