/*
 * Renders a row of small user avatars from a list of UserInfo, each in a ViewUserActionHolder
 * inflated from item_avatar_mini. The avatar size in pixels is read once from the
 * avatar_thumbnail_mini_size dimension and shared by every holder. Each holder builds the image
 * URL and draws the avatar through AvatarBusiness. A tap goes to the OnMediaHolderListener that is
 * current when the tap happens, because the click handler reads the adapter field at that moment.
 */
package com.tallaren.superapp.adapter.onmedia;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.tallaren.superapp.listeners.OnMediaHolderListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class ListUserActionAdapter extends RecyclerView.Adapter {
    private Resources mRes;
    private static final String TAG = "ListUserActionAdapter";
    private ApplicationController mApp;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts as an empty list so getItemCount works before any data is set; setListUserInfo
     * replaces it.
     */
    private ArrayList<UserInfo> listUserInfo = new ArrayList<UserInfo>();
    private AvatarBusiness mAvatarBusiness;
    private int sizeAvatar;

    private OnMediaHolderListener listener;
    public ListUserActionAdapter(ApplicationController app) {
        this.mApp = app;
        mRes = mApp.getResources();
        mLayoutInflater = (LayoutInflater) mApp.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mAvatarBusiness = mApp.getAvatarBusiness();
        // getDimension returns a float pixel value; the cast drops the fraction, so 40.5 becomes
        // 40.
        sizeAvatar = (int) (mApp.getResources().getDimension(AppResources.dimen.avatar_thumbnail_mini_size));
    }

    @Override
    public int getItemCount() {
        return listUserInfo.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserInfo userInfo = listUserInfo.get(position);
        ViewUserActionHolder userActionHolder = (ViewUserActionHolder) holder;
        userActionHolder.setElement(userInfo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemLayoutView = mLayoutInflater.inflate(AppResources.layout.item_avatar_mini, viewGroup, false);
        return new ViewUserActionHolder(itemLayoutView);
    }

    /**
     * Replaces the list without notifying the adapter; callers must notify for the new users to
     * appear.
     */
    public void setListUserInfo(ArrayList<UserInfo> listUserInfo) {
        this.listUserInfo = listUserInfo;
    }

    /**
     * Inner, non-static class, so it can reach the adapter's AvatarBusiness, avatar size and
     * listener directly.
     */
    class ViewUserActionHolder extends BaseViewHolder {
        private View mViewAvatar;
        private RoundedImageView mImgAvatar;
        private TextView mTvwAvatar;

        public ViewUserActionHolder(View itemView) {
            super(itemView);
            mViewAvatar = itemView.findViewById(AppResources.id.layout_avatar_mini);
            mImgAvatar = (RoundedImageView) itemView.findViewById(AppResources.id.img_onmedia_avatar_mini);
            mTvwAvatar = (TextView) itemView.findViewById(AppResources.id.tvw_onmedia_avatar_mini);
        }

        @Override
        public void setElement(Object obj) {
            final UserInfo userInfo = (UserInfo) obj;
            // Stays empty when the avatar id is empty or equals "0". For such users AvatarBusiness
            // receives an empty URL together with the msisdn and name.
            String friendAvatarUrl = "";
            if (!TextUtils.isEmpty(userInfo.getAvatar()) && !"0".equals(userInfo.getAvatar())) {
                friendAvatarUrl = mAvatarBusiness.getAvatarUrl(userInfo.getAvatar(),
                        userInfo.getMsisdn(), sizeAvatar);
            }
            mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar, friendAvatarUrl, userInfo.getMsisdn(),
                    userInfo.getName(), sizeAvatar);

            // A new click listener is set on every bind, so a tap reports the user of the current
            // row rather than one from an earlier bind of a recycled view.
            mViewAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener may still be null if setListener was never called, and the tap
                    // is then ignored.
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
}
