/*
 * Binds a received suggestion message into an inflated row view; the message carries a cover
 * image, a text body and up to three tappable sticker previews. initHolder inflates the layout and
 * caches its child views through findComponent. Only after that can setElemnts store the message
 * and run drawHolder, which picks the avatar, loads the cover, lays out the sticker slots and sets
 * the text. setViewSticker fills each shown sticker slot by loading its image from the network and
 * sending taps to the listener's greeting-sticker preview callback.
 */
package com.tallaren.superapp.holder.message;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ReceivedSuggestVoiceStickerHolder extends BaseMessageHolder {
    private static final String TAG = ReceivedSuggestVoiceStickerHolder.class.getSimpleName();
    private ApplicationController mApplication;
    private Resources mRes;
    /**
     * Avatar edge length in pixels, read from the avatar_small_size dimension and truncated by the
     * int cast, so a dimension of 40.5 pixels becomes 40.
     */
    private int sizeAvatar;
    private AvatarBusiness mAvatarBusiness;


    /**
     * Message bound by the latest setElemnts call; drawHolder reads everything it shows from this
     * field.
     */
    private ReengMessage message;


    private CircleImageView mImgAvatar;
    private TextView mTvwAvatar;
    private EllipsisTextView mTvwContent;

    /**
     * Container of the three sticker slots, hidden as a whole when there is no usable sticker list
     * to show.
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
     * Only caches collaborators and the avatar size; the child views are not found until
     * initHolder runs.
     */
    public ReceivedSuggestVoiceStickerHolder(ApplicationController activity, MessageInteractionListener listener) {
        this.mApplication = activity;
        this.mRes = mApplication.getResources();
        mAvatarBusiness = mApplication.getAvatarBusiness();
        setContext(activity);
        setMessageInteractionListener(listener);
        sizeAvatar = (int) (mApplication.getResources().getDimension(R.dimen.avatar_small_size));
    }

    /**
     * Does nothing when the message's thread id resolves to no thread, so the views keep whatever
     * they showed before this call.
     */
    private void drawHolder() {
        ThreadMessage thread = mApplication.getMessageBusiness().getThreadById(message.getThreadId());
        if (thread != null) {

            // The avatar source is chosen in this order: a non-empty file name on the message,
            // then a saved contact for the thread's solo number, then the stranger record when the
            // thread is marked as a stranger, and otherwise the generic unknown-number avatar.
            if (!TextUtils.isEmpty(message.getFileName())) {
                mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar, message.getFileName(), thread.getSoloNumber(), thread.getThreadName(), sizeAvatar);
            } else {
                PhoneNumber phoneNumber = mApplication.getContactBusiness().getPhoneNumberFromNumber(thread.getSoloNumber());
                if (phoneNumber != null) {
                    mAvatarBusiness.setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, phoneNumber, sizeAvatar);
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

            // The sticker list is parsed from the message only when it is still null, and the
            // parsed list stays on the message, so binding the same message again skips the parse.
            if (message.getListStickerItem() == null) {
                message.parseListSticker();
            }
            List<StickerItem> listItem = message.getListStickerItem();
            if (listItem == null || listItem.isEmpty()) {
                layoutSticker.setVisibility(View.GONE);
            } else {
                // Stickers fill the slots in order and unused slots are hidden; with two items,
                // slots one and two show items 0 and 1 and slot three is gone.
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
                    // More than three items hides the whole sticker area and logs an error rather
                    // than showing only the first three.
                    layoutSticker.setVisibility(View.GONE);
                    Log.e(TAG, "size > 3");
                }
            }
            // The content is passed both as text and as its hash code, so a null content throws
            // here before any text is set.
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
     * The layoutSticker parameter shadows the field of the same name and is the single slot being
     * filled. A new click listener replaces any left from an earlier bind, so a tap reports the
     * sticker captured in this call.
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

    @Override
    public void initHolder(ViewGroup parent, View convertView, int position, LayoutInflater inflater) {
        // The passed convertView is ignored and a fresh view is inflated on every call;
        // attachToRoot is false, so the parent only supplies layout parameters.
        convertView = inflater.inflate(R.layout.holder_suggest_voice_sticker, parent, false);
        findComponent(convertView);
        // The tag lets callers get this holder back from the row view.
        convertView.setTag(this);
        setConvertView(convertView);
    }

    @Override
    public void setElemnts(Object entry) {
        // The entry must be a ReengMessage or the cast throws ClassCastException; it is stored
        // before drawHolder runs because drawHolder reads the field.
        message = (ReengMessage) entry;
        drawHolder();
        setListener();
    }

    private void setListener() {
    }


}
