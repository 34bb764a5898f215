/*
 * Shows a list of suggested users, one row per UserInfo, each with an avatar and an action button.
 * The button's colour and label depend on isAddFriend(). Taps on the button or the avatar area go
 * to a SocialSuggestListener together with that row's user. setListUserInfo copies the given users
 * into a list the adapter owns. The listener is handed to each view holder when the holder is
 * created, so setListener must be called before the RecyclerView builds its rows.
 */
package com.tallaren.superapp.adapter.home;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.adapter.onmedia.SuggestFriendAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.holder.BaseViewHolder;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class HomeSocialSuggestsAdapter extends RecyclerView.Adapter {

    private static final String TAG = SuggestFriendAdapter.class.getSimpleName();

    private ApplicationController mApp;
    private LayoutInflater mLayoutInflater;
    private Resources mRes;

    private ArrayList<UserInfo> listUserInfo = new ArrayList<>();
    private SocialSuggestListener listener;
    private AvatarBusiness mAvatarBusiness;
    /**
     * Avatar size in pixels, read once in the constructor and used both to build the avatar URL
     * and to draw the avatar.
     */
    private int sizeAvatar;

    public HomeSocialSuggestsAdapter(ApplicationController app) {
        super();
        mApp = app;
        mRes = app.getResources();
        mLayoutInflater = (LayoutInflater) app.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mAvatarBusiness = mApp.getAvatarBusiness();
        // getDimension returns a float pixel value, and the int cast drops any fraction, e.g. 40.5
        // becomes 40.
        sizeAvatar = (int) app.getResources().getDimension(AppResources.dimen.avatar_small_size);
    }

    @Override
    public int getItemCount() {
        // The field starts as an empty list and setListUserInfo never assigns null to it, so this
        // guard only protects against a null list; it then reports no rows.
        if (listUserInfo == null) {
            return 0;
        }
        return listUserInfo.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UserInfo userInfo = listUserInfo.get(position);
        ((SuggestFriendHolder) viewHolder).setElement(userInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = mLayoutInflater.inflate(AppResources.layout.item_suggest_friend, viewGroup, false);
        // The listener is captured here, so a later setListener call does not reach holders that
        // already exist.
        return new SuggestFriendHolder(view, listener);
    }

    /**
     * Binds one UserInfo to a row and forwards that row's clicks to the listener it was created
     * with.
     */
    class SuggestFriendHolder extends BaseViewHolder {

        private SocialSuggestListener mListener;
        private View mViewAvatar;
        private CircleImageView mImgAvatar;
        private TextView mTvwAvatar;
        private Button mBtnAddFriend;

        public SuggestFriendHolder(View view, SocialSuggestListener listener) {
            super(view);
            mListener = listener;

            mViewAvatar = view.findViewById(AppResources.id.layout_avatar);
            mImgAvatar = (CircleImageView) view.findViewById(AppResources.id.img_onmedia_avatar);
            mTvwAvatar = (TextView) view.findViewById(AppResources.id.tvw_onmedia_avatar);
            mBtnAddFriend = (Button) view.findViewById(AppResources.id.btn_add_friend);
        }

        @Override
        public void setElement(Object obj) {

            final UserInfo userInfo = (UserInfo) obj;
            String avatarUrl = "";
            // An empty avatar value or the value "0" leaves avatarUrl empty, and no URL is built;
            // the avatar view still receives the msisdn and name.
            if (!TextUtils.isEmpty(userInfo.getAvatar()) && !"0".equals(userInfo.getAvatar())) {
                avatarUrl = mAvatarBusiness.getAvatarUrl(userInfo.getAvatar(),
                        userInfo.getMsisdn(), sizeAvatar);
            }
            mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar, avatarUrl,
                    userInfo.getMsisdn(), userInfo.getName(), sizeAvatar);

            // Both branches set the background and the text, so a recycled row never keeps the
            // button state of the user it showed before.
            if (userInfo.isAddFriend()) {
                mBtnAddFriend.setBackgroundResource(AppResources.drawable.selector_rec_green);
                mBtnAddFriend.setText(mRes.getString(AppResources.string.chat));
            } else {
                mBtnAddFriend.setBackgroundResource(AppResources.drawable.selector_rec_purple);
                mBtnAddFriend.setText(mRes.getString(AppResources.string.contact_follow_none));
            }

            // New click listeners are attached on every bind and capture the current userInfo, so
            // a recycled row reports the user it shows now.
            mBtnAddFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAddFriendClick(userInfo);
                    }
                }
            });

            mViewAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAvatarClick(userInfo);
                    }
                }
            });
        }
    }

    public void setListUserInfo(ArrayList<UserInfo> listUserInfo) {
        // Existing contents are cleared and the new users are copied in, so later changes to the
        // caller's list do not change this adapter's rows. The RecyclerView only shows the new
        // rows after it is told the data changed.
        if (this.listUserInfo == null) {
            this.listUserInfo = new ArrayList<>();
        } else {
            this.listUserInfo.clear();
        }
        this.listUserInfo.addAll(listUserInfo);
    }

    public void setListener(SocialSuggestListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two tappable parts of a suggestion row; each receives the UserInfo bound
     * to that row at the time of the tap.
     */
    public interface SocialSuggestListener {
        void onAddFriendClick(UserInfo userInfo);

        void onAvatarClick(UserInfo userInfo);
    }
}
