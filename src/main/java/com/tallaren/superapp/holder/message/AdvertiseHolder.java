/*
 * Draws a chat message that carries up to five advertise entries and sends taps on them to the
 * message interaction listener. initHolder inflates the layout and findComponent caches the child
 * views; setElemnts then stores the message, draws it and attaches the listeners, so initHolder
 * must run first. drawHolder sizes the four small thumbnails from the screen width and shows one
 * action row per list entry, from one to five. A list that is null, empty or longer than five
 * hides every row. The click listeners read the list from the message when they fire, not from the
 * copy taken at draw time.
 */
package com.tallaren.superapp.holder.message;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.message.AdvertiseItem;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

/**
 * Holder shared by the message list; the message and its advertise list are replaced on every
 * setElemnts call.
 */
public class AdvertiseHolder extends BaseMessageHolder {
    private static final String TAG = AdvertiseHolder.class.getSimpleName();
    private ApplicationController mApplication;
    private Resources mRes;
    // action
    private View mViewFirstAction;
    private View mViewSecondAction;
    private View mViewThirdAction;
    private View mViewFourAction;
    private View mViewFiveAction;
    private TextView mTvwTitleFirst;
    private TextView mTvwTitleSecond;
    private TextView mTvwTitleThird;
    private TextView mTvwTitleFour;
    private TextView mTvwTitleFive;
    private View mViewDividerFirst;
    private TextView mTvwDesFirst;
    private ImageView mImgFirst;
    private ImageView mImgSecond;
    private ImageView mImgThird;
    private ImageView mImgFour;
    private ImageView mImgFive;
    private ReengMessage message;
    private ArrayList<AdvertiseItem> listAdvertise;
    /**
     * Pixel size of the second to fifth thumbnails, recomputed in every drawHolder call.
     */
    private int widthMiniImage, heightMiniImage;

    /**
     * Keeps the application, its resources and the listener; no views exist until initHolder runs.
     */
    public AdvertiseHolder(ApplicationController app, MessageInteractionListener listener) {
        mApplication = app;
        mRes = mApplication.getResources();
        setContext(app);
        setMessageInteractionListener(listener);
    }

    /**
     * Requires message to be set and findComponent to have run, because every view field is used
     * without a null check.
     */
    private void drawHolder() {
        listAdvertise = message.getListAdvertise();

        // Thumbnail width is the screen width divided by 3.8 and rounded, and the height is 9/16
        // of that by integer division. On a 1080 px screen: 1080 / 3.8 = 284.2, rounded to 284;
        // 284 * 9 / 16 = 159.75, truncated to 159.
        widthMiniImage = Math.round((mApplication.getResources().getDisplayMetrics().widthPixels / 3.8f));
        heightMiniImage = widthMiniImage * 9 / 16;

        // Changes the existing layout params in place, before any image load in this call, so the
        // thumbnails take the computed size.
        mImgSecond.getLayoutParams().width = widthMiniImage;
        mImgSecond.getLayoutParams().height = heightMiniImage;

        mImgThird.getLayoutParams().width = widthMiniImage;
        mImgThird.getLayoutParams().height = heightMiniImage;

        mImgFour.getLayoutParams().width = widthMiniImage;
        mImgFour.getLayoutParams().height = heightMiniImage;

        mImgFive.getLayoutParams().width = widthMiniImage;
        mImgFive.getLayoutParams().height = heightMiniImage;

        // All six text views get the same chat text size in raw pixels; COMPLEX_UNIT_PX stops the
        // value from being scaled again as sp.
        mTvwTitleFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));
        mTvwDesFirst.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));

        mTvwTitleSecond.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));
        mTvwTitleThird.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));
        mTvwTitleFour.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));
        mTvwTitleFive.setTextSize(TypedValue.COMPLEX_UNIT_PX, MessageHelper.getTextSizeChat(mApplication, 5));

        // Nothing to show: every action row and the divider are hidden and the method returns
        // before any setXxxView call, which would otherwise index into the list.
        if(listAdvertise == null || listAdvertise.isEmpty()) {
            Log.e(TAG, "cltg");
            mViewFirstAction.setVisibility(View.GONE);
            mViewSecondAction.setVisibility(View.GONE);
            mViewThirdAction.setVisibility(View.GONE);
            mViewFourAction.setVisibility(View.GONE);
            mViewFiveAction.setVisibility(View.GONE);
            mViewDividerFirst.setVisibility(View.GONE);
            return;
        }

        // For n entries (1 to 5), the first n fill methods run and their rows show while the rest
        // hide. The divider shows only when there are at least two rows.
        if (listAdvertise.size() == 1) {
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
     * The convertView passed in is not reused; a fresh holder_advertise layout is always inflated.
     */
    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        convertView = inflater.inflate(R_2.layout.holder_advertise, parent, false);

        // Caches the child views; this must happen before setElemnts, which reads them all.
        findComponent(convertView);

        // Lets code that holds the inflated view get this holder back through getTag.
        convertView.setTag(this);

        setConvertView(convertView);
    }

    private void findComponent(View convertView) {
        mTvwTitleFirst = convertView.findViewById(R_2.id.tvw_first_action_title);
        mTvwTitleSecond = convertView.findViewById(R_2.id.tvw_second_action_title);
        mTvwTitleThird = convertView.findViewById(R_2.id.tvw_third_action_title);
        mTvwTitleFour = convertView.findViewById(R_2.id.tvw_four_action_title);
        mTvwTitleFive = convertView.findViewById(R_2.id.tvw_five_action_title);
        mViewDividerFirst = convertView.findViewById(R_2.id.view_divider_first_action);
        mTvwDesFirst = convertView.findViewById(R_2.id.tvw_first_action_des);

        mImgFirst = convertView.findViewById(R_2.id.img_first_action);
        mImgSecond = convertView.findViewById(R_2.id.img_second_action);
        mImgThird = convertView.findViewById(R_2.id.img_third_action);
        mImgFour = convertView.findViewById(R_2.id.img_four_action);
        mImgFive = convertView.findViewById(R_2.id.img_five_action);

        mViewFirstAction = convertView.findViewById(R_2.id.layout_first_action);
        mViewSecondAction = convertView.findViewById(R_2.id.layout_second_action);
        mViewThirdAction = convertView.findViewById(R_2.id.layout_third_action);
        mViewFourAction = convertView.findViewById(R_2.id.layout_four_action);
        mViewFiveAction = convertView.findViewById(R_2.id.layout_five_action);
    }

    /**
     * Expects a ReengMessage; drawing comes before listener setup, and both use the stored
     * message.
     */
    @Override
    public void setElemnts(Object entry) {
        message = (ReengMessage) entry;
        drawHolder();
        setListener();
    }

    /**
     * Replaces the listeners on every bind, so they always refer to the message that was bound
     * last.
     */
    private void setListener() {

        // Reads the list from the message when the tap happens; the first row is shown only when
        // the list has at least one entry.
        mViewFirstAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageInteractionListener().onDeepLinkClick(message, message.getListAdvertise().get(0).getAction());
            }
        });

        mViewSecondAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check keeps a tap on this row from indexing past the end of the list at
                // click time.
                if (message.getListAdvertise().size() > 1) {
                    getMessageInteractionListener().onDeepLinkClick(message, message.getListAdvertise().get(1).getAction());
                }
            }
        });

        mViewThirdAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message.getListAdvertise().size() > 2) {
                    getMessageInteractionListener().onDeepLinkClick(message, message.getListAdvertise().get(2).getAction());
                }
            }
        });

        mViewFourAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message.getListAdvertise().size() > 3) {
                    getMessageInteractionListener().onDeepLinkClick(message, message.getListAdvertise().get(3).getAction());
                }
            }
        });

        mViewFiveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (message.getListAdvertise().size() > 4) {
                    getMessageInteractionListener().onDeepLinkClick(message, message.getListAdvertise().get(4).getAction());
                }
            }
        });
        // Only the first action row reacts to a long press; it reports the message for the
        // background long-click callback when a listener is set.
        mViewFirstAction.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (getMessageInteractionListener() != null)
                    getMessageInteractionListener().longClickBgrCallback(message);
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                return true;
            }
        });
    }

    /**
     * The first entry fills the large row: title, description and an icon loaded without a size
     * override.
     */
    private void setFirstView() {
        AdvertiseItem item = listAdvertise.get(0);
        mTvwTitleFirst.setText(item.getTitle());
        mTvwDesFirst.setText(item.getDes());
        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgFirst, item.getIconUrl());
    }

    /**
     * The second to fifth entries show only a title and a thumbnail loaded at the computed mini
     * size; each fill method is called only when the list is long enough for its index.
     */
    private void setSecondView() {
        AdvertiseItem item = listAdvertise.get(1);
        mTvwTitleSecond.setText(item.getTitle());
        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgSecond, item.getIconUrl(), widthMiniImage, heightMiniImage);
    }

    private void setThirdView() {
        AdvertiseItem item = listAdvertise.get(2);
        mTvwTitleThird.setText(item.getTitle());
        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgThird, item.getIconUrl(), widthMiniImage, heightMiniImage);
    }

    private void setFourView() {
        AdvertiseItem item = listAdvertise.get(3);
        mTvwTitleFour.setText(item.getTitle());
        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgFour, item.getIconUrl(), widthMiniImage, heightMiniImage);
    }

    private void setFiveView() {
        AdvertiseItem item = listAdvertise.get(4);
        mTvwTitleFive.setText(item.getTitle());
        ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgFive, item.getIconUrl(), widthMiniImage, heightMiniImage);
    }
}
