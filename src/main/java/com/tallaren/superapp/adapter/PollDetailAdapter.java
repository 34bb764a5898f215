/*
 * Shows a poll's options with their selection state, vote counts and a bar giving each option's
 * share of all votes. totalVote is the sum of getTotalVoted over listData; it is recomputed in the
 * constructor, in setListData and in notifyDataSetChanged. Each holder reads totalVote when it
 * draws its bar. The bar is drawn by setting the weights of a LinearLayout's left and right views,
 * inside a Runnable posted to mHanlder. Clicks on the checkbox or the option text go to
 * onCheckBoxClick, and clicks on the vote count go to onItemClick.
 */
package com.tallaren.superapp.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PollItem;
import com.tallaren.superapp.holder.AbsContentHolder;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class PollDetailAdapter extends android.widget.BaseAdapter {

    private static final String TAG = PollDetailAdapter.class.getSimpleName();

    /**
     * This is the sum of votes over all options and the denominator of each option's share.
     */
    private int totalVote = 0;
    private final ApplicationController mApplication;
    private final LayoutInflater mLayoutInflater;
    private ArrayList<PollItem> listData;
    private Listener mCallBack;
    /**
     * It is created in the constructor, so posted work runs on the looper of the thread that built
     * the adapter.
     */
    private Handler mHanlder;

    public PollDetailAdapter(ApplicationController application, ArrayList<PollItem> listData, Listener callBack) {
        this.mApplication = application;
        this.mLayoutInflater = (LayoutInflater) mApplication.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        this.listData = listData;
        this.mCallBack = callBack;
        this.mHanlder = new Handler();
        for (PollItem pollItem : listData) {
            totalVote += pollItem.getTotalVoted();
        }
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;
        if (view == null) {
            holder = new Holder(mApplication, mCallBack);
            holder.initHolder(parent, view, position, mLayoutInflater);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.setElemnts(getItem(position));
        holder.setPosition(position);
        return holder.getConvertView();
    }

    @Override
    public void notifyDataSetChanged() {
        totalVote = 0;
        for (PollItem pollItem : listData) {
            totalVote += pollItem.getTotalVoted();
        }
        Log.i(TAG, "totalVote: " + totalVote);
        super.notifyDataSetChanged();
    }

    private class Holder extends AbsContentHolder {
        private View convertView;
        private TextView mTvwContent;
        private TextView mTvwDesc;
        private TextView mTvwNumberSelected;
        private View mViewContent;
        private View mViewNumber;
        private int position;
        private Listener mCallBack;
        private ImageView mImgCheckbox;
        private PollItem mEntry;
        private View mViewPercent;
        private View mViewLeftTop;
        private View mViewRightTop;
        private View mViewLeftBottom;
        private View mViewRightBottom;

        public Holder(ApplicationController application, Listener callback) {
            setContext(application);
            mCallBack = callback;
        }

        @Override
        public void initHolder(ViewGroup parent, View view, int position, LayoutInflater inflater) {
            convertView = inflater.inflate(R.layout.holder_vote_detail, parent, false);
            mViewContent = convertView.findViewById(R.id.holder_vote_content_layout);
            mTvwContent = (TextView) convertView.findViewById(R.id.holder_vote_content);
            mImgCheckbox = (ImageView) convertView.findViewById(R.id.holder_vote_checkbox);
            mTvwDesc = (TextView) convertView.findViewById(R.id.holder_vote_desc);
            mViewNumber = convertView.findViewById(R.id.holder_vote_number_selected_layout);
            mTvwNumberSelected = (TextView) convertView.findViewById(R.id.holder_vote_number_selected);
            mViewPercent = convertView.findViewById(R.id.layout_draw_percent);
            mViewLeftTop = convertView.findViewById(R.id.view_left_top);
            mViewRightTop = convertView.findViewById(R.id.view_right_top);
            mViewLeftBottom = convertView.findViewById(R.id.view_left_bottom);
            mViewRightBottom = convertView.findViewById(R.id.view_right_bottom);

            convertView.setTag(this);
            setConvertView(convertView);
        }

        @Override
        public void setElemnts(Object object) {
            mEntry = (PollItem) object;
            mImgCheckbox.setSelected(mEntry.isSelected());
            // The description row is hidden when getDesc returns null or an empty string.
            if (TextUtils.isEmpty(mEntry.getDesc(mApplication))) {
                mTvwDesc.setVisibility(View.GONE);
            } else {
                mTvwDesc.setVisibility(View.VISIBLE);
                mTvwDesc.setText(mEntry.getDesc(mApplication));
            }
            // INVISIBLE rather than GONE keeps the count area's space, so rows with and without
            // votes line up.
            if (mEntry.getTotalVoted() > 0) {
                mTvwNumberSelected.setText(String.valueOf(mEntry.getTotalVoted()));
                mViewNumber.setVisibility(View.VISIBLE);
            } else {
                mViewNumber.setVisibility(View.INVISIBLE);
            }
            // The checkbox and the text area both pass the checkbox view to onCheckBoxClick.
            mImgCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallBack.onCheckBoxClick(mEntry, mImgCheckbox);
                }
            });
            mViewContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallBack.onCheckBoxClick(mEntry, mImgCheckbox);
                }
            });
            mViewNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallBack.onItemClick(mEntry);
                }
            });
            calculatorPercentVote(mEntry);
        }

        private void calculatorPercentVote(final PollItem item) {
            // With no votes at all, or none for this option, the bar is hidden and the title is
            // shown bare. No share is computed, so there is no division by zero.
            if (totalVote == 0 || item.getTotalVoted() == 0) {
                mViewPercent.setVisibility(View.GONE);
                mTvwContent.setText(mEntry.getTitle());
            } else {
                // The Runnable runs later on the handler and reads totalVote at that time, not at
                // bind time.
                mHanlder.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: 1 vote out of 3 gives a percent of 0.3333. Math.round(33.33) is
                        // 33, so leftPercent is 0.33 and rightPercent is 0.67.
                        float percent = (float) item.getTotalVoted() / totalVote;
                        float leftPercent = Math.round(percent * 100) / 100f;
                        float rightPercent = 1f - leftPercent;
                        Log.i(TAG, "item: " + item.getTitle() +" percent: " + percent + " leftPercent: " + leftPercent + " rightPercent: " + rightPercent);
                        // A width of 0 with a weight makes the LinearLayout split its width by
                        // weight. The two weights add up to 1, so the left part covers the
                        // option's share. The top and bottom pairs get the same params.
                        LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams(
                                0, LinearLayout.LayoutParams.MATCH_PARENT, leftPercent);
                        mViewLeftBottom.setLayoutParams(leftLayoutParams);
                        mViewLeftTop.setLayoutParams(leftLayoutParams);

                        LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(
                                0, LinearLayout.LayoutParams.MATCH_PARENT, rightPercent);
                        mViewRightBottom.setLayoutParams(rightLayoutParams);
                        mViewRightTop.setLayoutParams(rightLayoutParams);
                        mViewPercent.setVisibility(View.VISIBLE);
                        // The label uses the rounded share, so the 1-of-3 example reads "(33%) "
                        // followed by the title.
                        String msg = "(" + Math.round(leftPercent*100) + "%) " + mEntry.getTitle();
                        mTvwContent.setText(msg);
                    }
                });
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * This recomputes totalVote for the new list but does not redraw. notifyDataSetChanged both
     * recomputes and redraws.
     */
    public void setListData(ArrayList<PollItem> listData) {
        this.listData = listData;
        totalVote = 0;
        for (PollItem pollItem : listData) {
            totalVote += pollItem.getTotalVoted();
        }
        Log.i(TAG, "totalVote: " + totalVote);
    }

    public interface Listener {
        void onCheckBoxClick(PollItem entry, View view);
        void onItemClick(PollItem entry);
    }
}
