/*
 * Binds an OfficerAccount to a contact row that has two modes. An account with a server id gets a
 * detail row: avatar frame, name, an optional description and an official avatar at the small
 * size. An account without one becomes a header whose text is the account's name. Each mode shows
 * its own views and hides the other's, so a recycled row can switch modes on any bind.
 */
package com.tallaren.superapp.holder.contact;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.OfficerAccount;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Extends BaseContactHolder but reads none of the settings it carries.
 */
public class OfficerAccountViewHolder extends BaseContactHolder {

    private FrameLayout mFrAvatar;
    private RoundedImageView mImgAvatar;
    private TextView mTvwAvatar;
    private EllipsisTextView mTvContactName;
    private EllipsisTextView mTvDescription;
    private OfficerAccount entry;
    private Context mContext;
    private ApplicationController mApplication;
    private Resources mRes;
    private RelativeLayout mRelContent;
    private RelativeLayout mRelCharecter;
    private TextView mTvwCharecter;

    public OfficerAccountViewHolder(View convertView, Context mContext, final ClickListener.IconListener listener) {
        super(convertView);
        this.mContext = mContext;
        this.mRes = mContext.getResources();
        this.mApplication = (ApplicationController) mContext.getApplicationContext();
        mImgAvatar = (RoundedImageView) convertView.findViewById(AppResources.id.item_contact_view_avatar_circle);
        mTvwAvatar = (TextView) convertView.findViewById(AppResources.id.contact_avatar_text);
        mTvContactName = (EllipsisTextView) convertView.findViewById(AppResources.id.item_contact_view_name_text);
        mFrAvatar = (FrameLayout) convertView.findViewById(AppResources.id.item_contact_view_avatar_frame);
        mRelContent = (RelativeLayout) convertView.findViewById(AppResources.id.item_contact_view_content_layout);
        mRelCharecter = (RelativeLayout) convertView.findViewById(AppResources.id.item_contact_view_charecter_layout);
        mTvwCharecter = (TextView) convertView.findViewById(AppResources.id.item_contact_view_charecter_text);
        mTvDescription = (EllipsisTextView) convertView.findViewById(AppResources.id.item_description);
        // The description starts hidden; setDetailView shows it only when the account's
        // description is non-null.
        mTvDescription.setVisibility(View.GONE);
    }

    /**
     * Header mode: only the mRelCharecter layout is visible, and the account name fills
     * mTvwCharecter.
     */
    private void setCharecterView(OfficerAccount officerAccount) {
        mRelCharecter.setVisibility(View.VISIBLE);
        mFrAvatar.setVisibility(View.GONE);
        mRelContent.setVisibility(View.GONE);
        mTvwCharecter.setText(officerAccount.getName());
    }

    private void setDetailView(OfficerAccount mOfficerAccount) {
        mTvContactName.setText(mOfficerAccount.getName());
        // A null description hides the field; an empty string still shows it, with no text.
        if (mOfficerAccount.getDescription() != null) {
            mTvDescription.setVisibility(View.VISIBLE);
            mTvDescription.setText(mOfficerAccount.getDescription());
        } else {
            mTvDescription.setVisibility(View.GONE);
        }
        // Set visible here as well, so a call to setDetailView on its own still leaves the avatar
        // frame and content showing.
        mFrAvatar.setVisibility(View.VISIBLE);
        mRelContent.setVisibility(View.VISIBLE);
        final int avatarDimen = (int) mRes.getDimension(AppResources.dimen.avatar_small_size);
        mApplication.getAvatarBusiness().setOfficialThreadAvatar(mImgAvatar,
                avatarDimen, mOfficerAccount.getServerId(), mOfficerAccount, false);
    }

    private void setOfficerView(OfficerAccount officerAccount) {
        // Detail mode hides the mRelCharecter header before showing and filling the avatar frame
        // and content.
        mRelCharecter.setVisibility(View.GONE);
        mFrAvatar.setVisibility(View.VISIBLE);
        mRelContent.setVisibility(View.VISIBLE);
        setDetailView(officerAccount);

    }

    @Override
    public void setElement(Object obj) {
        OfficerAccount officerAccount = (OfficerAccount) obj;
        entry = officerAccount;
        // A null element sets entry to null but leaves the views as the previous binding left
        // them.
        if (entry == null)
            return;
        // The server id chooses the mode: non-null gives a detail row, null a header row.
        if (entry.getServerId() != null) {
            setOfficerView(entry);
        } else {
            setCharecterView(entry);
        }
    }
}
