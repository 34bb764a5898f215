/*
 * Shows the replies under a video and lets the user open a reply's menu, like it or dislike it.
 * The adapter holds the reply list and the callbacks. Each holder reads the current account once
 * and uses its jid number to decide which of the like or dislike icons is highlighted. A like or
 * dislike tap changes only the RCommentModel's status and counters, then passes the model and row
 * position to IClickLikeAndDisLike, so the row shows the new state only after it is bound again.
 * removeItem and setData change the list and then redraw every row.
 */
package com.tallaren.superapp.newui.adapter.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.base.utils.DateTimeUtils;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.FeedBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.databinding.HolderOnmediaCommentStatusBinding;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.model.tab_video.Video;
import com.tallaren.superapp.module.rVideo.model.RCommentModel;
import com.tallaren.superapp.newui.interfaces.IClickLikeAndDisLike;
import com.tallaren.superapp.newui.interfaces.IClickMoreComment;

import java.util.List;

@SuppressLint("NotifyDataSetChanged")
public class ReplyVideoListAdapter extends RecyclerView.Adapter<ReplyVideoListAdapter.ReplyVideoListHolder> {
    private ApplicationController mApp;
    private BaseSlidingFragmentActivity activity;
    private List<RCommentModel> data;
    private Video video;
    private IClickMoreComment iClickMoreComment;
    private AvatarBusiness mAvatarBusiness;
    private ReengAccount account;
    /**
     * When true, every row hides its reply button; no method in this class changes it after
     * construction.
     */
    private boolean checkLevel;
    boolean like, dislike;
    private IClickLikeAndDisLike mListener;

    public ReplyVideoListAdapter(List<RCommentModel> data, BaseSlidingFragmentActivity activity, ApplicationController mApp, Video video, IClickMoreComment iClickMoreComment, IClickLikeAndDisLike mListener, boolean checkLevel) {
        this.data = data;
        this.mApp = mApp;
        this.activity = activity;
        this.iClickMoreComment = iClickMoreComment;
        this.video = video;
        this.checkLevel = checkLevel;
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Removes only the first reply whose commentId equals id, then redraws the whole list; e.g.
     * ids [a, b, a] with id a leave [b, a]. If nothing matches, the list stays as it was but is
     * still redrawn.
     */
    public void removeItem(String id) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCommentId().equals(id)) {
                data.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes the caller makes to that
     * list appear after the next redraw.
     */
    public void setData(List<RCommentModel> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyVideoListHolder holder, int position) {
        RCommentModel commentModel = data.get(position);
        holder.bindData(commentModel, position);

        // The listener is set on every bind so a recycled holder never keeps the previous reply's
        // click target; it sends the reply's ids, author number, text and count, plus the
        // adapter's video, to the more-comment callback.
        holder.binding.ivMore.setOnClickListener(v -> iClickMoreComment.onClickMoreComment(commentModel.getCommentId(),
                commentModel.getMsisdn(), commentModel.getContent(), video, commentModel.getId(), commentModel.getCommentReplyId(), commentModel.getCount()));
        // Both branches set visibility explicitly so a recycled row does not keep the previous
        // setting.
        if (checkLevel) {
            holder.binding.ivReplyComment.setVisibility(View.GONE);
        } else {
            holder.binding.ivReplyComment.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public ReplyVideoListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder gets the activity, app and like listener here because its own constructor
        // looks up the resources, the account and the business objects.
        return new ReplyVideoListHolder(HolderOnmediaCommentStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), activity, mApp, mListener);
    }

    /**
     * Binds one reply row and remembers in like and dislike what the current user had chosen when
     * the row was last bound; the click handlers read those flags to decide whether to take a vote
     * off the opposite counter.
     */
    public static class ReplyVideoListHolder extends RecyclerView.ViewHolder {
        private final HolderOnmediaCommentStatusBinding binding;
        private Resources res;
        private ApplicationController mApp;
        private AvatarBusiness mAvatarBusiness;
        private ReengAccount account;
        private String mFriendName, mFriendJid, myNumber, myName;
        private PhoneNumber mFriendPhone;
        private FeedBusiness mFeedBusiness;
        private ContactBusiness mContactBusiness;
        private int checKClick = 0;
        private boolean like, dislike;
        private IClickLikeAndDisLike mListener;

        public ReplyVideoListHolder(@NonNull HolderOnmediaCommentStatusBinding binding, Activity activity, ApplicationController mApp, IClickLikeAndDisLike mListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.mApp = mApp;
            this.mListener = mListener;
            res = activity.getResources();
            // The account is read once per holder, so myNumber is the user who was logged in when
            // the holder was created, not when it is rebound.
            account = this.mApp.getReengAccountBusiness().getCurrentAccount();
            mAvatarBusiness = mApp.getAvatarBusiness();
            mContactBusiness = mApp.getContactBusiness();
            mFeedBusiness = mApp.getFeedBusiness();
            myName = account.getName();
            myNumber = account.getJidNumber();

        }

        /**
         * onDislike, onLike and unLikeDislike always set both icons together, so a recycled row
         * never shows one icon left over from an earlier reply.
         */
        private void onDislike() {
            binding.ivDislikeComment.setImageResource(R.drawable.ic_dislike_new_blue);
            binding.ivlikeComment.setImageResource(R.drawable.ic_like_movie_new);
        }

        private void onLike() {
            binding.ivDislikeComment.setImageResource(R.drawable.ic_dislike_movie_new);
            binding.ivlikeComment.setImageResource(R.drawable.ic_like_new_blue);
        }

        private void unLikeDislike() {
            binding.ivDislikeComment.setImageResource(R.drawable.ic_dislike_movie_new);
            binding.ivlikeComment.setImageResource(R.drawable.ic_like_movie_new);
        }

        public void bindData(RCommentModel model, int position) {
            binding.tvwCommentName.setText(model.getName());
            binding.tvwCommentContent.setText(model.getContent());
            // Replies less than 6000 ms (6 seconds) old show the just-now text; e.g. a reply 4 s
            // old reads just now, while one 10 s old is formatted by DateTimeUtils.calculateTime.
            if (System.currentTimeMillis() - model.getCommentAt() < 6000) {
                binding.tvwCommentTime.setText(res.getString(R.string.text_view_just_now));
            } else
                binding.tvwCommentTime.setText(DateTimeUtils.calculateTime(res, model.getCommentAt()));
            Glide.with(binding.imgCommentUser.getContext()).load(model.getAvatar()).into(binding.imgCommentUser);

            // A count of zero or below shows empty text instead of 0; the dislike count below
            // follows the same rule.
            if (model.getLike() <= 0) {
                binding.tvNumberLikeComment.setText("");
            } else {
                binding.tvNumberLikeComment.setText(String.valueOf(model.getLike()));
            }
            if (model.getDislike() <= 0) {
                binding.tvNumberDisLikeComment.setText("");
            } else {
                binding.tvNumberDisLikeComment.setText(String.valueOf(model.getDislike()));
            }
            // The highlight needs both the status flag and isPhoneLike(myNumber), and like is
            // checked first. checKClick records 1 for like, 2 for dislike and 0 for neither.
            if (model.isStatusLike() && model.isPhoneLike(myNumber)) {
                onLike();
                checKClick = 1;
                like = true;
            } else if (model.isStatusDislike() && model.isPhoneLike(myNumber)) {
                onDislike();
                checKClick = 2;
                dislike = true;
            } else {
                checKClick = 0;
                unLikeDislike();
                like = false;
                dislike = false;

            }
            // Toggle: if the model is already liked, status becomes 0 and one like is taken off.
            // Otherwise status 1 is set for myNumber and a like is added, and if this row was
            // bound as disliked, a dislike is taken off. The handler changes no icon or count text
            // itself.
            binding.llLikeComment.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {

                    if (model.isStatusLike()) {
                        model.setStatusAction(0, myNumber);
                        model.setMuteLike();
                    } else {
                        model.setStatusAction(1, myNumber);
                        model.setAddLike();
                        if (dislike) {
                            model.setMuteDislike();

                        }
                    }

                    if (mListener != null) {
                        // position is the value captured when this row was bound.
                        mListener.onClickLikeReply(model, position);

                    }
                }
            });

            // Mirrors the like handler: status 2 when adding a dislike, 0 when undoing one, and a
            // like is taken off only when the row was bound as liked.
            binding.llDislikeComment.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    if (model.isStatusDislike()) {
                        model.setStatusAction(0, myNumber);
                        model.setMuteDislike();
                    } else {
                        model.setStatusAction(2, myNumber);
                        model.setAddDislike();
                        if (like) {
                            model.setMuteLike();

                        }
                    }

                    if (mListener != null) {
                        mListener.onClickDisLikeReply(model, position);
                    }
                }
            });


        }

    }
}
