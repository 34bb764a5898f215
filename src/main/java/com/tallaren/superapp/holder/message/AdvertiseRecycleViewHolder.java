/*
 * Binds a chat message that carries a list of advertise items into a recycled row with up to five
 * tappable entries. The first entry shows a title, a description and an icon, and the others show
 * a title and a small thumbnail. The constructor looks up every child view once through initView.
 * Each setElement call then stores the message and runs drawHolder, which sizes the thumbnails,
 * fills text and images and picks which entries are visible. It then reattaches the click
 * handlers, which forward taps and the first entry's long press to the MessageInteractionListener
 * along with the bound message.
 */
package com.tallaren.superapp.holder.message;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.message.AdvertiseItem;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class AdvertiseRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private static final String TAG = "AdvertiseRecycleViewHolder";
    private Resources mRes;
    private ApplicationController mApplication;
    private ReengMessage message;
    private ArrayList<AdvertiseItem> listAdvertise;
    private ImageView mImgFirst, mImgSecond, mImgThird, mImgFour, mImgFive;
    private TextView mTvwTitleFirst, mTvwTitleSecond, mTvwTitleThird, mTvwTitleFour, mTvwTitleFive;
    private TextView mTvwDesFirst;
    /**
     * Thumbnail size in pixels, recomputed in drawHolder on every bind and read by setSecondView
     * through setFiveView, so those binders must run after the sizing step.
     */
    private int widthMiniImage, heightMiniImage;
    private View mViewFirstAction, mViewSecondAction, mViewThirdAction, mViewFourAction, mViewFiveAction, mViewDividerFirst;

    public AdvertiseRecycleViewHolder(View convertView, ApplicationController application, MessageInteractionListener listener) {
        super(convertView);
        mApplication = application;
        mRes = mApplication.getResources();
        setContext(mApplication);
        setMessageInteractionListener(listener);
        initView(convertView);
    }

    /**
     * Reads the item list from the bound message and derives every visible part of the row from
     * its size. Because the holder is recycled, each branch sets the visibility of all five
     * entries and the divider, not only the ones it shows, so nothing stays visible from a
     * previously bound message.
     */
    private void drawHolder() {
        listAdvertise = message.getListAdvertise();
        DisplayMetrics displayMetrics = mApplication.getResources().getDisplayMetrics();
        int widthpixel = displayMetrics.widthPixels;
        // For a screen 1080 pixels wide this gives round(284.2) = 284 wide and 284 * 9 / 16 = 159
        // high, because the integer division drops the fraction.
        widthMiniImage = Math.round(widthpixel / 3.8f);
        // mini thumbnails use a 16:9 aspect ratio
        heightMiniImage = widthMiniImage * 9 / 16;
        // Only entries two to five get the computed size, and the first image keeps the size its
        // layout defines. The existing layout params objects are changed in place, not replaced.
        mImgSecond.getLayoutParams().width = widthMiniImage;
        mImgSecond.getLayoutParams().height = heightMiniImage;
        mImgThird.getLayoutParams().width = widthMiniImage;
        mImgThird.getLayoutParams().height = heightMiniImage;
        mImgFour.getLayoutParams().width = widthMiniImage;
        mImgFour.getLayoutParams().height = heightMiniImage;
        mImgFive.getLayoutParams().width = widthMiniImage;
        mImgFive.getLayoutParams().height = heightMiniImage;

        // The value from getTextSizeChat is applied as raw pixels, and all six text views get the
        // same size.
        mTvwTitleFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));
        mTvwDesFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));

        mTvwTitleSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));
        mTvwTitleThird.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));
        mTvwTitleFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));
        mTvwTitleFive.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));

        // With no items, all entries and the divider are hidden and an error is logged. The final
        // else does the same for lists longer than five, so at most five items are ever shown.
        if (listAdvertise == null || listAdvertise.isEmpty()) {
            Log.e(TAG, "cltg");
            mViewFirstAction.setVisibility(View.GONE);
            mViewSecondAction.setVisibility(View.GONE);
            mViewThirdAction.setVisibility(View.GONE);
            mViewFourAction.setVisibility(View.GONE);
            mViewFiveAction.setVisibility(View.GONE);
            mViewDividerFirst.setVisibility(View.GONE);
        } else if (listAdvertise.size() == 1) {
            setFirstView();
            mViewFirstAction.setVisibility(View.VISIBLE);
            mViewDividerFirst.setVisibility(View.GONE);
            mViewSecondAction.setVisibility(View.GONE);
            mViewThirdAction.setVisibility(View.GONE);
            mViewFourAction.setVisibility(View.GONE);
            mViewFiveAction.setVisibility(View.GONE);
        } else if (listAdvertise.size() == 2) {
            setFirstView();
            setSecondView();
            mViewDividerFirst.setVisibility(View.VISIBLE);
            mViewFirstAction.setVisibility(View.VISIBLE);
            mViewSecondAction.setVisibility(View.VISIBLE);
            mViewThirdAction.setVisibility(View.GONE);
            mViewFourAction.setVisibility(View.GONE);
            mViewFiveAction.setVisibility(View.GONE);
        } else if (listAdvertise.size() == 3) {
            setFirstView();
            setSecondView();
            setThirdView();
            mViewDividerFirst.setVisibility(View.VISIBLE);
            mViewFirstAction.setVisibility(View.VISIBLE);
            mViewSecondAction.setVisibility(View.VISIBLE);
            mViewThirdAction.setVisibility(View.VISIBLE);
            mViewFourAction.setVisibility(View.GONE);
            mViewFiveAction.setVisibility(View.GONE);
        } else if (listAdvertise.size() == 4) {
            setFirstView();
            setSecondView();
            setThirdView();
            setFourView();
            mViewDividerFirst.setVisibility(View.VISIBLE);
            mViewFirstAction.setVisibility(View.VISIBLE);
            mViewSecondAction.setVisibility(View.VISIBLE);
            mViewThirdAction.setVisibility(View.VISIBLE);
            mViewFourAction.setVisibility(View.VISIBLE);
            mViewFiveAction.setVisibility(View.GONE);
        } else if (listAdvertise.size() == 5) {
            setFirstView();
            setSecondView();
            setThirdView();
            setFourView();
            setFiveView();
            mViewDividerFirst.setVisibility(View.VISIBLE);
            mViewFirstAction.setVisibility(View.VISIBLE);
            mViewSecondAction.setVisibility(View.VISIBLE);
            mViewThirdAction.setVisibility(View.VISIBLE);
            mViewFourAction.setVisibility(View.VISIBLE);
            mViewFiveAction.setVisibility(View.VISIBLE);
        } else {
            Log.e(TAG, "cltg");
            mViewFirstAction.setVisibility(View.GONE);
            mViewSecondAction.setVisibility(View.GONE);
            mViewThirdAction.setVisibility(View.GONE);
            mViewFourAction.setVisibility(View.GONE);
            mViewFiveAction.setVisibility(View.GONE);
            mViewDividerFirst.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the large first entry. Its icon is loaded without a target size, unlike the
     * thumbnails. The list must hold at least one item, or get throws IndexOutOfBoundsException.
     */
    private void setFirstView() {
        AdvertiseItem item1 = listAdvertise.get(0);
        mTvwTitleFirst.setText(item1.getTitle());
        mTvwDesFirst.setText(item1.getDes());
        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgFirst, item1.getIconUrl());
    }

    /**
     * Each of the four thumbnail binders reads a fixed index from 1 to 4. Each is called only from
     * drawHolder branches whose size check guarantees that index exists, and each passes the
     * thumbnail size computed there to the image loader.
     */
    private void setSecondView() {
        AdvertiseItem item2 = listAdvertise.get(1);
        mTvwTitleSecond.setText(item2.getTitle());
        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgSecond, item2.getIconUrl(), widthMiniImage, heightMiniImage);
    }

    private void setThirdView() {
        AdvertiseItem item3 = listAdvertise.get(2);
        mTvwTitleThird.setText(item3.getTitle());
        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgThird, item3.getIconUrl(), widthMiniImage, heightMiniImage);
    }

    private void setFourView() {
        AdvertiseItem item4 = listAdvertise.get(3);
        mTvwTitleFour.setText(item4.getTitle());
        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgFour, item4.getIconUrl(), widthMiniImage, heightMiniImage);
    }

    private void setFiveView() {
        AdvertiseItem item5 = listAdvertise.get(4);
        mTvwTitleFive.setText(item5.getTitle());
        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgFive, item5.getIconUrl(), widthMiniImage, heightMiniImage);
    }

    /**
     * Replaces the handlers on every bind. Each lambda reads the list through the message field at
     * tap time, not the listAdvertise snapshot, so it acts on whichever message is bound when the
     * tap happens.
     */
    private void setListener() {
        mViewFirstAction.setOnClickListener(view -> getMessageInteractionListener().onDeepLinkClick(message, message.getListAdvertise().get(0).getAction()));
        mViewSecondAction.setOnClickListener(view -> {
            // Entries two to five check the list size before indexing, so a tap never reads past
            // the end. The first entry is made visible by drawHolder only when one to five items
            // exist.
            if (message.getListAdvertise().size() > 1) {
                getMessageInteractionListener().onDeepLinkClick(message, message.getListAdvertise().get(1).getAction());
            }
        });
        mViewThirdAction.setOnClickListener(view -> {
            if (message.getListAdvertise().size() > 2) {
                getMessageInteractionListener().onDeepLinkClick(message, message.getListAdvertise().get(2).getAction());
            }
        });
        mViewFourAction.setOnClickListener(view -> {
            if (message.getListAdvertise().size() > 3) {
                getMessageInteractionListener().onDeepLinkClick(message, message.getListAdvertise().get(3).getAction());
            }
        });
        mViewFiveAction.setOnClickListener(view -> {
            if (message.getListAdvertise().size() > 4) {
                getMessageInteractionListener().onDeepLinkClick(message, message.getListAdvertise().get(4).getAction());
            }
        });
        // Only the first entry has a long-click handler. Returning true consumes the event, so a
        // normal click does not also fire.
        mViewFirstAction.setOnLongClickListener(view -> {
            if (getMessageInteractionListener() != null) {
                getMessageInteractionListener().longClickBgrCallback(message);
            }
            return true;
        });
    }

    private void findComponent(View view) {
        mTvwTitleFirst = view.findViewById(AppResources.id.tvw_first_action_title);
        mTvwTitleSecond = view.findViewById(AppResources.id.tvw_second_action_title);
        mTvwTitleThird = view.findViewById(AppResources.id.tvw_third_action_title);
        mTvwTitleFour = view.findViewById(AppResources.id.tvw_four_action_title);
        mTvwTitleFive = view.findViewById(AppResources.id.tvw_five_action_title);
        mViewDividerFirst = view.findViewById(AppResources.id.view_divider_first_action);

        mTvwDesFirst = view.findViewById(AppResources.id.tvw_first_action_des);
        mImgFirst = view.findViewById(AppResources.id.img_first_action);
        mImgSecond = view.findViewById(AppResources.id.img_second_action);
        mImgThird = view.findViewById(AppResources.id.img_third_action);
        mImgFour = view.findViewById(AppResources.id.img_four_action);
        mImgFive = view.findViewById(AppResources.id.img_five_action);

        mViewFirstAction = view.findViewById(AppResources.id.layout_first_action);
        mViewSecondAction = view.findViewById(AppResources.id.layout_second_action);
        mViewThirdAction = view.findViewById(AppResources.id.layout_third_action);
        mViewFourAction = view.findViewById(AppResources.id.layout_four_action);
        mViewFiveAction = view.findViewById(AppResources.id.layout_five_action);
    }

    /**
     * Called once from the constructor. It must run before setElement, because the binders
     * dereference the view fields that findComponent fills. It also stores the holder as the
     * view's tag.
     */
    public void initView(View convertView) {
        findComponent(convertView);
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElement(Object obj) {
        // The object must be a ReengMessage, or the cast throws ClassCastException. It is stored
        // before drawing because drawHolder and the click lambdas both read it.
        message = (ReengMessage) obj;
        drawHolder();
        setListener();
    }
}
