/*
 * Binds a StrangerMusic entry into a "near you" row showing name, info, age, distance, a gender
 * icon and the poster's avatar, with buttons for messaging and opening the profile. The button
 * listeners are attached once in the constructor and read mEntry when clicked, so they act on the
 * entry most recently passed to setElement. Before the first setElement they would pass null.
 * setElement stores the entry, redraws the row and reattaches the root click listener, which also
 * opens the poster's profile.
 */
package com.tallaren.superapp.holder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.NearYouAdapter;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class NearYouHolder extends BaseViewHolder {
    private static final String TAG = "NearYouHolder";

    private Context mContext;
    private ApplicationController mApplication;
    private Resources mRes;
    private RoundTextView btnMessage, btnProfile;
    /**
     * The listener may be null. Every click handler checks it before calling.
     */
    private NearYouAdapter.NearYouInterface mListener;
    private StrangerMusic mEntry;
    private View parentView;
    private RoundedImageView mImgAvatar;
    private AppCompatTextView mTvwAvatar, mTvwName, mTvwInfo,
            mTvwOld, mTvwDistance;
    private AppCompatImageView ivGender;

    public NearYouHolder(View itemView, Context context, NearYouAdapter.NearYouInterface listener) {
        super(itemView);
        this.mContext = context;
        mRes = context.getResources();
        mApplication = (ApplicationController) mContext.getApplicationContext();
        mListener = listener;
        parentView = itemView.findViewById(R.id.rootView);
        mImgAvatar = itemView.findViewById(R.id.ivAvatar);
        mTvwName = itemView.findViewById(R.id.tvName);
        mTvwInfo = itemView.findViewById(R.id.tvStatus);
        mTvwOld = itemView.findViewById(R.id.tvAge);
        mTvwDistance = itemView.findViewById(R.id.tvDistance);
        btnMessage = itemView.findViewById(R.id.btnMessage);
        btnProfile = itemView.findViewById(R.id.btnPersonalPage);
        ivGender = itemView.findViewById(R.id.ivGender);

        // Set once for the holder's lifetime. mEntry is read at click time, so rebinding needs no
        // new listener.
        btnMessage.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickMessage(mEntry);
            }
        });
        btnProfile.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickPoster(mEntry);
            }
        });
    }

    private void drawHolderDetail() {
        AvatarBusiness avatarBusiness = mApplication.getAvatarBusiness();
        mEntry.getSongModel();

        mTvwInfo.setText(mEntry.getInfo());
        mTvwName.setText(mEntry.getPosterName());

        // A null or empty age clears the field, so a recycled row does not keep the previous
        // person's age.
        if (TextUtils.isEmpty(mEntry.getAgeStr())) {
            mTvwOld.setText("");
        } else {
            mTvwOld.setText(mEntry.getAgeStr());
        }

        mTvwDistance.setText(mEntry.getDistanceStr());

        // Only gender value 1 gets the boy icon. Every other value, including 0 or unknown codes,
        // gets the girl icon.
        if (mEntry.getPosterGender() == 1) {
            ivGender.setImageResource(R.drawable.ic_boy_v5);

        } else {
            ivGender.setImageResource(R.drawable.ic_girl_v5);
        }

        //Load avatar cua poster
        int avatarSize = (int) mRes.getDimension(R.dimen.avatar_small_size);
        avatarBusiness.setStrangerAvatar(mImgAvatar, null, null,
                mEntry.getPosterJid(), mEntry.getPosterName(), mEntry.getPosterLastAvatar(), avatarSize);
    }

    @Override
    public void setElement(Object element) {
        mEntry = (StrangerMusic) element;

        drawHolderDetail();
        setListener();
    }

    /**
     * Called on every bind. Each call replaces the root view's previous click listener with a new
     * one that opens the poster's profile.
     */
    private void setListener() {
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickPoster(mEntry);
                }
            }
        });
    }

}
