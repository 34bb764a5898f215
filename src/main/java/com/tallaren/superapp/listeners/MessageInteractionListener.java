/*
 * Declares message-level interaction callbacks. Most take the ReengMessage involved, and some add
 * the tapped View, a MediaModel, a URL, a flag or an action type; two take no arguments. The 41
 * methods have no default bodies, so an implementing class must define every one of them.
 */
package com.tallaren.superapp.listeners;

import android.view.View;

import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.MediaModel;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.StickerItem;
import com.tallaren.superapp.database.model.message.ReplyMessage;

public interface MessageInteractionListener {

    void onMyAvatarClick();

    /**
     * Receives the friend's jid and avatar URL as plain strings instead of a message.
     */
    void onFriendAvatarClick(String friendJid, String friendAvatarUrl);

    void imageContentClickCallBack(ReengMessage message);

    void gifContentClickCallBack(ReengMessage message);

    void videoContentClickCallBack(ReengMessage message, View view);

    void voicemailContentClickCallBack(ReengMessage message);

    void voiceStickerClickCallBack(ReengMessage message, View view);

    void reportClickCallBack(ReengMessage message);

    void replyClickCallBack(ReengMessage message);

    void retryClickCallBack(ReengMessage message);

    void shareContactClickCallBack(ReengMessage message);

    void shareLocationClickCallBack(ReengMessage message);

    void fileContentClickCallBack(ReengMessage message, boolean downloadOnly);

    void textContentClickCallBack(ReengMessage message);

    void onSendCrbtGift(ReengMessage message, MediaModel mediamodel);

    void onAcceptCrbtGift(ReengMessage message, MediaModel mediamodel);

    void onGreetingStickerPreviewCallBack(StickerItem item);

    void onInfoMessageCallBack();

    void onAcceptMusicGroupClick(ReengMessage mMessage);

    void onReinviteShareMusicClick(ReengMessage message);

    void onCancelInviteMusicClick(ReengMessage mMessage);

    void onAcceptInviteMusicClick(ReengMessage mMessage);

    void onTryPlayMusicClick(ReengMessage message);

    void onInviteMusicViaFBClick(ReengMessage mMessage);

    void onClickPreviewUrl(ReengMessage message, String url);

    void onFollowRoom(ReengMessage mMessage);

    void onClickActionChangeNumber(ReengMessage message, ReengMessageConstant.ActionChangeNumber action);

    void onDeepLinkClick(ReengMessage message, String url);

    void longClickBgrCallback(ReengMessage message);

    void onBplus(ReengMessage message);

    void onFakeMoClick(ReengMessage message);

    void onLuckyWheelHelpClick(ReengMessage message);

    void onCall(ReengMessage message);

    void onWatchVideoClick(ReengMessage message, boolean activeGame);

    /**
     * Receives the ReplyMessage itself rather than an enclosing ReengMessage, unlike most methods
     * here.
     */
    void onClickImageReply(ReplyMessage reply);

    void onClickReplyLixi(ReengMessage message);

    void onPollDetail(ReengMessage message, boolean isPollResult);

    void onClickReaction(ReengMessage message, View view);

    void onOpenListReaction(ReengMessage message, View view);

    /**
     * Gets the text content and an int type code rather than a message object.
     */
    void onSmartTextClick(String content, int type);

    /**
     * Nested interfaces are implicitly public and static, so this loading contract is implemented
     * separately and is not required of MessageInteractionListener implementers.
     */
    interface LoadUnknownMessageAndReloadAllThread {
        void onStartLoadData();

        void onLoadAllDone();
    }

    /**
     * Although declared after the nested interface, this is still a member of the outer interface,
     * so implementers must provide it too.
     */
    void onOpenViewReaction(View view, ReengMessage mMessage);

}
