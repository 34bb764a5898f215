/*
 * Shows a bottom sheet with delete and cancel rows for a video comment or reply, then asks for
 * confirmation in an alert dialog before deleting. The constructor inflates the sheet and wires
 * its rows, show() displays it, and pressing delete closes the sheet and opens the alert. On
 * confirm, a non-null reply id routes to the reply-delete API and the other case to the
 * comment-delete API. Each path posts a counter event on EventBus at once and a delete event only
 * after the server returns a body. The sheet can be shown only until dismiss() drops it.
 */
package com.tallaren.superapp.newui.customview;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.dialog.bottomsheets.BottomDialog;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.newui.eventbus.DeleteCommentEvent;
import com.tallaren.superapp.newui.eventbus.DeleteCommentV2Event;
import com.tallaren.superapp.newui.eventbus.DeleteReplyEvent;
import com.tallaren.superapp.newui.eventbus.ReductionNumberCommentEvent;
import com.tallaren.superapp.newui.restful.ApiSummoner;
import com.tallaren.superapp.newui.restful.response.RDeleteReply;
import com.tallaren.superapp.newui.restful.response.RReportCommentResponse;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BottomSheetDeleteCommentDialog {
    private String commentId;

    private String parentCommentId;
    /**
     * Null selects whole-comment deletion in the confirm handler; any non-null value, even an
     * empty string, selects reply deletion.
     */
    private String commentReplyId;
    private String msisdn;
    private String content;
    /**
     * Set to null by dismiss(), after which show() and dismiss() do nothing.
     */
    BottomDialog bottomSheetDialog;
    BaseSlidingFragmentActivity activity;
    private RelativeLayout rlDelete;
    private RelativeLayout rlCancel;
    Video video;
    /**
     * Sent unchanged in DeleteCommentV2Event when a whole comment is deleted; the reply path does
     * not use it.
     */
    long count;


    public BottomSheetDeleteCommentDialog(BaseSlidingFragmentActivity activity, String commentId, String msisdn, String content, Video video,String parentCommentId,String commentReplyId,long count) {
        View itemView = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_bottom_sheet, null);
        bottomSheetDialog = new BottomDialog(activity);
        bottomSheetDialog.setContentView(itemView);
        this.activity = activity;
        this.video = video;
        this.commentId = commentId;
        this.msisdn = msisdn;
        this.content = content;
        this.parentCommentId = parentCommentId;
        this.commentReplyId = commentReplyId;
        if (bottomSheetDialog != null) {
            init(itemView);
        }
        // Assigned after init(), which is enough because count is read only when the confirm
        // button is pressed.
        this.count = count;
    }



    /**
     * Repeated calls do nothing after the first, because the field is nulled.
     */
    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }

    /**
     * Closes the bottom sheet first, then builds a two-button alert; the cancel button's empty
     * handler just lets the alert close itself.
     */
    public void doneDelete(String commentId, Video video,String parentCommentId,String commentReplyId) {
        dismiss();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(activity.getResources().getString(R.string.title_delete_comment));
        alertDialogBuilder.setMessage(activity.getResources().getString(R.string.message_delete_comment));
        alertDialogBuilder.setNegativeButton(activity.getResources().getString(R.string.luckygame_cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create();
        alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A reply id means a reply is deleted, otherwise the whole comment
                if (commentReplyId != null){
                    callApiDeleteReply(parentCommentId,commentReplyId,commentId, video);
                    // Posted right away, without waiting for the API result, so the count drops
                    // even if the request fails.
                    EventBus.getDefault().post(new ReductionNumberCommentEvent(video));
                } else {
                    callApiDeleteComment(commentId, video);
                    // Carries the stored count; like the reply branch, it is posted before the
                    // server answers.
                    EventBus.getDefault().post(new DeleteCommentV2Event(count));
                }
            }
        }).create();

        AlertDialog alertDialog = alertDialogBuilder.create();
        // show() comes first because the alert's buttons exist only once it is shown; -2 and -1
        // are the negative and positive button ids, and both get the same color.
        alertDialog.show();
        alertDialog.getButton(-2)
                .setTextColor(activity.getResources().getColor(R.color.color_tv_cancel));
        alertDialog.getButton(-1)
                .setTextColor(activity.getResources().getColor(R.color.color_tv_cancel));
    }


    /**
     * Delete opens the confirmation alert with the stored ids; cancel only closes the sheet.
     */
    protected void init(View itemView) {
        rlDelete = (RelativeLayout) itemView.findViewById(R.id.rl_delete);
        rlCancel = (RelativeLayout) itemView.findViewById(R.id.rl_cancel);

        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doneDelete(commentId, video,parentCommentId,commentReplyId);
            }
        });
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }
    private void callApiDeleteComment(String commentId, Video video) {
        // Sends the comment id, the video id, an empty string and the account's getKakoakApi
        // value; enqueue runs the request asynchronously.
        ApiSummoner.videoApi()
            .postDeleteComment(commentId, video.getId(), "",
                               ApplicationController.self().getReengAccountBusiness().getKakoakApi())
            .enqueue(new Callback<RReportCommentResponse>() {
                @Override
                public void onFailure(Call<RReportCommentResponse> call, Throwable t) {
                    // The failure path posts no event, so listeners keep the comment.
                    new StringBuilder().append("onFailure: ").append(t.getMessage());

                }

                @Override
                public void onResponse(Call<RReportCommentResponse> call, Response<RReportCommentResponse> response) {
                    try {
                        // Retrofit leaves the body null on error statuses, so only a parsed
                        // success body posts DeleteCommentEvent; exceptions while posting are
                        // swallowed.
                        if (response.body() != null) {
                            EventBus.getDefault().post(new DeleteCommentEvent(commentId));
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
    }

    private void callApiDeleteReply(String parentCommentId, String commentReplyId, String commentId, Video video){
        // The user is identified by the account's jid number; the video id is sent as text,
        // followed by two empty strings.
        String userId = ApplicationController.self().getReengAccountBusiness().getJidNumber();

        ApiSummoner.videoApi().postDeleteReply(userId,parentCommentId,commentReplyId,String.valueOf(video.getId()),"","")
                .enqueue(new Callback<RDeleteReply>() {
                    @Override
                    public void onFailure(Call<RDeleteReply> call, Throwable t) {
                        new StringBuilder().append("onFailure: ").append(t.getMessage());

                    }

                    @Override
                    public void onResponse(Call<RDeleteReply> call, Response<RDeleteReply> response) {
                        try {
                            if (response.body() != null) {
                                // The event carries the top-level comment id, not the reply id.
                                EventBus.getDefault().post(new DeleteReplyEvent(commentId));
                            }
                        } catch (Exception ignored) {

                        }
                    }
                });
    }
}
