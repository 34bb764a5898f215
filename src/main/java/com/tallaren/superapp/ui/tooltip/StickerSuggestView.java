/*
 * Shows a sticker suggestion popup above an anchor view, paging the suggested stickers through a
 * ViewPager with a circle indicator. init inflates the layout and registers a one-shot pre-draw
 * listener. onPreDraw records the content width and, if setToolTip has already supplied a
 * StickerSuggestTip and anchor, positions the popup. If setToolTip comes after the first pre-draw,
 * it positions the popup at once, using mDimensionsKnown to tell. applyToolTipPosition rebuilds
 * the pager adapter and animates the popup in according to the tip's AnimationType; remove() plays
 * the reverse and detaches the view from its parent.
 */
package com.tallaren.superapp.ui.tooltip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.tallaren.superapp.R;
import com.tallaren.superapp.adapter.BaseEmoGridAdapter;
import com.tallaren.superapp.adapter.SuggestStickerAdapter;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.ui.viewpagerindicator.CirclePageIndicator;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Collection;

public class StickerSuggestView extends LinearLayout implements ViewTreeObserver.OnPreDrawListener, View.OnClickListener
{

    /**
     * View property names passed to ObjectAnimator, which animates the property of that name on
     * this view.
     */
    public static final String ALPHA_COMPAT = "alpha";
    public static final String SCALE_X_COMPAT = "scaleX";
    public static final String SCALE_Y_COMPAT = "scaleY";
    public static final String TRANSLATION_X_COMPAT = "translationX";
    public static final String TRANSLATION_Y_COMPAT = "translationY";
    private static final String TAG = "StickerSuggestView";
    private SuggestStickerAdapter mAdapter;
    private Context mContext;
    private ViewGroup mContentView;
    private int mTotalstiker = 0;
    private int mNumPage = 1;
    private View mView;
    private StickerSuggestTip mStickerSuggestTip;
    private ArrayList<StickerItem> mStikerList;
    private ViewPager mViewPager;
    private BaseEmoGridAdapter.KeyClickListener mKeyclickListener;
    private CirclePageIndicator mIndicator;
    private OnToolTipViewClickedListener mListener;
    /**
     * Anchor position relative to the parent container, kept so remove() can animate back toward
     * the anchor's center.
     */
    private int mRelativeMasterViewX;
    private int mRelativeMasterViewY;
    private int mHeight;
    private int mWidth;
    /**
     * Set once by onPreDraw; until then setToolTip leaves positioning to onPreDraw.
     */
    private boolean mDimensionsKnown;
    public StickerSuggestView(Context context)
    {
        super(context);
        init();
    }

    /**
     * Needs mView, mStikerList and a parent to be set, since it reads the screen locations of both
     * the anchor and the parent container.
     */
    private void applyToolTipPosition()
    {
        Log.d(TAG, "applyToolTipPosition");
        int[] location = new int[2];
        mView.getLocationOnScreen(location);
        Rect displayFrame = new Rect();
        mView.getWindowVisibleDisplayFrame(displayFrame);
        View container = (View) getParent();
        int[] containerLocation = new int[2];
        container.getLocationOnScreen(containerLocation);
        int masterViewWidth = mView.getWidth();
        // Subtracting the container's screen origin gives the anchor's coordinates in the
        // container's own space.
        mRelativeMasterViewX = location[0] - containerLocation[0];
        mRelativeMasterViewY = location[1] - containerLocation[1];

        int centerX = mRelativeMasterViewX + masterViewWidth / 2;

        // The popup sits directly above the anchor, with its bottom level with the anchor's top.
        int y =  mRelativeMasterViewY  - getHeight();

        // Centers the popup on the anchor, clamped first at the left edge and then at the right;
        // e.g. anchor x 300 and width 100 give centerX 350, mWidth 400 gives x 150, and a frame
        // right of 480 moves it to 80.
        int x = Math.max(0, centerX - mWidth / 2);

        if (x + mWidth > displayFrame.right)
        {
            x = displayFrame.right - mWidth;
        }
        setX(x);
        setPointerCenterX(centerX);

        // A new adapter is built on each positioning so the pager shows the current list from its
        // first page; the indicator is bound only after the pager has that adapter.
        mAdapter = new SuggestStickerAdapter(mStikerList, mKeyclickListener, mContext);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
        mIndicator.setViewPager(mViewPager);


        // Type NONE skips the animator set; the other types build animators that all play
        // together.
        if (mStickerSuggestTip.getAnimationType() == StickerSuggestTip.AnimationType.NONE)
        {
            ViewHelper.c(this, y);
            ViewHelper.b(this, x);
        } else
        {
            Collection<Animator> animators = new ArrayList<>(5);

            // FROM_MASTER_VIEW starts from the spot where the popup would be centered on the
            // anchor, and FROM_TOP starts translationY at 0; every animated type also grows from
            // zero scale and fades in.
            if (mStickerSuggestTip.getAnimationType() == StickerSuggestTip.AnimationType.FROM_MASTER_VIEW)
            {
                animators.add(ObjectAnimator.ofInt(this, TRANSLATION_Y_COMPAT,
                        mRelativeMasterViewY + mView.getHeight() / 2 - getHeight() / 2, y));
                animators.add(ObjectAnimator.ofInt(this, TRANSLATION_X_COMPAT,
                        mRelativeMasterViewX + mView.getWidth() / 2 - mWidth / 2, x));
            } else if (mStickerSuggestTip.getAnimationType() == StickerSuggestTip.AnimationType.FROM_TOP)
            {
                animators.add(ObjectAnimator.ofFloat(this, TRANSLATION_Y_COMPAT, 0, y));
            }

            animators.add(ObjectAnimator.ofFloat(this, SCALE_X_COMPAT, 0.0f, 1.0f));
            animators.add(ObjectAnimator.ofFloat(this, SCALE_Y_COMPAT, 0.0f, 1.0f));
            animators.add(ObjectAnimator.ofFloat(this, ALPHA_COMPAT, 0.0f, 1.0f));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.j();
        }
    }

    /**
     * Counts pages as four stickers per page plus one, e.g. 5 stickers give 5/4+1 = 2; a null or
     * empty list keeps the earlier counts.
     */
    private void calculateStickerPage()
    {
        if (mStikerList != null)
        {
            if (!mStikerList.isEmpty())
            {
                mTotalstiker = mStikerList.size();
                mNumPage = (mTotalstiker / 4) + 1;
            }
        }
    }

    private void init()
    {
        Log.d(TAG, "init");
        // Fixed 400-pixel height at full parent width; onPreDraw later narrows the width to the
        // content view's.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        setOrientation(VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.layout_stiker_preview, this, true);

        mContentView = (ViewGroup) findViewById(R.id.content_view);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        setOnClickListener(this);
        // Pre-draw fires after layout, so the widths read there are real.
        getViewTreeObserver().addOnPreDrawListener(this);


    }

    private void setContentView(View contentView)
    {
        mContentView.removeAllViews();
        mContentView.addView(contentView);
    }

    /**
     * These four overrides just delegate to View; the annotation only quiets the lint API-level
     * check.
     */
    @Override
    @SuppressLint("NewApi")
    public float getX()
    {
        return super.getX();
    }

    @Override
    @SuppressLint("NewApi")
    public float getY()
    {
        return super.getY();
    }

    @Override
    public void onClick(View view)
    {
        // A click with no listener set is ignored.
        if (mListener != null)
        {
            mListener.onToolTipViewClicked(this);
        }
    }

    @Override
    public boolean onPreDraw()
    {
        Log.d(TAG, "onPreDraw");

        // Removing the listener first makes this run only once.
        getViewTreeObserver().removeOnPreDrawListener(this);
        mDimensionsKnown = true;

        mWidth = mContentView.getWidth();
        // e.g. a content width of 400 gives a height of 110.
        mHeight = (mWidth / 4) + 10;

        // The cast requires the parent to hand out RelativeLayout.LayoutParams; any other parent
        // throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.width = mWidth;
        setLayoutParams(layoutParams);

        // With no tip yet, setToolTip does the positioning later.
        if (mStickerSuggestTip != null)
        {
            applyToolTipPosition();
        }
        return true;
    }

    /**
     * setToolTip must have run first, because the tip's animation type is read here. NONE detaches
     * at once; other types shrink, fade and move back toward the anchor's center or to
     * translationY 0, and DisappearanceAnimatorListener detaches the view at the end.
     */
    public void remove()
    {
        if (mStickerSuggestTip.getAnimationType() == StickerSuggestTip.AnimationType.NONE)
        {
            if (getParent() != null)
            {
                ((ViewManager) getParent()).removeView(StickerSuggestView.this);

            }
        } else
        {
            Collection<Animator> animators = new ArrayList<>(5);

            if (mStickerSuggestTip.getAnimationType() == StickerSuggestTip.AnimationType.FROM_MASTER_VIEW)
            {
                animators.add(ObjectAnimator.ofInt(this, TRANSLATION_Y_COMPAT,
                        (int) getY(), mRelativeMasterViewY + mView.getHeight() / 2 - getHeight() / 2));
                animators.add(ObjectAnimator.ofInt(this, TRANSLATION_X_COMPAT,
                        (int) getX(), mRelativeMasterViewX + mView.getWidth() / 2 - mWidth / 2));
            } else
            {
                animators.add(ObjectAnimator.ofFloat(this, TRANSLATION_Y_COMPAT, getY(), 0));
            }

            animators.add(ObjectAnimator.ofFloat(this, SCALE_X_COMPAT, 1.0f, 0.0f));
            animators.add(ObjectAnimator.ofFloat(this, SCALE_Y_COMPAT, 1.0f, 0.0f));
            animators.add(ObjectAnimator.ofFloat(this, ALPHA_COMPAT, 1.0f, 0.0f));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animators);
            animatorSet.a(new DisappearanceAnimatorListener());
            animatorSet.j();
        }
    }

    public void setColor(int color)
    {
        mContentView.setBackgroundColor(color);
    }

    public void setOnToolTipViewClickedListener(OnToolTipViewClickedListener listener)
    {
        mListener = listener;
    }

    public void setToolTip(final StickerSuggestTip toolTip, View toolTipView)
    {
        mStickerSuggestTip = toolTip;
        mView = toolTipView;

        // A color of 0 keeps the current background; null optional fields leave earlier values in
        // place.
        if (mStickerSuggestTip.getColor() != 0)
        {
            setColor(mStickerSuggestTip.getColor());
        }
        if (mStickerSuggestTip.getContentView() != null)
        {
            setContentView(mStickerSuggestTip.getContentView());
        }
        if(mStickerSuggestTip.getStikerList() != null){
            mStikerList = mStickerSuggestTip.getStikerList();
        }

        if(mStickerSuggestTip.getContext() != null){
            mContext = mStickerSuggestTip.getContext();
        }
        if(mStickerSuggestTip.getmKeyclickListener() != null){
            mKeyclickListener = mStickerSuggestTip.getmKeyclickListener();
        }





        // If the first pre-draw has already passed, position now, since onPreDraw will not run
        // again.
        if (mDimensionsKnown)
        {
            calculateStickerPage();
            applyToolTipPosition();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void setX(float x)
    {
        super.setX(x);
    }

    @Override
    @SuppressLint("NewApi")
    public void setY(float y)
    {
        super.setY(y);
    }

    /**
     * Callback for taps anywhere on the popup, passing the view itself.
     */
    public interface OnToolTipViewClickedListener
    {
        void onToolTipViewClicked(StickerSuggestView stickerSuggestView);
    }

    /**
     * On end, moves the final position from X/Y into RelativeLayout margins and resets X/Y to 0,
     * so later layouts keep the spot.
     */
    private class AppearanceAnimatorListener extends AnimatorListenerAdapter
    {

        private final float mToolTipViewX;
        private final float mToolTipViewY;

        AppearanceAnimatorListener(float toolTipViewX, float toolTipViewY)
        {
            mToolTipViewX = toolTipViewX;
            mToolTipViewY = toolTipViewY;
        }

        @Override
        public void onAnimationCancel(Animator animation)
        {
        }

        @Override
        @SuppressLint("NewApi")
        public void onAnimationEnd(Animator animation)
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
            layoutParams.leftMargin = (int) mToolTipViewX;
            layoutParams.topMargin = (int) mToolTipViewY;

            setX(0);
            setY(0);

            setLayoutParams(layoutParams);
        }

        @Override
        public void onAnimationRepeat(Animator animation)
        {
        }

        @Override
        public void onAnimationStart(Animator animation)
        {
        }

    }

    /**
     * Detaches the popup from its parent once the disappearance animation ends, if it is still
     * attached.
     */
    private class DisappearanceAnimatorListener extends AnimatorListenerAdapter
    {

        @Override
        public void onAnimationCancel(Animator animation)
        {
        }

        @Override
        public void onAnimationEnd(Animator animation)
        {
            if (getParent() != null)
            {
                ((ViewManager) getParent()).removeView(StickerSuggestView.this);
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation)
        {
        }

        @Override
        public void onAnimationStart(Animator animation)
        {
        }

    }
    public void setPointerCenterX(int pointerCenterX)
    {
    }
}
