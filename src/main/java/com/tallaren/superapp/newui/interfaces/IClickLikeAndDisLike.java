/*
 * Four callbacks for like and dislike on comments and on replies, each passing the RCommentModel
 * and its list position.
 */
package com.tallaren.superapp.newui.interfaces;

import com.tallaren.superapp.module.rVideo.model.RCommentModel;

public interface IClickLikeAndDisLike {
    void onClickLike(RCommentModel rCommentModel,int position);
    void onClickDisLike(RCommentModel rCommentModel,int position);
    void onClickLikeReply(RCommentModel rCommentModel,int position);
    void onClickDisLikeReply(RCommentModel rCommentModel,int position);
}
