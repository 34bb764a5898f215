/*
 * Three livestream comment callbacks: delete a comment, block a user, open a profile, all by
 * strings.
 */
package com.tallaren.superapp.newui.interfaces;

public interface LivestreamCommentActionListener {
    void onClickDeleteComment(String commentId,String msisdn,String fileId);
    void onClickBlocUser(String name,String msisdnBanned,String msisdn,String commentId);
    void onClickUserProfile(String name, String msisdn);
}
