/*
 * Binds a PhoneNumber search result into a contact row: the name, an optional status drawn through
 * setEmoticon, and an avatar loaded by AvatarBusiness. The constructor looks up every child view
 * once and hides the status line. setElement stores the entry and, when it is not null, calls
 * drawUser. drawUser hides the character layout and shows the avatar and content, then
 * setDetailView fills them in. A null entry returns early, so the row keeps whatever an earlier
 * bind drew.
 */
package com.tallaren.superapp.holder.contact;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.util.Log;

public class SearchUserViewHolder extends BaseContactHolder {
    private static final String TAG = SearchUserViewHolder.class.getSimpleName();
    private PhoneNumber entry;
    private Context mContext;
    private ApplicationController mApplication;
    private Resources mRes;
    private View mConvertView;
    private FrameLayout mFrAvatar;
    private RoundedImageView mImgAvatar;
    private TextView mTvwAvatar;
    private EllipsisTextView mTvContactName;
    private EllipsisTextView mTvStatus;

    private RelativeLayout mRelCharecter;
    private RelativeLayout mRelContent;

    public SearchUserViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        mRes = context.getResources();
        mApplication = (ApplicationController) mContext.getApplicationContext();
        mConvertView = itemView;

        mImgAvatar = (RoundedImageView) itemView.findViewById(R_2.id.item_contact_view_avatar_circle);
        mTvwAvatar = (TextView) itemView.findViewById(R_2.id.contact_avatar_text);
        mTvContactName = (EllipsisTextView) itemView.findViewById(R_2.id.item_contact_view_name_text);
        mFrAvatar = (FrameLayout) itemView.findViewById(R_2.id.item_contact_view_avatar_frame);
        mRelContent = (RelativeLayout) itemView.findViewById(R_2.id.item_contact_view_content_layout);

        mRelCharecter = (RelativeLayout) itemView.findViewById(R_2.id.item_contact_view_charecter_layout);
        mTvStatus = (EllipsisTextView) itemView.findViewById(R_2.id.item_description);

        // The status line starts hidden, and setDetailView shows or hides it again on each bind
        // according to the entry's status.
        mTvStatus.setVisibility(View.GONE);

    }

    /**
     * Hides the character layout and shows the avatar and content on every bind, so the row's look
     * does not depend on what was drawn in it before.
     */
    private void drawUser(PhoneNumber entry) {
        mRelCharecter.setVisibility(View.GONE);
        mFrAvatar.setVisibility(View.VISIBLE);
        mRelContent.setVisibility(View.VISIBLE);
        setDetailView(entry);
    }

    private void setDetailView(PhoneNumber entry) {
        Log.i(TAG, "entry" + entry);
        mTvContactName.setText(entry.getName());

        // An empty or null status hides the line. Otherwise setEmoticon gets the status text, its
        // hashCode as the id, and the text again as the last argument.
        if (!TextUtils.isEmpty(entry.getStatus())) {
            mTvStatus.setVisibility(View.VISIBLE);
            mTvStatus.setEmoticon(mApplication, entry.getStatus(), entry.getStatus().hashCode(), entry.getStatus());
        } else {
            mTvStatus.setVisibility(View.GONE);
        }

        mFrAvatar.setVisibility(View.VISIBLE);
        mRelContent.setVisibility(View.VISIBLE);

        // getDimension returns pixels as a float and the cast drops the fraction. The same size is
        // used both to build the URL and to load the image.
        int avatarDimens = (int) mRes.getDimension(R_2.dimen.avatar_small_size);
        String avatarUrl = "";
        // "0" means the user has no avatar
        if (!TextUtils.isEmpty(entry.getLastChangeAvatar())
                && !"0".equals(entry.getLastChangeAvatar())) {
            // Only a non-empty value other than "0" produces a URL. In every other case avatarUrl
            // stays empty, and setAvatarOnMedia still receives the jid and the name.
            avatarUrl =
                    mApplication.getAvatarBusiness().getAvatarUrl(entry.getLastChangeAvatar(), entry.getJidNumber(), avatarDimens);
        }

        mApplication.getAvatarBusiness().setAvatarOnMedia(mImgAvatar, mTvwAvatar, avatarUrl, entry.getJidNumber(), entry.getName(), avatarDimens);
    }

    @Override
    public void setElement(Object o) {
        // The cast throws ClassCastException for any non-null object that is not a PhoneNumber.
        // The field is assigned before the null check, so passing null also clears it.
        PhoneNumber entry = (PhoneNumber) o;
        this.entry = entry;
        if (entry == null)  return;
        drawUser(entry);
    }
}
