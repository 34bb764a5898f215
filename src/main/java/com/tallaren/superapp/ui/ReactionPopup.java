/*
 * Shows a small floating row of six reaction icons next to a message view and reports which
 * reaction was picked. A caller configures it through the chained setters (message, listener,
 * anchor, cancelable, point marker) and then calls one of the three show methods. Each show method
 * measures the inflated content, places the PopupWindow relative to the anchor and replays one
 * shared zoom-in animation on every icon. A click on an icon runs an animation at the anchor,
 * passes the stored message and that reaction to the listener, and plays a click or cancel sound
 * depending on whether that reaction's point view is visible. dismiss closes the popup and its
 * parent sheet and drops the caller references; the static showReactionPopup helpers do
 * construction, configuration and display in one call.
 */
package com.tallaren.superapp.ui;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.helper.MessageHelper;

public class ReactionPopup implements PopupListener {

    /**
     * Inflated popup_reaction_layout. It is used both as the PopupWindow content and as the source
     * of every icon and point view looked up in the constructor.
     */
    private View mContentView;

    private PopupWindow mPopup;

    /**
     * Must be set before showing. show and showToTopOfBottomSheet return without showing while it
     * is null, and locateView returns null for it, which also stops showToTopOfAnchorView.
     */
    private View mAnchorView = null;

    /**
     * One animation instance shared by all six icons, scaling each from 20% to full size about its
     * own centre. The show methods set its duration to 400 ms before starting it.
     */
    private ScaleAnimation mScaleZoomAnimation = new ScaleAnimation(0.2f, 1f, 0.2f, 1.0f
            , Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    // component views
    private ImageView mLike, mLove, mHuh, mSurprise, mSad, mSmile;
    /**
     * Marker views made visible by setReactionPoint. A visible marker makes the matching icon's
     * click play the cancel sound instead of the click sound.
     */
    private ImageView mLikePoint, mLovePoint, mHuhPoint, mSurprisePoint, mSadPoint, mSmilePoint;
    private OnReactImageClickListener mListener;
    private BaseSlidingFragmentActivity activity;
    /**
     * Bottom sheet that dismiss closes together with this popup; it stays null unless setParent is
     * called.
     */
    private BottomSheetContextMenu mParent;
    /**
     * Message handed back to the listener on every icon click. It is null when a helper without a
     * message built the popup, and dismiss clears it.
     */
    private ReengMessage mReengMessage;

    public interface OnReactImageClickListener {
        void onReactImageClick(ReengMessage mReengMessage, ReengMessageConstant.Reaction reaction);
    }

    public ReactionPopup(final BaseSlidingFragmentActivity activity) {
        this.activity = activity;
        // get layout view
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with a null parent, so the root's layout params are not applied and the
        // PopupWindow's WRAP_CONTENT size governs instead.
        mContentView = inflater.inflate(AppResources.layout.popup_reaction_layout, null, false);

        // create popup
        mPopup = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setContentView(mContentView);
        mPopup.setElevation(10);
        mPopup.setBackgroundDrawable(new ColorDrawable(0x00));

        // init resources
        mLike = (ImageView) mContentView.findViewById(AppResources.id.like_item);
        mLove = (ImageView) mContentView.findViewById(AppResources.id.love_item);
        mHuh = (ImageView) mContentView.findViewById(AppResources.id.huh_item);
        mSurprise = (ImageView) mContentView.findViewById(AppResources.id.surprise_item);
        mSad = (ImageView) mContentView.findViewById(AppResources.id.sad_item);
        mSmile = (ImageView) mContentView.findViewById(AppResources.id.smile_item);
        mLikePoint = (ImageView) mContentView.findViewById(AppResources.id.like_item_point);
        mLovePoint = (ImageView) mContentView.findViewById(AppResources.id.love_item_point);
        mHuhPoint = (ImageView) mContentView.findViewById(AppResources.id.huh_item_point);
        mSurprisePoint = (ImageView) mContentView.findViewById(AppResources.id.surprise_item_point);
        mSadPoint = (ImageView) mContentView.findViewById(AppResources.id.sad_item_point);
        mSmilePoint = (ImageView) mContentView.findViewById(AppResources.id.smile_item_point);

        // register listeners
        mLike.setOnClickListener(v -> {
            // All six handlers keep the same order: animation at the anchor, then the listener
            // callback with the stored message (skipped when no listener is set), then the sound
            // chosen from that reaction's point view.
            MessageHelper.showAnimReation(activity, mAnchorView, AppResources.drawable.ic_reaction_like);
            if (mListener != null) mListener.onReactImageClick(mReengMessage, ReengMessageConstant.Reaction.LIKE);
            playReactionSoundEffect(mLikePoint);
        });

        mLove.setOnClickListener(v -> {
            MessageHelper.showAnimReation(activity, mAnchorView, AppResources.drawable.ic_reaction_love);
            if (mListener != null) mListener.onReactImageClick(mReengMessage, ReengMessageConstant.Reaction.LOVE);
            playReactionSoundEffect(mLovePoint);
        });

        mHuh.setOnClickListener(v -> {
            MessageHelper.showAnimReation(activity, mAnchorView, AppResources.drawable.ic_reaction_huh);
            if (mListener != null) mListener.onReactImageClick(mReengMessage, ReengMessageConstant.Reaction.HUH);
            playReactionSoundEffect(mHuhPoint);
        });

        mSurprise.setOnClickListener(v -> {
            MessageHelper.showAnimReation(activity, mAnchorView, AppResources.drawable.ic_reaction_surprise);
            if (mListener != null) mListener.onReactImageClick(mReengMessage, ReengMessageConstant.Reaction.SURPRISE);
            playReactionSoundEffect(mSurprisePoint);
        });

        mSad.setOnClickListener(v -> {
            MessageHelper.showAnimReation(activity, mAnchorView, AppResources.drawable.ic_reaction_sad);
            if (mListener != null) mListener.onReactImageClick(mReengMessage, ReengMessageConstant.Reaction.SAD);
            playReactionSoundEffect(mSadPoint);
        });

        mSmile.setOnClickListener(v -> {
            MessageHelper.showAnimReation(activity, mAnchorView, AppResources.drawable.ic_reaction_smile);
            if (mListener != null) mListener.onReactImageClick(mReengMessage, ReengMessageConstant.Reaction.SMILE);
            playReactionSoundEffect(mSmilePoint);
        });
    }

    /**
     * Links the bottom sheet that dismiss also closes.
     */
    public void setParent(BottomSheetContextMenu parent) {
        this.mParent = parent;
    }

    public ReactionPopup setReactionClickListener(OnReactImageClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public ReactionPopup setCancelable(boolean cancelable) {
        // Maps directly to PopupWindow outside-touchable; every static helper passes true except
        // the overload that never calls this method.
        if (mPopup != null) mPopup.setOutsideTouchable(cancelable);
        return this;
    }

    public ReactionPopup setAnchorView(View anchorView) {
        this.mAnchorView = anchorView;
        return this;
    }

    public void dismiss() {
        // Closes the popup first, then the parent sheet. Only after that does it clear the
        // listener, parent and message, so the instance keeps no caller objects afterwards.
        if (mPopup != null) mPopup.dismiss();
        if (mParent != null) mParent.dismiss();
        this.mListener = null;
        this.mParent = null;
        this.mReengMessage = null;
    }

    @Override
    public void dismissPopup() {
        // PopupListener hook; it ignores any exception thrown while dismissing the popup or its
        // parent.
        try {
            dismiss();
        } catch (Exception ex) {
        }
    }

    /**
     * To show the popup
     */
    public void show() {
        if (mAnchorView == null) {
            return;
        }
        // Right-aligns the popup under the anchor. measure(0, 0) passes UNSPECIFIED specs, so the
        // content reports its natural size. E.g. content 300 px wide and anchor 100 px: the offset
        // is -200, so the popup starts 200 px left of the anchor and both right edges line up.
        View contentView = mPopup.getContentView();
        contentView.measure(0, 0);
        int curWidth = contentView.getMeasuredWidth();
        mPopup.showAsDropDown(mAnchorView, -curWidth + mAnchorView.getWidth(), 0);
        // The duration is set before the shared animation starts on every icon, so all six zoom in
        // together.
        mScaleZoomAnimation.setDuration(400);
        mLove.startAnimation(mScaleZoomAnimation);
        mSmile.startAnimation(mScaleZoomAnimation);
        mSurprise.startAnimation(mScaleZoomAnimation);
        mHuh.startAnimation(mScaleZoomAnimation);
        mSad.startAnimation(mScaleZoomAnimation);
        mLike.startAnimation(mScaleZoomAnimation);
    }

    /**
     * To show the popup with given top anchor view
     */
    public void showToTopOfAnchorView() {
        // Places the popup by absolute screen coordinates from locateView rather than as a
        // drop-down. A null rect (no anchor, or the location lookup failed) shows nothing.
        Rect rect = locateView(mAnchorView);
        if (rect == null) {
            return;
        }
        // rect.right and rect.bottom are not edges here; they are the popup's top-left x and y as
        // computed by locateView.
        mPopup.showAtLocation(mAnchorView, Gravity.TOP | Gravity.LEFT, rect.right, rect.bottom);
        mScaleZoomAnimation.setDuration(400);
        mLove.startAnimation(mScaleZoomAnimation);
        mSmile.startAnimation(mScaleZoomAnimation);
        mSurprise.startAnimation(mScaleZoomAnimation);
        mHuh.startAnimation(mScaleZoomAnimation);
        mSad.startAnimation(mScaleZoomAnimation);
        mLike.startAnimation(mScaleZoomAnimation);
    }

    /**
     * To show the popup with given anchor view
     */
    public void showToTopOfBottomSheet() {
        if (mAnchorView == null) {
            return;
        }
        View contentView = mPopup.getContentView();
        contentView.measure(0, 0);
        // Offsets count from the anchor's bottom-left corner. Half the width to the left centres
        // the popup on the anchor's left edge, and the negative height minus 40 puts the popup's
        // bottom 40 px above the anchor's bottom edge. E.g. content 300x120 gives offsets (-150,
        // -160).
        int horizontalOff = -contentView.getMeasuredWidth() / 2;
        int verticalOff = -contentView.getMeasuredHeight() - 40;
        mPopup.showAsDropDown(mAnchorView, horizontalOff, verticalOff);
        mScaleZoomAnimation.setDuration(400);
        mLove.startAnimation(mScaleZoomAnimation);
        mSmile.startAnimation(mScaleZoomAnimation);
        mSurprise.startAnimation(mScaleZoomAnimation);
        mHuh.startAnimation(mScaleZoomAnimation);
        mSad.startAnimation(mScaleZoomAnimation);
        mLike.startAnimation(mScaleZoomAnimation);
    }

    /**
     * Returns a rect whose left/top are the anchor's screen position and whose right/bottom hold a
     * popup origin that right-aligns the popup with the anchor and leaves a 20 px gap above it.
     * E.g. anchor at (500, 800), 100 px wide, popup 300x120: right = 500-300+100 = 300 and bottom
     * = 800-120-20 = 660, so the popup ends at 780.
     */
    public Rect locateView(View v) {
        if (v == null || mPopup == null) {
            return null;
        }
        int location[] = new int[2];
        try {
            v.getLocationOnScreen(location);
        } catch (NullPointerException nullPointerException) {
            return null;
        }
        View contentView = mPopup.getContentView();
        contentView.measure(0, 0);
        int curWidth = contentView.getMeasuredWidth();
        int curHeight = contentView.getMeasuredHeight();
        Rect rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left - curWidth + v.getWidth();
        rect.bottom = rect.top - curHeight - 20;
        return rect;
    }

    /**
     * Uses the right-aligned drop-down with a message but no listener, so clicks only animate and
     * play sounds.
     */
    public static void showReactionPopup(BaseSlidingFragmentActivity activity, View anchorView, ReengMessage mReengMessage) {
        new ReactionPopup(activity).setReengMessage(mReengMessage).setCancelable(true).setAnchorView(anchorView).show();
    }

    public static void showReactionPopup(BaseSlidingFragmentActivity activity, View anchorView) {
        new ReactionPopup(activity).setCancelable(true).setAnchorView(anchorView).show();
    }

    /**
     * The only helper that returns the instance, so the caller can mark the current reaction with
     * setReactionPoint or dismiss it later.
     */
    public static ReactionPopup showReactionPopup(BaseSlidingFragmentActivity activity, View anchorView, ReengMessage mReengMessage, OnReactImageClickListener mListener) {
        ReactionPopup mReactionPopup = new ReactionPopup(activity).setReengMessage(mReengMessage).setCancelable(true).setReactionClickListener(mListener).setAnchorView(anchorView);
        mReactionPopup.show();
        return mReactionPopup;
    }

    public static void showReactionPopupToTopOfAnchorView(BaseSlidingFragmentActivity activity, View anchorView, boolean isCancelable) {
        // The caller chooses cancelability; no message or listener is set.
        new ReactionPopup(activity).setAnchorView(anchorView).setCancelable(isCancelable).showToTopOfAnchorView();
    }

    public static void showReactionPopupToTopOfAnchorView(BaseSlidingFragmentActivity activity, View anchorView, ReengMessage mReengMessage, OnReactImageClickListener mListener) {
        new ReactionPopup(activity).setReengMessage(mReengMessage).setCancelable(true).setReactionClickListener(mListener).setAnchorView(anchorView).showToTopOfAnchorView();
    }

    public static void showReactionPopupToTopOfAnchorView(BaseSlidingFragmentActivity activity, View anchorView) {
        // Never calls setCancelable, so outside touch stays at the PopupWindow default.
        new ReactionPopup(activity).setAnchorView(anchorView).showToTopOfAnchorView();
    }

    private void playReactionSoundEffect(View view) {
        // Creates a new MediaPlayer on each click with the application context, plays it at 75%
        // volume and frees it in the completion callback. A visible point view selects the cancel
        // sound; anything else, including null, selects the click sound. Any exception, such as
        // MediaPlayer.create returning null, is ignored, so a sound failure does not interrupt the
        // click handler.
        try {
            boolean isReactionExist = view != null && view.getVisibility() == View.VISIBLE;
            MediaPlayer mPlayer = MediaPlayer.create(ApplicationController.self(), isReactionExist ? AppResources.raw.reactions_cancel : AppResources.raw.reactions_click);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    mp.release();
                }
            });
            mPlayer.setVolume(0.75f, 0.75f);
            mPlayer.start();
        } catch (Exception e) {
        }
    }

    public ReactionPopup setReengMessage(ReengMessage reengMessage) {
        this.mReengMessage = reengMessage;
        return this;
    }

    // 0 like, 1 love, 2 smile, 3 surprise, 4 sad, 5 huh
    public ReactionPopup setReactionPoint(int isReact){
        // Only ever shows a marker and never hides one, so calls with different codes leave
        // several markers visible. Codes outside 0-5 change nothing. The code order differs from
        // the field order: 2 is smile and 5 is huh.
        switch (isReact){
            case 0:
                if (mLikePoint != null) {
                    mLikePoint.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                if (mLovePoint != null) {
                    mLovePoint.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (mSmilePoint != null) {
                    mSmilePoint.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                if (mSurprisePoint != null) {
                    mSurprisePoint.setVisibility(View.VISIBLE);
                }
                break;
            case 4:
                if (mSadPoint != null) {
                    mSadPoint.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                if (mHuhPoint != null) {
                    mHuhPoint.setVisibility(View.VISIBLE);
                }
                break;
        }
        return this;
    }
}
