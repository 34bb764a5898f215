/*
 * Shows the comment thread for one video passed in the launching intent, lets the user post
 * comments, like or dislike them, and opens a bottom sheet with the replies to a single comment.
 * onCreate reads the Video, wires the close buttons and avatars, then initComment sets the title,
 * rebuilds the list and fetches the first page, with endless scrolling fetching later pages. The
 * reply sheet opens when a ShowCommentV2Event arrives: showCommentv2 expands the sheet, loads
 * replies, fills the header and wires the reply box and the header's like buttons. Delete, count
 * and like events come in on the main thread through EventBus, registered in onStart and
 * unregistered in onDestroy, and each handler removes its event as sticky. commentList and
 * replyList are the lists handed to the two adapters, and the like flags and counters describe the
 * comment currently shown in the sheet.
 */
package com.tallaren.superapp.newui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.databinding.ActivityCommentVideoV2Binding;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.rVideo.model.RCommentModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCommentListModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCommentModel;
import com.tallaren.superapp.newui.adapter.video.CommentVideoListAdapter;
import com.tallaren.superapp.newui.adapter.video.ReplyVideoListAdapter;
import com.tallaren.superapp.newui.base.BaseActivityNew;
import com.tallaren.superapp.newui.customview.BottomSheetDeleteCommentDialog;
import com.tallaren.superapp.newui.customview.BottomSheetReportDialog;
import com.tallaren.superapp.newui.eventbus.DeleteCommentEvent;
import com.tallaren.superapp.newui.eventbus.DeleteCommentV2Event;
import com.tallaren.superapp.newui.eventbus.DeleteReplyEvent;
import com.tallaren.superapp.newui.eventbus.LikeCommentEvent;
import com.tallaren.superapp.newui.eventbus.ReductionNumberCommentEvent;
import com.tallaren.superapp.newui.eventbus.ShowCommentV2Event;
import com.tallaren.superapp.newui.eventbus.SwitchToAccountEvent;
import com.tallaren.superapp.newui.interfaces.IClickLikeAndDisLike;
import com.tallaren.superapp.newui.interfaces.IClickMoreComment;
import com.tallaren.superapp.newui.model.Actions;
import com.tallaren.superapp.newui.model.ChannelInfo;
import com.tallaren.superapp.newui.model.VideoInfo;
import com.tallaren.superapp.newui.restful.ApiSummoner;
import com.tallaren.superapp.newui.restful.response.LikeResponse;
import com.tallaren.superapp.newui.restful.response.RReplyModel;
import com.tallaren.superapp.newui.utils.EncodeHelper;
import com.tallaren.superapp.newui.utils.ImageHelperNew;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to both adapters as the click callback, so the adapters' more, like and dislike
 * taps land in the interface methods below.
 */
public class CommentVideoActivity extends BaseActivityNew implements IClickMoreComment, IClickLikeAndDisLike {
    /**
     * Replaced by a new adapter every time initCommentList runs, which happens on each initComment
     * call.
     */
    CommentVideoListAdapter commentListAdapter;
    /**
     * Top-level comments backing commentListAdapter: the first page replaces the contents,
     * load-more pages are appended, and a newly posted comment is inserted at index 0.
     */
    private final List<RCommentModel> commentList = new ArrayList();
    /**
     * Replies of the comment open in the bottom sheet, cleared and refilled on each reply fetch,
     * with new replies inserted at index 0.
     */
    private final List<RCommentModel> replyList = new ArrayList();
    private BottomSheetBehavior sheetBehaviorV2;
    private Video crVideo;
    ReplyVideoListAdapter listReplyAdapter;
    ActivityCommentVideoV2Binding binding;
    private static final String TAG = "CommentVideoActivity";
    /**
     * Level sent with a like request: 2 when the tapped model reports level 2, otherwise 1.
     */
    int levelComment;
    /**
     * Last page asked for by load more; initCommentList resets it to 0 and each load-more call
     * raises it before sending, so the first load-more request asks for page 1.
     */
    int page = 0;
    /**
     * Set true whenever the list is rebuilt and cleared by the scroll listener once the list stops
     * growing by a full page.
     */
    private boolean isAbleToloadMore;
    /**
     * Reply count shown in the sheet: taken from the model in showCommentv2, raised by one per
     * posted reply and lowered by one per deleted reply.
     */
    private long numReply = 0L;
    /**
     * Current user's like or dislike on the comment in the sheet; the header's click handlers keep
     * at most one of the two true.
     */
    private boolean like, dislike;
    /**
     * Counts shown in the sheet header, changed locally on each tap before the server answers.
     */
    private long nLike, nDislike;
    private ReengAccount account;
    /**
     * Filled from the current account in setAvatarReply.
     */
    private String myName, myNumber;
    private AvatarBusiness mAvatarBusiness;
    private ContactBusiness mContactBusiness;
    private FeedBusiness mFeedBusiness;
    private PhoneNumber mFriendPhone;
    private String mFriendName;
    private String mFriendJid;


    /**
     * Asks for the next page of 10 comments and appends it. page is raised before the request, so
     * pages go 1, 2, 3 after the first load. A failed request is ignored, and the list is left as
     * is when the body or its data is missing or empty.
     */
    private void callApiCommentLoadMore(String contentId) {

        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String time = String.valueOf(System.currentTimeMillis());
        // The security value is derived from the same timestamp sent as time, so both come from
        // one reading of the clock.
        String security = EncodeHelper.getSecurity("", Long.parseLong(time));
        page = page + 1;
        ApiSummoner.videoApi().getListComment(contentId, msisdn, page, 10, time, security, "", "", ApplicationController.self().getReengAccountBusiness().getKakoakApi())
                .enqueue(new Callback<RRestCommentListModel>() {
                    @Override
                    public void onFailure(Call<RRestCommentListModel> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<RRestCommentListModel> call, Response<RRestCommentListModel> response) {
                        try {
                            if (response.body() != null && response.body().getData().size() != 0) {
                                // setAction narrows each comment's actions to the current user's
                                // before the page is appended.
                                CommentVideoActivity.this.commentList.addAll(setAction(msisdn, response.body().getData()));
                                CommentVideoActivity.this.commentListAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });

    }

    /**
     * Loads page 0 with 10 comments and replaces commentList with it, toggles the empty-thread
     * view and attaches the endless scroll listener that drives callApiCommentLoadMore.
     */
    private void callApiGetListComment(String contentId) {

        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String time = String.valueOf(System.currentTimeMillis());
        String security = EncodeHelper.getSecurity("", Long.parseLong(time));

        ApiSummoner.videoApi().getListComment(contentId, msisdn, 0, 10, time, security, "", "", ApplicationController.self().getReengAccountBusiness().getKakoakApi())
                .enqueue(new Callback<RRestCommentListModel>() {
                    @Override
                    public void onFailure(Call<RRestCommentListModel> call, Throwable t) {
                        Log.d(TAG, "onFailure: " + t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<RRestCommentListModel> call, Response<RRestCommentListModel> response) {
                        try {
                            if (response.body() != null) {
                                // Clearing first makes a rebuild replace the list instead of
                                // adding the same comments a second time.
                                commentList.clear();
                                if (response.body().getData() != null) {
                                    if (response.body().getData().size() == 0) {
                                        // viewFeed is the empty-thread view, shown only when the
                                        // server returns zero comments.
                                        binding.viewFeed.setVisibility(View.VISIBLE);
                                    } else
                                        binding.viewFeed.setVisibility(View.GONE);
                                }
                                commentList.addAll(setAction(msisdn, response.body().getData()));
                                commentListAdapter.setData(commentList);
                                // One-element array so the anonymous listener can change the size
                                // it expects; it starts at the size of the first page.
                                int[] a = {commentList.size()};
                                if (binding.listCommentOnmedia != null) {
                                    binding.listCommentOnmedia.addOnScrollListener(new OnEndlessScrollListener(5) {
                                        @Override
                                        public void onLoadNextPage(View view) {
                                            super.onLoadNextPage(view);
                                            // The request is asynchronous, so this size check sees
                                            // the list before the new page arrives and judges the
                                            // previous page. Example: first page 10 gives a[0] =
                                            // 10; the first trigger finds 10, not below 10, and
                                            // sets a[0] = 20 while asking for page 1; if page 1
                                            // brings 4, size is 14; the next trigger asks for page
                                            // 2, finds 14 below 20 and stops further loading.
                                            if (isAbleToloadMore) {
                                                callApiCommentLoadMore(contentId);
                                                if (commentList.size() < a[0])
                                                    isAbleToloadMore = false;
                                                else a[0] = a[0] + 10;
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
    }


    /**
     * Fetches up to 10 replies to the comment with the given id in one request, with no paging,
     * and replaces replyList with them after setAction.
     */
    private void callApiGetListCommentReply(String contentId) {

        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();

        ApiSummoner.videoApi().getListReply(msisdn, contentId, 0, 10, "",  "").enqueue(new Callback<RRestCommentListModel>() {
            @Override
            public void onFailure(Call<RRestCommentListModel> call, Throwable t) {
                Log.d(TAG, "onFailure: " + t.getMessage());
            }

            @Override
            public void onResponse(Call<RRestCommentListModel> call, Response<RRestCommentListModel> response) {
                try {
                    if (response.body() != null) {
                        replyList.clear();
                        replyList.addAll(setAction(msisdn, response.body().getData()));
                        listReplyAdapter.setData(replyList);
                    }
                } catch (Exception ignored) {
                }
            }
        });

    }

    /**
     * Posts a new top-level comment with the user, video and channel JSON built by postComment. On
     * a body it hides the empty view, puts the returned comment at the top, logs the action and
     * notifies the app's video-comment listeners with crVideo; a failure or a null body shows the
     * comment-later toast.
     */
    private void callApiPostComment(String content, String contentId, String userInfo, String metaData, String channelInfo){
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String time = String.valueOf(System.currentTimeMillis());
        String security = EncodeHelper.getSecurity("", Long.parseLong(time));
        ApiSummoner.videoApi().postCommentVideo(msisdn, time, security, content, contentId, userInfo, metaData, channelInfo, "", "" ,ApplicationController.self().getReengAccountBusiness().getKakoakApi())
                .enqueue(new Callback<RRestCommentModel>() {
                    @Override
                    public void onFailure(Call<RRestCommentModel> call, Throwable t) {
                        ToastUtils.makeText(CommentVideoActivity.this, getResources().getString(R.string.tv_please_comment_late));
                    }

                    @Override
                    public void onResponse(Call<RRestCommentModel> call, Response<RRestCommentModel> response) {
                        try {
                            if (response.body() != null) {
                                binding.viewFeed.setVisibility(View.GONE);
                                // Index 0 places the new comment first, ahead of the page already
                                // loaded.
                                commentList.add(0, response.body().getData());
                                commentListAdapter.setData(commentList);
                                commentListAdapter.notifyDataSetChanged();
                                LogAppHelper.getInstance().logAppAction("EVENT_VIDEO_COMMENT", contentId);
                                ApplicationController.self().getListenerUtils().notifyVideoCommentChangedData(crVideo);
                            } else {
                                ToastUtils.makeText(CommentVideoActivity.this, getResources().getString(R.string.tv_please_comment_late));
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });

    }
    /**
     * Posts a reply to the comment with id commentId. On success the reply goes to the top of
     * replyList, the sheet's reply count rises, and the video's total comment count also rises,
     * since replies count toward the total shown in the title.
     */
    private void callApiPostReply(String commentId, String content, String contentId, String userInfo){
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApiSummoner.videoApi().postReply(msisdn, commentId, content, contentId, userInfo, "", "")
                .enqueue(new Callback<RReplyModel>() {
                    @Override
                    public void onFailure(Call<RReplyModel> call, Throwable t) {
                        ToastUtils.makeText(CommentVideoActivity.this, getResources().getString(R.string.tv_please_comment_late));
                    }

                    @Override
                    public void onResponse(Call<RReplyModel> call, Response<RReplyModel> response) {
                        try {
                            if (response.body() != null) {
                                replyList.add(0, response.body().getData());
                                listReplyAdapter.setData(replyList);
                                numReply++;
                                // A count of zero or less is shown as blank text, matching the
                                // header's other counters.
                                if (numReply <= 0) {
                                    binding.bottomCommentVideoV2.tvNumberReplyV2.setText("");
                                } else
                                    binding.bottomCommentVideoV2.tvNumberReplyV2.setText(String.valueOf(numReply));
                                binding.bottomCommentVideoV2.tvNumberReplyV2.setText(String.valueOf(numReply));
                                crVideo.setTotalComment(crVideo.getTotalComment() + 1);
                                // Rebuilding through initComment refreshes the title count and
                                // reloads the main list from page 0.
                                initComment(crVideo);
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });

    }

    /**
     * Sends a like state to the server: level is 1 for comments and 2 for replies, action is the
     * status now stored on the model, and version is the model's old like status. The response
     * body is not read; only a failed request shows a toast.
     */
    private void clickLike(String commentId, int level, int action, int version) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        ApiSummoner.videoApi().postLike(msisdn, commentId, level, action, version, "", ApplicationController.self().getReengAccountBusiness().getKakoakApi())
                .enqueue(new Callback<LikeResponse>() {
                    @Override
                    public void onFailure(Call<LikeResponse> call, Throwable t) {
                        ToastUtils.makeText(CommentVideoActivity.this, getResources().getString(R.string.tv_please_comment_late));
                        Log.d(TAG, "onFailure: " + t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<LikeResponse> call, Response<LikeResponse> response) {
                        try {
                            if (response.body() != null) {
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /**
     * Sets the header icons and flags from the comment's own state, then installs the header's
     * like, dislike and more handlers for this model. Each call replaces the previous handlers, so
     * they always act on the comment last opened.
     */
    @SuppressLint("SetTextI18n")
    private void clickToReply(RCommentModel model){
        // A status only counts as the user's when the model's action belongs to myNumber;
        // otherwise both icons are neutral.
        if (model.isStatusLike() && model.isPhoneLike(myNumber)) {
            onLike();
            like = true;
            dislike = false;
        } else if (model.isStatusDislike() && model.isPhoneLike(myNumber)) {
            onDislike();
            like = false;
            dislike = true;
        } else {
            unLikeDislike();
            like = false;
            dislike = false;
        }

        // Local counters start from the model and change on each tap without waiting for the
        // server.
        nLike = model.getLike();
        nDislike = model.getDislike();
        binding.bottomCommentVideoV2.llLikeCommentReply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Tapping like while liked clears the action (status 0) and lowers nLike;
                // otherwise it sets status 1 and raises nLike, removing an existing dislike.
                // Example: 3 likes and 1 dislike held by the user; tapping like gives 4 and 0, and
                // the dislike text turns blank.
                if (like) {
                    model.setStatusAction(0, myNumber);
                    like = false;
                    nLike--;
                    unLikeDislike();
                } else {
                    model.setStatusAction(1, myNumber);
                    onLike();
                    like = true;
                    nLike++;
                    if (dislike) {
                        dislike = false;
                        nDislike--;
                    }
                }

                if (nLike <= 0) {
                    binding.bottomCommentVideoV2.tvNumberLikeCommentReply.setText("");
                } else binding.bottomCommentVideoV2.tvNumberLikeCommentReply.setText(String.valueOf(nLike));
                if (nDislike <= 0) {
                    binding.bottomCommentVideoV2.tvNumberDisLikeCommentReply.setText("");
                } else binding.bottomCommentVideoV2.tvNumberDisLikeCommentReply.setText(String.valueOf(nDislike));

                // The status is read back from the model's first action after setStatusAction, so
                // the request carries the state just chosen.
                clickLike(model.getId(), 1, (int) model.getActions().get(0).getStatus(), model.getOldStatusLike());
            }
        });

        binding.bottomCommentVideoV2.llDislikeCommentReply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Mirror of the like handler using status 2 for dislike and 0 for cleared, taking
                // back a like when one was set.
                if (dislike) {
                    model.setStatusAction(0, myNumber);
                    dislike = false;
                    nDislike--;
                    unLikeDislike();
                } else {
                    model.setStatusAction(2, myNumber);
                    dislike = true;
                    onDislike();
                    nDislike++;
                    if (like) {
                        like = false;
                        nLike--;
                    }
                }
                if (nLike <= 0) {
                    binding.bottomCommentVideoV2.tvNumberLikeCommentReply.setText("");
                } else binding.bottomCommentVideoV2.tvNumberLikeCommentReply.setText(String.valueOf(nLike));
                if (nDislike <= 0) {
                    binding.bottomCommentVideoV2.tvNumberDisLikeCommentReply.setText("");
                } else binding.bottomCommentVideoV2.tvNumberDisLikeCommentReply.setText(String.valueOf(nDislike));

                clickLike(model.getId(), 1, (int) model.getActions().get(0).getStatus(), model.getOldStatusLike());
            }
        });

        // The comment's author gets the delete dialog and everyone else the report dialog; both
        // are built but only one is shown.
        binding.bottomCommentVideoV2.ivMoreReply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                BottomSheetReportDialog reportDialog = new BottomSheetReportDialog(CommentVideoActivity.this, model.getCommentId(), model.getMsisdn(), model.getContent());
                BottomSheetDeleteCommentDialog deleteCommentDialog = new BottomSheetDeleteCommentDialog(CommentVideoActivity.this, model.getCommentId(), model.getMsisdn(), model.getContent(), crVideo, model.getId(), model.getCommentReplyId(), model.getCount());
                String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
                if (model.getMsisdn().equals(msisdn)) {
                    deleteCommentDialog.show();
                } else {
                    reportDialog.show();
                }

            }
        });
    }

    /**
     * Fills the sheet header from the opened comment and then wires its buttons through
     * clickToReply.
     */
    private void getHeaderReply(RCommentModel model) {
        binding.bottomCommentVideoV2.tvwCommentNameReply.setText(model.getName());
        // Comments under 6000 ms old show the just-now text; older ones get a relative time from
        // DateTimeUtils.
        if (System.currentTimeMillis() - model.getCommentAt() < 6000L) {
            binding.bottomCommentVideoV2.tvwCommentTimeReply.setText(getResources().getString(R.string.text_view_just_now));
        } else
            binding.bottomCommentVideoV2.tvwCommentTimeReply.setText(DateTimeUtils.calculateTime(getResources(), model.getCommentAt()));
        binding.bottomCommentVideoV2.tvwCommentContentReply.setText(model.getContent());
        if (model.getLike() <= 0) {
            binding.bottomCommentVideoV2.tvNumberLikeCommentReply.setText("");
        } else {
            binding.bottomCommentVideoV2.tvNumberLikeCommentReply.setText(String.valueOf(model.getLike()));
        }
        if (model.getDislike() <= 0) {
            binding.bottomCommentVideoV2.tvNumberDisLikeCommentReply.setText("");
        } else {
            binding.bottomCommentVideoV2.tvNumberDisLikeCommentReply.setText(String.valueOf(model.getDislike()));
        }
        // getCount is the comment's reply total, shown blank when zero or less.
        if (model.getCount() <= 0) {
            binding.bottomCommentVideoV2.tvNumberReplyV2.setText("");
        } else {
            binding.bottomCommentVideoV2.tvNumberReplyV2.setText(String.valueOf(model.getCount()));
        }

        clickToReply(model);
    }
    /**
     * Toggles the reply sheet: expands it when in any other state, or collapses it and hides the
     * keyboard when already expanded.
     */
    private void initBottomSheetCommentV2() {
        sheetBehaviorV2 = BottomSheetBehavior.from(binding.bottomCommentVideoV2.bottomCommentVideoV2);
        if (sheetBehaviorV2.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehaviorV2.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            sheetBehaviorV2.setState(BottomSheetBehavior.STATE_COLLAPSED);
            InputMethodUtils.hideSoftKeyboard(this);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initComment(Video mVideo) {
            if (mVideo == null) return;
            initCommentList(mVideo.getId(), mVideo);
            String textConment = getResources().getString(R.string.number_comments_video, String.valueOf(mVideo.getTotalComment()));

            // The span starts after the first space-separated word of the formatted title, so the
            // count keeps full size while the rest is shrunk and recoloured. Example: for a title
            // reading 12 comments, lengthCount is 2 and the span covers from index 2 to the end.
            int lengthCount = textConment.split(" ")[0].length();
            Spannable spannable = new SpannableString(textConment);
            spannable.setSpan(new RelativeSizeSpan(0.75f), lengthCount, textConment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_line_movie)), lengthCount, textConment.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.absActionBar.abTitle.setText(spannable);
            binding.personChatDetailFooterTool.personChatDetailInputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The send button is visible only while the input holds text.
                    if (!TextUtils.isEmpty(s.toString())) {
                        binding.personChatDetailFooterTool.personChatDetailSendReengText.setVisibility(View.VISIBLE);
                    } else {
                        binding.personChatDetailFooterTool.personChatDetailSendReengText.setVisibility(View.GONE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            binding.personChatDetailFooterTool.personChatDetailSendReengText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The total is raised and the title rebuilt before the post request's result
                    // is known.
                    crVideo.setTotalComment(mVideo.getTotalComment() + 1);
                    initComment(mVideo);
                    // The input text is read before the field is cleared on the next line.
                    postComment(binding.personChatDetailFooterTool.personChatDetailInputText.getText().toString(), mVideo);
                    binding.personChatDetailFooterTool.personChatDetailInputText.setText(null);
                }
            });
        }
    /**
     * Hides both send buttons until the user types and wires the close buttons: the main one goes
     * back, the sheet's back button collapses the sheet and hides the keyboard, and the sheet's
     * own close button is hidden.
     */
    private void initView() {
        binding.bottomCommentVideoV2.personChatDetailFooterToolV2.personChatDetailSendReengTextReply.setVisibility(View.GONE);
        binding.personChatDetailFooterTool.personChatDetailSendReengText.setVisibility(View.GONE);
        binding.absActionBar.abClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }
        });
        binding.bottomCommentVideoV2.absActionBar.abCloseV2.setVisibility(View.GONE);
        binding.bottomCommentVideoV2.absActionBar.abBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (sheetBehaviorV2 != null) {
                    sheetBehaviorV2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    InputMethodUtils.hideSoftKeyboard(CommentVideoActivity.this);
                }
            }
        });
    }

    /**
     * Highlights dislike in blue and resets like to its neutral icon; onLike and unLikeDislike
     * below set the other two combinations.
     */
    private void onDislike(){
        binding.bottomCommentVideoV2.ivDislikeCommentReply.setImageResource(R.drawable.ic_dislike_new_blue);
        binding.bottomCommentVideoV2.ivlikeCommentReply.setImageResource(R.drawable.ic_like_movie_new);
    }
    private void onLike(){
        binding.bottomCommentVideoV2.ivDislikeCommentReply.setImageResource(R.drawable.ic_dislike_movie_new);
        binding.bottomCommentVideoV2.ivlikeCommentReply.setImageResource(R.drawable.ic_like_new_blue);
    }

    /**
     * Builds the three JSON payloads for a new comment: video metadata and channel info serialised
     * by Gson from the Video, and userInfo with the account's jid number as username and its user
     * name. mVideo.getChannel() must not be null.
     */
    private void postComment(String content, Video mVideo) {
        Gson gson = new Gson();
        VideoInfo crVideoInfo = new VideoInfo();
        crVideoInfo.setId(mVideo.getId());
        crVideoInfo.setTitle(mVideo.getTitle());
        crVideoInfo.setDescription(mVideo.getDescription());
        crVideoInfo.setOriginalPath(mVideo.getOriginalPath());
        crVideoInfo.setImagePath(mVideo.getImagePath());
        crVideoInfo.setDuration(mVideo.getDuration());
        crVideoInfo.setPublishTime(mVideo.getPublishTime());
        ChannelInfo crChanelInfo = new ChannelInfo();
        crChanelInfo.setId(mVideo.getChannel().getId());
        crChanelInfo.setName(mVideo.getChannel().getName());
        crChanelInfo.setImageUrl(mVideo.getChannel().getUrlImage());
        String metaData = gson.toJson(crVideoInfo);
        String channelInfo = gson.toJson(crChanelInfo);

        JSONObject jsonObject = new JSONObject();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String name = ApplicationController.self().getReengAccountBusiness().getUserName();
        try {
            jsonObject.put("username", msisdn);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String userInfo = jsonObject.toString();
        callApiPostComment(content, mVideo.getId(), userInfo,  metaData, channelInfo);
    }

    /**
     * Builds userInfo the same way as postComment and wires the reply input for the given comment.
     * The click listener is replaced on each call, so the send button always replies to the
     * comment last opened.
     */
    private void sendReply(RCommentModel model) {
        JSONObject jsonObject = new JSONObject();
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String name = ApplicationController.self().getReengAccountBusiness().getUserName();
        try {
            jsonObject.put("username", msisdn);
            jsonObject.put("name", name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String userInfo = jsonObject.toString();
        binding.bottomCommentVideoV2.personChatDetailFooterToolV2.personChatDetailInputTextReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.bottomCommentVideoV2.personChatDetailFooterToolV2.personChatDetailSendReengTextReply.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomCommentVideoV2.personChatDetailFooterToolV2.personChatDetailSendReengTextReply.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.bottomCommentVideoV2.personChatDetailFooterToolV2.personChatDetailSendReengTextReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply targets model.getId() and the content id stored on that comment, not
                // crVideo.
                callApiPostReply(model.getId(), binding.bottomCommentVideoV2.personChatDetailFooterToolV2.personChatDetailInputTextReply.getText().toString(), model.getContentId(), userInfo);
                binding.bottomCommentVideoV2.personChatDetailFooterToolV2.personChatDetailInputTextReply.setText(null);
            }
        });
    }

    // Keeps only the current user's action on each comment
    private List<RCommentModel> setAction(String msisdn, ArrayList<RCommentModel> list) {
        // Returns null, not an empty list, for null or empty input.
        if (list == null || list.size() <= 0) return null;
        for (int i = 0; i < list.size(); i++) {
            RCommentModel model = list.get(i);
            boolean flagActions = false;
            if (model.getActions() != null) {

                for (int j = 0; j < model.getActions().size(); j++) {
                    com.tallaren.superapp.newui.model.Actions action = model.getActions().get(j);
                    // The match uses contains, so an action whose msisdn includes the user's
                    // number as a substring also counts.
                    if (action.getMsisdn().contains(msisdn)) {
                        // After replacing the actions with a one-element list the loop bound
                        // becomes 1 and j has reached at least 0, so the first match also ends the
                        // loop.
                        model.getActions().clear();
                        List<com.tallaren.superapp.newui.model.Actions> newAction = new ArrayList<>();
                        newAction.add(action);
                        model.setActions(newAction);
                        flagActions = true;
                    }
                }

                // Comments without an action by the user end with null actions rather than an
                // empty list.
                if (!flagActions) {
                    model.setActions(null);
                }
            }
        }
        // The input list is changed in place and returned as is.
        return list;
    }

    /**
     * Loads the account fields, then sets the sheet header's avatar and name by three cases: the
     * user's own comment uses the account avatar, a saved contact uses the contact's name and
     * avatar, and anyone else gets the model's name or, if blank, the number passed through
     * Utilities.hidenPhoneNumber.
     */
    private void setAvatarReply(RCommentModel model) {
        ApplicationController app = (ApplicationController) getApplication();
        account = app.getReengAccountBusiness().getCurrentAccount();
        mAvatarBusiness = app.getAvatarBusiness();
        mContactBusiness = app.getContactBusiness();
        mFeedBusiness = app.getFeedBusiness();
        myName = account.getName();
        myNumber = account.getJidNumber();
        int avatarSize = (int) getResources().getDimension(R.dimen.avatar_small_size);

        mFriendJid = model.getMsisdn();
        // Clears compound drawables left on the avatar text view by a previously opened comment.
        binding.bottomCommentVideoV2.tvwCommentAvatarReply.setCompoundDrawables(null, null, null, null);
        if (mFriendJid.equals(myNumber)) {
            mFriendName = myName;
            mAvatarBusiness.setMyAvatar(
                    binding.bottomCommentVideoV2.imgCommentUserReply,
                    binding.bottomCommentVideoV2.tvwCommentAvatarReply,
                    binding.bottomCommentVideoV2.tvwCommentAvatarReply,
                    account,
                    null
            );
        } else {
            mFriendPhone = mContactBusiness.getPhoneNumberFromNumber(mFriendJid);
            if (mFriendPhone != null) {
                mFriendName = mFriendPhone.getName();
                mAvatarBusiness.setPhoneNumberAvatar(
                        binding.bottomCommentVideoV2.imgCommentUserReply,
                        binding.bottomCommentVideoV2.tvwCommentAvatarReply,
                        mFriendPhone,
                        avatarSize);
            } else {
                if (TextUtils.isEmpty(model.getName())) {
                    mFriendName = Utilities.hidenPhoneNumber(mFriendJid);
                } else {
                    mFriendName = model.getName();
                }
                mAvatarBusiness.setAvatarOnMedia(
                        binding.bottomCommentVideoV2.imgCommentUserReply,
                        binding.bottomCommentVideoV2.tvwCommentAvatarReply,
                        "",
                        model.getMsisdn(),
                        mFriendName,
                        avatarSize);
            }
        }
    }
    /**
     * Resets both icons to neutral, used when the user holds neither like nor dislike.
     */
    private void unLikeDislike(){
        binding.bottomCommentVideoV2.ivDislikeCommentReply.setImageResource(R.drawable.ic_dislike_movie_new);
        binding.bottomCommentVideoV2.ivlikeCommentReply.setImageResource(R.drawable.ic_like_movie_new);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNumberComment(ReductionNumberCommentEvent event) {
        event.getVideo().setTotalComment(event.getVideo().getTotalComment() - 1);
        initComment(event.getVideo());
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(DeleteCommentEvent event) {
        // Removes the deleted comment from the adapter by its comment id.
        commentListAdapter.removeItem(event.getCommentId());
        commentListAdapter.notifyDataSetChanged();
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentv2(DeleteCommentV2Event event) {
        sheetBehaviorV2.setState(BottomSheetBehavior.STATE_COLLAPSED);
        crVideo.setTotalComment(crVideo.getTotalComment() - 1 - event.getCount());
        initComment(crVideo);
        EventBus.getDefault().removeStickyEvent(event);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteReply(DeleteReplyEvent event) {
        // Removes the reply by id and lowers the sheet's reply count, shown blank once it reaches
        // zero or less.
        listReplyAdapter.removeItem(event.getCommentId());
        listReplyAdapter.notifyDataSetChanged();
        numReply--;
        if (numReply <= 0) {
            binding.bottomCommentVideoV2.tvNumberReplyV2.setText("");
        } else
            binding.bottomCommentVideoV2.tvNumberReplyV2.setText(String.valueOf(numReply));
        EventBus.getDefault().removeStickyEvent(event);
    }
    @Override
    public ViewBinding getViewBinding() {
        binding = ActivityCommentVideoV2Binding.inflate(getLayoutInflater());
        return binding;
    }
    /**
     * Starts a fresh comment list: new adapter over commentList, paging reset to page 0 with
     * loading re-enabled, then the first-page request. The adapter is attached before the
     * asynchronous response arrives, so the response updates an adapter already on screen.
     */
    public void initCommentList(String contentId, Video model) {
        binding.listCommentOnmedia.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        commentListAdapter = new CommentVideoListAdapter(commentList, this, mApp, this, model, this,
                false);
        isAbleToloadMore = true;
        page = 0;
        callApiGetListComment(contentId);

        binding.listCommentOnmedia.setAdapter(commentListAdapter);
    }
    /**
     * Starts a fresh reply list for the comment with id contentId, using a reply adapter over
     * replyList, and requests its replies.
     */
    public void initReplyList(String contentId, Video crVideo) {
        binding.bottomCommentVideoV2.listCommentReply.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listReplyAdapter = new ReplyVideoListAdapter(replyList, this, mApp, crVideo, this, this,
                true);
        callApiGetListCommentReply(contentId);
        binding.bottomCommentVideoV2.listCommentReply.setAdapter(listReplyAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeComment(LikeCommentEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
    }


    @Override
    public void onClickDisLike(RCommentModel model, int position) {
        commentList.set(position, model);
        commentListAdapter.setData(commentList);
        if (model.getLevel() == 2) {
            levelComment = 2;
        } else levelComment = 1;
        clickLike(model.getId(), levelComment, (int) model.getActions().get(0).getStatus(), model.getOldStatusLike());
    }

    @Override
    public void onClickDisLikeReply(RCommentModel model, int position) {
        replyList.set(position, model);
        listReplyAdapter.setData(replyList);
        if (model.getLevel() == 2) {
            levelComment = 2;
        } else levelComment = 1;
        clickLike(model.getId(), levelComment, (int) model.getActions().get(0).getStatus(), model.getOldStatusLike());
    }

    @Override
    public void onClickLike(RCommentModel model, int position) {
        commentList.set(position, model);
        commentListAdapter.setData(commentList);
        if (model.getLevel() == 2) {
            levelComment = 2;
        } else levelComment = 1;
        clickLike(model.getId(), levelComment, (int) model.getActions().get(0).getStatus(), model.getOldStatusLike());
    }

    @Override
    public void onClickLikeReply(RCommentModel model, int position) {
        replyList.set(position, model);
        listReplyAdapter.setData(replyList);
        if (model.getLevel() == 2) {
            levelComment = 2;
        } else levelComment = 1;
        clickLike(model.getId(), levelComment, (int) model.getActions().get(0).getStatus(), model.getOldStatusLike());
    }

    @Override
    public void onClickMoreComment(String msgId, String destId, String destName, Video model, String contentId, String SubContentId, long totalReply) {

        BottomSheetReportDialog reportDialog = new BottomSheetReportDialog(CommentVideoActivity.this, msgId, destId, destName);
        BottomSheetDeleteCommentDialog deleteCommentDialog = new BottomSheetDeleteCommentDialog(CommentVideoActivity.this, msgId, destId, destName, model, contentId, SubContentId, totalReply);
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        if (destId.equals(msisdn)) {
            deleteCommentDialog.show();
        } else {
            reportDialog.show();
        }
    }

    @Override
    public void onClickMoreReply(String msgId, String destId, String destName, Video model, String contentId, String SubContentId) {
        BottomSheetReportDialog reportDialog = new BottomSheetReportDialog(CommentVideoActivity.this, msgId, destId, destName);
        BottomSheetDeleteCommentDialog deleteCommentDialog = new BottomSheetDeleteCommentDialog(CommentVideoActivity.this, msgId, destId, destName, model, contentId, SubContentId, 0);
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        if (destId.equals(msisdn)) {
            deleteCommentDialog.show();
        } else {
            reportDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());

        Intent mIntent = getIntent();
        if (mIntent != null) {
            crVideo = (Video) mIntent.getSerializableExtra("InfoVideo");
        }
        initView();

        ImageHelperNew.getInstance().setMyAvatar(binding.personChatDetailFooterTool.avatarComment, mApp.getReengAccountBusiness().getCurrentAccount(), binding.personChatDetailFooterTool.tvAvatarComment, binding.personChatDetailFooterTool.avatarWhiteComment, 35);
        binding.personChatDetailFooterTool.avatarComment.setOnClickListener(view -> EventBus.getDefault().post(new SwitchToAccountEvent()));
        ImageHelperNew.getInstance().setMyAvatar(binding.bottomCommentVideoV2.personChatDetailFooterToolV2.avatarReply, mApp.getReengAccountBusiness().getCurrentAccount(), binding.bottomCommentVideoV2.personChatDetailFooterToolV2.tvAvatarReply, binding.bottomCommentVideoV2.personChatDetailFooterToolV2.avatarWhiteReply, 35);
        binding.bottomCommentVideoV2.personChatDetailFooterToolV2.avatarReply.setOnClickListener(view -> EventBus.getDefault().post(new SwitchToAccountEvent()));
        initComment(crVideo);
    }

    @Override
    protected void onDestroy() {
        // Unregistering only here keeps the subscribers receiving events while the activity is
        // stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop, so the check keeps the activity from being
        // registered twice.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentv2(ShowCommentV2Event event) {
        binding.bottomCommentVideoV2.tvNumberReplyV2.setText(null);
        initBottomSheetCommentV2();
        initReplyList(event.getModel().getId(), crVideo);
        getHeaderReply(event.getModel());
        setAvatarReply(event.getModel());
        numReply = event.getModel().getCount();
        event.getModel().getCount();
        sendReply(event.getModel());
        // checkClick 1 shows like and 2 shows dislike, and any other value shows neither. This
        // overrides the icons chosen in clickToReply but not the like and dislike flags it set.
        if (event.getCheckClick() == 1) {
            onLike();
        } else if (event.getCheckClick() == 2) {
            onDislike();
        } else
            unLikeDislike();
        EventBus.getDefault().removeStickyEvent(event);
    }
}
