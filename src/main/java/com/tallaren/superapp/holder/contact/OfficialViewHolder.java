/*
 * Binds either an OfficerAccount or a SocialFriendInfo to a contact row with avatar, name and, if
 * built with needShowDes, a description line. setElement picks the path by runtime type and
 * ignores null or any other type. Official accounts show their description and official avatar
 * and, when a callback exists, report taps through onItemClick. Social friends take name and
 * avatar from a saved contact, their user record or an official image, and report taps through
 * onAvatarClick.
 */
package com.tallaren.superapp.holder.contact;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.contact.SocialFriendInfo;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.ContactsHolderCallBack;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.util.Utilities;

public class OfficialViewHolder extends BaseViewHolder {
    private RoundedImageView mImgAvatar;
    private TextView mTvContactName;
    private TextView mTvStatus;
    private TextView mTvwAvatar;
    private Context mContext;
    private Resources mRes;
    private OfficerAccount entry;
    private ApplicationController mApplication;
    private ContactsHolderCallBack mCallBack;
    /**
     * Fixed at construction; it decides both whether the status view is looked up and whether
     * setDetailView touches it, so mTvStatus stays null when it is false.
     */
    private boolean needShowDes;

    public OfficialViewHolder(View convertView, Context context, ContactsHolderCallBack callBack, boolean needShowDes) {
        super(convertView);
        this.mContext = context;
        this.mRes = mContext.getResources();
        this.needShowDes = needShowDes;
        this.mApplication = (ApplicationController) mContext.getApplicationContext();
        this.mCallBack = callBack;
        initView(convertView);
    }

    private void initView(View view) {
        mImgAvatar = (RoundedImageView) view.findViewById(AppResources.id.item_contact_view_avatar_circle);
        mTvContactName = (TextView) view.findViewById(AppResources.id.item_contact_view_name_text);
        mTvwAvatar = (TextView) view.findViewById(AppResources.id.contact_avatar_text);
        if (needShowDes)
            mTvStatus = (TextView) view.findViewById(AppResources.id.item_contact_view_status_text);
    }

    private void setDetailView() {
        mTvContactName.setText(entry.getName());
        if (needShowDes) {
            // A null description hides the status line; an empty string still shows it, blank.
            if (entry.getDescription() != null) {
                mTvStatus.setVisibility(View.VISIBLE);
                mTvStatus.setText(entry.getDescription());
            } else {
                mTvStatus.setVisibility(View.GONE);
            }
        }
        final int avatarDimen = (int) mRes.getDimension(AppResources.dimen.avatar_small_size);
        mApplication.getAvatarBusiness().setOfficialThreadAvatar(mImgAvatar,
                avatarDimen, entry.getServerId(), entry, false);
        // The lambda reads the entry field at click time, so it reports the OfficerAccount bound
        // most recently.
        if (mCallBack != null) getItemView().setOnClickListener(view -> mCallBack.onItemClick(entry));
    }

    @Override
    public void setElement(Object obj) {
        // mỗi holder set màn hiện thị khác nhau
        if(obj == null) return;
        // Binding a SocialFriendInfo does not touch entry, so entry keeps the last OfficerAccount
        // bound to this holder.
        if(obj instanceof SocialFriendInfo) {
            SocialFriendInfo threadInfo = (SocialFriendInfo) obj;
            setDetailView(threadInfo);
        } else if (obj instanceof OfficerAccount) {
            entry = (OfficerAccount) obj;
            setDetailView();
        }
    }
    private void setDetailView(SocialFriendInfo userInfo) {
        AvatarBusiness mAvatarBusiness = mApplication.getAvatarBusiness();
        final int avatarDimen = (int) mRes.getDimension(AppResources.dimen.avatar_small_size);
        String userNumber = userInfo.getUserFriendJid();
        // User type 0 takes the personal-user path; any other value is treated as an official
        // account whose avatar field is loaded directly as an image.
        if (userInfo.getUserType() == 0) {
            //nếu là user reeng
            PhoneNumber phoneNumber = userInfo.getPhoneNumber();
            // A saved contact wins, and its name and avatar come from the PhoneNumber. Otherwise
            // the name is the user name, or, when that is empty, the friend jid passed through
            // Utilities.hidenPhoneNumber.
            if(phoneNumber != null){
                mTvContactName.setText(phoneNumber.getName());
                mAvatarBusiness.setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, phoneNumber, avatarDimen);
            }else {
                String name = userInfo.getUserName();
                if (TextUtils.isEmpty(userInfo.getUserName())) {
                    name = Utilities.hidenPhoneNumber(userNumber);
                }
                mTvContactName.setText(name);
                // For LordeNix users, a non-empty avatar value is turned into a URL sized to
                // avatarDimen, and an empty one gives null. For other users, the raw value is used
                // as the URL.
                String avatarUrl = userInfo.getUserLordeNix() ?
                        (!TextUtils.isEmpty(userInfo.getUserAvatar())? mAvatarBusiness.getAvatarUrl(userInfo.getUserAvatar(), userNumber,
                                avatarDimen):null):userInfo.getUserAvatar();
                // avatarUrl can be null here, when the user is flagged by getUserLordeNix and has
                // no avatar value.
                mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar,
                        avatarUrl, userNumber, name, avatarDimen);
            }
        } else {
            //nếu là user OA
            ImageLoaderManager.getInstance(mApplication).setAvatarOfficialOnMedia(mImgAvatar, userInfo.getUserAvatar(), avatarDimen);
            mTvContactName.setText(userInfo.getUserName());
        }
        // Taps on a friend row report the SocialFriendInfo itself through onAvatarClick, not
        // onItemClick.
        getItemView().setOnClickListener(view -> {
            mCallBack.onAvatarClick(userInfo);
        });
    }
}
