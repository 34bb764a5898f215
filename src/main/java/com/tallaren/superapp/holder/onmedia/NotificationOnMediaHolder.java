/*
 * Binds one notification to a list row. setElement casts the model and stores it in
 * notificationModel. It then styles the row background by read state and fills the time, site,
 * body text and action-type icon. Last, it calls setLayoutStatus, which picks who acted, resolves
 * that person's display name through the contact book and loads the avatar. setLayoutStatus also
 * composes HTML action sentences through getTextActionType, getTextContentUpdateInfo,
 * getTextFeedProfile and getTitleContentFeedSocial. Every one of these helpers reads
 * notificationModel, so none may run before setElement has stored a model.
 */
package com.tallaren.superapp.holder.onmedia;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.database.model.onmedia.NotificationModel;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.images.ImageLoaderManager;
import com.tallaren.superapp.holder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

/**
 * Holder reused across rows: every field is set once in the constructor except notificationModel,
 * which each setElement call replaces.
 */
public class NotificationOnMediaHolder extends BaseViewHolder {
    private static final String TAG = "NotificationOnMediaHolder";
    /**
     * view
     **/
    private View layoutNotify;
    private RoundedImageView mImgAvatar;
    private TextView mTvwAvatar, mTvwTime, mTvwSite;
    private TextView mTvwContentNotification;
    private AppCompatImageView ivType;
    private ApplicationController mApp;
    private Resources mRes;
    /**
     * Pixel size of the small avatar dimension, truncated to int, and passed to every avatar load
     * and URL build in this holder.
     */
    private int size;
    /**
     * for object
     **/
    private NotificationModel notificationModel;
    private AvatarBusiness mAvatarBusiness;
    private FeedBusiness mFeedBusiness;
    /**
     * for menu feed
     **/
    private AppCompatImageView ivMore;
    private ContactBusiness mContactBusiness;

    /**
     * Looks up all row views once and caches the business helpers from the application, so binding
     * does no view lookups; a view whose type differs from its cast throws ClassCastException
     * here.
     */
    public NotificationOnMediaHolder(View convertView, ApplicationController mApp) {
        super(convertView);
        this.mApp = mApp;
        mRes = mApp.getResources();
        mContactBusiness = mApp.getContactBusiness();
        mAvatarBusiness = mApp.getAvatarBusiness();
        mFeedBusiness = mApp.getFeedBusiness();
        layoutNotify = convertView.findViewById(AppResources.id.layout_holder_notification);
        mImgAvatar = (RoundedImageView) convertView.findViewById(AppResources.id.img_notify_avatar);
        mTvwAvatar = (TextView) convertView.findViewById(AppResources.id.tvw_notify_avatar);
        mTvwContentNotification = (TextView) convertView.findViewById(AppResources.id.tvw_notify_content);
        mTvwTime = (TextView) convertView.findViewById(AppResources.id.tvw_notify_time);
        mTvwSite = (TextView) convertView.findViewById(AppResources.id.tvw_notify_site);
        size = (int) mRes.getDimension(AppResources.dimen.avatar_small_size);

        ivMore = (AppCompatImageView) convertView.findViewById(AppResources.id.button_more);
        ivType = (AppCompatImageView) convertView.findViewById(AppResources.id.iv_type_noti);
    }

    /**
     * Wraps the given name in HTML bold and appends the phrase for the current action type after
     * one space. SHARE and POST use the same string resource, and any other action type yields
     * just the bolded name. For a LIKE by name X, the result is bold X, a space, then the like
     * phrase.
     */
    private String getTextActionType(String phoneNumber) {
        String textAction = "";
        String textBold = TextHelper.textBoldWithHTML(phoneNumber);
        // Precondition: the action type must not be null, since a switch on a null enum throws
        // NullPointerException.
        switch (notificationModel.getActionType()) {
            case LIKE:
                textAction = textBold + " " + mRes.getString(AppResources.string.connections_cung_thich);
                break;
            case COMMENT:
                textAction = textBold + " " + mRes.getString(AppResources.string.feed_comment_on);
                break;
            case SHARE:
                textAction = textBold + " " + mRes.getString(AppResources.string.connections_cung_chia_se);
                break;
            case POST:
                textAction = textBold + " " + mRes.getString(AppResources.string.connections_cung_chia_se);
                break;
            default:
                textAction = textBold;
                break;
        }
        return textAction;
    }

    /**
     * Feed khi cap nhat anh/avatar cover, status
     */
    private String getTextContentUpdateInfo(String phoneNumber) {
        FeedContent feedContent = notificationModel.getContent();
        String itemType = feedContent.getItemType();
        String itemSubType = feedContent.getItemSubType();

        String textBold = TextHelper.textBoldWithHTML(phoneNumber);

        if ("profile_album".equals(itemType)) {
            return textBold + " " + mRes.getString(AppResources.string.om_notify_update_image);
        } else if ("profile_avatar".equals(itemType)) {
            return textBold + " " + mRes.getString(AppResources.string.om_notify_update_avatar);
        } else if ("profile_status".equals(itemType)) {
            // Profile status appends the description after another space; a null description is
            // concatenated as the text null.
            return textBold + " " + mRes.getString(AppResources.string.om_notify_update_status) + " " + notificationModel.getContent().getDescription();
        } else if ("social".equals(itemType)) {
            if ("social_image".equals(itemSubType)) {
                return textBold + " " + mRes.getString(AppResources.string.om_notify_update_image);
            } else if ("social_link".equals(itemSubType)) {
                return textBold + " " + mRes.getString(AppResources.string.om_notify_post_content);
            } else if ("social_status".equals(itemSubType)) {
                // Social status appends the content status rather than the description used for
                // profile status.
                return textBold + " " + mRes.getString(AppResources.string.om_notify_update_status) + " " + notificationModel.getContent().getContentStatus();
            } else {
                return textBold + " " + mRes.getString(AppResources.string.om_notify_post_content);
            }
        } else {
            return textBold + " " + mRes.getString(AppResources.string.om_notify_post_content);
        }
    }

    //trường hợp một post do một người gửi,mình vào xem các bạn mình click like,comment hoặc share  => has userFeedInAction
    private String getTextFeedProfile(String itemType, String name) {
        if (itemType.equals("profile_album")) {
            if (TextUtils.isEmpty(name)) {
                return mRes.getString(AppResources.string.om_notify_your_photo);
            } else {
                String textBold = TextHelper.textBoldWithHTML(name);
                // Each friend resource must hold a placeholder for the bolded name; String.format
                // fills it using the default locale.
                return String.format(mRes.getString(AppResources.string.om_notify_friend_photo), textBold);
            }
        } else if (itemType.equals("profile_status")) {
            if (TextUtils.isEmpty(name)) {
                return mRes.getString(AppResources.string.om_notify_your_status);
            } else {
                String textBold = TextHelper.textBoldWithHTML(name);
                return String.format(mRes.getString(AppResources.string.om_notify_friend_status), textBold);
            }
        } else if (itemType.equals("profile_avatar")) {
            if (TextUtils.isEmpty(name)) {
                return mRes.getString(AppResources.string.om_notify_your_avatar);
            } else {
                String textBold = TextHelper.textBoldWithHTML(name);
                return String.format(mRes.getString(AppResources.string.om_notify_friend_avatar), textBold);
            }
        } else if (itemType.equals("profile_cover")) {
            if (TextUtils.isEmpty(name)) {
                return mRes.getString(AppResources.string.om_notify_your_cover);
            } else {
                String textBold = TextHelper.textBoldWithHTML(name);
                return String.format(mRes.getString(AppResources.string.om_notify_friend_cover), textBold);
            }
        } else {
            return "";
        }
    }

    /**
     * Builds the sentence for a social feed item. The owner's name stays empty when the owner is
     * the current account; otherwise it comes from the contact book, or from the owner's own name
     * for an unsaved number. The result is empty when the content has no user or its subtype is
     * none of social_link, social_status and social_image.
     */
    private String getTitleContentFeedSocial(String actionLog, FeedContent feedContent) {
        String itemSuContentbType = feedContent.getItemSubType();
        UserInfo userFeedInAction = feedContent.getUserInfo();
        String textAction = "";
        if (userFeedInAction != null) {
            String friendNumber = userFeedInAction.getMsisdn();
            String name = "";
            if (!isMyPhoneNumber(friendNumber)) {
                PhoneNumber p = mContactBusiness.getPhoneNumberFromNumber(friendNumber);
                if (p != null) {
                    name = p.getName();
                } else {
                    //number la tay nhung chua luu danh ba
                    name = userFeedInAction.getName();
                }
            }
            if ("social_link".equals(itemSuContentbType)) {
                String itemName = "";
                if (!TextUtils.isEmpty(feedContent.getItemName())) {
                    itemName = feedContent.getItemName();
                }
                // Links ignore the owner name: actionLog and the item name, empty when missing,
                // fill the two arguments of onmedia_notify.
                textAction = mRes.getString(AppResources.string.onmedia_notify, actionLog, itemName);
            } else if ("social_status".equals(itemSuContentbType)) {
                // An empty name, meaning the status is the current user's own, selects the
                // your-status phrase; a friend's name goes bolded into the friend phrase.
                if (TextUtils.isEmpty(name)) {
                    textAction = actionLog + " " + mRes.getString(AppResources.string.om_notify_your_status);
                } else {
                    String textBold = TextHelper.textBoldWithHTML(name);
                    textAction = actionLog + " " + String.format(mRes.getString(AppResources.string.om_notify_friend_status), textBold);
                }
            } else if ("social_image".equals(itemSuContentbType)) {
                if (TextUtils.isEmpty(name)) {
                    textAction = actionLog + " " + mRes.getString(AppResources.string.om_notify_your_photo);
                } else {
                    String textBold = TextHelper.textBoldWithHTML(name);
                    textAction = actionLog + " " + String.format(mRes.getString(AppResources.string.om_notify_friend_photo), textBold);
                }
            }
        }
        return textAction;
    }

    /**
     * Compares the account's jid number with the given one by exact string equality, so
     * differently formatted forms of one number do not match. A null argument returns false, but
     * the account number itself must be non-null.
     */
    private boolean isMyPhoneNumber(String phoneNumber) {
        String myNumber = mApp.getReengAccountBusiness().getJidNumber();
        return myNumber.equals(phoneNumber);
    }

    /**
     * truong hop 1 feed trong timeline cua minh, nguoi khac click like,cmt hoac share
     */
    private void setContentFriendActionInMyFeed(UserInfo userFriendAction, UserInfo userFeedInAction) {
        String name = userFeedInAction.getName();
        String number = userFeedInAction.getMsisdn();
        String textActionType = "";
        String textContentUpdateInfo = "";
        String phoneNameAction = "";
        if (isMyPhoneNumber(userFeedInAction.getMsisdn())) {
            //la chinh minh
            name = "";
        } else {
            //minh va number deu deu co ten trong danh ba
            PhoneNumber phoneNumberFromNumber = mContactBusiness.getPhoneNumberFromNumber(number);
            // An owner missing from the contact book keeps the name that came with the
            // notification.
            if (phoneNumberFromNumber != null) {
                name = phoneNumberFromNumber.getName();
            }
        }
        String avatar = "";
        String phoneNumber = userFriendAction.getMsisdn();
        PhoneNumber p = mContactBusiness.getPhoneNumberFromNumber(phoneNumber);
        if (p != null) {
            phoneNameAction = p.getName();
            textActionType = getTextActionType(p.getName()) + " " + getTextFeedProfile(notificationModel.getContent().getItemType(), name);

            mAvatarBusiness.setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, p, size);
        } else {
            if (TextUtils.isEmpty(userFriendAction.getName())) {
                phoneNameAction = Utilities.hidenPhoneNumber(userFriendAction.getMsisdn());
            } else {
                phoneNameAction = userFriendAction.getName();
            }
            textActionType = getTextActionType(phoneNameAction) + " " + getTextFeedProfile(notificationModel.getContent().getItemType(), name);
            // The rule matches the one in setLayoutStatus: an avatar of "0" leaves the empty
            // string set above.
            if (userFriendAction.isUserLordeNix()) {
                if (!"0".equals(userFriendAction.getAvatar())) {
                    avatar = mAvatarBusiness.getAvatarUrl(userFriendAction.getAvatar(), userFriendAction.getMsisdn(), size);
                }
            } else {
                avatar = userFriendAction.getAvatar();
            }
            mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar, avatar, userFriendAction.getMsisdn(), phoneNameAction, size);
        }
        String accName = "";
        // POST updates build the update sentence from the actor's resolved name, using the
        // notification's name when that resolved name is empty.
        if (needShowContentUpdateInfo()) {
            if (TextUtils.isEmpty(phoneNameAction)) {
                accName = userFriendAction.getName();
            } else {
                accName = phoneNameAction;
            }
            textContentUpdateInfo = getTextContentUpdateInfo(accName);
            Log.i(TAG, "needShowContentUpdateInfo: " + textContentUpdateInfo);
        } else {
            Log.i(TAG, "textBold: " + textActionType);
        }
    }

    /**
     * Chooses the display path. Profile items go to setContentFriendActionInMyFeed, which needs
     * the owner's number. Other items branch on the actor's user type: 0 is resolved through the
     * contact book, and any other value takes the official path with its own avatar loader. A
     * missing actor, owner or owner number only logs, and then no avatar view is set for this row.
     */
    private void setLayoutStatus() {
        UserInfo userFeedInAction;
        FeedContent feedContent;
        String phoneNameAction;
        String urlAvatar;
        String textActionType = "";
        String textContentUpdateInfo = "";
        UserInfo userFriendTakeAction = notificationModel.getUserInfo();

        if (userFriendTakeAction != null) {
            // Precondition: the notification carries content with a non-null item type, since both
            // are read here without a check.
            if (isFeedFromProfile(notificationModel.getContent().getItemType())) {
                //truong hop 1 feed trong timeline cua minh, nguoi khac click like,cmt hoac share
                userFeedInAction = notificationModel.getContent().getUserInfo();
                if (userFeedInAction != null) {
                    if (!TextUtils.isEmpty(userFeedInAction.getMsisdn())) {
                        setContentFriendActionInMyFeed(userFriendTakeAction, userFeedInAction);
                    } else {
                        //number tra ve null
                        Log.d(TAG, "TextUtils.isEmpty(phoneNumber)");
                    }
                } else {
                    Log.d(TAG, "userFeedInAction null");
                }
            } else {
                int userType = userFriendTakeAction.getUser_type();
                if (userType == 0) {
                    //noticatin action from contact
                    String friendNumberAction = userFriendTakeAction.getMsisdn();
                    if (!TextUtils.isEmpty(friendNumberAction)) {
                        // A saved contact supplies both the name and the avatar for the row.
                        PhoneNumber phoneNumberFromNumber = mContactBusiness.getPhoneNumberFromNumber(friendNumberAction);
                        if (phoneNumberFromNumber != null) {
                            Log.i(TAG, "avatar: " + userFriendTakeAction.getAvatar());
                            phoneNameAction = phoneNumberFromNumber.getName();
                            textActionType = getTextActionType(phoneNameAction);
                            mAvatarBusiness.setPhoneNumberAvatar(mImgAvatar, mTvwAvatar, phoneNumberFromNumber, size);
                        } else {
                            // An unsaved number uses the name sent by the server, or
                            // hidenPhoneNumber of the number when that name is empty.
                            if (TextUtils.isEmpty(userFriendTakeAction.getName())) {
                                phoneNameAction = Utilities.hidenPhoneNumber(friendNumberAction);
                            } else {
                                phoneNameAction = userFriendTakeAction.getName();
                            }
                            textActionType = getTextActionType(phoneNameAction);
                            // When isUserLordeNix() is true, an avatar value of "0" gives an empty
                            // url and any other value is turned into a sized url. Otherwise the
                            // avatar value is passed on unchanged.
                            if (userFriendTakeAction.isUserLordeNix()) {
                                if ("0".equals(userFriendTakeAction.getAvatar())) {
                                    urlAvatar = "";
                                } else {
                                    urlAvatar = mAvatarBusiness.getAvatarUrl(userFriendTakeAction.getAvatar(), userFriendTakeAction.getMsisdn(), size);
                                }
                            } else {

                                urlAvatar = userFriendTakeAction.getAvatar();
                            }
                            mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar, urlAvatar, userFriendTakeAction.getMsisdn(), phoneNameAction, size);
                        }
                    } else {
                        // With no number, the name is empty and setAvatarOnMedia gets an empty
                        // URL; the empty name later makes the update sentence fall back to the
                        // notification's name.
                        Log.d(TAG, "wtf ko tra ve msisdn");
                        phoneNameAction = "";
                        mAvatarBusiness.setAvatarOnMedia(mImgAvatar, mTvwAvatar, "", userFriendTakeAction.getMsisdn(), phoneNameAction, size);
                    }
                } else {
                    // official
                    phoneNameAction = userFriendTakeAction.getName();
                    textActionType = getTextActionType(phoneNameAction);
                    ImageLoaderManager.getInstance(mApp).setAvatarOfficialOnMedia(mImgAvatar, userFriendTakeAction.getAvatar(), size);
                    Log.i(TAG, "url avatar off: " + userFriendTakeAction.getAvatar());
                }
                // Both user-type paths share this text step. POST updates use
                // getTextContentUpdateInfo, social items use getTitleContentFeedSocial with the
                // action text as prefix, and anything else fills onmedia_notify. For example, a
                // COMMENT on a non-social item named N fills onmedia_notify with bold name plus
                // comment phrase, and N.
                feedContent = notificationModel.getContent();
                if (needShowContentUpdateInfo()) {
                    // phoneNameAction is always assigned on every branch above, so it is
                    // definitely set when read here.
                    if (TextUtils.isEmpty(phoneNameAction)) {
                        phoneNameAction = userFriendTakeAction.getName();
                    }
                    textContentUpdateInfo = getTextContentUpdateInfo(phoneNameAction);
                    Log.i(TAG, "needShowContentUpdateInfo: " + textContentUpdateInfo);
                } else {
                    Log.i(TAG, "normal info");
                    if ("social".equals(feedContent.getItemType())) {
                        textContentUpdateInfo = getTitleContentFeedSocial(textActionType, feedContent);
                    } else {
                        String itemName = "";
                        if (!TextUtils.isEmpty(feedContent.getItemName())) {
                            itemName = feedContent.getItemName();
                        }
                        textContentUpdateInfo = mRes.getString(AppResources.string.onmedia_notify, textActionType, itemName);
                        Log.i(TAG, "content != feed social: " + textContentUpdateInfo);
                    }
                }
            }
        } else {
            Log.d(TAG, "sao lai vao day dc @@ user null");
        }
    }

    /**
     * True only for the four profile item types; the comparison is exact and case-sensitive, and a
     * null itemType throws NullPointerException.
     */
    public boolean isFeedFromProfile(String itemType) {
        return (itemType.equals("profile_album") || itemType.equals("profile_cover")
                || itemType.equals("profile_avatar") || itemType.equals("profile_status"));
    }

    /**
     * True only for POST actions on a profile item, or on a social item with a status, link or
     * image subtype. For example, a POST of social with subtype social_video returns false, and a
     * LIKE on profile_avatar returns false.
     */
    public boolean needShowContentUpdateInfo() {
        if (notificationModel.getActionType() == FeedModelOnMedia.ActionLogApp.POST) {
            FeedContent feedContent = notificationModel.getContent();
            String itemType = feedContent.getItemType();
            String itemSubType = feedContent.getItemSubType();
            if (isFeedFromProfile(itemType)) {
                return true;
            }

            if ("social".equals(itemType)) {//feed_from_contact
                return "social_status".equals(itemSubType) || "social_link".equals(itemSubType) || "social_image".equals(itemSubType);
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void setElement(Object model) {
        notificationModel = (NotificationModel) model;
        // An active value of 1 marks the notification as read and selects the seen background;
        // every other value gets the unread background.
        if (notificationModel.getActive() == 1) {
            //da doc
            layoutNotify.setBackgroundResource(AppResources.drawable.bg_onmedia_notify_seen);
        } else {
            layoutNotify.setBackgroundResource(AppResources.drawable.bg_onmedia_notify);
        }
        //set time
        mTvwTime.setText(TimeHelper.caculateTimeFeed(mApp, notificationModel.getTime(), mFeedBusiness.getDeltaTimeServer()));
        // The site line is shown only when content exists with a non-empty site; GONE removes it
        // from the layout.
        if (notificationModel.getContent() != null && !TextUtils.isEmpty(notificationModel.getContent().getSite())) {
            mTvwSite.setText(notificationModel.getContent().getSite());
            mTvwSite.setVisibility(View.VISIBLE);
        } else {
            mTvwSite.setVisibility(View.GONE);
        }
        // The body is rendered as HTML through TextHelper.fromHtml.
        mTvwContentNotification.setText(TextHelper.fromHtml(notificationModel.getBody()));
        if (notificationModel.getActionType() == FeedModelOnMedia.ActionLogApp.LIKE) {
            ivType.setVisibility(View.VISIBLE);
            ivType.setImageResource(AppResources.drawable.ic_like_noti);
        } else if (notificationModel.getActionType() == FeedModelOnMedia.ActionLogApp.COMMENT) {
            ivType.setVisibility(View.VISIBLE);
            ivType.setImageResource(AppResources.drawable.ic_comment_noti);
        } else {
            // INVISIBLE hides the icon for other action types but keeps its space in the layout.
            ivType.setVisibility(View.INVISIBLE);
        }

        // Runs last so it sees the model stored above; it sets the avatar views for this row.
        setLayoutStatus();
    }
}
