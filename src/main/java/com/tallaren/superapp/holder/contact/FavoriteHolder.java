/*
 * Binds one PhoneNumber to a contact row. The constructor looks up the avatar image, avatar-text
 * and name views once; setElement then writes the name and hands both avatar views to the
 * application's avatar business at the small avatar size.
 */
package com.tallaren.superapp.holder.contact;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class FavoriteHolder extends BaseViewHolder {

    private PhoneNumber entry;
    private Context mContext;
    private Resources mRes;
    private ApplicationController mApplication;
    private RoundedImageView mImgAvatar;
    private TextView mTvwAvatar;
    private TextView mTvContactName;
    public FavoriteHolder(View convertView, Context context) {
        super(convertView);
        this.mContext = context;
        this.mRes = mContext.getResources();
        // The application context is cast to ApplicationController, so the app's Application class
        // must be that type or the constructor throws ClassCastException.
        this.mApplication = (ApplicationController) mContext.getApplicationContext();
        initView(convertView);
    }
    private void initView(View view) {
        mImgAvatar = (RoundedImageView) view.findViewById(AppResources.id.item_contact_view_avatar_circle);
        mTvwAvatar = (TextView) view.findViewById(AppResources.id.contact_avatar_text);
        mTvContactName = (TextView) view.findViewById(AppResources.id.item_contact_view_name_text);
    }
    private void setDetailView(PhoneNumber phoneNumber) {
        mTvContactName.setText(phoneNumber.getName());
        final int avatarDimen = (int) mRes.getDimension(AppResources.dimen.avatar_small_size);
        mApplication.getAvatarBusiness().setPhoneNumberAvatar(mImgAvatar, mTvwAvatar,phoneNumber, avatarDimen);
    }
    @Override
    public void setElement(Object obj) {
        PhoneNumber phoneNumber = (PhoneNumber) obj;
        // entry is assigned before the null check, so a null element clears it but leaves the
        // views showing whatever the previous binding wrote.
        entry = phoneNumber;
        if (phoneNumber == null) return;
        setDetailView(phoneNumber);
    }
}
