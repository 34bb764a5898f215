/*
 * Sorts social feed items into image, audio, video, movie, channel, news and profile kinds by
 * comparing their item type and subtype strings. It also builds an HTML "who liked this" sentence
 * for a feed item and shares an item's link to Facebook. The isFeedView* checks call equals on the
 * string literal, so a null type or subtype yields false. isFeedFromProfile, isEnableWriteStatus
 * and the two canMove* methods instead read the model and content with no null checks.
 * getTitleLikeInHtml picks a sentence shape from the like count and the friend list, and gets each
 * friend's label from getNameTextFromUserInfo. All methods are static and share no state except
 * the log tag.
 */
package com.tallaren.superapp.helper;

import android.content.res.Resources;
import android.text.TextUtils;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedContent;
import com.tallaren.superapp.database.model.onmedia.FeedModelOnMedia;
import com.tallaren.superapp.helper.facebook.FacebookHelper;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class OnMediaHelper {

    /**
     * Log tag for the Log.i calls that trace which sentence branch getTitleLikeInHtml takes.
     */
    private static final String TAG = OnMediaHelper.class.getSimpleName();

    /**
     * Returns true exactly when object is null, so in getTitleLikeInHtml it behaves the same as
     * itemB == null.
     */
    private static boolean isObjectNull(Object object) {
        return object == null ? true : false;
    }

    /***
     * linkLordenix co truyen VideoView ko?
     */
    public static boolean canMoveVideoDetail(FeedModelOnMedia feedModel) {
        // feedModel and its FeedContent must be non-null. The result depends only on whether the
        // link is recognised as a LordeNix video link.
        String linkLordenixVideo = feedModel.getFeedContent().getLink();
        if (!TextHelper.getInstant().isLinkLordeNixVideo(linkLordenixVideo)) return false;
        return true;
    }

    /**
     * feedModel and its FeedContent must be non-null, since both are read without a check; a null
     * link goes straight to isLinkLordeNixVideo.
     */
    public static boolean canMoveMovieDetailWithVideoView(FeedModelOnMedia feedModel) {
        FeedContent feedContent = feedModel.getFeedContent();
        String linkLordenixVideo = feedContent.getLink();
        // The type and subtype test matches isFeedViewMovie(FeedContent). This method also
        // requires a LordeNix video link.
        return ("film".equals(feedContent.getItemType()) || ("social".equals(feedContent.getItemType())
                && "social_film".equals(feedContent.getItemSubType()))) && TextHelper.getInstant().isLinkLordeNixVideo(linkLordenixVideo);
    }

    /**
     * A null model or null content gives false. The three profile types match whatever their
     * subtype. Because && binds tighter than ||, "social" counts only with subtype social_image.
     */
    public static boolean isFeedViewImage(FeedModelOnMedia itemModel) {
        if (itemModel == null || itemModel.getFeedContent() == null) {
            return false;
        }
        String feedType = itemModel.getFeedContent().getItemType();
        String feedSubtype = itemModel.getFeedContent().getItemSubType();
        return ("profile_album".equals(feedType) ||
                "profile_avatar".equals(feedType) ||
                "profile_cover".equals(feedType) ||
                "social".equals(feedType) && ("social_image".equals(feedSubtype)));

    }

    /**
     * "song" and "album" match with any subtype; "social" needs subtype social_audio.
     */
    public static boolean isFeedViewAudio(FeedContent feedContent) {
        if (feedContent == null) return false;
        String feedType = feedContent.getItemType();
        String feedSubType = feedContent.getItemSubType();
        return "song".equals(feedType) || "album".equals(feedType) || ("social".equals(feedType)
                && "social_audio".equals(feedSubType));
    }

    /**
     * A null model gives false; a null content is handled by the FeedContent overload, which also
     * returns false.
     */
    public static boolean isFeedViewAudio(FeedModelOnMedia feedModelOnMedia) {
        return feedModelOnMedia == null ? false : isFeedViewAudio(feedModelOnMedia.getFeedContent());
    }

    /**
     * "video" matches with any subtype; "social" matches with either social_video or
     * social_publish_video.
     */
    public static boolean isFeedViewVideo(FeedContent feedContent) {
        if (feedContent == null) return false;
        String feedType = feedContent.getItemType();
        String feedSubType = feedContent.getItemSubType();
        return "video".equals(feedType) || ("social".equals(feedType)
                && ("social_video".equals(feedSubType) || "social_publish_video".equals(feedSubType)));
    }

    public static boolean isFeedViewVideo(FeedModelOnMedia feedModelOnMedia) {
        // A null model or null content gives false before the overload is called.
        return feedModelOnMedia == null || feedModelOnMedia.getFeedContent() == null ? false : isFeedViewVideo(feedModelOnMedia.getFeedContent());
    }

    /**
     * Same type test as in canMoveMovieDetailWithVideoView, but with a null check and no link
     * requirement.
     */
    public static boolean isFeedViewMovie(FeedContent feedContent) {
        if (feedContent == null) return false;
        String feedType = feedContent.getItemType();
        String feedSubType = feedContent.getItemSubType();
        return "film".equals(feedType) || ("social".equals(feedType)
                && "social_film".equals(feedSubType));
    }

    public static boolean isFeedViewMovie(FeedModelOnMedia feedModelOnMedia) {
        return feedModelOnMedia == null ? false : isFeedViewMovie(feedModelOnMedia.getFeedContent());
    }

    /**
     * Only "social" with subtype social_channel matches; there is no stand-alone channel type.
     */
    public static boolean isFeedViewChannel(FeedContent feedContent) {
        if (feedContent == null) return false;
        String feedType = feedContent.getItemType();
        String feedSubType = feedContent.getItemSubType();
        return "social".equals(feedType) && "social_channel".equals(feedSubType);
    }

    public static boolean isFeedViewChannel(FeedModelOnMedia feedModelOnMedia) {
        return feedModelOnMedia == null ? false : isFeedViewChannel(feedModelOnMedia.getFeedContent());
    }

    /**
     * "news" matches with any subtype; "social" matches only with social_link. A null model or
     * content gives false.
     */
    public static boolean isFeedViewNew(FeedModelOnMedia model) {
        if (model == null || model.getFeedContent() == null) {
            return false;
        }
        String feedType = model.getFeedContent().getItemType();
        String feedSubtype = model.getFeedContent().getItemSubType();
        return "news".equals(feedType) || ("social".equals(feedType)
                && "social_link".equals(feedSubtype));
    }

    /**
     * There are no null checks here: the model, its content and the item type must all be
     * non-null, because equals is called on feedType. profile_status counts as a profile feed,
     * although isFeedViewImage does not treat it as an image.
     */
    public static boolean isFeedFromProfile(FeedModelOnMedia feedModel) {
        String feedType = feedModel.getFeedContent().getItemType();
        return feedType.equals("profile_album") ||
                feedType.equals("profile_cover") ||
                feedType.equals("profile_avatar") ||
                feedType.equals("profile_status");
    }

    /**
     * Builds the like line as plain text holding HTML fragments. Each name or count is passed
     * through TextHelper.textColorWithHTML with color, and the connectors and "like this" come
     * from string resources. A negative likeNumber is treated as 0. listFriendLike must be
     * non-null, and only its first two entries are read. For example, likeNumber 5 with two
     * non-null friends gives "A, B and 3 others like this".
     */
    public static String getTitleLikeInHtml(long likeNumber, ArrayList<UserInfo> listFriendLike, ApplicationController mApp, String color) {
        Resources res = mApp.getResources();
        StringBuilder strBuilder = new StringBuilder();
        String strLike;
        if (likeNumber < 0) {
            likeNumber = 0;
        }
        // This counts every list entry, including null ones. A null entry is never named: it falls
        // into the anonymous "other" or "people" counts below.
        int numFriend = listFriendLike.size();

        // With zero likes only the first-like prompt is appended, with no coloured part.
        if (likeNumber == 0)// is first like
            strBuilder.append(res.getString(AppResources.string.onmedia_fisrt_like));
        else if (likeNumber == 1) { //1 like
            // check xem la nguoi khac hay friend
            if (numFriend == 0) {
                Log.i(TAG, "1 person liked this");
                strLike = "1 " + res.getString(AppResources.string.onmedia_person);
            } else { // contact a like
                Log.i(TAG, "contact A liked this");
                UserInfo itemA = listFriendLike.get(0);
                if (itemA != null) {// ten friend1
                    strLike = getNameTextFromUserInfo(itemA, mApp);
                } else { // 1 nguoi khac
                    strLike = "1 " + res.getString(AppResources.string.onmedia_person);
                }
            }
            // strLike has been assigned on every path above, either as a friend's name or as "1
            // person".
            strBuilder.append(TextHelper.textColorWithHTML(strLike, color)).append(" ")
                    .append(res.getString(AppResources.string.onmedia_like_this));
        } else if (likeNumber == 2) { // 2 like
            // In the numFriend == 1 case with a non-null friend, the remaining liker is always
            // exactly one, so the singular "other" string is used.
            if (numFriend == 0) {// 2 nguoi khac
                Log.i(TAG, "2 people liked this");
                strLike = "2 " + res.getString(AppResources.string.onmedia_people);
                strBuilder.append(TextHelper.textColorWithHTML(strLike, color)).append(" ")
                        .append(res.getString(AppResources.string.onmedia_like_this));
            } else if (numFriend == 1) {// chi co ban A like
                Log.i(TAG, "contact A and 1 other liked this");
                UserInfo itemA = listFriendLike.get(0);
                if (itemA != null) {// ten A va 1 friend
                    String nameA = getNameTextFromUserInfo(itemA, mApp);
                    String nameOther = "1 " + res.getString(AppResources.string.onmedia_other); // luon la so it
                    strBuilder.append(TextHelper.textColorWithHTML(nameA, color)).append(" ")
                            .append(res.getString(AppResources.string.text_and)).append(" ")
                            .append(TextHelper.textColorWithHTML(nameOther, color)).append(" ")
                            .append(res.getString(AppResources.string.onmedia_like_this));
                } else {// 2 nguoi khac like
                    strLike = "2 " + res.getString(AppResources.string.onmedia_others);
                    strBuilder.append(TextHelper.textColorWithHTML(strLike, color)).append(" ")
                            .append(res.getString(AppResources.string.onmedia_like_this));
                }
            } else {
                // Reached when numFriend >= 2, so index 1 exists; any entries after the second are
                // ignored because likeNumber caps the sentence at two likers.
                UserInfo itemA = listFriendLike.get(0);
                UserInfo itemB = listFriendLike.get(1);
                if (itemA != null && itemB != null) {// ten A va ten B
                    Log.i(TAG, "contact A and contact B liked this");
                    String nameA = getNameTextFromUserInfo(itemA, mApp);
                    String nameB = getNameTextFromUserInfo(itemB, mApp);
                    strBuilder.append(TextHelper.textColorWithHTML(nameA, color)).append(" ")
                            .append(res.getString(AppResources.string.text_and)).append(" ")
                            .append(TextHelper.textColorWithHTML(nameB, color)).append(" ")
                            .append(res.getString(AppResources.string.onmedia_like_this));
                } else if (itemA == null && itemB != null) {// A null va B co
                    Log.i(TAG, "contact B and 1 other liked this");
                    String nameB = getNameTextFromUserInfo(itemB, mApp);
                    String nameOther = "1 " + res.getString(AppResources.string.onmedia_other); // luon la so it
                    strBuilder.append(TextHelper.textColorWithHTML(nameB, color)).append(" ")
                            .append(res.getString(AppResources.string.text_and)).append(" ")
                            .append(TextHelper.textColorWithHTML(nameOther, color)).append(" ")
                            .append(res.getString(AppResources.string.onmedia_like_this));
                } else if (itemA != null && isObjectNull(itemB)) {// A ko null va B null
                    Log.i(TAG, "contact A and 1 other liked this");
                    String nameA = getNameTextFromUserInfo(itemA, mApp);
                    String nameOther = "1 " + res.getString(AppResources.string.onmedia_other); // luon la so it
                    strBuilder.append(TextHelper.textColorWithHTML(nameA, color)).append(" ")
                            .append(res.getString(AppResources.string.text_and)).append(" ")
                            .append(TextHelper.textColorWithHTML(nameOther, color)).append(" ")
                            .append(res.getString(AppResources.string.onmedia_like_this));
                } else {// 2 nguoi khac like
                    Log.i(TAG, "2 people liked this");
                    strLike = "2 " + res.getString(AppResources.string.onmedia_people);
                    strBuilder.append(TextHelper.textColorWithHTML(strLike, color)).append(" ")
                            .append(res.getString(AppResources.string.onmedia_like_this));
                }
            }
        } else {// tu 3 like tro len
            // From three likes up, the count of unnamed likers is worked out from likeNumber
            // rather than from the list size.
            if (numFriend == 0) {// so luong like do la ng khac
                Log.i(TAG, "3 people liked this");
                strLike = String.valueOf(likeNumber) + " " + res.getString(AppResources.string.onmedia_people);
                strBuilder.append(TextHelper.textColorWithHTML(strLike, color)).append(" ")
                        .append(res.getString(AppResources.string.onmedia_like_this));
            } else if (numFriend == 1) {// chi co ban A like

                Log.i(TAG, "contact A and 2 others liked this");
                UserInfo itemA = listFriendLike.get(0);
                if (itemA != null) {// ten A va nhung nguoi khac
                    String nameA = getNameTextFromUserInfo(itemA, mApp);
                    // For example, likeNumber 4 with one named friend gives "A and 3 others",
                    // which is always plural since likeNumber >= 3.
                    String nameOther = String.valueOf(likeNumber - 1) + " " + res.getString(AppResources.string.onmedia_others); // luon so nhieu
                    strBuilder.append(TextHelper.textColorWithHTML(nameA, color)).append(" ")
                            .append(res.getString(AppResources.string.text_and)).append(" ")
                            .append(TextHelper.textColorWithHTML(nameOther, color)).append(" ")
                            .append(res.getString(AppResources.string.onmedia_like_this));
                } else {// chi hien so nguoi like
                    strLike = String.valueOf(likeNumber) + " " + res.getString(AppResources.string.onmedia_people);
                    strBuilder.append(TextHelper.textColorWithHTML(strLike, color)).append(" ")
                            .append(res.getString(AppResources.string.onmedia_like_this));
                }
            } else {
                // Here numFriend >= 2. Only the first two friends can be named; everyone else,
                // including any further friends in the list, is counted as others.
                UserInfo itemA = listFriendLike.get(0);
                UserInfo itemB = listFriendLike.get(1);
                if (itemA != null && itemB != null) {// ten A, ten B va nguoi khac
                    Log.i(TAG, "contact A, contact B and 1 other liked this");
                    String nameA = getNameTextFromUserInfo(itemA, mApp);
                    String nameB = getNameTextFromUserInfo(itemB, mApp);
                    String nameOther;
                    // For example, likeNumber 3 gives numOther 1 and the singular "1 other", while
                    // likeNumber 6 gives "4 others". Both friends are joined with a comma before
                    // the "and".
                    long numOther = likeNumber - 2;
                    if (numOther == 1) {// chi co 1 nguoi khac nua
                        nameOther = "1 " + res.getString(AppResources.string.onmedia_other);
                    } else
                        // so nhieu
                        nameOther = String.valueOf(numOther) + " " + res.getString(AppResources.string.onmedia_others);

                    strBuilder.append(TextHelper.textColorWithHTML(nameA, color)).append(", ")
                            .append(TextHelper.textColorWithHTML(nameB, color)).append(" ")
                            .append(res.getString(AppResources.string.text_and)).append(" ")
                            .append(TextHelper.textColorWithHTML(nameOther, color)).append(" ")
                            .append(res.getString(AppResources.string.onmedia_like_this));

                } else if (itemA == null && itemB != null) {
                    Log.i(TAG, "contact B and 2 other liked this");
                    String nameB = getNameTextFromUserInfo(itemB, mApp);
                    // When one of the first two entries is null, only one person is named and
                    // likeNumber - 1 are counted, so the null entry is part of the others. For
                    // example, 5 likes gives "B and 4 others".
                    String nameOther = String.valueOf(likeNumber - 1) + " " + res.getString(AppResources.string.onmedia_others); // luon la so nhieu
                    strBuilder.append(TextHelper.textColorWithHTML(nameB, color)).append(" ")
                            .append(res.getString(AppResources.string.text_and)).append(" ")
                            .append(TextHelper.textColorWithHTML(nameOther, color)).append(" ")
                            .append(res.getString(AppResources.string.onmedia_like_this));
                } else if (itemA != null && isObjectNull(itemB)) {
                    Log.i(TAG, "contact A and 2 other liked this");
                    String nameA = getNameTextFromUserInfo(itemA, mApp);
                    String nameOther = String.valueOf(likeNumber - 1) + " " + res.getString(AppResources.string.onmedia_others); // luon la so nhieu
                    strBuilder.append(TextHelper.textColorWithHTML(nameA, color)).append(" ")
                            .append(res.getString(AppResources.string.text_and)).append(" ")
                            .append(TextHelper.textColorWithHTML(nameOther, color)).append(" ")
                            .append(res.getString(AppResources.string.onmedia_like_this));
                } else {// chi hien so nguoi like
                    // Both of the first two entries are null, so only the total count is shown, as
                    // in "7 people like this".
                    Log.i(TAG, "3 people liked this");
                    strLike = String.valueOf(likeNumber) + " " + res.getString(AppResources.string.onmedia_people);
                    strBuilder.append(TextHelper.textColorWithHTML(strLike, color)).append(" ")
                            .append(res.getString(AppResources.string.onmedia_like_this));
                }

            }
        }
        // The result holds HTML colour markup, so the caller must render it as HTML for the
        // colours to appear.
        return strBuilder.toString();
    }

    /**
     * Picks a display label in this order: the "you" resource for the user's own account, then the
     * contact name saved on the device, then the name on userInfo, then a masked phone number.
     * userInfo and its msisdn must be non-null. accountBusiness is null-checked, but
     * contactBusiness is used without a check.
     */
    private static String getNameTextFromUserInfo(UserInfo userInfo, ApplicationController mApp) {
        ReengAccountBusiness accountBusiness = mApp.getReengAccountBusiness();
        ContactBusiness contactBusiness = mApp.getContactBusiness();
        Resources res = mApp.getResources();
        // The msisdn is compared with the signed-in account's JID number, so the current user is
        // shown as "you" rather than by name.
        if (accountBusiness != null && userInfo.getMsisdn().equals(accountBusiness.getJidNumber()))
            return res.getString(AppResources.string.you);
        // A saved contact name takes priority over the name carried in userInfo.
        PhoneNumber phoneNumber = contactBusiness.getPhoneNumberFromNumber(userInfo.getMsisdn());
        if (phoneNumber != null) {
            return phoneNumber.getName();
        } else if (!TextUtils.isEmpty(userInfo.getName())) {
            return userInfo.getName();
        } else {
            // With neither a contact nor a non-empty name, the number is shown through
            // Utilities.hidenPhoneNumber instead of being printed as is.
            return Utilities.hidenPhoneNumber(userInfo.getMsisdn());
        }
    }

    /**
     * True for "news" and "video" items, and for "social" items whose subtype is social_link,
     * social_video or social_publish_video. The model, content and item type must be non-null. The
     * subtype is read only when the type is "social", and it must then be non-null too.
     */
    public static boolean isEnableWriteStatus(FeedModelOnMedia feedModel) {
        String feedType = feedModel.getFeedContent().getItemType();
        String feedSubType = feedModel.getFeedContent().getItemSubType();
        return feedType.equals("news") ||
                feedType.equals("video") ||
                (feedType.equals("social") &&
                        (feedSubType.equals("social_link") ||
                                feedSubType.equals("social_video") ||
                                feedSubType.equals("social_publish_video")));
    }

    public static void shareFacebookOnMedia(FeedModelOnMedia feedModelOnMedia,
                                            BaseSlidingFragmentActivity mBaseActivity) {
        // Items of type "video" share getUrl, while every other type shares getContentUrl. The
        // content must be non-null.
        String urlVideo = "video".equals(feedModelOnMedia.getFeedContent().getItemType()) ?
                feedModelOnMedia.getFeedContent().getUrl() : feedModelOnMedia.getFeedContent().getContentUrl();
        // A new FacebookHelper is made for each share. The activity's callback manager is passed
        // in, so the share result comes back through that activity. The three nulls and the
        // "onmedia" value are passed through unchanged.
        FacebookHelper facebookHelper = new FacebookHelper(mBaseActivity);
        facebookHelper.shareContentToFacebook(mBaseActivity, mBaseActivity.getCallbackManager(),
                urlVideo, null, null, null, "onmedia");
    }

}
