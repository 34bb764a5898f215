/*
 * Drives a poll's option list, where each item is either a PollOption row or the "ADD_POLL" marker
 * row for adding an option. Callers set the poll, the total vote count, the preview flag and an
 * action listener before rows are bound. Holders get the adapter as their listener while attached
 * to the window and lose it on detach. The adapter passes every click on to the action listener if
 * one is set. Preview mode shows every item as a plain option row, without the checkbox, the
 * status or the vote-details icon.
 */
package com.lordenix.kakoak.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.Poll;
import com.lordenix.kakoak.database.model.PollOption;
import com.lordenix.kakoak.fragment.message.PollDetailFragmentV2;
import com.lordenix.kakoak.helper.AvatarUpdater;
import com.lordenix.kakoak.holder.onmedia.feeds.FeedDefaultHolder;
import com.lordenix.kakoak.ui.tabvideo.BaseRecyclerAdapter;
import com.lordenix.kakoak.ui.view.PollLayout;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class VoteAdapter extends BaseRecyclerAdapter<Object, LinearLayoutManager, RecyclerView.ViewHolder> implements PollDetailFragmentV2.VoteListener{

    private static final String TAG = VoteAdapter.class.getSimpleName();

    /**
     * Read both when a VoteHolder is constructed, for sizing and styling, and on every bind. Rows
     * created before the flag changes therefore keep their original sizing.
     */
    private boolean preview;

    private Poll poll;

    /**
     * Passed to PollLayout with every option; a value of zero also hides the vote-details icon.
     */
    private int totalVotes;

    private ChatThread pollSettings;

    /**
     * Receives the passed-on clicks; it may stay null, and then row clicks go nowhere.
     */
    private PollDetailFragmentV2.VoteListener actionListener;

    private ApplicationController context;

    public VoteAdapter(ApplicationController context) {
        super(context);
        this.context = context;
    }

    public void setPreview(boolean preview) {
        this.preview = preview;
    }

    public void setTotalVotes(int totalVotes) {
        this.totalVotes = totalVotes;
    }

    public void setActionListener(PollDetailFragmentV2.VoteListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setPoll(Poll poll) {
        this.poll = poll;
    }

    public void setPollSettings(ChatThread pollSettings) {
        this.pollSettings = pollSettings;
    }

    @Override
    public int getItemViewType(int position) {
        // In preview every position maps to type 0, including the marker. VoteHolder.bind then
        // ignores that non-PollOption item, so that row's poll content is left unset.
        Object item = items.get(position);
        if (preview){
            return 0;
        }
        // the "ADD_POLL" marker item is shown as the "add option" row
        else if (ListUtils.isEqual("ADD_POLL", item)){
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type -1 gives a footer holder, which onBindViewHolder leaves unbound.
        if (viewType == -1) {
            View footerView = layoutInflater.inflate(R.layout.holder_feed_default, parent, false);
            return new FeedDefaultHolder(footerView, context);
        }
        switch (viewType) {
            case 1:
                return new AddVoteHolder(layoutInflater,parent);
            default:
                return new VoteHolder(layoutInflater, parent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer rows carry no data; other holders receive the whole list and the position and
        // pick their own item.
        if (holder instanceof FeedDefaultHolder) {
            return;
        } else if (holder instanceof BaseViewHolder) {
            BaseViewHolder holder1 = (BaseViewHolder) holder;
            holder1.bind(items, position);
        }
    }

    /**
     * Because the listener is set on attach and cleared on detach, a click from a row that is not
     * attached is not passed on.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VoteHolder){
            ((VoteHolder)holder).setListener(this);
        }
        else if (holder instanceof  AddVoteHolder){
            ((AddVoteHolder)holder).setListener(this);

        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof VoteHolder){
            ((VoteHolder)holder).setListener(null);
        }
        else if (holder instanceof AddVoteHolder){
            ((AddVoteHolder)holder).setListener(null);
        }
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Each of the three callbacks is dropped when no action listener has been set.
     */
    @Override
    public void onVoteClicked(PollOption pollOption) {
        if (actionListener != null) {
            actionListener.onVoteClicked(pollOption);
        }
    }

    @Override
    public void onPollItemClicked(PollOption pollOption) {
        if (actionListener != null) {
            actionListener.onPollItemClicked(pollOption);
        }
    }

    @Override
    public void onAddVote() {
        if (actionListener != null) {
            actionListener.onAddVote();
        }
    }

    /**
     * The add-option row: a click anywhere on its root calls onAddVote on the attached listener.
     */
    class AddVoteHolder extends BaseViewHolder{

        @BindView(R.id.root_item_poll_detail)
        LinearLayout rootItemPollDetail;

        private PollDetailFragmentV2.VoteListener listener;
        AddVoteHolder(LayoutInflater inflater, ViewGroup parent) {
            super((inflater.inflate(R.layout.item_poll_detail_add_vote_v2, parent, false)));
        }

        void setListener(PollDetailFragmentV2.VoteListener listener) {
            this.listener = listener;
        }
        @OnClick(R.id.root_item_poll_detail)
        void onRootItemPollDetailClicked(){
            if (listener != null){
                listener.onAddVote();
            }
        }
    }

    class VoteHolder extends BaseViewHolder implements View.OnClickListener {
        private PollOption pollOption;

        private PollDetailFragmentV2.VoteListener listener;

        @BindView(R.id.pollLayout)
        PollLayout pollLayout;

        @BindView(R.id.iv_checkbox)
        ImageView ivCheckbox;

        @BindView(R.id.root_item_poll_detail)
        LinearLayout rootItemPollDetail;


        VoteHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.item_poll_detail_vote_v2, parent, false));
            // The whole row and the vote-details icon share this holder's onClick, which tells
            // them apart by the clicked view.
            rootItemPollDetail.setOnClickListener(this);
            pollLayout.getIvPollViewDetailVote().setOnClickListener(this);
            // Preview rows hide the details icon and the status, use the button_small_height
            // minimum and the poll background colour, and use font size step 2 instead of 4.
            if (preview) {
                int mim = context.getResources().getDimensionPixelOffset(R.dimen.button_small_height);
                pollLayout.getIvPollViewDetailVote().setVisibility(View.GONE);
                rootItemPollDetail.setMinimumHeight(mim);
                pollLayout.getTvPollStatus().setVisibility(View.GONE);
                pollLayout.getViewRoot().setRoundedBackgroundColor(context.getResources().getColor(R.color.v5_poll_background));
                pollLayout.getTvPollTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX,AvatarUpdater.getFontSize(context,2));
            } else {
                int mim = context.getResources().getDimensionPixelOffset(R.dimen.videoIconSizeBar);
                rootItemPollDetail.setMinimumHeight(mim);
                pollLayout.getTvPollStatus().setVisibility(View.VISIBLE);
                pollLayout.getTvPollTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX,AvatarUpdater.getFontSize(context,4));
            }
        }

        void setListener(PollDetailFragmentV2.VoteListener listener) {
            this.listener = listener;
        }

        @Override
        public void bind(ArrayList<Object> entries, int position) {
            super.bind(entries, position);
            Object item = entries.get(position);
            if (item instanceof PollOption) {
                pollOption = (PollOption) item;
                updateCheckbox();
                updatePoll();
                // The details icon is hidden in preview, hidden when there are no votes, shown for
                // a non-anonymous poll and hidden otherwise. For example, totalVotes 5 with
                // getAnonymous() 1 hides it. Outside preview, with votes present, the poll must
                // already be set.
                if (preview) {
                    pollLayout.getIvPollViewDetailVote().setVisibility(View.GONE);
                    pollLayout.getTvPollStatus().setVisibility(View.GONE);
                } else {
                    if (totalVotes == 0) {
                        pollLayout.getIvPollViewDetailVote().setVisibility(View.GONE);
                    } else if (poll.getAnonymous() == 0) {
                        pollLayout.getIvPollViewDetailVote().setVisibility(View.VISIBLE);
                    } else {
                        pollLayout.getIvPollViewDetailVote().setVisibility(View.GONE);
                    }
                }
            }
        }

        void updateCheckbox() {
           // Checkbox visibility follows preview even when no option is bound yet.
           if (preview){
               ivCheckbox.setVisibility(View.GONE);
           }
           else {
               ivCheckbox.setVisibility(View.VISIBLE);
           }
            if (pollOption == null) {
                return;
            }
            // The image reflects the option's selected state at the time of the call.
            if (pollOption.isSelected()) {
                ivCheckbox.setImageResource(R.drawable.ic_checkbox_selected);
            } else {
                ivCheckbox.setImageResource(R.drawable.ic_checkbox);
            }
        }

        void updatePoll() {
            // Nothing is drawn into the PollLayout until both the option and the poll are known.
            if (pollOption == null || poll == null) {
                return;
            }
            Logger.log(TAG, "totalvote: " + totalVotes);
            pollLayout.setPollItem(pollOption, totalVotes, preview);
        }

        @Override
        public void onClick(View v) {
            // Clicks before any bind, or while the holder has no listener because it is detached,
            // are ignored.
            if (pollOption == null || listener == null) {
                return;
            }
            if (v == rootItemPollDetail) {
                // A poll whose close status is 1 no longer accepts row clicks, while the details
                // icon still does. This branch reads poll, so setPoll must come before such
                // clicks.
                boolean closedPoll = poll.getCloseStatus() == 1;
                if (!closedPoll){
                    listener.onPollItemClicked(pollOption);
                }

            } else if (v == pollLayout.getIvPollViewDetailVote()) {
                listener.onVoteClicked(pollOption);
            }
        }
    }
}
