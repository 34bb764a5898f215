/*
 * Binds a PhoneNumber to a contact row that offers audio call, video call and invite actions, and
 * reports taps to a ContactsHolderCallBack. setElement stores the entry, runs setPhoneView and
 * then setDetailView to decide which actions appear, and then attaches the click and long-click
 * listeners. Visibility depends on the contactId, the flags isHideOption, isHideCall and
 * showCallAVNO, and the entry's isReeng()/isViettel() state. The flags are fixed at construction
 * or set by setShowCallAVNO, which must be called before setElement to affect that binding.
 */
package com.tallaren.superapp.holder.contact;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.ContactsHolderCallBack;
import de.hdodenhof.circleimageview.CircleImageView;

public class PhoneViewHolder extends BaseViewHolder implements OnClickListener {
    private static final String TAG = "PhoneViewHolder";
    private Context mContext;
    private Resources mRes;
    private ApplicationController mApplication;
    private ContactsHolderCallBack mCallBack;
    private View mConvertView;
    private PhoneNumber entry;
    private TextView mTvContactName, mTvStatus, mTvwAvatar, mTvwInivte;
    private ImageView mImgCall, mImgVideo, mImgClear;
    private FrameLayout mFrAvatar;
    private RelativeLayout mRelContent;
    private CircleImageView mImgAvatar;
    /**
     * isHideOption removes all three actions unless showCallAVNO is set; isHideCall removes only
     * the call and video buttons. The four-argument constructor leaves isHideCall false.
     */
    private boolean isHideOption = false, isHideCall = false;
    private boolean showCallAVNO = false;

    public PhoneViewHolder(View v, Context context, ContactsHolderCallBack callBack, boolean isHideOption) {
        super(v);
        mContext = context;
        mRes = mContext.getResources();
        mCallBack = callBack;
        this.isHideOption = isHideOption;
        mApplication = (ApplicationController) mContext.getApplicationContext();
        initView(v);
    }

    public PhoneViewHolder(View v, Context context, ContactsHolderCallBack callBack, boolean isHideOption, boolean isHideCall) {
        super(v);
        mContext = context;
        mRes = mContext.getResources();
        mCallBack = callBack;
        this.isHideOption = isHideOption;
        this.isHideCall = isHideCall;
        mApplication = (ApplicationController) mContext.getApplicationContext();
        initView(v);
    }

    private void initView(View v) {
        mConvertView = v;
        mImgAvatar = (CircleImageView) v.findViewById(R.id.item_contact_view_avatar_circle);
        mTvwAvatar = (TextView) v.findViewById(R.id.contact_avatar_text);
        mTvContactName = (TextView) v.findViewById(R.id.item_contact_view_name_text);
        mTvStatus = (TextView) v.findViewById(R.id.item_contact_view_status_text);
        mFrAvatar = (FrameLayout) v.findViewById(R.id.item_contact_view_avatar_frame);
        mRelContent = (RelativeLayout) v.findViewById(R.id.item_contact_view_content_layout);

        mImgCall = (ImageView) v.findViewById(R.id.holder_contact_action_call);
        mImgVideo = (ImageView) v.findViewById(R.id.holder_contact_action_video);
        mImgClear = (ImageView) v.findViewById(R.id.holder_contact_action_cancel);
        mTvwInivte = (TextView) v.findViewById(R.id.holder_contact_action_label);
    }

    /**
     * Decision order: contactId "-1" hides the status and every action. Otherwise the status shows
     * the jid, then showCallAVNO (call icon only), then isHideOption (nothing), then isReeng()
     * (call and video), and any other entry gets the invite label. Example: an isReeng() entry
     * with isHideCall true and showCallAVNO false ends up with no visible action.
     */
    private void setDetailView(PhoneNumber entry) {
        boolean hasViettelSupport = false;
        ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        if (account != null) {
            hasViettelSupport = mApplication.getReengAccountBusiness().isViettel();
        }
        mTvContactName.setText(entry.getName());
        if("-1".equals(entry.getContactId())){
            mTvStatus.setVisibility(View.INVISIBLE);
            mImgCall.setVisibility(View.GONE);
            mTvwInivte.setVisibility(View.GONE);
            mImgVideo.setVisibility(View.GONE);
        }else{
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setText(entry.getJidNumber());
            // This branch overrides isHideOption and ignores isReeng(), showing only the call
            // button with the ic_bottom_callsub drawable.
            if (showCallAVNO) {
                mImgCall.setVisibility(isHideCall ? View.GONE : View.VISIBLE);
                mImgCall.setImageResource(R.drawable.ic_bottom_callsub);
                mTvwInivte.setVisibility(View.GONE);
                mImgVideo.setVisibility(View.GONE);
            } else {
                if (isHideOption) {
                    mImgCall.setVisibility(View.GONE);
                    mTvwInivte.setVisibility(View.GONE);
                    mImgVideo.setVisibility(View.GONE);
                } else if (entry.isReeng()) {
                    mImgCall.setVisibility(isHideCall ? View.GONE : View.VISIBLE);
                    mTvwInivte.setVisibility(View.GONE);
                    mImgVideo.setVisibility(isHideCall ? View.GONE : View.VISIBLE);
                } else if (hasViettelSupport && entry.isViettel()) {
                    mImgCall.setVisibility(View.GONE);
                    mTvwInivte.setVisibility(View.VISIBLE);
                    mTvwInivte.setText(mRes.getString(R.string.contact_view_invite));
                    mImgVideo.setVisibility(View.GONE);
                } else {
                    mTvwInivte.setVisibility(View.VISIBLE);
                    mTvwInivte.setText(mRes.getString(R.string.contact_view_invite));
                    mImgCall.setVisibility(View.GONE);
                    mImgVideo.setVisibility(View.GONE);
                }
            }
        }
        //set avatar
        int avatarSize = (int) mRes.getDimension(R.dimen.avatar_small_size);
        mApplication.getAvatarBusiness().setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, entry, avatarSize);
    }

    private void setPhoneView(PhoneNumber entry) {
        mFrAvatar.setVisibility(View.VISIBLE);
        mRelContent.setVisibility(View.VISIBLE);
        // The clear action is hidden for every binding in this holder.
        mImgClear.setVisibility(View.GONE);
        setDetailView(entry);
    }

    /**
     * Called on every bind, replacing the previous listeners. The anonymous listeners read the
     * entry field at tap time, so they report the currently bound entry. A long press is consumed
     * only when a callback exists; otherwise it returns false so the event is not handled here.
     */
    private void setClickListener() {
        mImgCall.setOnClickListener(this);
        mImgVideo.setOnClickListener(this);
        mTvwInivte.setOnClickListener(this);
        mFrAvatar.setOnClickListener(this);
        mConvertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null)
                    mCallBack.onItemClick(entry);
            }
        });
        mConvertView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onItemLongClick(entry);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Does nothing without a callback or a bound entry. Otherwise the tapped view's id picks
        // the callback: the avatar frame, call, video or action label.
        if (mCallBack == null || entry == null) return;
        if (v.getId() == R.id.item_contact_view_avatar_frame) {
            mCallBack.onAvatarClick(entry);
        } else if (v.getId() == R.id.holder_contact_action_call) {
            mCallBack.onAudioCall(entry);
        } else if (v.getId() == R.id.holder_contact_action_video) {
            mCallBack.onVideoCall(entry);
        } else if (v.getId() == R.id.holder_contact_action_label) {
            mCallBack.onActionLabel(entry);
        }
    }

    @Override
    public void setElement(Object obj) {
        // Null returns before any view or listener update, so the previous binding stays on
        // screen; taps routed through onClick are then ignored because entry is null.
        entry = (PhoneNumber) obj;
        if (entry == null) return;
        setPhoneView(entry);
        setClickListener();
    }

    /**
     * Only stores the flag; the row changes on the next setElement.
     */
    public void setShowCallAVNO(boolean isSubInterParrentType) {
        showCallAVNO = isSubInterParrentType;
    }
}
