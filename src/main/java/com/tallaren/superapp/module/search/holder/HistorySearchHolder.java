/*
 * Binds one search-history row to a list item and passes taps on to the search listener or to the
 * call business. bindData keeps the SearchHistory in data and sets the title and icon visibility.
 * It then uses the type to set the avatar and the call and video-call buttons: type 2 is a
 * contact, type 3 a video channel and type 4 a chat thread. The click methods read that kept data,
 * so they act only after a SearchHistory has been bound, and binding any other item clears it.
 * Call clicks also need the constructor's activity to be a BaseSlidingFragmentActivity that is not
 * finishing.
 */
package com.tallaren.superapp.module.search.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.module.search.listener.SearchAllListener;
import com.tallaren.superapp.module.search.model.SearchHistory;
import com.makeramen.roundedimageview.RoundedImageView;

public class HistorySearchHolder extends BaseAdapter.ViewHolder {
    RoundedImageView ivAvatar;
    TextView tvTitle;
    ImageView iconSearch;
    ImageView ivDelete, ivVideoCall, ivCall;
    TextView tvAvatar;
    TextView tvDes;
    View viewRoot;

    private SearchHistory data;
    private SearchAllListener.OnAdapterClick listener;
    private int sizeAvatar;
    private ApplicationController mApplication;
    private Activity activity;

    public HistorySearchHolder(View view, Activity activity, SearchAllListener.OnAdapterClick listener) {
        super(view);
        this.listener = listener;
        this.activity = activity;
        // The activity's Application is cast to ApplicationController, so the holder only works
        // inside an activity of this app; the avatar size is read once here and reused on every
        // bind.
        mApplication = (ApplicationController) activity.getApplication();
        sizeAvatar = (int)mApplication.getResources().getDimension(AppResources.dimen.search_size_avatar_history);
    }

    @Override
    public void bindData(Object item, int position) {

        // gán dữ liệu trước
        if (item instanceof SearchHistory) {
            data = (SearchHistory) item;
            tvTitle.setText(data.getName());
            iconSearch.setVisibility(data.isShowIconSearch() ? View.VISIBLE : View.GONE);
            ivAvatar.setVisibility(data.isShowAvatar() ? View.VISIBLE : View.GONE);
            // Every optional view is reset first because the same holder can be rebound to another
            // item, and a row that showed call buttons or a number must not keep them.
            tvAvatar.setVisibility(View.GONE);
            ivVideoCall.setVisibility(View.GONE);
            ivCall.setVisibility(View.GONE);
            tvDes.setVisibility(View.GONE);
            // A type-2 entry with no contact matches no branch and keeps only the title and the
            // reset state above.
            if (data.getType() == 2 && data.getContact() != null) {
                // lịch sử là contact
                PhoneNumber phone = data.getContact();
                mApplication.getAvatarBusiness().setPhoneNumberAvatar(ivAvatar, tvAvatar, phone, sizeAvatar);
                // A contact id of "-1" hides both call buttons, which is already their state after
                // the reset.
                if ("-1".equals(phone.getContactId())) {
                    if (ivVideoCall != null) ivVideoCall.setVisibility(View.GONE);
                    if (ivCall != null) ivCall.setVisibility(View.GONE);
                } else {
                    // kiểm tra xem có là sdt reeng không
                    if (phone.isReeng()) {
                        tvDes.setVisibility(View.VISIBLE);
                        tvDes.setText(data.getContact().getJidNumber());
                        if (ivVideoCall != null) ivVideoCall.setVisibility(View.VISIBLE);
                        if (ivCall != null) ivCall.setVisibility(View.VISIBLE);
                    } else if (mApplication.getReengAccountBusiness().getCurrentAccount() != null && mApplication.getReengAccountBusiness().isViettel() && phone.isViettel()) {
                        tvDes.setVisibility(View.VISIBLE);
                        tvDes.setText(data.getContact().getJidNumber());
                        if (ivVideoCall != null) ivVideoCall.setVisibility(View.GONE);
                        if (ivCall != null) ivCall.setVisibility(View.VISIBLE);
                    } else {
                        if (ivVideoCall != null) ivVideoCall.setVisibility(View.GONE);
                        if (ivCall != null) ivCall.setVisibility(View.GONE);
                    }
                }
            } else if (data.getType() == 3 && data.getChannel() != null) {
                // lịch sử là video clip
                ImageBusiness.setChannelVideo(data.getChannel().getUrlImage(), ivAvatar);
            } else if (data.getType() == 4 && data.getThreadChat() != null) {
                // lịch sử là thread chat
                ThreadMessage threadMessage = data.getThreadChat();
                String soloNumber = threadMessage.getSoloNumber();
                boolean isReeng = false;
                // The thread's solo number is looked up in contacts; a match gives both the avatar
                // and the isReeng flag, otherwise a known non-contact can still set isReeng and
                // the avatar falls back to the stranger or unknown-number style.
                PhoneNumber phone = mApplication.getContactBusiness().getPhoneNumberFromNumber(soloNumber);
                StrangerPhoneNumber stranger = threadMessage.getStrangerPhoneNumber();
                if (phone != null) { // trong danh bạ
                    mApplication.getAvatarBusiness().setPhoneNumberAvatar(ivAvatar, tvAvatar, phone, sizeAvatar);
                    isReeng = phone.isReeng();
                } else {
                    NonContact nonContact = mApplication.getContactBusiness().getExistNonContact(soloNumber);
                    if (nonContact != null && nonContact.isReeng()) isReeng = true;
                    if (!threadMessage.isStranger()) {
                        mApplication.getAvatarBusiness().setUnknownNumberAvatar(ivAvatar, tvAvatar, soloNumber, sizeAvatar);
                    } else { // số lạ
                        if (stranger != null) {
                            mApplication.getAvatarBusiness().setStrangerAvatar(ivAvatar, tvAvatar,
                                    stranger, stranger.getPhoneNumber(),
                                    null, null, sizeAvatar);
                        } else {
                            mApplication.getAvatarBusiness().setUnknownNumberAvatar(ivAvatar, tvAvatar, soloNumber, sizeAvatar);
                        }
                    }
                }
                // Stranger threads never show call controls; others show the number and voice call
                // when the number is isReeng with calling enabled, or whenever call-out is
                // enabled. For example, a non-contact that is not isReeng, with call-out on, gets
                // voice call but no video.
                if (!threadMessage.isStranger() && ((isReeng && mApplication.getReengAccountBusiness().isCallEnable())
                        || mApplication.getReengAccountBusiness().isEnableCallOut())) {
                    tvDes.setVisibility(View.VISIBLE);
                    tvDes.setText(soloNumber);
                    if (ivCall != null) ivCall.setVisibility(View.VISIBLE);
                    if (isReeng) {
                        if (ivVideoCall != null) ivVideoCall.setVisibility(View.VISIBLE);
                    } else {
                        if (ivVideoCall != null) ivVideoCall.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // A non-history item clears data so every click becomes a no-op; this branch only
            // resets the title, search icon and avatars.
            data = null;
            iconSearch.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.GONE);
            tvAvatar.setVisibility(View.GONE);
            tvTitle.setText("");
        }
    }

    public void onClickItem() {
        // History clicks reach only listeners that also implement OnClickBoxHistory; any other
        // listener is ignored without error.
        if (listener instanceof SearchAllListener.OnClickBoxHistory && data != null) {
            ((SearchAllListener.OnClickBoxHistory) listener).onClickHistorySearchItem(data);
        }
    }

    public void onClickDeleteItem() {
        if (listener instanceof SearchAllListener.OnClickBoxHistory && data != null) {
            ((SearchAllListener.OnClickBoxHistory) listener).onClickDeleteItemHistorySearch(data);
        }
    }

    public void onClickVideoCallItem() {
        if (mApplication != null && activity instanceof BaseSlidingFragmentActivity && !activity.isFinishing() && data != null) {
            // A thread takes priority over a contact when both are set; the video call receives
            // the whole thread or contact object.
            if (data.getThreadChat() != null)
                mApplication.getCallBusiness().checkAndStartVideoCall((BaseSlidingFragmentActivity) activity, data.getThreadChat(), false);
            else if (data.getContact() != null)
                mApplication.getCallBusiness().checkAndStartVideoCall((BaseSlidingFragmentActivity) activity, data.getContact(), false);
        }
    }

    public void onClickCallItem() {
        if (mApplication != null && activity instanceof BaseSlidingFragmentActivity && !activity.isFinishing() && data != null) {
            // The voice call is started with a number, not an object: the thread's solo number or
            // the contact's jid number.
            if (data.getThreadChat() != null)
                mApplication.getCallBusiness().checkAndStartCall((BaseSlidingFragmentActivity)activity, data.getThreadChat().getSoloNumber(), false);
            else if (data.getContact() != null)
                mApplication.getCallBusiness().checkAndStartCall((BaseSlidingFragmentActivity) activity, data.getContact().getJidNumber(), false);

        }
    }
}
