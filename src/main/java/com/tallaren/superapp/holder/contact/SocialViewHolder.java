/*
 * Binds either a SocialFriendInfo or a UserInfo into a social contact row with name, status and
 * avatar, plus age and gender for linked contacts, and accept and cancel buttons. setElement picks
 * the path by the object's type: SocialFriendInfo goes through setPhoneView to setDetailView, and
 * UserInfo goes to setUserInfo. Both paths first reject an empty number or one equal to the jid
 * from getReengAccountBusiness, and blank the row instead. A filled row registers click handlers.
 * Item and avatar taps go to onAvatarClick, and the cancel and accept buttons go to onSocialCancel
 * and onActionLabel.
 */
package com.tallaren.superapp.holder.contact;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.contact.SocialFriendInfo;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.ContactsHolderCallBack;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

public class SocialViewHolder extends BaseViewHolder implements View.OnClickListener {
    private static final String TAG = SocialViewHolder.class.getSimpleName();
    private Context mContext;
    private ApplicationController mApplication;
    private Resources mRes;
    private FrameLayout mFrAvatar;
    private ImageView mImgAvatar;
    private TextView mTvwAvatar;
    private TextView mTvContactName;
    private EllipsisTextView mTvStatus;
    private ImageView mIvGender;
    private TextView mTvAge;
    private RoundTextView btnCancel;
    private RoundTextView btnAccept;
    private ContactsHolderCallBack mCallBack;
    /**
     * Each bind assigns only one of entry and userInfo. The other keeps the value from any earlier
     * bind of this holder.
     */
    private SocialFriendInfo entry;
    private UserInfo userInfo;
    /**
     * Fixed at construction. Only the value 2 makes setDetailView show the accept and cancel
     * buttons.
     */
    private int typeSocial;

    public SocialViewHolder(View itemView, Context context, int typeSocial, ContactsHolderCallBack callBack) {
        super(itemView);
        this.mContext = context;
        mRes = mContext.getResources();
        mCallBack = callBack;
        this.typeSocial = typeSocial;
        mApplication = (ApplicationController) mContext.getApplicationContext();
        initView(itemView);
    }

    private void initView(View itemView) {
        mImgAvatar = (ImageView) itemView.findViewById(R_2.id.item_contact_view_avatar_circle);
        mTvwAvatar = (TextView) itemView.findViewById(R_2.id.contact_avatar_text);
        mTvContactName = (TextView) itemView.findViewById(R_2.id.item_contact_view_name_text);
        mTvStatus = (EllipsisTextView) itemView.findViewById(R_2.id.item_contact_view_status_text);
        mTvAge = (TextView) itemView.findViewById(R_2.id.tvw_profile_age);
        mIvGender = (ImageView) itemView.findViewById(R_2.id.img_profile_sex);
        mFrAvatar = (FrameLayout) itemView.findViewById(R_2.id.item_contact_view_avatar_frame);
        btnCancel = (RoundTextView) itemView.findViewById(R_2.id.btnCancel);
        btnAccept = (RoundTextView) itemView.findViewById(R_2.id.btnAccept);
    }

    /**
     * entry is checked first, so when both fields are set, the SocialFriendInfo is the one passed
     * to onAvatarClick.
     */
    private void processWhenClickItem() {
        if (entry != null) {
            mCallBack.onAvatarClick(entry);
        } else if (userInfo != null) {
            mCallBack.onAvatarClick(userInfo);
        }
    }

    /**
     * Runs on each bind that passes the number check and replaces the previous listeners. The item
     * view calls processWhenClickItem directly, while the avatar frame and the two buttons go
     * through onClick.
     */
    private void setClickListener() {
        getItemView().setOnClickListener(view -> processWhenClickItem());
        btnAccept.setOnClickListener(this);
        mFrAvatar.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel and accept act only when a SocialFriendInfo is stored. An avatar-frame tap uses
        // the same path as an item tap.
        if (mCallBack != null) {
            if (v.getId() == R_2.id.item_contact_view_avatar_frame) {
                processWhenClickItem();
            } else if (v.getId() == R_2.id.btnCancel) {
                if (entry != null) {
                    mCallBack.onSocialCancel(entry);
                }
            } else if (v.getId() == R_2.id.btnAccept) {
                if (entry != null) {
                    mCallBack.onActionLabel(entry);
                }
            }
        }
    }

    private void setPhoneView() {
        mFrAvatar.setVisibility(View.VISIBLE);
        setDetailView();
    }

    /**
     * Needs entry to be set, which setElement does before calling setPhoneView.
     */
    private void setDetailView() {
        // The row is filled only for a non-empty friend jid that differs from the account's own
        // jid. Any other value goes to the final else branch, which blanks the row.
        if (!TextUtils.isEmpty(entry.getUserFriendJid()) && !entry.getUserFriendJid().equals(mApplication.getReengAccountBusiness().getJidNumber())) {
            AvatarBusiness mAvatarBusiness = mApplication.getAvatarBusiness();
            int avatarDimens = (int) mRes.getDimension(R_2.dimen.avatar_small_size);
            String url;
            String number = entry.getUserFriendJid();
            String friendName;
            // For user type 0, the row is drawn from the linked PhoneNumber when there is one, and
            // from the entry's own name, status and avatar otherwise. Any other type uses the
            // official-avatar loader and leaves age and gender untouched.
            if (entry.getUserType() == 0) {
                PhoneNumber phoneNumber = entry.getPhoneNumber();
                if (phoneNumber != null) {
                    mTvContactName.setText(phoneNumber.getName());
                    mAvatarBusiness.setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, phoneNumber, avatarDimens);
                    if (TextUtils.isEmpty(phoneNumber.getStatus())) {
                        // INVISIBLE, unlike GONE, keeps the status line's space in the layout.
                        mTvStatus.setVisibility(View.INVISIBLE);
                    } else {
                        mTvStatus.setVisibility(View.VISIBLE);
                        // Here the id is the contact's integer id and the last argument is the
                        // PhoneNumber itself, not the status string passed in the other branches.
                        mTvStatus.setEmoticon(mContext, phoneNumber.getStatus(), phoneNumber.getIdInt(), phoneNumber);
                    }

                    // The age view is touched only when isShowBirthday is true; otherwise it keeps
                    // its earlier text and visibility. The birthday string is converted to a long,
                    // then to an age, and an age of zero or less hides the view.
                    if (phoneNumber.isShowBirthday()) {
                        int age = TimeHelper.getOldFromBirthday(TimeHelper.convertBirthdayStringToLong(phoneNumber.getBirthdayString()));
                        if (age <= 0) {
                            mTvAge.setVisibility(View.GONE);
                        } else {
                            String ageValue = String.valueOf(age);
                            mTvAge.setText(ageValue);
                            mTvAge.setVisibility(View.VISIBLE);
                        }
                    }

                    // Gender 0 picks the female drawable and 1 the male drawable. Any other value
                    // hides the icon.
                    if (phoneNumber.getGender() == 0) {
                        mIvGender.setImageResource(R_2.drawable.ic_v5_profile_female);
                        mIvGender.setVisibility(View.VISIBLE);
                    } else if (phoneNumber.getGender() == 1) {
                        mIvGender.setImageResource(R_2.drawable.ic_v5_profile_male);
                        mIvGender.setVisibility(View.VISIBLE);
                    } else {
                        mIvGender.setVisibility(View.GONE);
                    }
                } else {
                    friendName = entry.getUserName();
                    String name;
                    if (TextUtils.isEmpty(entry.getUserName())) {
                        // With no user name, the number passed through Utilities.hidenPhoneNumber
                        // becomes both the displayed name and the name given to setAvatarOnMedia.
                        name = Utilities.hidenPhoneNumber(number);
                    } else {
                        name = friendName;
                    }
                    mTvContactName.setText(name);

                    // status
                    String status = entry.getUserStatus();
                    if (TextUtils.isEmpty(status)) {
                        mTvStatus.setVisibility(View.INVISIBLE);
                    } else {
                        mTvStatus.setVisibility(View.VISIBLE);
                        mTvStatus.setEmoticon(mApplication, status, status.hashCode(), status);
                    }
                    // set avatar
                    url = null;
                    // With getUserLordeNix the stored avatar is turned into a URL sized to
                    // avatarDimens, and url stays null when the stored avatar is empty. Otherwise
                    // the stored value is used as the URL unchanged.
                    if (entry.getUserLordeNix()) {
                        if (!TextUtils.isEmpty(entry.getUserAvatar())) {
                            url = mAvatarBusiness.getAvatarUrl(entry.getUserAvatar(), number,
                                    avatarDimens);
                        }
                    } else {
                        url = entry.getUserAvatar();
                    }
                    // url is still null here when getUserLordeNix is true and the stored avatar is
                    // empty. The name chosen above is passed along with it.
                    mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar, url, number, name, avatarDimens);
                }
            } else {
                // This branch leaves the gender icon and the age view as earlier binds set them.
                ImageLoaderManager.getInstance(mApplication).setAvatarOfficialOnMedia(mImgAvatar, entry.getUserAvatar(), avatarDimens);
                mTvContactName.setText(entry.getUserName());
                String status = entry.getUserStatus();
                if (TextUtils.isEmpty(status)) {
                    mTvStatus.setVisibility(View.INVISIBLE);
                } else {
                    mTvStatus.setVisibility(View.VISIBLE);
                    mTvStatus.setEmoticon(mApplication, status, status.hashCode(), status);
                }
            }
            // Listeners are attached only on this filled path. The blanked row in the else branch
            // keeps whatever listeners an earlier bind set.
            setClickListener();

            // The buttons show only when the holder was built with typeSocial 2, whatever the
            // entry holds.
            if (typeSocial == 2) {
                btnAccept.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.VISIBLE);
            } else {
                btnAccept.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
            }
        } else {
            // Empty or own-jid entries get an empty name, a hidden status, the default avatar
            // image and no avatar text. The buttons keep their previous visibility.
            Log.d(TAG, "server lỗi bắn cả số của mình về");
            mTvContactName.setText("");
            mTvStatus.setVisibility(View.INVISIBLE);
            mImgAvatar.setImageResource(R_2.drawable.ic_avatar_default);
            mTvwAvatar.setText("");
        }
    }

    private void setUserInfo() {
        mFrAvatar.setVisibility(View.VISIBLE);

        // Same rejection as in setDetailView, applied to the msisdn. It returns before any
        // listener is set.
        if (TextUtils.isEmpty(userInfo.getMsisdn()) ||
                userInfo.getMsisdn().equals(mApplication.getReengAccountBusiness().getJidNumber())) {
            Log.d(TAG, "server lỗi bắn cả số của mình về");

            mTvContactName.setText("");
            mTvStatus.setVisibility(View.INVISIBLE);
            mImgAvatar.setImageResource(R_2.drawable.ic_avatar_default);
            mTvwAvatar.setText("");
            return;
        }

        AvatarBusiness mAvatarBusiness = mApplication.getAvatarBusiness();
        int avatarDimens = (int) mRes.getDimension(R_2.dimen.avatar_small_size);
        String url;
        String number = userInfo.getMsisdn();
        String friendName;
        friendName = userInfo.getName();
        String name;

        if (TextUtils.isEmpty(friendName)) {
            name = Utilities.hidenPhoneNumber(number);
        } else {
            name = friendName;
        }
        mTvContactName.setText(name);

        // status
        mTvStatus.setVisibility(View.VISIBLE);

        url = null;
        // A non-empty stored avatar is always turned into a sized URL through getAvatarUrl. Unlike
        // the SocialFriendInfo path, the stored value is never used as the URL directly.
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            url = mAvatarBusiness.getAvatarUrl(userInfo.getAvatar(), number,
                    avatarDimens);
        }
        mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar, url, number, name, avatarDimens);

        // The status line was made visible above even if getStatus is empty. Its text is set only
        // after the avatar load has been started.
        mTvStatus.setText(userInfo.getStatus());
        setClickListener();

        // The buttons are hidden for UserInfo whatever typeSocial is.
        btnAccept.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
    }

    @Override
    public void setElement(Object o) {
        // Null, and objects of any type other than the two handled, are ignored and the row stays
        // as it was. A matching object replaces only its own field before its view path runs.
        if (o == null)  return;
        if (o instanceof SocialFriendInfo) {
            this.entry = (SocialFriendInfo) o;
            setPhoneView();
        } else if (o instanceof UserInfo) {
            this.userInfo = (UserInfo) o;
            setUserInfo();
        }


    }
}
