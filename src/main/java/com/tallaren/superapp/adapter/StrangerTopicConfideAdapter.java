/*
 * Shows a list of TopicConfide entries as single-text rows and reports which row the user taps.
 * onCreateViewHolder inflates a row and wraps it in a TopicViewHolder that shares the activity and
 * the CallBack. onBindViewHolder hands the entry at the position to setElement, which fills the
 * text, restores the selected highlight from the entry and installs a click listener. A tap first
 * reports the adapter position to the CallBack, then highlights the row and its text. setListTopic
 * only swaps the list reference, so the caller has to notify the adapter afterwards.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.database.model.TopicConfide;
import com.tallaren.superapp.holder.BaseViewHolder;

import java.util.ArrayList;

public class StrangerTopicConfideAdapter extends RecyclerView.Adapter {
    private static final String TAG = "StrangerTopicConfideAdapter";

    private BaseSlidingFragmentActivity mActivity;
    /**
     * The constructor overwrites this initial list with the caller's list, which may be null.
     */
    private ArrayList<TopicConfide> listTopic = new ArrayList<>();
    private LayoutInflater inflater;
    private CallBack mCallBack;

    public interface CallBack {
        void onClick(int adapterPosition);
    }

    public StrangerTopicConfideAdapter(BaseSlidingFragmentActivity activity, ArrayList<TopicConfide> listData, CallBack callBack) {
        this.mActivity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.listTopic = listData;
        this.mCallBack = callBack;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing instead of failing.
        return listTopic == null ? 0 : listTopic.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates TopicViewHolder instances.
        TopicViewHolder holder = (TopicViewHolder) viewHolder;
        holder.setElement(listTopic.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(AppResources.layout.holder_stranger_topic, parent, false);
        StrangerTopicConfideAdapter.TopicViewHolder holder = new TopicViewHolder(mActivity, view, mCallBack);
        return holder;
    }

    private class TopicViewHolder extends BaseViewHolder {
        private Context mContext;
        private View rootView;
        private TextView mTvwMessage;
        private TopicConfide mEntry;
        private CallBack mCallBack;

        public TopicViewHolder(Context ctx, View itemView, CallBack callback) {
            super(itemView);
            this.rootView = itemView;
            this.mContext = ctx;
            this.mCallBack = callback;
            mTvwMessage = (TextView) itemView.findViewById(AppResources.id.holder_stranger_topic_message);
        }

        @Override
        public void setElement(Object entry) {
            mEntry = (TopicConfide) entry;
            mTvwMessage.setText(mEntry.getMessage());
            // Rows are recycled, so the highlight is reset from the entry on every bind; otherwise
            // a reused row would keep the highlight of the row it showed before.
            getItemView().setSelected(mEntry.isSelected());
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind time, so it
                    // reflects any moves since the row was bound.
                    mCallBack.onClick(getAdapterPosition());
                    // This only changes the views; the entry's isSelected flag is not touched
                    // here, so the highlight survives rebinding only if the callback updates the
                    // model.
                    rootView.setSelected(true);
                    mTvwMessage.setSelected(true);
                }
            });
        }
    }

    public void setListTopic(ArrayList<TopicConfide> list) {
        // No notify call is made, so visible rows keep the old data until the caller refreshes the
        // adapter.
        listTopic = list;
    }
}
