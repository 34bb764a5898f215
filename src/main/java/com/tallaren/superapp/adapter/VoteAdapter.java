/*
 * Backs a RecyclerView that lists poll options as rows, plus an optional add-option row marked by
 * the ADD_POLL string in the inherited items list. getItemViewType picks the row type,
 * onCreateViewHolder builds a VoteHolder, an AddVoteHolder or an invisible holder, and
 * onBindViewHolder hands the whole list and position to the holder. While a holder is attached,
 * the adapter is its click listener and relays each click to the listener set by
 * setOnItemVoteListener. The preview flag, poll object and total vote count are shared by every
 * holder. isPreview is also read when a VoteHolder is built, so it should be set before rows are
 * created.
 */
package com.tallaren.superapp.adapter;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PollItem;
import com.tallaren.superapp.database.model.PollObject;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.fragment.message.PollDetailFragmentV2;
import com.tallaren.superapp.helper.MessageHelper;
import com.tallaren.superapp.holder.onmedia.feeds.ItemInvisibleHolder;
import com.tallaren.superapp.ui.tabvideo.BaseAdapterV2;
import com.tallaren.superapp.ui.view.PollLayout;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

/**
 * Implements OnItemVoteListener itself so holders report to the adapter, and the outer listener
 * can be swapped or cleared without touching any holder.
 */
public class VoteAdapter extends BaseAdapterV2<Object, LinearLayoutManager,RecyclerView.ViewHolder> implements PollDetailFragmentV2.OnItemVoteListener {

    /**
     * Marker object put in the items list to ask for an add-option row; getItemViewType recognises
     * it only outside preview.
     */
    public static final String ADD_POLL = "ADD_POLL";

    private static final String TAG = "VoteAdapter";

    public static final int TYPE_POLL = 0;

    public static final int TYPE_ADD_POLL = 1;

    /**
     * Mapped by onCreateViewHolder to an ItemInvisibleHolder, for which onBindViewHolder binds
     * nothing.
     */
    public static final int TYPE_GONE = -1;

    private ApplicationController mApp;

    /**
     * Outer receiver of row clicks; while it is null, relayed clicks are dropped.
     */
    private PollDetailFragmentV2.OnItemVoteListener onItemVoteListener;

    /**
     * Read by VoteHolder for the closed and anonymous flags. It is dereferenced without a null
     * check in bindData (non-preview, totalVote not 0) and in onClick, so it must be set before
     * such rows are bound or a row is tapped.
     */
    private PollObject pollObject;

    private ThreadMessage mThreadMessage;

    /**
     * Vote count across all options, passed to each PollLayout with its option; a value of 0 also
     * hides every per-option detail icon.
     */
    private int totalVote;

    /**
     * In preview every row is a plain poll row, with the checkbox, detail icon and status text
     * hidden.
     */
    private boolean isPreview;

    public VoteAdapter(ApplicationController application) {
        super(application);
        this.mApp = application;
    }

    @Override
    public int getItemViewType(int position) {
        Object obj = items.get(position);
        // Preview overrides the marker: an ADD_POLL entry gets a VoteHolder, whose bindData skips
        // it because it is not a PollItem.
        if (isPreview){
            return TYPE_POLL;
        }
        if (Utilities.equals(ADD_POLL,obj)){
            return TYPE_ADD_POLL;
        }
        return TYPE_POLL;
    }

    public int getTotalVote() {

        return totalVote;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // Invisible rows have nothing to bind.
        if (holder instanceof ItemInvisibleHolder) {

        } else if (holder instanceof BaseAdapterV2.ViewHolder) {
            BaseAdapterV2.ViewHolder viewHolder = (BaseAdapterV2.ViewHolder) holder;
            // Holders receive the full list so each one picks its own item by position and can
            // ignore entries of other types.
            viewHolder.bindData(items, position);
        }
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Unknown view types fall through to a poll row.
        switch (viewType){
            case TYPE_ADD_POLL:
                return new AddVoteHolder(layoutInflater,parent);
            case TYPE_GONE:
                View v = layoutInflater.inflate(AppResources.layout.holder_feed_default, parent, false);
                return new ItemInvisibleHolder(v, mApp);
            case TYPE_POLL:
            default:
                return new VoteHolder(layoutInflater,parent);
        }
    }

    @Override
    public void onItemVoteAddClick() {
        // Each relay checks for null because the outer listener can be unset while rows are on
        // screen.
        if (onItemVoteListener != null) {
            onItemVoteListener.onItemVoteAddClick();
        }
    }

    @Override
    public void onItemVoteChoseClick(PollItem pollItem) {
        if (onItemVoteListener != null) {
            onItemVoteListener.onItemVoteChoseClick(pollItem);
        }
    }

    @Override
    public void onItemVoteDetailClick(PollItem pollItem) {
        if (onItemVoteListener != null) {
            onItemVoteListener.onItemVoteDetailClick(pollItem);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Holders get a listener only while on screen and lose it on detach, so a detached or
        // recycled holder cannot report clicks; VoteHolder.onClick returns early while its
        // listener is null.
        if (holder instanceof VoteHolder) {
            ((VoteHolder) holder).setOnItemVoteListener(this);
        }else if (holder instanceof AddVoteHolder){
            ((AddVoteHolder) holder).setOnItemVoteListener(this);
        }

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

        if (holder instanceof VoteHolder) {
            ((VoteHolder) holder).setOnItemVoteListener(null);
        }else if (holder instanceof AddVoteHolder){
            ((AddVoteHolder) holder).setOnItemVoteListener(null);
        }
        super.onViewDetachedFromWindow(holder);
    }

    public void setOnItemVoteListener(PollDetailFragmentV2.OnItemVoteListener onItemVoteListener) {
        this.onItemVoteListener = onItemVoteListener;
    }

    /**
     * These setters only store the value; rows that are already bound show the new value after
     * their next bind.
     */
    public void setPollObject(PollObject pollObject) {
        this.pollObject = pollObject;
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    public void setThreadMessage(ThreadMessage threadMessage) {
        this.mThreadMessage = threadMessage;
    }

    public void setTotalVote(int totalVote) {
        this.totalVote = totalVote;
    }

    /**
     * Row for one poll option: tapping the row chooses the option, and tapping the detail icon
     * requests that option's detail.
     */
    class VoteHolder extends ViewHolder implements View.OnClickListener {

        LinearLayout rootItemPollDetail;

        PollLayout pollLayout;

        ImageView ivCheckbox;

        private PollItem pollItem;

        private PollDetailFragmentV2.OnItemVoteListener onItemVoteListener;

        VoteHolder(LayoutInflater layoutInflater, ViewGroup parent) {

            super(layoutInflater.inflate(AppResources.layout.item_poll_detail_vote_v2, parent, false));

            rootItemPollDetail.setOnClickListener(this);
            pollLayout.getIvPollViewDetailVote().setOnClickListener(this);

            // Height, background and text size depend on isPreview at construction time. Toggling
            // preview later changes only the visibilities that bindData re-applies.
            if (isPreview){
                int dimen = mApp.getResources().getDimensionPixelOffset(AppResources.dimen.button_small_height);
                pollLayout.getIvPollViewDetailVote().setVisibility(View.GONE);
                rootItemPollDetail.setMinimumHeight(dimen);
                pollLayout.getTvPollStatus().setVisibility(View.GONE);

                int color = mApp.getResources().getColor(AppResources.color.v5_poll_background);
                pollLayout.getViewRoot().changeBackgroundColor(color);

                int pollItemTextSize = MessageHelper.getTextSizeChat(mApp,2);
                // The size from getTextSizeChat is applied as raw pixels.
                pollLayout.getTvPollTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX,pollItemTextSize);

            }else{

                int dimen = mApp.getResources().getDimensionPixelOffset(AppResources.dimen.videoIconSizeBar);
                rootItemPollDetail.setMinimumHeight(dimen);
                pollLayout.getTvPollStatus().setVisibility(View.VISIBLE);
                int pollItemTextSize = MessageHelper.getTextSizeChat(mApp,4);
                pollLayout.getTvPollTitle().setTextSize(TypedValue.COMPLEX_UNIT_PX,pollItemTextSize);
            }


        }

        @Override
        public void bindData(ArrayList<Object> objectArrayList, int position) {
            super.bindData(objectArrayList, position);
            Object obj = objectArrayList.get(position);
            // Entries other than PollItem are skipped.
            if (obj instanceof PollItem) {
                pollItem = (PollItem) obj;
                updateCheck();
                updateProcess();

                if (isPreview){
                    pollLayout.getIvPollViewDetailVote().setVisibility(View.GONE);
                    pollLayout.getTvPollStatus().setVisibility(View.GONE);
                }else{
                    // The detail icon shows only when there is at least one vote and the poll is
                    // not anonymous. For example, totalVote 5 with getAnonymous() 0 shows it,
                    // while totalVote 0, or any other anonymous value, hides it.
                    if (totalVote == 0) {
                        pollLayout.getIvPollViewDetailVote().setVisibility(View.GONE);
                    }else if (pollObject.getAnonymous() == 0){
                        pollLayout.getIvPollViewDetailVote().setVisibility(View.VISIBLE);
                    }else{
                        pollLayout.getIvPollViewDetailVote().setVisibility(View.GONE);
                    }
                }

            }
        }

        @Override
        public void onClick(View v) {

            // Clicks are ignored until an option is bound, and while the holder is detached and
            // its listener is null.
            if (pollItem == null || onItemVoteListener == null) return;

            if (v == rootItemPollDetail) {
                // A poll whose close flag is 1 accepts no new choice, but its detail icon still
                // reports clicks.
                if (pollObject.getClose() != 1){
                    onItemVoteListener.onItemVoteChoseClick(pollItem);
                }
            } else if (v == pollLayout.getIvPollViewDetailVote()) {
                onItemVoteListener.onItemVoteDetailClick(pollItem);
            }
        }

        void setOnItemVoteListener(PollDetailFragmentV2.OnItemVoteListener onItemVoteListener) {
            this.onItemVoteListener = onItemVoteListener;
        }

        void updateCheck() {

            // Visibility is set before the null check so the checkbox matches preview mode even
            // when no option is bound.
            if (isPreview){
                ivCheckbox.setVisibility(View.GONE);
            }else{
                ivCheckbox.setVisibility(View.VISIBLE);
            }

            if (pollItem == null) {
                return;
            }

            // The checkbox image mirrors the option's selected state and nothing here toggles it,
            // so a choice shows only after the item changes and the row is rebound.
            if (pollItem.isSelected()) {
                ivCheckbox.setImageResource(AppResources.drawable.ic_checkbox_selected);
            } else {
                ivCheckbox.setImageResource(AppResources.drawable.ic_checkbox);
            }

        }

        void updateProcess() {

            // pollObject is only checked here, not passed on; PollLayout gets the option, the
            // shared total and the preview flag to draw the option's share.
            if (pollItem == null || pollObject == null) {
                return;
            }
            Log.i(TAG,"totalvote: "+totalVote);
            pollLayout.setPollItem(pollItem,totalVote, isPreview);

        }

    }

    /**
     * Row shown for the ADD_POLL marker; it has no bindData override, so its content comes only
     * from the inflated layout.
     */
    class AddVoteHolder extends ViewHolder{

        LinearLayout rootItemPollDetail;

        private PollDetailFragmentV2.OnItemVoteListener onItemVoteListener;

        AddVoteHolder(LayoutInflater layoutInflater, ViewGroup parent) {

            super(layoutInflater.inflate(AppResources.layout.item_poll_detail_add_vote_v2, parent, false));

        }


        /**
         * Reaches the adapter only while attached, and the adapter relays onItemVoteAddClick to
         * the outer listener.
         */
        void onRootItemPollDetailClicked(){
            if (onItemVoteListener != null){
                onItemVoteListener.onItemVoteAddClick();
            }
        }

        void setOnItemVoteListener(PollDetailFragmentV2.OnItemVoteListener onItemVoteListener) {
            this.onItemVoteListener = onItemVoteListener;
        }

    }

}
