/*
 * Binds suggested users to rows that show an avatar, a name and a button whose look follows the
 * user's add-friend flag. Taps on the avatar and the button are reported to an optional
 * OnMediaHolderListener. onBindViewHolder passes the user at that position to the holder's
 * setElement, which builds the avatar URL, fills the views and installs both click handlers. The
 * first button tap notifies the listener, then sets the flag on the UserInfo itself and switches
 * the button to its chat state, so the change survives rebinding. The list starts empty until
 * setListUserInfo supplies one.
 */
package com.tallaren.superapp.adapter.onmedia;

import android.app.Service;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.OnMediaHolderListener;
import com.tallaren.superapp.ui.roundview.RoundTextView;

import java.util.ArrayList;

public class SuggestFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = SuggestFriendAdapter.class.getSimpleName();
    private ArrayList<UserInfo> listUserInfo = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    private AvatarBusiness mAvatarBusiness;
    private ApplicationController mApp;
    private Resources mRes;
    private int sizeAvatar;

    private OnMediaHolderListener listener;

    public SuggestFriendAdapter(ApplicationController app) {
        this.mApp = app;
        this.mRes = app.getResources();
        mLayoutInflater = (LayoutInflater) mApp.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        mAvatarBusiness = mApp.getAvatarBusiness();
        // getDimension returns a float pixel size, which the cast truncates. The same size is used
        // both to build avatar URLs and to draw avatars.
        sizeAvatar = (int) app.getResources().getDimension(AppResources.dimen.avatar_small_size);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = mLayoutInflater.inflate(AppResources.layout.item_suggest_friend, parent, false);
        return new ViewSuggestFriendHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserInfo userInfo = listUserInfo.get(position);
        ((ViewSuggestFriendHolder) holder).setElement(userInfo);
    }

    @Override
    public int getItemCount() {
        return listUserInfo.size();
    }


    class ViewSuggestFriendHolder extends BaseViewHolder {
        private View mViewAvatar;
        private ImageView mImgAvatar;
        private TextView mTvwAvatar;
        private RoundTextView mBtnAddFriend;
        private AppCompatTextView tvFriendName;

        public ViewSuggestFriendHolder(@NonNull View itemView) {
            super(itemView);
            mViewAvatar = itemView.findViewById(AppResources.id.layout_avatar);
            mImgAvatar = (ImageView) itemView.findViewById(AppResources.id.img_onmedia_avatar);
            mTvwAvatar = (TextView) itemView.findViewById(AppResources.id.tvw_onmedia_avatar);
            mBtnAddFriend = (RoundTextView) itemView.findViewById(AppResources.id.btn_add_friend);
            tvFriendName = itemView.findViewById(AppResources.id.tvNameFriend);

        }

        @Override
        public void setElement(Object object) {
            UserInfo userInfo = (UserInfo) object;
            String avatarUrl = "";
            // An empty avatar value or the value "0" leaves avatarUrl empty, so no URL is built
            // and setAvatarOnMedia receives the empty string along with the number and name.
            if (!TextUtils.isEmpty(userInfo.getAvatar()) && !"0".equals(userInfo.getAvatar())) {
                avatarUrl = mAvatarBusiness.getAvatarUrl(userInfo.getAvatar(), userInfo.getMsisdn(), sizeAvatar);
            }
            mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar, avatarUrl, userInfo.getMsisdn(), userInfo.getName(), sizeAvatar);

            tvFriendName.setText(userInfo.getName());

            // Both branches set the background and the text, so a recycled row never keeps the
            // button state of the user it showed before.
            if (userInfo.isAddFriend()){
                mBtnAddFriend.setBackgroundResource(AppResources.drawable.selector_rec_green);
                mBtnAddFriend.setText(mRes.getString(AppResources.string.chat));
            }else {
                mBtnAddFriend.setBackgroundResource(AppResources.drawable.selector_rec_purple);
                mBtnAddFriend.setText(mRes.getString(AppResources.string.contact_follow_none));
            }

            mBtnAddFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called before the flag changes, so on the first tap it sees
                    // the user as not yet added. Later taps still reach the listener but leave the
                    // button unchanged.
                    if (listener != null) {
                        listener.onClickSuggestFriend(userInfo);
                    }
                    if (!userInfo.isAddFriend()) {
                        userInfo.setAddFriend(true);
                        mBtnAddFriend.setBackgroundResource(AppResources.drawable.selector_rec_green);
                        mBtnAddFriend.setText(mRes.getString(AppResources.string.chat));
                    }
                }
            });

            // The avatar area reports the user through onClickUser, separately from the button's
            // onClickSuggestFriend.
            mViewAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClickUser(userInfo);
                    }
                }
            });

        }
    }


    public void setListener(OnMediaHolderListener listener) {
        this.listener = listener;
    }

    /**
     * Held by reference, so the adapter counts and binds from whatever this list contains at the
     * time.
     */
    public void setListUserInfo(ArrayList<UserInfo> listUserInfo) {
        this.listUserInfo = listUserInfo;
    }
}
