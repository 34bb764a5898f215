/*
 * Draws one music-pairing card from a StrangerMusic entry. The poster is on one side; the other
 * side shows an acceptor, a waiting banner or a sticky message. The constructor resolves views,
 * widens the avatar group to the size passed in and attaches the avatar click handlers once.
 * setElement stores the entry and calls drawHolderDetail, which picks the layout from the entry's
 * state code and object type. The click handlers read the stored entry at click time and route
 * acceptor-side taps by state code.
 */
package com.tallaren.superapp.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.StrangerMusic;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.listeners.StrangerMusicInteractionListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.util.Log;

public class StrangerMusicHolder extends BaseViewHolder {
    private static final String TAG = StrangerMusicHolder.class.getSimpleName();

    private AppCompatTextView mTvwPosterName, mTvwAcceptorName, mTvwSongAndSingerName;
    private RoundedImageView mImgPosterAvatar, mImgAcceptorAvatar;
    private AppCompatImageView ivGenderOne, ivGenderTwo, ivMusic;
    private ApplicationController mApplication;
    private Resources mRes;

    /**
     * Typefaces come from the caller, so every holder made with them shares the same instances.
     */
    private Typeface typefaceReguler, typefaceMedium;
    private StrangerMusic mEntry;
    private StrangerMusicInteractionListener mStrangerMusicInteractionListener;
    /**
     * Width in pixels applied to the avatar group's layout params; every holder built with the
     * same value gets the same width.
     */
    private int sizeViewGroupAvatar;

    public StrangerMusicHolder(View itemView, Context context, StrangerMusicInteractionListener listener, Typeface typefaceReguler, Typeface typefaceMedium, int sizeViewGroupAvatar) {
        super(itemView);
        mRes = context.getResources();
        this.mApplication = ((ApplicationController) context.getApplicationContext());
        this.mStrangerMusicInteractionListener = listener;

        this.typefaceReguler = typefaceReguler;
        this.typefaceMedium = typefaceMedium;
        this.sizeViewGroupAvatar = sizeViewGroupAvatar;

        mTvwPosterName = itemView.findViewById(AppResources.id.tvNameOne);
        mImgPosterAvatar = itemView.findViewById(AppResources.id.ivAvatarOne);

        mTvwAcceptorName = itemView.findViewById(AppResources.id.tvNameTwo);
        ivGenderOne = itemView.findViewById(AppResources.id.ivGenOne);
        ivGenderTwo = itemView.findViewById(AppResources.id.ivGenTwo);
        ivMusic = itemView.findViewById(AppResources.id.icMusic);
        mImgAcceptorAvatar = itemView.findViewById(AppResources.id.ivAvatarTwo);

        mTvwSongAndSingerName = itemView.findViewById(AppResources.id.tvMusicTitle);

        ConstraintLayout viewGroup = itemView.findViewById(AppResources.id.constraintLayoutAvatar);
        // The layout params object is changed in place, before the item view is attached, so the
        // group is measured with this width.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewGroup.getLayoutParams();
        layoutParams.width = sizeViewGroupAvatar;

        // Called once per holder rather than per bind, which is enough because the handlers read
        // mEntry when clicked.
        setListener();
        Log.e("debug", "create View Holder");
    }

    private void drawHolderDetail() {
        AvatarBusiness mAvatarBusiness = mApplication.getAvatarBusiness();
        mTvwPosterName.setVisibility(View.VISIBLE);
        mTvwPosterName.setText(mEntry.getPosterName());
        setIconGender(ivGenderOne, mEntry.getPosterGender());
        long timeStart = System.currentTimeMillis();

        // The icon chosen here is used only by states 5 and 15. It is the cancel icon when the
        // current account's jid equals the poster's jid; otherwise object type 3 gets the confide
        // wait icon and any other type the music wait icon.
        int resultIconReject = -1;
        if (mApplication.getReengAccountBusiness().getJidNumber().equals(mEntry.getPosterJid())) {
            resultIconReject = AppResources.drawable.ic_stranger_music_cancel;
        } else {
            if (mEntry.getTypeObj() == 3) {
                resultIconReject = AppResources.drawable.ic_stranger_confide_wait;
            } else {
                resultIconReject = AppResources.drawable.ic_stranger_music_wait;
            }
        }
        // A star room shows the star icon and loads the poster avatar as an official thread
        // avatar; otherwise the music icon is set and the stranger avatar loader gets the poster's
        // jid, name and last avatar.
        if (mEntry.isStarRoom()) {
            ivMusic.setVisibility(View.VISIBLE);
            ivMusic.setImageResource(AppResources.drawable.ic_room_star);
            mAvatarBusiness.setOfficialThreadAvatar(mImgPosterAvatar, mEntry.getPosterLastAvatar(), mImgPosterAvatar.getWidth());
        } else {
            ivMusic.setImageResource(AppResources.drawable.ic_music_item_stranger);
            mAvatarBusiness.setStrangerAvatar(mImgPosterAvatar, null, null, mEntry.getPosterJid(), mEntry.getPosterName(), mEntry.getPosterLastAvatar(), mImgPosterAvatar.getWidth());
        }
        long timeEnd = System.currentTimeMillis();
        Log.i(TAG, "drawHolderDetail poster avatar take: " + (timeEnd - timeStart));

        // States 5 and 15 draw the same waiting view, but 15 also resets both avatars to full
        // opacity. State 10 shows the acceptor's name, gender and avatar. Any other state, for
        // example 20, hides the acceptor name and shows the star wait banner.
        if (mEntry.getState() == 5) {
            mTvwAcceptorName.setText(mRes.getString(AppResources.string.awaiting_pairing));
            mTvwAcceptorName.setVisibility(View.VISIBLE);
            mTvwAcceptorName.setTypeface(typefaceReguler);
            mTvwAcceptorName.setTextColor(ContextCompat.getColor(mApplication, AppResources.color.v5_text_2));
            ivGenderTwo.setVisibility(View.GONE);
            drawSongAndSinger();
            mAvatarBusiness.setStrangerMusicBanner(mImgAcceptorAvatar, resultIconReject);

        } else if (mEntry.getState() == 10) {
            mTvwAcceptorName.setText(mEntry.getAcceptorName());
            mTvwAcceptorName.setTypeface(typefaceMedium);
            mTvwAcceptorName.setTextColor(ContextCompat.getColor(mApplication, AppResources.color.v5_text));
            ivGenderTwo.setVisibility(View.VISIBLE);
            setIconGender(ivGenderTwo, mEntry.getAcceptorGender());
            drawSongAndSinger();
            mAvatarBusiness.setStrangerAvatar(mImgAcceptorAvatar, null, null, mEntry.getAcceptorJid(), mEntry.getAcceptorName(), mEntry.getAcceptorLastAvatar(), mImgAcceptorAvatar.getWidth());
            mTvwAcceptorName.setVisibility(View.VISIBLE);
        } else if (mEntry.getState() == 15) {
            mTvwAcceptorName.setText(mRes.getString(AppResources.string.awaiting_pairing));
            mTvwAcceptorName.setVisibility(View.VISIBLE);
            mTvwAcceptorName.setTypeface(typefaceReguler);
            mTvwAcceptorName.setTextColor(ContextCompat.getColor(mApplication, AppResources.color.v5_text_2));
            ivGenderTwo.setVisibility(View.GONE);
            drawSongAndSinger();
            ImageHelper.setImageAlpha(mImgPosterAvatar, 1f);
            ImageHelper.setImageAlpha(mImgAcceptorAvatar, 1f);
            mAvatarBusiness.setStrangerMusicBanner(mImgAcceptorAvatar, resultIconReject);
        } else {
            mTvwAcceptorName.setVisibility(View.GONE);
            // The pending image request on the acceptor view is cleared before the banner is set,
            // so a load started by an earlier bind cannot replace it later.
            Glide.with(mApplication).clear(mImgAcceptorAvatar);
            mAvatarBusiness.setStrangerMusicBanner(mImgAcceptorAvatar, AppResources.drawable.ic_stranger_music_star_wait);
            // This branch skips drawSongAndSinger, so the text line shows the entry's sticky
            // message in the account's current language.
            mTvwSongAndSingerName.setText(mEntry.getMessageSticky(mApplication.getReengAccountBusiness().getCurrentLanguage()));
        }

        long timeSet = System.currentTimeMillis();

        Log.i(TAG, "drawHolderDetail total take: " + (timeSet - timeStart));
    }

    private void drawSongAndSinger() {
        mTvwSongAndSingerName.setVisibility(View.VISIBLE);
        // Object type 3 takes priority over any song: the music icon is hidden and the confide
        // status is shown. The early return keeps the song branch from overwriting it.
        if (mEntry.getTypeObj() == 3) {
            ivMusic.setVisibility(View.GONE);
            mTvwSongAndSingerName.setText(mEntry.getConfideStatus());
            return;
        }
        if (mEntry.getSongModel() != null) {
            ivMusic.setVisibility(View.VISIBLE);
            mTvwSongAndSingerName.setText(mEntry.getSongModel().getSongAndSinger());
        } else {
            ivMusic.setVisibility(View.GONE);
            mTvwSongAndSingerName.setText("");
        }
    }

    /**
     * Only 1 selects the boy icon; every other value, 0 included, selects the girl icon.
     */
    private void setIconGender(AppCompatImageView imageView, int gender) {
        if (gender == 1) { //male
            imageView.setImageResource(AppResources.drawable.ic_boy_v5);
        } else {
            imageView.setImageResource(AppResources.drawable.ic_girl_v5);
        }
    }

    private void setListener() {
        mImgPosterAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mStrangerMusicInteractionListener.onClickPoster(mEntry);
            }
        });
        mImgAcceptorAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acceptor-side taps route by state: 10 or 20 opens the acceptor, 5 accepts, and
                // anything else, such as 15 or 0, re-invites.
                if (mEntry.getState() == 10 || mEntry.getState() == 20) {
                    mStrangerMusicInteractionListener.onClickAcceptor(mEntry);
                } else if (mEntry.getState() == 5) {
                    mStrangerMusicInteractionListener.onClickAccept(mEntry);
                } else {
                    mStrangerMusicInteractionListener.onClickReinvite(mEntry);
                }
            }
        });
    }

    public void setLayoutParams(int padding, int topAvatarOne, int topText1,
                                int leftText1, int leftIcMusic, int topText2, int sizeIc, int topMusicItem) {
    }

    @Override
    public void setElement(Object obj) {
        // Any object other than a StrangerMusic fails this cast.
        mEntry = (StrangerMusic) obj;
        drawHolderDetail();

    }
}
