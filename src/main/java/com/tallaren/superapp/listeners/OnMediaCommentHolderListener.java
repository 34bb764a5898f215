/*
 * Declares comment-row callbacks on FeedAction items. Reply gets cmtRoot and a keyboard flag, like
 * gets a position, avatar gets a UserInfo, and there are long-press and like-list hooks.
 */
package com.tallaren.superapp.listeners;

import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.database.model.onmedia.FeedAction;

public interface OnMediaCommentHolderListener {
    void onClickReply(FeedAction feedAction, int cmtRoot, boolean isShowKeyBoard);

    void onClickLike(FeedAction action, int position);

    void onAvatarClick(UserInfo userInfo);

    void onLongClickItem(FeedAction feedAction);

    void onClickListLike(FeedAction action);
}
