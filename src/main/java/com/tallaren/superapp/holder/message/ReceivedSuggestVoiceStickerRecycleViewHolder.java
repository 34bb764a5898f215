/*
 * Shows a received suggestion message with a cover image, text and up to three tappable sticker
 * previews inside a RecyclerView row. The row view arrives already inflated in the constructor,
 * which caches its child views through initView before any data is bound. setElement then stores
 * the message and calls drawHolder to pick the avatar, load the cover image, fill the sticker
 * slots and set the text. One holder is reused for many messages, so each bind whose thread
 * resolves rewrites slot visibility, sticker images and click listeners for the new message.
 */
package com.tallaren.superapp.holder.message;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.listeners.MessageInteractionListener;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Log;

import java.util.List;

public class ReceivedSuggestVoiceStickerRecycleViewHolder extends BaseMessageRecycleViewHolder {
    private static final String TAG = ReceivedSuggestVoiceStickerRecycleViewHolder.class.getSimpleName();
    private ApplicationController mApplication;
    private Resources mRes;
    /**
     * Avatar edge length in pixels from the avatar_small_size dimension; the int cast drops any
     * fraction, so 40.5 pixels becomes 40.
     */
    private int sizeAvatar;
    private AvatarBusiness mAvatarBusiness;


    /**
     * Message from the latest setElement call, read throughout drawHolder.
     */
    private ReengMessage message;


    private CircleImageView mImgAvatar;
    private TextView mTvwAvatar;
    private EllipsisTextView mTvwContent;

    /**
     * Container of the three sticker slots, hidden as a whole when the list is empty, missing or
     * too long.
     */
    private View layoutSticker;
    private View layoutSticker1;
    private View layoutSticker2;
    private View layoutSticker3;
    private ImageView mImgSticker1;
    private ImageView mImgSticker2;
    private ImageView mImgSticker3;
    private AspectImageView mImgCover;


    /**
     * The row view goes to super first, and initView runs last so the child views exist before
     * setElement can be called.
     */
    public ReceivedSuggestVoiceStickerRecycleViewHolder(View convertView, ApplicationController activity, MessageInteractionListener listener) {
        super(convertView);
        this.mApplication = activity;
        this.mRes = mApplication.getResources();
        mAvatarBusiness = mApplication.getAvatarBusiness();
        setContext(activity);
        setMessageInteractionListener(listener);
        sizeAvatar = (int) (mApplication.getResources().getDimension(R.dimen.avatar_small_size));
        initView(convertView);
    }

    /**
     * When the thread id resolves to no thread nothing is drawn, and the reused views keep what an
     * earlier message put in them.
     */
    private void drawHolder() {
        ThreadMessage thread = mApplication.getMessageBusiness().getThreadById(message.getThreadId());
        if (thread != null) {

            // The avatar comes from the first match among: a non-empty file name on the message, a
            // saved contact for the solo number, the stranger record of a thread marked as a
            // stranger, and otherwise the unknown-number avatar.
            if (!TextUtils.isEmpty(message.getFileName())) {
                mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar, message.getFileName(), thread.getSoloNumber(), thread.getThreadName(), sizeAvatar);
            } else {
                PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(thread.getSoloNumber());
                if (phoneNumber != null) {
                    mAvatarBusiness.setPhoneNumberAvatar(mImgAvatar, mTvwAvatar,phoneNumber, sizeAvatar);
                } else {
                    // numberphone la nguoi la ve avatar kieu khac
                    StrangerPhoneNumber strangerPhoneNumber = thread.getStrangerPhoneNumber();
                    boolean isStranger = thread.isStranger();
                    if (isStranger) {
                        if (strangerPhoneNumber != null) {
                            mAvatarBusiness.setStrangerAvatar(mImgAvatar, mTvwAvatar,strangerPhoneNumber,
                                    strangerPhoneNumber.getPhoneNumber(), null, null, sizeAvatar);
                        } else {
                            mAvatarBusiness.setUnknownNumberAvatar(mImgAvatar, mTvwAvatar, thread.getSoloNumber(), sizeAvatar);
                        }
                    } else {
                        mAvatarBusiness.setUnknownNumberAvatar(mImgAvatar, mTvwAvatar, thread.getSoloNumber(), sizeAvatar);
                    }
                }
            }
            ImageLoaderManager.getInstance(mApplication).setImageFeeds(mImgCover, message.getImageUrl());

            // The sticker list is parsed only while it is still null on the message and then kept
            // there, so rebinding the same message skips the parse.
            if (message.getListStickerItem() == null) {
                message.parseListSticker();
            }
            List<StickerItem> listItem = message.getListStickerItem();
            if (listItem == null || listItem.isEmpty()) {
                layoutSticker.setVisibility(View.GONE);
            } else {
                // Each item fills the next slot and the rest are hidden; with three items all
                // slots show, items 0, 1 and 2 in order.
                if (listItem.size() == 1) {
                    layoutSticker1.setVisibility(View.VISIBLE);
                    layoutSticker2.setVisibility(View.GONE);
                    layoutSticker3.setVisibility(View.GONE);
                    setViewSticker(layoutSticker1, mImgSticker1, listItem.get(0));
                } else if (listItem.size() == 2) {
                    layoutSticker1.setVisibility(View.VISIBLE);
                    layoutSticker2.setVisibility(View.VISIBLE);
                    layoutSticker3.setVisibility(View.GONE);
                    setViewSticker(layoutSticker1, mImgSticker1, listItem.get(0));
                    setViewSticker(layoutSticker2, mImgSticker2, listItem.get(1));
                } else if (listItem.size() == 3) {
                    layoutSticker1.setVisibility(View.VISIBLE);
                    layoutSticker2.setVisibility(View.VISIBLE);
                    layoutSticker3.setVisibility(View.VISIBLE);
                    setViewSticker(layoutSticker1, mImgSticker1, listItem.get(0));
                    setViewSticker(layoutSticker2, mImgSticker2, listItem.get(1));
                    setViewSticker(layoutSticker3, mImgSticker3, listItem.get(2));
                } else {
                    // A list longer than three hides the whole sticker area and logs an error
                    // instead of showing a partial set.
                    layoutSticker.setVisibility(View.GONE);
                    Log.e(TAG, "size > 3");
                }
            }
            // The content goes in both as text and as its hash code; a null content throws here.
            mTvwContent.setEmoticon(mApplication, message.getContent(), message.getContent().hashCode(), message.getContent());

        }
    }

    private void findComponent(View view) {
        mImgCover = (AspectImageView) view.findViewById(R.id.img_cover);
        mImgAvatar = (CircleImageView) view.findViewById(R.id.thread_avatar);
        mTvwAvatar = (TextView) view.findViewById(R.id.contact_avatar_text);
        mTvwContent = (EllipsisTextView) view.findViewById(R.id.tvw_content);

        layoutSticker = view.findViewById(R.id.layout_send_sticker);
        layoutSticker1 = view.findViewById(R.id.layout_sticker_1);
        layoutSticker2 = view.findViewById(R.id.layout_sticker_2);
        layoutSticker3 = view.findViewById(R.id.layout_sticker_3);
        mImgSticker1 = (ImageView) view.findViewById(R.id.img_sticker_item_1);
        mImgSticker2 = (ImageView) view.findViewById(R.id.img_sticker_item_2);
        mImgSticker3 = (ImageView) view.findViewById(R.id.img_sticker_item_3);

    }

    /**
     * The layoutSticker parameter shadows the field and names the one slot being filled.
     * setOnClickListener replaces the listener from an earlier bind, so a tap reports the sticker
     * captured in this call.
     */
    private void setViewSticker(View layoutSticker, ImageView mImgSticker, final StickerItem stickerItem) {
        ImageLoaderManager.getInstance(mContext).displayGifStickerNetwork(mImgSticker, stickerItem.getUrlImg());
        layoutSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMessageInteractionListener().onGreetingStickerPreviewCallBack(stickerItem);
            }
        });
    }


    /**
     * Finds the child views once per holder and tags the row with this holder; the constructor
     * calls it with the same view it passed to super.
     */
    public void initView(View view) {
        findComponent(view);
        view.setTag(this);
        setConvertView(view);
    }

    @Override
    public void setElement(Object object) {
        // The object must be a ReengMessage or the cast throws ClassCastException; it is stored
        // first because drawHolder reads the field.
        message = (ReengMessage) object;
        drawHolder();
        setListener();
    }


    private void setListener() {

    }

}
