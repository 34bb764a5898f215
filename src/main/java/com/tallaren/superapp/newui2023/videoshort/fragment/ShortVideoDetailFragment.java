/*
 * Shows one short video with its channel, like, share and follow controls, plays its HLS stream
 * with ExoPlayer, and hosts two bottom sheets: one for the video's comments and one for the
 * replies to a chosen comment. newInstance stores the video, onCreateView binds the views and
 * wires listeners, onResume builds or reuses the player and starts it, and onPause logs the
 * position, rewinds and pauses. Comments and replies sit in two lists shared with their adapters
 * and are filled by VideoApi callbacks, while likes and follows change the screen before their
 * server call. EventBus handlers adjust counts and sheets after deletions, reply-sheet opens and
 * channel visits, and each one removes its sticky event.
 */
package com.tallaren.superapp.newui2023.videoshort.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.base.utils.ToastUtils;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.common.utils.ScreenManager;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.databinding.FragmentShortVideoDetailBinding;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.kakoak.video.activity.ChannelDetailActivity;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.Channel;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.rVideo.model.RCommentModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCommentListModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestCommentModel;
import com.tallaren.superapp.module.rVideo.model.parse.RRestVideoInfoModel;
import com.tallaren.superapp.newui.adapter.video.CommentVideoListAdapter;
import com.tallaren.superapp.newui.adapter.video.RPushNotifyVideo;
import com.tallaren.superapp.newui.adapter.video.ReplyVideoListAdapter;
import com.tallaren.superapp.newui.base.BaseFragmentNew;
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
import com.tallaren.superapp.newui.model.VideoMainHome;
import com.tallaren.superapp.newui.restful.response.BaseResponse;
import com.tallaren.superapp.newui.restful.response.RReplyModel;
import com.tallaren.superapp.newui.utils.EncodeHelper;
import com.tallaren.superapp.newui.utils.ImageHelperNew;
import com.tallaren.superapp.newui2023.videoshort.activity.ShortVideoDetailActivity;
import com.tallaren.superapp.newui2023.videoshort.event.BacktoChannelEvent;
import com.tallaren.superapp.newui2023.videoshort.event.SubChannelEvent;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.restful.api.VideoApi;
import com.tallaren.superapp.restful.response.CheckDataResponse;
import com.tallaren.superapp.ui.view.load_more.OnEndlessScrollListener;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the two callback interfaces that the comment and reply adapters call back into, and
 * Player.Listener so that this same instance receives ExoPlayer events; onResume adds it as a
 * listener and releasePlayer removes it.
 */
@UnstableApi
@SuppressLint("UseCompatLoadingForDrawables")
public class ShortVideoDetailFragment extends BaseFragmentNew implements IClickMoreComment,
        IClickLikeAndDisLike, Player.Listener {
    /**
     * Set only by newInstance and read by nearly every handler, which dereference it and its
     * channel directly.
     */
    VideoMainHome video;
    private CommentVideoListAdapter commentListAdapter;
    private ReplyVideoListAdapter listReplyAdapter;
    private FragmentShortVideoDetailBinding binding;
    /**
     * Behaviors of the comment sheet and the reply sheet, created in initComment and
     * initCommentV2; several listeners check them for null because they exist only once loadData
     * has run.
     */
    private BottomSheetBehavior sheetBehavior1;
    private BottomSheetBehavior sheetBehaviorV2;
    /**
     * Zero-based page of the comment list last requested; initCommentList resets it to 0 and
     * callApiCommentLoadMore increments it before each request, so the first load-more asks for
     * page 1.
     */
    int page = 0;
    /**
     * Reply count shown in the reply sheet header; showCommentv2 seeds it from the opened
     * comment's count, callApiPostReply raises it and deleteReply lowers it, and a value of zero
     * or less shows as an empty label.
     */
    private long numReply = 0;
    /**
     * Gate for the endless scroll listener; set true when the comment sheet opens and false once a
     * load-more trigger finds fewer items than expected.
     */
    private boolean isAbleToloadMore;
    /**
     * Backing lists handed to the comment and reply adapters at construction; the API callbacks
     * clear and refill these same instances, or prepend to them, and then pass them back through
     * setData or call notifyDataSetChanged.
     */
    private final List<RCommentModel> commentList = new ArrayList<>();
    private final List<RCommentModel> replyList = new ArrayList<>();
    /**
     * The user's number, read once in onCreateView; compared with a comment's number to choose the
     * delete sheet over the report sheet, and used to mark the user's own like state in the reply
     * header.
     */
    private String myNumber;
    /**
     * Guards checkData so that only one data check runs at a time; it is cleared three seconds
     * after a check completes.
     */
    boolean isCheckData;

    /**
     * Level sent with a comment like: 2 for a model whose level is 2, and 1 for every other level.
     */
    int levelComment;
    /**
     * Like or dislike state of the user on the comment shown at the top of the reply sheet, plus
     * that comment's like and dislike counts. They are kept here so that the two header buttons
     * wired in clickToReply can update each other; after each tap at most one of like and dislike
     * is true.
     */
    private boolean like;
    private boolean dislike;
    private long nLike;
    private long nDislike;

    /**
     * Created on the first onResume that finds a media URL and reused afterwards; every such
     * resume prepares it with a fresh HLS source.
     */
    private ExoPlayer exoPlayer;
    /**
     * Set when playback reaches the end and loops, so that logView reports the full duration
     * instead of the position after the seek back to zero; logView clears it.
     */
    private boolean isRepeat = false;

    /**
     * Stores the video in the field that the rest of the fragment reads.
     */
    public static ShortVideoDetailFragment newInstance(VideoMainHome video) {
        Bundle args = new Bundle();
        ShortVideoDetailFragment fragment = new ShortVideoDetailFragment();
        fragment.video = video;
        return fragment;
    }

    /**
     * Returns null; onCreateView inflates its own binding and keeps it in the binding field.
     */
    @Override
    public ViewBinding setViewBinding() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentShortVideoDetailBinding.inflate(inflater, container, false);
        try {
            mApp = (ApplicationController) mActivity.getApplication();
            myNumber = ApplicationController.self().getReengAccountBusiness().getJidNumber();
            loadData();
            onClickView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }

    /**
     * Fills the page from the video in a fixed order: channel name, description, avatar, then the
     * like, follow and comment labels, then both bottom sheets and the composer avatars. llFollow
     * is made visible before bindChannel runs so that bindChannel can hide it again for the
     * channel owner.
     */
    private void loadData() {
        try {
            binding.tvShare.setText(R.string.share);
            binding.tvChannelName.setText(video.getChannel().getChannelName());
            seeMore();
            // Glide loads the channel avatar, center-cropped, and shows the default avatar until
            // the image arrives.
            Glide.with(mActivity).load(video.getChannel().getChannelAvatar()).placeholder(R.drawable.ic_avatar_default).centerCrop().into(binding.ivChannel);
            binding.llFollow.setVisibility(View.VISIBLE);

            bindHeart(video);
            bindChannel(video);
            bindComment(video);
            // Both sheet behaviors must exist before any listener in onClickViewComment or any
            // EventBus handler uses them.
            initComment();
            initCommentV2();

            setAvatar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the like count, with a red heart when isLike is 1 and the outline heart for any other
     * value. videoDetail also calls it with a temporary model built from the server response.
     */
    private void bindHeart(VideoMainHome video) {
        try {
            binding.tvNumberHeart.setText(Utilities.getTotalView(video.getTotalLikes()));
            if (video.getIsLike() == 1) {
                binding.ivHeart.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_video_short_red));
            } else {
                binding.ivHeart.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_video_short));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three states: the owner sees no follow controls, an isFollow of "0" shows the follow label
     * and the add icons, and any other isFollow value shows the followed label and icons.
     */
    private void bindChannel(VideoMainHome video) {
        try {
            if (video.getChannel().getIsOwner() == 1) {
                binding.llFollow.setVisibility(View.GONE);
                binding.ivFollow.setVisibility(View.GONE);
            } else if (video.getChannel().getIsFollow().equals("0")) {
                binding.tvFollow.setText(R.string.onmedia_follow);
                binding.llFollow.setBackground(getResources().getDrawable(R.drawable.bg_border_call_phone_v1));
                binding.ivFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_follow_video_short));
                binding.ivFollowV2.setImageDrawable(getResources().getDrawable(R.drawable.ic_v5_add));
            } else {
                binding.tvFollow.setText(R.string.onmedia_follow_channel);
                binding.llFollow.setBackground(getResources().getDrawable(R.drawable.bg_boder_follow_short_video));
                binding.ivFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_followed_video_short_v2));
                binding.ivFollowV2.setImageDrawable(getResources().getDrawable(R.drawable.ic_sub_channel_v5));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the comment count on the side button and builds the comment sheet title, where
     * everything after the first space is drawn at 75 percent size in the secondary colour. For a
     * formatted title such as "12 comments", first_Index is 2 and the span covers indices 3 to 11,
     * so "12" keeps full size. A count of zero or less shows "0".
     */
    private void bindComment(VideoMainHome video) {
        try {
            binding.tvNumberComment.setText(video.getTotalComments() > 0 ? Utilities.getTotalView(video.getTotalComments()) : "0");
            String text_jump = mActivity.getResources().getString(R.string.number_comments_video, (video.getTotalComments() > 0 ? Utilities.getTotalView(video.getTotalComments()) : "0"));
            // When the formatted text has no space, first_Index plus one passes the end of the
            // text, setSpan throws and the catch leaves the title as it was.
            int first_Index = text_jump.split(" ")[0].length();
            int second_Index = text_jump.length();
            Spannable spannable = new SpannableString(text_jump);
            spannable.setSpan(new RelativeSizeSpan(0.75f), first_Index + 1, second_Index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.text_color_line_movie)), first_Index + 1, second_Index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.bottomSheetComment.absActionBar.abTitle.setText(spannable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires every control on the video page; it runs after loadData, so the sheet behaviors it
     * relies on already exist.
     */
    private void onClickView() {
        try {
            clickSeeMore();
            // Follow toggle. Anonymous users get the login dialog. Otherwise the controls switch
            // state at once and the local isFollow flag flips, and only then is the follow or
            // unfollow call sent. Here "1" means followed and any other value is treated as not
            // followed.
            binding.llFollow.setOnClickListener(view -> {
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                    mActivity.showDialogLogin();
                    return;
                }
                if (video.getChannel().getIsFollow().equals("1")) {
                    binding.tvFollow.setText(R.string.onmedia_follow);
                    binding.llFollow.setBackground(getResources().getDrawable(R.drawable.bg_border_call_phone_v1));
                    binding.ivFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_follow_video_short));
                    binding.ivFollowV2.setImageDrawable(getResources().getDrawable(R.drawable.ic_v5_add));
                    video.getChannel().setIsFollow("0");
                    callApiSubOrUnsubChannel(String.valueOf(video.getChannelId()), false);
                } else {
                    binding.tvFollow.setText(R.string.onmedia_follow_channel);
                    binding.llFollow.setBackground(getResources().getDrawable(R.drawable.bg_boder_follow_short_video));
                    binding.ivFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_followed_video_short_v2));
                    binding.ivFollowV2.setImageDrawable(getResources().getDrawable(R.drawable.ic_sub_channel_v5));
                    video.getChannel().setIsFollow("1");
                    callApiSubOrUnsubChannel(String.valueOf(video.getChannelId()), true);
                }
            });
            // The same toggle as llFollow, for the icon button; this one also shows the login
            // dialog when video is null.
            binding.ivFollow.setOnClickListener(view -> {
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin() || video == null) {
                    mActivity.showDialogLogin();
                    return;
                }
                if (video.getChannel().getIsFollow().equals("1")) {
                    binding.tvFollow.setText(R.string.onmedia_follow);
                    binding.llFollow.setBackground(getResources().getDrawable(R.drawable.bg_border_call_phone_v1));
                    binding.ivFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_follow_video_short));
                    binding.ivFollowV2.setImageDrawable(getResources().getDrawable(R.drawable.ic_v5_add));
                    video.getChannel().setIsFollow("0");
                    callApiSubOrUnsubChannel(String.valueOf(video.getChannelId()), false);
                } else {
                    binding.tvFollow.setText(R.string.onmedia_follow_channel);
                    binding.llFollow.setBackground(getResources().getDrawable(R.drawable.bg_boder_follow_short_video));
                    binding.ivFollow.setImageDrawable(getResources().getDrawable(R.drawable.ic_followed_video_short_v2));
                    binding.ivFollowV2.setImageDrawable(getResources().getDrawable(R.drawable.ic_sub_channel_v5));
                    video.getChannel().setIsFollow("1");
                    callApiSubOrUnsubChannel(String.valueOf(video.getChannelId()), true);
                }
            });
            // Heart toggle: an isLike of 0 becomes 1 and the count goes up, while any other value
            // becomes 0 and the count goes down. The field is updated before likeAndUnlike so that
            // the request carries the new state, and a like notification is pushed only when
            // liking.
            binding.llHeart.setOnClickListener(view -> {
                if (ApplicationController.self().getReengAccountBusiness().isAnonymousLogin()) {
                    mActivity.showDialogLogin();
                    return;
                }
                if (video.getIsLike() == 0) {
                    binding.ivHeart.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_video_short_red));
                    video.setTotalLikes(video.getTotalLikes() + 1);
                    binding.tvNumberHeart.setText(Utilities.getTotalView(video.getTotalLikes()));
                    video.setIsLike(1);
                    likeAndUnlike();
                    pushNotify(video);
                } else {
                    binding.ivHeart.setImageDrawable(getResources().getDrawable(R.drawable.ic_heart_video_short));
                    video.setTotalLikes(video.getTotalLikes() - 1);
                    binding.tvNumberHeart.setText(Utilities.getTotalView(video.getTotalLikes()));
                    video.setIsLike(0);
                    likeAndUnlike();
                }
            });
            // Tapping the video pauses it and shows the play icon, or resumes it and hides the
            // icon. It reads the state from the player attached to playView but changes exoPlayer;
            // onResume attaches exoPlayer to playView, so both refer to the same player.
            binding.ctlPlay.setOnClickListener(view -> {
                if (binding.playView.getPlayer() != null) {
                    if (binding.playView.getPlayer().getPlayWhenReady()) {
                        exoPlayer.setPlayWhenReady(false);
                        binding.ivPlay.setVisibility(View.VISIBLE);
                    } else {
                        exoPlayer.setPlayWhenReady(true);
                        binding.ivPlay.setVisibility(View.GONE);
                    }
                }
            });
            // Opens the channel screen with the video's channel as the CHANNEL_DETAIL extra.
            binding.llAvChannel.setOnClickListener(view -> {
                Intent intent = new Intent(mActivity, ChannelDetailActivity.class);
                intent.putExtra("CHANNEL_DETAIL", video.getChannel());
                mActivity.startActivity(intent);
            });
            binding.llShare.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    ShareUtils.shareVideoV2(mActivity, video);
                }
            });
            // Opening the comments clears the composer, expands the comment sheet and rebuilds the
            // list from page 0, so the comments are fetched again on every open.
            binding.llComment.setOnClickListener(view -> {
                binding.bottomSheetComment.personChatDetailFooterTool.personChatDetailInputText.setText(null);
                if (sheetBehavior1 != null) {
                    sheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                initCommentList(String.valueOf(video.getId()), video);
            });
            onClickViewComment();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the description and, after layout, collapses it to two lines with a see-more link when
     * it needs more than two. The check is posted because getLineCount returns 0 until the
     * TextView has been laid out; the text is made visible only once this has been decided.
     */
    private void seeMore() {
        try {
            binding.tvContent.setText(video.getVideoDesc());
            binding.tvContent.post(() -> {
                int lineCount = binding.tvContent.getLineCount();
                if (lineCount > 2) {
                    binding.seemore.setVisibility(View.VISIBLE);
                    binding.seemore.setText(mActivity.getString(R.string.tv_see_mores_comment));
                    binding.tvContent.setMaxLines(2);
                } else {
                    binding.seemore.setVisibility(View.GONE);
                }
                binding.tvContent.setVisibility(View.VISIBLE);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The link's current text holds the toggle state. When it reads see more, the description
     * expands fully and the link switches to see less; otherwise the description collapses back to
     * two lines. The two strings must therefore stay different.
     */
    private void clickSeeMore() {
        try {
            binding.seemore.setOnClickListener(view -> {
                if (binding.seemore.getText().equals(mActivity.getString(R.string.tv_see_mores_comment))) {
                    binding.tvContent.setMaxLines(Integer.MAX_VALUE);
                    binding.seemore.setText(mActivity.getString(R.string.tv_see_less_comment));
                } else {
                    binding.tvContent.setMaxLines(2);
                    binding.seemore.setText(mActivity.getString(R.string.tv_see_mores_comment));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches a BottomSheetBehavior to the comment sheet and sizes it; with a peek height of 0,
     * the collapsed state hides the sheet completely until llComment expands it.
     */
    private void initComment() {
        sheetBehavior1 = BottomSheetBehavior.from(binding.bottomSheetComment.getRoot());
        setHeightComment();
        sheetBehavior1.setPeekHeight(0);
        sheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);

        InputMethodUtils.hideSoftKeyboard(mActivity);
    }

    /**
     * Listeners for the comment sheet's close button, composer and send button, and for the reply
     * sheet's back and close buttons.
     */
    private void onClickViewComment() {
        // Collapsing hides the sheet completely because its peek height is 0.
        binding.bottomSheetComment.absActionBar.abClose.setOnClickListener(view -> {
            sheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
            InputMethodUtils.hideSoftKeyboard(mActivity);
        });
        // The send button is shown only while the composer holds some non-whitespace text.
        binding.bottomSheetComment.personChatDetailFooterTool.personChatDetailInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The trimmed test alone decides the case: "  " is not empty but trims to empty,
                // so the button hides.
                if (!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(charSequence.toString().trim())) {
                    binding.bottomSheetComment.personChatDetailFooterTool.personChatDetailSendReengText.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomSheetComment.personChatDetailFooterTool.personChatDetailSendReengText.setVisibility(View.GONE);
                }
            }
        });
        binding.bottomSheetComment.personChatDetailFooterTool.personChatDetailSendReengText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The total is raised and the title rebound before the server answers; the new
                // comment is added to the list only in the success callback of callApiPostComment.
                video.setTotalComments(video.getTotalComments() + 1);
                postComment(binding.bottomSheetComment.personChatDetailFooterTool.personChatDetailInputText.getText().toString(), video);
                binding.bottomSheetComment.personChatDetailFooterTool.personChatDetailInputText.setText(null);
                bindComment(video);
            }
        });
        // Back closes only the reply sheet and reloads the first comment page, so the comment list
        // shows counts changed in the reply sheet; the comment sheet stays open.
        binding.bottomSheetReply.absActionBar.abBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sheetBehaviorV2 != null) {
                    sheetBehaviorV2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    InputMethodUtils.hideSoftKeyboard(mActivity);
                    callApiGetListComment(String.valueOf(video.getId()));
                }
            }
        });
        // Close collapses both sheets and goes straight back to the video.
        binding.bottomSheetReply.absActionBar.abCloseV2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sheetBehaviorV2 != null) {
                    sheetBehaviorV2.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                if (sheetBehavior1 != null) {
                    sheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                InputMethodUtils.hideSoftKeyboard(mActivity);
            }
        });
    }

    /**
     * The same setup as initComment, for the reply sheet, plus a transparent action bar
     * background.
     */
    @SuppressLint("ResourceAsColor")
    private void initCommentV2() {
        sheetBehaviorV2 = BottomSheetBehavior.from(binding.bottomSheetReply.getRoot());
        setHeightCommentV2();
        sheetBehaviorV2.setPeekHeight(0);
        sheetBehaviorV2.setState(BottomSheetBehavior.STATE_COLLAPSED);
        InputMethodUtils.hideSoftKeyboard(mActivity);
        binding.bottomSheetReply.absActionBar.absActionBar.setBackgroundResource(R.color.transparent);

    }

    /**
     * Full screen width and three quarters of the height. The division is done first in integer
     * arithmetic, so a 2340 px screen gives 585 * 3 = 1755 px, and 2343 px gives the same.
     */
    private void setHeightCommentV2() {
        ViewGroup.LayoutParams layoutParams = binding.bottomSheetReply.getRoot().getLayoutParams();
        layoutParams.width = ScreenManager.getWidth();
        layoutParams.height = (ScreenManager.getHeight() / 4) * 3;
        binding.bottomSheetReply.getRoot().setLayoutParams(layoutParams);
    }

    /**
     * The same sizing as setHeightCommentV2, for the comment sheet.
     */
    private void setHeightComment() {
        ViewGroup.LayoutParams layoutParams = binding.bottomSheetComment.getRoot().getLayoutParams();
        layoutParams.width = ScreenManager.getWidth();
        layoutParams.height = (ScreenManager.getHeight() / 4) * 3;
        binding.bottomSheetComment.getRoot().setLayoutParams(layoutParams);
    }

    /**
     * Draws the user's avatar at size 35 beside both composers; tapping either one posts a sticky
     * SwitchToAccountEvent, which stays available to subscribers that register later.
     */
    private void setAvatar() {
        ImageHelperNew.getInstance().setMyAvatar(binding.bottomSheetComment.personChatDetailFooterTool.avatarComment,
                mApp.getReengAccountBusiness().getCurrentAccount(), binding.bottomSheetComment.personChatDetailFooterTool.tvAvatarComment, binding.bottomSheetComment.personChatDetailFooterTool.avatarWhiteComment, 35);
        binding.bottomSheetComment.personChatDetailFooterTool.avatarComment.setOnClickListener(view -> {
            EventBus.getDefault().postSticky(new SwitchToAccountEvent());
        });
        ImageHelperNew.getInstance().setMyAvatar(binding.bottomSheetReply.personChatDetailFooterToolV2.avatarReply,
                mApp.getReengAccountBusiness().getCurrentAccount(), binding.bottomSheetReply.personChatDetailFooterToolV2.tvAvatarReply, binding.bottomSheetReply.personChatDetailFooterToolV2.avatarWhiteReply, 35);
        binding.bottomSheetReply.personChatDetailFooterToolV2.avatarReply.setOnClickListener(view -> {
            EventBus.getDefault().postSticky(new SwitchToAccountEvent());
        });
    }

    /**
     * Builds a new adapter over the shared commentList, enables paging from page 0 and requests
     * the first page. The adapter is set just after the request is sent; the response arrives
     * later through the callback, which fills commentList and calls setData.
     */
    private void initCommentList(String contentId, VideoMainHome video) {
        binding.bottomSheetComment.listCommentOnmedia.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        commentListAdapter = new CommentVideoListAdapter(commentList, mActivity, mApp, this, VideoMainHome.convertToVideo(video), this, false);

        isAbleToloadMore = true;
        page = 0;
        callApiGetListComment(contentId);
        binding.bottomSheetComment.listCommentOnmedia.setAdapter(commentListAdapter);
    }

    /**
     * The same pattern for replies: a new adapter over replyList and one request for the first ten
     * replies of the given comment; replies get no further pages here.
     */
    public void initReplyList(String commentId, VideoMainHome video) {
        binding.bottomSheetReply.listCommentReply.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        listReplyAdapter = new ReplyVideoListAdapter(replyList, mActivity, mApp, VideoMainHome.convertToVideo(video), this, this, true);
        callApiGetListCommentReply(commentId);
        binding.bottomSheetReply.listCommentReply.setAdapter(listReplyAdapter);
    }

    /**
     * Fetches page 0 with ten comments, replaces commentList with the result, toggles the empty
     * view and installs the endless scroll listener that loads the later pages.
     */
    private void callApiGetListComment(String contentId) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        long time = System.currentTimeMillis();
        String securityC = EncodeHelper.getSecurity("", Long.parseLong(String.valueOf(time)));

        VideoApi.getInstance().getListComment(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                RRestCommentListModel responseModel = new Gson().fromJson(response, RRestCommentListModel.class);
                if (responseModel != null) {
                    try {
                        // The list is cleared before the new data goes in. If the page is empty,
                        // setAction returns null, addAll throws and the catch ends the callback,
                        // which leaves the list empty, the empty view shown and no scroll listener
                        // added.
                        commentList.clear();
                        if (responseModel.getData() != null) {
                            if (responseModel.getData().size() == 0) {
                                binding.bottomSheetComment.viewFeedV2.setVisibility(View.VISIBLE);
                            } else {
                                binding.bottomSheetComment.viewFeedV2.setVisibility(View.GONE);
                            }
                        }
                        commentList.addAll(setAction(msisdn, responseModel.getData()));
                        commentListAdapter.setData(commentList);

                        // Item count expected after the pages loaded so far, kept in a one-element
                        // array so that the listener can change it. Each trigger requests the next
                        // page and then compares the current size with this count. A first page of
                        // 10 sets it to 10; the trigger finds 10 and raises it to 20. If a later
                        // page brings only 4, the next trigger finds 24 against 30 and stops
                        // paging. The comparison runs before the page just requested has arrived,
                        // so it judges the previous page.
                        int[] sizePage0 = new int[]{commentList.size()};
                        if (binding.bottomSheetComment.listCommentOnmedia != null) {
                            binding.bottomSheetComment.listCommentOnmedia.addOnScrollListener(new OnEndlessScrollListener(5) {
                                @Override
                                public void onLoadNextPage(View view) {
                                    super.onLoadNextPage(view);
                                    if (!isAbleToloadMore) {
                                        return;
                                    } else {
                                        callApiCommentLoadMore(contentId);
                                        int sizeTmp = commentList.size();
                                        if (sizeTmp < sizePage0[0]) {
                                            isAbleToloadMore = false;
                                        } else {
                                            sizePage0[0] += 10;
                                        }
                                    }
                                }
                            });
                        }
                    } catch (Exception ex) {
                        new StringBuilder().append("Error get comment: ").append(ex);
                    }
                }
            }
        }, contentId, 0, 10);
    }

    /**
     * Requests the next page of ten, with page incremented before the request, and appends the
     * result; an empty or missing page changes nothing.
     */
    private void callApiCommentLoadMore(String contentId) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        long time = System.currentTimeMillis();
        String securityC = EncodeHelper.getSecurity("", Long.parseLong(String.valueOf(time)));

        VideoApi.getInstance().getListComment(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                RRestCommentListModel responseModel = new Gson().fromJson(response, RRestCommentListModel.class);
                if (responseModel != null) {
                    try {
                        if (responseModel.getData() != null && responseModel.getData().size() != 0) {
                            commentList.addAll(setAction(msisdn, responseModel.getData()));
                            commentListAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        new StringBuilder().append("Error get comment: ").append(ex);
                    }
                }
            }
        }, contentId, ++page, 10);
    }

    /**
     * Replaces replyList with the first ten replies. There is no catch around the update here, so
     * an empty result, for which setAction returns null, makes addAll throw out of onSuccess.
     */
    private void callApiGetListCommentReply(String commentId) {
        String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        VideoApi.getInstance().getListReply(commentId, 0 + "", 10 + "", new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                RRestCommentListModel responseModel = ApplicationController.self().getGson().fromJson(response, RRestCommentListModel.class);
                if (responseModel != null) {
                    replyList.clear();
                    replyList.addAll(setAction(msisdn, responseModel.getData()));
                    listReplyAdapter.setData(replyList);
                }
            }
        });
    }

    /**
     * Sends the comment with the user, video and channel JSON. On a parsed response the new
     * comment goes to the top of commentList, the empty view hides, the action is logged and a
     * comment notification is pushed; a failed request or a null parse result shows the try-later
     * toast.
     */
    private void callApiPostComment(String comment, String id, String userInfo, String video, String channel) {
        VideoApi.getInstance().postCommentVideo(comment, id, userInfo, video, channel, new HttpCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                ToastUtils.makeText(mActivity, mActivity.getResources().getString(R.string.tv_please_comment_late));
            }

            @Override
            public void onSuccess(String response) throws Exception {
                RRestCommentModel responseModel = ApplicationController.self().getGson().fromJson(response, RRestCommentModel.class);
                if (responseModel != null) {
                    binding.bottomSheetComment.viewFeedV2.setVisibility(View.GONE);
                    commentList.add(0, responseModel.getData());
                    commentListAdapter.setData(commentList);
                    commentListAdapter.notifyDataSetChanged();
                    LogAppHelper.getInstance().logAppAction("EVENT_VIDEO_COMMENT", id);
                    // ShortVideoDetailFragment.this.video is needed here because the String
                    // parameter named video hides the field.
                    RPushNotifyVideo.pushNotify(mApp.getReengAccountBusiness().getCurrentAccount().getName(), String.valueOf(ShortVideoDetailFragment.this.video.getId()), "Comment");
                } else {
                    ToastUtils.makeText(mActivity, mActivity.getResources().getString(R.string.tv_please_comment_late));
                }
            }
        });
    }

    /**
     * On success the reply goes to the top of replyList, both the reply counter and the video's
     * total comments rise by one, and the labels are rebound; deleteReply lowers the same two
     * counts.
     */
    private void callApiPostReply(String parentCommentId, String message, String id, String userInfo) {
        VideoApi.getInstance().postReply(parentCommentId, message, id, userInfo, new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {

                RReplyModel responseModel = ApplicationController.self().getGson().fromJson(response, RReplyModel.class);
                if (responseModel != null) {
                    replyList.add(0, responseModel.getData());
                    listReplyAdapter.setData(replyList);
                    numReply = numReply + 1;
                    if (numReply <= 0) {
                        binding.bottomSheetReply.tvNumberReplyV2.setText("");
                    } else {
                        binding.bottomSheetReply.tvNumberReplyV2.setText(String.valueOf(numReply));
                    }
                    video.setTotalComments(video.getTotalComments() + 1);
                    bindComment(video);
                    RPushNotifyVideo.pushNotify(mApp.getReengAccountBusiness().getCurrentAccount().getName(), String.valueOf(video.getId()), "Comment");
                }
            }
        });
    }

    /**
     * Reduces each comment's actions to the user's own. The first action whose msisdn contains the
     * given number replaces the whole list, and a comment with no match gets null actions;
     * comments whose actions are already null are left alone. Returns the same list instance, or
     * null when the list is null or empty.
     */
    private List<RCommentModel> setAction(String msisdn, ArrayList<RCommentModel> list) {
        if (list != null && list.size() > 0) {
            boolean check;
            for (int i = 0; i < list.size(); i++) {
                check = false;
                RCommentModel model = list.get(i);
                if (model.getActions() != null) {
                    for (int j = 0; j < model.getActions().size(); j++) {
                        Actions a = model.getActions().get(j);
                        // The test is contains rather than equals. After the replacement the
                        // action list has size 1, and since j is at least 1 at the next check, the
                        // inner loop ends and later matches are never reached.
                        if (a.getMsisdn().contains(msisdn)) {
                            model.getActions().clear();
                            List<Actions> actionsList = new ArrayList<>();
                            actionsList.add(a);
                            model.setActions(actionsList);
                            check = true;
                        }
                    }
                    if (!check) {
                        model.setActions(null);
                    }
                }
            }
            return list;
        } else {
            return null;
        }
    }

    /**
     * Packs the video and its channel into VideoInfo and ChannelInfo JSON and the user into a
     * username and name object, then hands all three to callApiPostComment with the comment text.
     */
    private void postComment(String comment, VideoMainHome video) {
        Gson gson = new Gson();
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setId(String.valueOf(video.getId()));
        videoInfo.setTitle(video.getVideoTitle());
        videoInfo.setDescription(video.getVideoDesc());
        videoInfo.setOriginalPath(video.getVideoMedia());
        videoInfo.setImagePath(video.getVideoImage());
        videoInfo.setDuration(video.getVideoTime());
        videoInfo.setPublishTime(video.getPublishTime());

        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setId(String.valueOf(video.getChannel().getId()));
        channelInfo.setName(video.getChannel().getChannelName());
        channelInfo.setImageUrl(video.getChannel().getChannelAvatar());

        String jsonVideo = gson.toJson(videoInfo);

        String jsonChannel = gson.toJson(channelInfo);

        String jsonUserInfo = "";
        JSONObject jsonObjectUserInfo = new JSONObject();
        String userName = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String name = ApplicationController.self().getReengAccountBusiness().getUserName();
        try {
            jsonObjectUserInfo.put("username", userName);
            jsonObjectUserInfo.put("name", name);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        jsonUserInfo = jsonObjectUserInfo.toString();
        callApiPostComment(comment, String.valueOf(video.getId()), jsonUserInfo, jsonVideo, jsonChannel);
    }

    /**
     * Sends a Like notification with the current account name and the video id; only the heart
     * click calls it, and only when liking.
     */
    private void pushNotify(VideoMainHome video) {
        RPushNotifyVideo.pushNotify(mApp.getReengAccountBusiness().getCurrentAccount().getName(), String.valueOf(video.getId()), "Like");
    }

    /**
     * Sends LIKE or UNLIKE according to the isLike value the heart click has already updated, with
     * a minimal Video (id, title and channel) and the user JSON; the channel JSON is empty when
     * the conversion yields no channel. On success it only logs an event, again chosen by isLike
     * as it stands when the answer arrives.
     */
    private void likeAndUnlike() {
        Gson gson = new Gson();
        String action = video.getIsLike() == 1 ? "LIKE" : "UNLIKE";

        Video videoTmp = new Video();
        videoTmp.setId(String.valueOf(video.getId()));
        videoTmp.setTitle(video.getVideoTitle());
        videoTmp.setChannel(Channel.convertFromChannelOnMedia(video.getChannel()));

        String videoStr = gson.toJson(videoTmp);
        String jsonChannel = videoTmp.getChannel() == null ? "" : gson.toJson(videoTmp.getChannel());

        String userName = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String name = ApplicationController.self().getReengAccountBusiness().getUserName();
        JSONObject json_user_info = new JSONObject();
        try {
            json_user_info.put("username", userName);
            json_user_info.put("name", name);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        String jsonUserInfo = json_user_info.toString();
        VideoApi.getInstance().likeVideo(action, String.valueOf(video.getId()), jsonUserInfo, videoStr, jsonChannel, "", new HttpCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                if (video.getIsLike() == 1) {
                    LogAppHelper.getInstance().logAppAction("EVENT_VIDEO_LIKE", String.valueOf(video.getId()));
                } else {
                    LogAppHelper.getInstance().logAppAction("EVENT_VIDEO_UNLIKE", String.valueOf(video.getId()));
                }
            }
        });
    }

    /**
     * Returns 0, and getName below returns null; the layout comes from the binding inflated in
     * onCreateView.
     */
    @Override
    public int getResIdView() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * Called by the comment adapter's more button. The comment's author gets the delete sheet,
     * which also receives count; anyone else gets the report sheet. Both dialogs are built, but
     * only one is shown.
     */
    @Override
    public void onClickMoreComment(String cmId, String number, String comment, Video video, String id, String commentId, long count) {
        BottomSheetReportDialog bottomSheetReportDialog = new BottomSheetReportDialog(
                mActivity, cmId, number, comment);
        BottomSheetDeleteCommentDialog bottomSheetDeleteCommentDialog = new BottomSheetDeleteCommentDialog(
                mActivity, cmId, number, comment, video, id, commentId, count);
        if (number.equals(myNumber)) {
            bottomSheetDeleteCommentDialog.show();
        } else {
            bottomSheetReportDialog.show();
        }
    }

    /**
     * The same choice for a reply, passing 0 as the count to the delete sheet.
     */
    @Override
    public void onClickMoreReply(String cmId, String number, String comment, Video video, String id, String commentId) {
        BottomSheetReportDialog bottomSheetReportDialog = new BottomSheetReportDialog(
                mActivity, cmId, number, comment);
        BottomSheetDeleteCommentDialog bottomSheetDeleteCommentDialog = new BottomSheetDeleteCommentDialog(
                mActivity, cmId, number, comment, video, id, commentId, 0L);
        if (number.equals(myNumber)) {
            bottomSheetDeleteCommentDialog.show();
        } else {
            bottomSheetReportDialog.show();
        }
    }

    /**
     * The adapter hands over the model with its action already changed. It is stored at its
     * position and the adapter refreshed, then the like call sends the status of the model's first
     * action together with its old status, so the model must have at least one action.
     */
    @Override
    public void onClickLike(RCommentModel model, int position) {
        commentList.set(position, model);
        commentListAdapter.setData(commentList);
        if (model.getLevel() == 2) {
            levelComment = 2;
        } else {
            levelComment = 1;
        }
        clickLike(model.getId(), levelComment, (int) model.getActions().get(0).getStatus(), model.getOldStatusLike());
    }

    /**
     * Identical to onClickLike: like and dislike are told apart only by the status the adapter
     * wrote into the first action.
     */
    @Override
    public void onClickDisLike(RCommentModel model, int position) {
        commentList.set(position, model);
        commentListAdapter.setData(commentList);
        if (model.getLevel() == 2) {
            levelComment = 2;
        } else {
            levelComment = 1;
        }
        clickLike(model.getId(), levelComment, (int) model.getActions().get(0).getStatus(), model.getOldStatusLike());
    }

    /**
     * Reply-list version of onClickLike, updating replyList instead of commentList.
     */
    @Override
    public void onClickLikeReply(RCommentModel model, int position) {
        replyList.set(position, model);
        listReplyAdapter.setData(replyList);
        if (model.getLevel() == 2) {
            levelComment = 2;
        } else {
            levelComment = 1;
        }
        clickLike(model.getId(), levelComment, (int) model.getActions().get(0).getStatus(), model.getOldStatusLike());
    }

    /**
     * Reply-list version of onClickDisLike, again told apart from a like only by the status in the
     * first action.
     */
    @Override
    public void onClickDisLikeReply(RCommentModel model, int position) {
        replyList.set(position, model);
        listReplyAdapter.setData(replyList);
        if (model.getLevel() == 2) {
            levelComment = 2;
        } else {
            levelComment = 1;
        }
        clickLike(model.getId(), levelComment, (int) model.getActions().get(0).getStatus(), model.getOldStatusLike());
    }

    /**
     * Posts the new and the old like status for one comment; success is ignored, a failure shows
     * the try-later toast, and either way the screen keeps the change.
     */
    private void clickLike(String commentId, int level, int status, int oldStatusLike) {
        VideoApi.getInstance().postLike(commentId, level + "", status + "", oldStatusLike + "", new HttpCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                ToastUtils.makeText(mActivity, mActivity.getResources().getString(R.string.tv_please_comment_late));
            }

            @Override
            public void onSuccess(String response) throws Exception {

            }
        });
    }

    /**
     * Removes the deleted comment from the adapter by id, then removes the sticky event so that a
     * later registration does not receive it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteComment(DeleteCommentEvent event) {
        commentListAdapter.removeItem(event.getCommentId());
        commentListAdapter.notifyDataSetChanged();
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * A status of true follows and false unfollows; both callbacks do nothing, so the local change
     * made by the click handlers is all the screen shows.
     */
    public void callApiSubOrUnsubChannel(String channelId, boolean status) {
        VideoApi.getInstance().followChannel(status, channelId, "", new HttpCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }

            @Override
            public void onSuccess(String response) throws Exception {
            }
        });
    }

    /**
     * Opens the reply sheet for the comment in the event. It clears the reply composer, loads the
     * replies, fills the header (which also wires the header buttons), draws the author's avatar,
     * seeds numReply and wires the send button. The event's checkClick then sets the header icons,
     * 1 for liked, 2 for disliked and anything else for neutral, overriding what clickToReply
     * drew; the like and dislike flags set there stay unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showCommentv2(ShowCommentV2Event event) {
        binding.bottomSheetReply.personChatDetailFooterToolV2.personChatDetailInputTextReply.setText(null);
        sheetBehaviorV2.setState(BottomSheetBehavior.STATE_EXPANDED);
        initReplyList(event.getModel().getId(), video);
        getHeaderReply(event.getModel());
        setAvatarReply(event.getModel());
        numReply = event.getModel().getCount();
        sendReply(event.getModel());
        if (event.getCheckClick() == 1) {
            onLike();
        } else if (event.getCheckClick() == 2) {
            onDislike();
        } else {
            unLikeDislike();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Sets the header like state from the comment model and wires the header's like, dislike and
     * more buttons to that model. Each open replaces the earlier listeners, so the buttons act on
     * the comment opened last.
     */
    private void clickToReply(RCommentModel model) {
        // A like or dislike counts as the user's only when the model reports both that status and
        // the user's number; otherwise both flags start false.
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

        nLike = model.getLike();
        nDislike = model.getDislike();
        binding.bottomSheetReply.llLikeCommentReply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Example: disliked, with 3 likes and 2 dislikes. Tapping like sets status 1, sets
                // like true, makes likes 4 and clears the dislike, leaving 1. Tapping like again
                // sets status 0 and brings likes back to 3. Counts of zero or less show as empty
                // labels.
                if (like) {
                    model.setStatusAction(0, myNumber);
                    like = false;
                    nLike = nLike - 1;
                    unLikeDislike();
                } else {
                    model.setStatusAction(1, myNumber);
                    onLike();
                    like = true;
                    nLike = nLike + 1;
                    if (dislike) {
                        dislike = false;
                        nDislike = nDislike - 1;
                    }
                }
                if (nLike <= 0) {
                    binding.bottomSheetReply.tvNumberLikeCommentReply.setText("");
                } else {
                    binding.bottomSheetReply.tvNumberLikeCommentReply.setText(String.valueOf(nLike));
                }
                if (nDislike <= 0) {
                    binding.bottomSheetReply.tvNumberDisLikeCommentReply.setText("");
                } else {
                    binding.bottomSheetReply.tvNumberDisLikeCommentReply.setText(String.valueOf(nDislike));
                }
                // The header comment is always sent as level 1, with the status read from the
                // model's first action after setStatusAction.
                clickLike(model.getId(), 1, (int) model.getActions().get(0).getStatus(), model.getOldStatusLike());
            }
        });
        // Mirror of the like button, using status 2 and clearing any existing like.
        binding.bottomSheetReply.llDislikeCommentReply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (dislike) {
                    model.setStatusAction(0, myNumber);
                    dislike = false;
                    nDislike = nDislike - 1;
                    unLikeDislike();
                } else {
                    model.setStatusAction(2, myNumber);
                    dislike = true;
                    onDislike();
                    nDislike = nDislike + 1;
                    if (like) {
                        like = false;
                        nLike = nLike - 1;
                    }
                }
                if (nLike <= 0) {
                    binding.bottomSheetReply.tvNumberLikeCommentReply.setText("");
                } else {
                    binding.bottomSheetReply.tvNumberLikeCommentReply.setText(String.valueOf(nLike));
                }
                if (nDislike <= 0) {
                    binding.bottomSheetReply.tvNumberDisLikeCommentReply.setText("");
                } else {
                    binding.bottomSheetReply.tvNumberDisLikeCommentReply.setText(String.valueOf(nDislike));
                }
                clickLike(model.getId(), 1, (int) model.getActions().get(0).getStatus(), model.getOldStatusLike());
            }
        });
        // The same author check as onClickMoreComment, but against a fresh read of the account
        // number, and passing the reply id and count to the delete sheet.
        binding.bottomSheetReply.ivMoreReply.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                BottomSheetReportDialog bottomSheetReportDialog = new BottomSheetReportDialog(
                        mActivity, model.getCommentId(), model.getMsisdn(), model.getContent());
                BottomSheetDeleteCommentDialog bottomSheetDeleteCommentDialog = new BottomSheetDeleteCommentDialog(
                        mActivity, model.getCommentId(), model.getMsisdn(), model.getContent(),
                        VideoMainHome.convertToVideo(video), model.getId(), model.getCommentReplyId(), model.getCount());
                String whoAmI = ApplicationController.self().getReengAccountBusiness().getJidNumber();
                if (model.getMsisdn().equals(whoAmI)) {
                    bottomSheetDeleteCommentDialog.show();
                } else {
                    bottomSheetReportDialog.show();
                }
            }
        });
    }

    /**
     * Header icon state with dislike highlighted and like plain; onLike and unLikeDislike set the
     * other two states used by clickToReply and showCommentv2.
     */
    private void onDislike() {
        binding.bottomSheetReply.ivDislikeCommentReply.setImageResource(R.drawable.ic_dislike_new_blue);
        binding.bottomSheetReply.ivlikeCommentReply.setImageResource(R.drawable.ic_like_movie_new);
    }

    private void onLike() {
        binding.bottomSheetReply.ivDislikeCommentReply.setImageResource(R.drawable.ic_dislike_movie_new);
        binding.bottomSheetReply.ivlikeCommentReply.setImageResource(R.drawable.ic_like_new_blue);
    }

    private void unLikeDislike() {
        binding.bottomSheetReply.ivDislikeCommentReply.setImageResource(R.drawable.ic_dislike_movie_new);
        binding.bottomSheetReply.ivlikeCommentReply.setImageResource(R.drawable.ic_like_movie_new);
    }

    /**
     * Fills the reply sheet header with the comment's name, time, text and counts, then wires its
     * buttons through clickToReply. A comment less than 6000 ms old reads as just now; older ones
     * go through DateTimeUtils.calculateTime. Like, dislike and reply counts of zero or less show
     * as empty labels.
     */
    private void getHeaderReply(RCommentModel model) {
        binding.bottomSheetReply.tvwCommentNameReply.setText(model.getName());
        if (System.currentTimeMillis() - model.getCommentAt() < 6000) {
            binding.bottomSheetReply.tvwCommentTimeReply.setText(mActivity.getResources().getString(R.string.text_view_just_now));
        } else {
            binding.bottomSheetReply.tvwCommentTimeReply.setText(DateTimeUtils.calculateTime(mActivity.getResources(), model.getCommentAt()));
        }
        binding.bottomSheetReply.tvwCommentContentReply.setText(model.getContent());
        if (model.getLike() <= 0) {
            binding.bottomSheetReply.tvNumberLikeCommentReply.setText("");
        } else {
            binding.bottomSheetReply.tvNumberLikeCommentReply.setText(String.valueOf(model.getLike()));
        }
        if (model.getDislike() <= 0) {
            binding.bottomSheetReply.tvNumberDisLikeCommentReply.setText("");
        } else {
            binding.bottomSheetReply.tvNumberDisLikeCommentReply.setText(String.valueOf(model.getDislike()));
        }
        if (model.getCount() <= 0) {
            binding.bottomSheetReply.tvNumberReplyV2.setText("");
        } else {
            binding.bottomSheetReply.tvNumberReplyV2.setText(String.valueOf(model.getCount()));
        }
        clickToReply(model);
    }

    /**
     * Builds the user JSON once when the sheet opens and wires the reply composer. The send button
     * appears only for non-whitespace text; it posts the text as a reply to this comment with the
     * comment's content id and then clears the field.
     */
    private void sendReply(RCommentModel model) {
        String jsonUserInfo = "";
        JSONObject jsonObjectUserInfo = new JSONObject();
        String userName = ApplicationController.self().getReengAccountBusiness().getJidNumber();
        String name = ApplicationController.self().getReengAccountBusiness().getUserName();
        try {
            jsonObjectUserInfo.put("username", userName);
            jsonObjectUserInfo.put("name", name);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        jsonUserInfo = jsonObjectUserInfo.toString();
        final String finalJsonUserInfo = jsonUserInfo;
        binding.bottomSheetReply.personChatDetailFooterToolV2.personChatDetailInputTextReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(charSequence.toString().trim())) {
                    binding.bottomSheetReply.personChatDetailFooterToolV2.personChatDetailSendReengTextReply.setVisibility(View.VISIBLE);
                } else {
                    binding.bottomSheetReply.personChatDetailFooterToolV2.personChatDetailSendReengTextReply.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        binding.bottomSheetReply.personChatDetailFooterToolV2.personChatDetailSendReengTextReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callApiPostReply(model.getId(), binding.bottomSheetReply.personChatDetailFooterToolV2.personChatDetailInputTextReply.getText().toString(), model.getContentId(), finalJsonUserInfo);
                binding.bottomSheetReply.personChatDetailFooterToolV2.personChatDetailInputTextReply.setText(null);
            }
        });

    }

    /**
     * Chooses the header avatar source: the user's own avatar when the comment's number equals the
     * account number, the contact's avatar when the number is in the contacts, and otherwise an
     * avatar built from the comment's data, labelled with its name or, when the name is empty,
     * with the hidden form of the number. The local myNumber hides the field of the same name.
     */
    private void setAvatarReply(RCommentModel model) {
        ReengAccount mAccount = mApp.getReengAccountBusiness().getCurrentAccount();
        AvatarBusiness avatarBusiness = mApp.getAvatarBusiness();
        ContactBusiness mContactBusiness = mApp.getContactBusiness();
        mApp.getFeedBusiness();
        String userName = mAccount.getName();
        String myNumber = mAccount.getJidNumber();
        int avatarSize = (int) mActivity.getResources().getDimension(R.dimen.avatar_small_size);
        String msisdn = model.getMsisdn();
        binding.bottomSheetReply.tvwCommentAvatarReply.setCompoundDrawables(null, null, null, null);
        if (msisdn.equals(myNumber)) {//is my number
            avatarBusiness.setMyAvatar(binding.bottomSheetReply.imgCommentUserReply, binding.bottomSheetReply.tvwCommentAvatarReply, binding.bottomSheetReply.tvwCommentAvatarReply,
                    mAccount, null);
        } else {
            PhoneNumber phoneNumber = mContactBusiness.getPhoneNumberFromNumber(msisdn);
            if (phoneNumber != null) {
                avatarBusiness.setPhoneNumberAvatar(binding.bottomSheetReply.imgCommentUserReply, binding.bottomSheetReply.tvwCommentAvatarReply,
                        phoneNumber, avatarSize);
            } else {
                String nameDisplay;
                if (TextUtils.isEmpty(model.getName())) {
                    nameDisplay = Utilities.hidenPhoneNumber(msisdn);
                } else {
                    nameDisplay = model.getName();
                }
                avatarBusiness.setAvatarOnMedia(binding.bottomSheetReply.imgCommentUserReply, binding.bottomSheetReply.tvwCommentAvatarReply,
                        "", model.getMsisdn(), nameDisplay, avatarSize);
            }
        }
    }

    /**
     * This override and the other pass-through Player.Listener overrides below only call the
     * default implementations.
     */
    @Override
    public void onCues(@NonNull CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onTracksChanged(@NonNull Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    /**
     * On a playback error, when NetworkHelper reports a connection type other than 1, asks the
     * server through checkData and offers data packages when it answers false.
     */
    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        if (NetworkHelper.checkTypeConnection(mActivity) != 1) {
            checkData();
        }
    }

    /**
     * Allows at most one check at a time: isCheckData is set before the request and cleared 3000
     * ms after onCompleted, so further errors in that window start no new check or dialog.
     */
    private void checkData() {
        if (isCheckData) {
            return;
        } else {
            isCheckData = true;
        }
        SelfcareApi.getInstance().checkDataUser(new HttpCallBack() {
            @Override
            public void onSuccess(String response) throws Exception {
                CheckDataResponse checkDataResponse = ApplicationController.self().getGson().fromJson(response, CheckDataResponse.class);
                boolean isCheck = checkDataResponse.isData();
                if (!isCheck) {
                    showDialogPackageData();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isCheckData = false;
                    }
                }, 3000);
            }
        });
    }

    /**
     * Two-button choice: the left button confirms the first package and the right button the
     * second, and each dismisses this dialog before opening the confirmation.
     */
    public void showDialogPackageData() {
        DialogConfirm dialog = DialogConfirm.newInstance(
                mActivity.getString(R.string.notification), mActivity.getString(R.string.title_package_kakoak_data),
                0, R.string.package_kakoak25, R.string.package_kakoak50);
        dialog.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogLeftClick() {
                dialog.dismiss();
                showDialogConfirmPackage("Kakoak25");
            }

            @Override
            public void dialogRightClick(int position) {
                dialog.dismiss();
                showDialogConfirmPackage("Kakoak50");
            }
        });
        dialog.show(mActivity.getSupportFragmentManager(), "showDialogPackageData");
    }

    /**
     * Shows the price text for the chosen package; any name other than the first package's gets
     * the second package's text. Confirm registers the package, and the left button only dismisses
     * the dialog.
     */
    public void showDialogConfirmPackage(String packageName) {
        String message = packageName.equals("Kakoak25") ?
                String.format(mActivity.getString(R.string.title_confirm_package_data), "25cents/7-days buy 900 MB")
                : String.format(mActivity.getString(R.string.title_confirm_package_data), "50cents/7-days buy 2 GB");
        DialogConfirm dialogConfirm = new DialogConfirm.Builder(1)
                .setTitle(getString(R.string.notification))
                .setMessage(message)
                .setTitleRightButton(R.string.ok)
                .create();
        dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
            @Override
            public void dialogRightClick(int position) {
                registerPackage(packageName);
            }

            @Override
            public void dialogLeftClick() {
                dialogConfirm.dismiss();
            }
        });
        dialogConfirm.show(mActivity.getSupportFragmentManager(), "showDialogConfirmPackage");
    }

    /**
     * Registers the package through SelfcareApi with fixed arguments; only response code 200 shows
     * the success toast, and any other code or a failed request shows the failure toast.
     */
    private void registerPackage(String packageName) {
        SelfcareApi.getInstance().registerPackageTallaren(1, 1, packageName, "", 123, new HttpCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                mActivity.showToast(getString(R.string.you_have_fail_package_kakoak));
            }

            @Override
            public void onSuccess(String response) throws Exception {
                BaseResponse baseResponse = ApplicationController.self().getGson().fromJson(response, BaseResponse.class);
                if (baseResponse.getCode() == 200) {
                    mActivity.showToast(getString(R.string.you_have_success_package_kakoak));
                } else {
                    mActivity.showToast(getString(R.string.you_have_fail_package_kakoak));
                }
            }
        });
    }

    /**
     * Fetches the video's counts and like flag again and shows them through bindHeart and
     * bindComment using a new VideoMainHome. The video field keeps its old values, so later heart
     * taps and new comments start counting from those.
     */
    private void videoDetail(VideoMainHome video) {
        VideoApi.getInstance().getVideoDetail(video.getUrl(), "", new HttpCallBack() {
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
            }

            @Override
            public void onSuccess(String response) throws Exception {
                RRestVideoInfoModel responseModel = new Gson().fromJson(response, RRestVideoInfoModel.class);
                if (responseModel != null && responseModel.getData() != null) {
                    VideoMainHome videoMainHome = new VideoMainHome();
                    // The counts are cast to int for the VideoMainHome setters.
                    videoMainHome.setTotalComments((int) responseModel.getData().getTotalComment());
                    videoMainHome.setTotalLikes((int) responseModel.getData().getTotalLike());
                    videoMainHome.setIsLike(responseModel.getData().isLike() ? 1 : 0);
                    bindHeart(videoMainHome);
                    bindComment(videoMainHome);
                }
            }
        });
    }

    //MEDIA PLAY
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    // Restarts playback from the beginning when the video ends
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        new StringBuilder().append("onPlayerStateChanged ").append(playbackState);
        if (playbackState == Player.STATE_ENDED) {
            // Seeking to 0 with playWhenReady set makes the loop; isRepeat lets logView report the
            // whole duration of the play that just ended.
            exoPlayer.seekTo(0);
            exoPlayer.setPlayWhenReady(true);
            isRepeat = true;
        }
    }


    /**
     * Stops and releases the player attached to playView, removes this listener from it and
     * detaches it from the view.
     */
    private void releasePlayer() {
        if (binding.playView.getPlayer() != null) {
            binding.playView.getPlayer().stop();
            binding.playView.getPlayer().release();
            binding.playView.getPlayer().removeListener(this);
            binding.playView.setPlayer(null);
        }
    }

    /**
     * Builds a pipe-separated line whose second field is the watched position in milliseconds, or
     * the full duration after a loop; for example, 12.5 s watched gives 0|12500|0|0|0|0|0.
     */
    private void logView(VideoMainHome video) {
        if (exoPlayer != null) {
            long playbackPositionMs = 0;
            if (isRepeat) {
                playbackPositionMs = exoPlayer.getDuration();
                isRepeat = false;
            } else {
                playbackPositionMs = exoPlayer.getCurrentPosition();
            }
            String logMessage = "0|" + playbackPositionMs + "|0|0|0|" +
                    "0|0";
            new StringBuilder().append("Time log short ").append(logMessage);
        }
    }

    /**
     * Registers only when not yet registered, because onStart runs again after each onStop while
     * registration lasts until onDestroy.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Unregistering here rather than in onStop keeps the handlers receiving events while the
     * fragment is stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Releases the player only when this fragment's video is the one the activity marks as open in
     * openVideoId, and then logs the view.
     */
    @Override
    public void onDestroyView() {

        if (video != null && ShortVideoDetailActivity.openVideoId == video.getId()) {
            new StringBuilder().append("onStop short release ").append(video.getId());
            releasePlayer();
            logView(video);
        }
        super.onDestroyView();
    }

    /**
     * Only clears the sticky event; no count changes here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addNumberComment(ReductionNumberCommentEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Only clears the sticky event; the comment like itself is handled through onClickLike.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeComment(LikeCommentEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Removes the reply, lowers numReply and the video total by one each and rebinds both labels;
     * a numReply of zero or less shows an empty label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteReply(DeleteReplyEvent event) {
        listReplyAdapter.removeItem(event.getCommentId());
        listReplyAdapter.notifyDataSetChanged();
        numReply = numReply - 1;
        if (numReply <= 0) {
            binding.bottomSheetReply.tvNumberReplyV2.setText("");
        } else {
            binding.bottomSheetReply.tvNumberReplyV2.setText(String.valueOf(numReply));
        }
        video.setTotalComments(video.getTotalComments() - 1);
        bindComment(video);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * A deleted comment takes its replies with it, so the total drops by one plus the event's
     * count: 20 comments minus a comment with 3 replies leaves 16. The reply sheet closes because
     * its comment is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteCommentv2(DeleteCommentV2Event event) {
        sheetBehaviorV2.setState(BottomSheetBehavior.STATE_COLLAPSED);
        video.setTotalComments((int) (video.getTotalComments() - 1 - event.getCount()));
        bindComment(video);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Applies the follow state chosen on the channel screen, rebinds the follow controls and
     * fetches the video's counts again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackToChannel(BacktoChannelEvent event) {
        video.getChannel().setIsFollow(event.isCheck() ? "1" : "0");
        bindChannel(video);
        videoDetail(video);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Unless the activity's checkBg flag is set and the video has a media URL, builds a track
     * selector with no size cap that forces the highest supported bitrate, creates the player on
     * first use, prepares a new HLS source for the URL and attaches the player to playView with
     * one control view hidden. After that, any existing player starts playing, including when
     * checkBg skipped the setup.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!ShortVideoDetailActivity.checkBg) {
            if (video != null && !TextUtils.isEmpty(video.getVideoMedia())) {
                DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(mActivity,
                        Util.getUserAgent(mActivity, null));
                DefaultTrackSelector trackSelector = new DefaultTrackSelector(mActivity);
                trackSelector.setParameters(
                        trackSelector.buildUponParameters().setMaxVideoSize(Integer.MAX_VALUE, Integer.MAX_VALUE).setForceHighestSupportedBitrate(true).build());
                if (exoPlayer == null) {
                    exoPlayer = new ExoPlayer.Builder(mActivity).setTrackSelector(trackSelector).build();
                }

                HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(video.getVideoMedia())));
                exoPlayer.prepare(hlsMediaSource);
                exoPlayer.addListener(this);
                binding.playView.setPlayer(exoPlayer);
                // Integer.MAX_VALUE as the timeout keeps the controller from hiding by itself.
                binding.playView.setControllerShowTimeoutMs(Integer.MAX_VALUE);
                binding.playView.findViewById(R.id.sec_controlvid1).setVisibility(View.GONE);
                binding.ivPlay.setVisibility(View.GONE);
            }
        }
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * Reports the follow state through SubChannelEvent and collapses both sheets. Unless checkBg
     * is set, it also logs the view, rewinds and folds the description back to two lines; finally
     * any existing player is paused. Nothing happens when video is null.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (video == null) {
            return;
        }
        // Posted as a normal, non-sticky event, so only subscribers registered at this moment
        // receive it.
        EventBus.getDefault().post(new SubChannelEvent("1".equals(video.getChannel().getIsFollow())));

        if (sheetBehaviorV2 != null) {
            sheetBehaviorV2.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        if (sheetBehavior1 != null) {
            sheetBehavior1.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

        if (!ShortVideoDetailActivity.checkBg) {
            // logView runs before the seek to 0, so it still sees the position reached.
            logView(video);
            if (exoPlayer != null) {
                exoPlayer.seekTo(0);
            }
            int lineCount = binding.tvContent.getLineCount();
            if (lineCount > 2) {
                binding.seemore.setVisibility(View.VISIBLE);
                binding.seemore.setText(mActivity.getString(R.string.tv_see_mores_comment));
                binding.tvContent.setMaxLines(2);
            }
        }
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(false);
        }
    }
}
