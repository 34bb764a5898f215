/*
 * Callback reporting a comment reaction by message id, sender msisdn, link and reaction id.
 */
package com.tallaren.superapp.newui.interfaces;

public interface ReactionCommentClickListener {
    void onClickReactionComment(int idMessage, String feedSenderMsisdn, String link, int reactionID);
}
