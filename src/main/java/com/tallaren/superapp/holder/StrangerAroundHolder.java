/*
 * Shows one nearby-stranger row from a StrangerMusic entry: name, age, distance, gender icon,
 * avatar and a status line. setElement casts the bound object, then drawHolderDetail writes every
 * view and setListener attaches a click handler on the row root that reports the entry to the
 * interaction listener. The status line shows the attached song with its singer, or else the
 * entry's own info text framed by quote icons.
 */
package com.tallaren.superapp.holder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.listeners.StrangerMusicInteractionListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class StrangerAroundHolder extends BaseViewHolder {
    private final static String TAG = StrangerAroundHolder.class.getSimpleName();

    private View parentView;
    private AppCompatTextView mTvwName, mTvwInfo, mTvwOld, mTvwDistance;
    private AppCompatImageView ivGender, mImgHear;
    private RoundedImageView mImgAvatar;
    private ApplicationController mApplication;
    private Resources mRes;
    private Context mContext;
    private StrangerMusic mEntry;
    private StrangerMusicInteractionListener strangerInteractionListener;

    public StrangerAroundHolder(View itemView, Context context, StrangerMusicInteractionListener strangerInteractionListener) {
        super(itemView);
        mContext = context;
        mRes = context.getResources();
        this.mApplication = ((ApplicationController) mContext.getApplicationContext());
        this.strangerInteractionListener = strangerInteractionListener;

        parentView = itemView.findViewById(AppResources.id.rootView);
        mImgAvatar = itemView.findViewById(AppResources.id.ivAvatar);
        mTvwName = itemView.findViewById(AppResources.id.tvName);
        mTvwInfo = itemView.findViewById(AppResources.id.tvStatus);
        mTvwOld = itemView.findViewById(AppResources.id.tvAge);
        mTvwDistance = itemView.findViewById(AppResources.id.tvDistance);
        ivGender = itemView.findViewById(AppResources.id.ivGender);
    }


    /**
     * Every view is written on each bind, in both branches, so a recycled row shows nothing from
     * its previous entry.
     */
    private void drawHolderDetail() {
        AvatarBusiness mAvatarBusiness = mApplication.getAvatarBusiness();
        MediaModel song = mEntry.getSongModel();
        if (song != null) {

            mImgHear.setVisibility(View.VISIBLE);
            mTvwInfo.setText(song.getSongAndSinger());
            // Clearing the compound drawables matters because the same view may earlier have held
            // the quote icons from the other branch.
            mTvwInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mImgHear.setVisibility(View.GONE);
            mTvwInfo.setText(mEntry.getInfo());
            mTvwInfo.setCompoundDrawablesWithIntrinsicBounds(AppResources.drawable.ic_quote_left, 0, AppResources.drawable.ic_quote_right, 0);
        }

        mTvwName.setText(mEntry.getPosterName());
        // A null or empty age string is written as "" so the age view is cleared.
        if (TextUtils.isEmpty(mEntry.getAgeStr()))
            mTvwOld.setText("");
        else
            mTvwOld.setText(mEntry.getAgeStr());

        mTvwDistance.setText(mEntry.getDistanceStr());
        // Gender 1 selects the boy icon; any other value, including 0 or an unknown code, selects
        // the girl icon.
        if (mEntry.getPosterGender() == 1) {
            ivGender.setImageResource(AppResources.drawable.ic_boy_v5);
        } else {
            ivGender.setImageResource(AppResources.drawable.ic_girl_v5);
        }
        // getDimension returns pixels as a float and the cast truncates, e.g. 40.5 becomes 40.
        int mImgSize = (int) mRes.getDimension(AppResources.dimen.avatar_small_size);
        mAvatarBusiness.setStrangerAvatar(mImgAvatar, null, null, mEntry.getPosterJid(), mEntry.getPosterName(), mEntry.getPosterLastAvatar(), mImgSize);
    }

    private void setListener() {
        parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler reads mEntry when clicked, so it reports the entry bound at that
                // moment rather than the one bound when the listener was made.
                strangerInteractionListener.onClickPoster(mEntry);
            }
        });
    }

    @Override
    public void setElement(Object obj) {

        // Any object other than a StrangerMusic fails this cast.
        mEntry = (StrangerMusic) obj;
        drawHolderDetail();
        setListener();
    }
}
