/*
 * Binds one UserInfo entry into a row that shows an avatar, a display name and a chat button, and
 * passes clicks to a FeedUserInteractionListener. The adapter calls setElement, which stores the
 * entry, fills the views through setViewHolderContent and then attaches listeners through
 * setViewListener. Both listeners read mEntry and isMyUser when clicked, so they follow the last
 * bound entry. The account, contact and avatar business objects are fetched once from the
 * ApplicationController and drive the name lookup and avatar loading.
 */
package com.tallaren.superapp.holder.onmedia;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.UserActionAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.holder.BaseViewHolder;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Utilities;

public class OnMediaUserLikeHolder extends BaseViewHolder {
    private static final String TAG = OnMediaUserLikeHolder.class.getSimpleName();
    private ApplicationController mApplication;
    private ContactBusiness mContactBusiness;
    private ReengAccountBusiness mAccountBusiness;
    private AvatarBusiness mAvatarBusiness;
    private UserActionAdapter.FeedUserInteractionListener mCallBack;
    /**
     * Entry set by the last setElement call; when it is null, the row is reset to an empty name
     * and the default avatar.
     */
    private UserInfo mEntry;
    /**
     * True when the bound entry's msisdn equals the account's jid number; the chat click is then
     * ignored.
     */
    private boolean isMyUser;
    private PhoneNumber mFriendPhone;
    private String mFriendName, mFriendJid, mFriendAvatarUrl;
    private Resources mRes;
    // view
    private Button mBtnChat;
    private TextView mTvwName, mTvwAvatar;
    private CircleImageView mImgAvatar;
    private View convertView;

    public OnMediaUserLikeHolder(View convertView, ApplicationController app, UserActionAdapter.FeedUserInteractionListener callBack) {
        super(convertView);
        this.mRes = app.getResources();
        this.mApplication = app;
        this.mCallBack = callBack;
        mAccountBusiness = mApplication.getReengAccountBusiness();
        mContactBusiness = mApplication.getContactBusiness();
        mAvatarBusiness = mApplication.getAvatarBusiness();
        this.convertView = convertView;
        mBtnChat = convertView.findViewById(R.id.onmedia_button_chat);
        mTvwName = convertView.findViewById(R.id.tvw_onmedia_user);
        mImgAvatar = convertView.findViewById(R.id.img_onmedia_avatar);
        mTvwAvatar = convertView.findViewById(R.id.tvw_onmedia_avatar);
    }

    private void setViewHolderContent() {
        // Pixel size passed to every avatar loader below; getDimension returns a float, and the
        // cast truncates it.
        int avatarSize = (int) mRes.getDimension(R.dimen.avatar_small_size);
        if (mEntry != null) {
            mFriendJid = mEntry.getMsisdn();
            String myNumber = mAccountBusiness.getJidNumber();
            String myName = mAccountBusiness.getUserName();

            // An empty msisdn returns before any view is touched, so the name, avatar, button and
            // isMyUser keep whatever the previous binding of this recycled holder left.
            if (TextUtils.isEmpty(mFriendJid)) return;
            if (mFriendJid.equals(myNumber)) { // user ring me bang chinh minh
                mFriendName = myName;
                isMyUser = true;
                // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
                // shift between own and other users.
                mBtnChat.setVisibility(View.INVISIBLE);
                // update avatar
                mAvatarBusiness.setMyAvatar(mImgAvatar, mTvwAvatar, mTvwAvatar, mAccountBusiness.getCurrentAccount(), null);
            } else {
                isMyUser = false;
                // user_type 0 takes the contact or isUserLordeNix path; any other value goes to
                // the last branch, which uses the entry's own name and avatar.
                if (mEntry.getUser_type() == 0) { // show chat neu la friend Lordenix
                    // A match in the device contacts takes priority over the name and avatar sent
                    // with the entry.
                    mFriendPhone = mContactBusiness.getPhoneNumberFromNumber(mFriendJid);
                    // ten hien thi: uu tien ten trong danh ba
                    if (mFriendPhone != null) { // bạn trong danh bạ
                        mFriendName = mFriendPhone.getName();
                        mAvatarBusiness.setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, mFriendPhone, avatarSize);
                    } else { // la nguoi la
                        if (TextUtils.isEmpty(mEntry.getName())) {
                            // With no name on the entry, the masked number from
                            // Utilities.hidenPhoneNumber is shown instead of the raw msisdn.
                            mFriendName = Utilities.hidenPhoneNumber(mFriendJid);
                        } else
                            mFriendName = mEntry.getName();
                        if (mEntry.isUserLordeNix()) // bạn LordeNix
                        {
                            // For isUserLordeNix entries the avatar field is resolved through
                            // getAvatarUrl at avatarSize, and "0" becomes an empty URL. For other
                            // entries the field is used as the URL as is.
                            if ("0".equals(mEntry.getAvatar()))
                                mFriendAvatarUrl = "";
                            else
                                mFriendAvatarUrl = mAvatarBusiness.getAvatarUrl(mEntry.getAvatar(), mFriendJid, avatarSize);

                        } else // nguoi la
                        {
                            mFriendAvatarUrl = mEntry.getAvatar();
                        }

                        mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar, mFriendAvatarUrl, mFriendJid, mFriendName, avatarSize);
                    }

                    // button chat
                    if (mEntry.isUserLordeNix()) {
                        mBtnChat.setVisibility(View.VISIBLE);
                        mBtnChat.setBackgroundResource(R.drawable.selector_rec_w_border_purple);
                        mBtnChat.setTextColor(ContextCompat.getColor(mApplication, R.color.bg_kakoak));
                        mBtnChat.setText(mRes.getString(R.string.chat));
                    } else {
                        mBtnChat.setVisibility(View.INVISIBLE);
                    }
                } else { // other user types: no chat button
                    mBtnChat.setVisibility(View.INVISIBLE);
                    mFriendName = mEntry.getName();
                    mFriendAvatarUrl = mEntry.getAvatar();
                    mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar, mFriendAvatarUrl, mFriendJid, mFriendName, avatarSize);
                }
            }
            // Reached by the own-user and other-user branches alike; only the early return skips
            // it.
            mTvwName.setText(mFriendName);
        } else {
            // A null entry clears the row so a recycled holder does not show the previous user.
            mBtnChat.setVisibility(View.INVISIBLE);
            mTvwName.setText("");
            mImgAvatar.setImageResource(R.drawable.ic_avatar_default);
        }
    }

    private void setViewListener() {
        // Listeners are set on every bind and replace the previous ones, so each click acts on the
        // current mEntry.
        mBtnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isMyUser) return; // khong chat voi minh
                if (mCallBack != null)
                    mCallBack.onChatClick(mEntry); // truyen thong tin bang UserInfo
            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallBack != null)
                    mCallBack.navigateToProfile(mEntry); // truyen thong tin bang UserInfo
            }
        });
    }

    @Override
    public void setElement(Object obj) {
        // The cast throws ClassCastException for anything that is not a UserInfo. Content is
        // filled before the listeners are attached, because the chat listener relies on the
        // isMyUser value that the content step sets.
        mEntry = (UserInfo) obj;
        setViewHolderContent();
        setViewListener();
    }
}
