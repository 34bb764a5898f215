/*
 * Fullscreen dialog that shows the winners of one live-game question. The caller sets the question
 * and the winner list, then shows the dialog; onCreate builds the heading, then either a vertical
 * winner list or an empty-state message, then wires the close and share buttons. The two setters
 * only store references, so they must run before the dialog is first created, and values set later
 * are not read again. Rows come from the inner GameResultAdapter, which passes each WinnerModel to
 * a WinnerHolder that writes the name and the formatted reward.
 */
package com.tallaren.superapp.module.gameLive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallaren.superapp.R_2;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.adapter.BaseAdapter;
import com.tallaren.superapp.base.utils.ImageBusiness;
import com.tallaren.superapp.common.utils.ShareUtils;
import com.tallaren.superapp.listeners.OnSingleClickListener;
import com.tallaren.superapp.module.gameLive.model.LiveQuestionModel;
import com.tallaren.superapp.module.gameLive.model.WinnerModel;
import com.tallaren.superapp.module.gameLive.utils.LiveFormatUtils;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;

public class DialogGameResult extends Dialog implements View.OnClickListener {

    /**
     * Set only by the one-argument constructor, and only when that context is a
     * BaseSlidingFragmentActivity; otherwise it stays null. It is passed to the adapter, the
     * recycler setup and the share menu, and WinnerHolder uses it for string lookup.
     */
    private BaseSlidingFragmentActivity activity;
    private LiveQuestionModel           currentQuestion;
    private ArrayList<WinnerModel>      listWinners;

    private TextView                    tvContent, tvEmpty;
    private RecyclerView                recyclerView;
    private GameResultAdapter           adapter;

    /**
     * Uses the fullscreen dialog style rather than a theme chosen by the caller.
     */
    public DialogGameResult(Context context) {
        super(context, R_2.style.DialogFullscreen);

        if (context instanceof BaseSlidingFragmentActivity)
            this.activity = (BaseSlidingFragmentActivity) context;
    }

    public DialogGameResult(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DialogGameResult(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar. It runs before setContentView because window features must be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R_2.layout.dialog_game_result);

        tvContent = (TextView) findViewById(R_2.id.tvContent);
        tvEmpty = (TextView) findViewById(R_2.id.tvEmpty);

        View btnShare = findViewById(R_2.id.btnShare);
        View btnClose = findViewById(R_2.id.btnClose);
        recyclerView = (RecyclerView) findViewById(R_2.id.recyclerView);
        ImageView ivBackground = (ImageView) findViewById(R_2.id.iv_background);

        ImageBusiness.setResource(ivBackground, R_2.drawable.bg_game_live_result);

        // If either value was never set, the heading, the list and the empty text keep whatever
        // the layout defines.
        if (currentQuestion != null && listWinners != null) {
            // Question number 4 gets a fixed heading string. Any other number is formatted into
            // number_question, so number 2 fills its placeholder with 2.
            if (currentQuestion.getNumber() == 4)
                tvContent.setText(getContext().getResources()
                        .getString(R_2.string.number_special));
            else
                tvContent.setText(getContext().getResources().getString(
                        R_2.string.number_question, currentQuestion.getNumber()));

            // A list with items shows the recycler and hides the empty text. An empty list takes
            // the else branch.
            if (Utilities.notEmpty(listWinners)) {
                recyclerView.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);

                adapter = new GameResultAdapter(activity);
                adapter.setItems(listWinners);
                BaseAdapter.setupVerticalRecycler(activity, recyclerView, null, adapter, false);
            }
            else {
                // INVISIBLE keeps the recycler's space in the layout while the empty message is
                // shown.
                recyclerView.setVisibility(View.INVISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);

                // The same number-4 rule used for the heading picks which empty message to show.
                if (currentQuestion.getNumber() == 4)
                    tvEmpty.setText(getContext().getResources().getString(
                            R_2.string.live_game_win_special_empty));
                else
                    tvEmpty.setText(getContext().getResources().getString(
                            R_2.string.live_game_win_empty));
            }
        }

        btnClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                DialogGameResult.this.dismiss();
            }
        });

        btnShare.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Shares the question title and then closes the dialog. currentQuestion is read
                // here without a null check, so this button expects setCurrentQuestion to have
                // run.
                ShareUtils.openShareMenu(activity, currentQuestion.getTitle());
                DialogGameResult.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    public void setCurrentQuestion(LiveQuestionModel currentQuestion) {
        this.currentQuestion = currentQuestion;
    }

    public void setListWinners(ArrayList<WinnerModel> listWinners) {
        this.listWinners = listWinners;
    }

    /**
     * Adapter over the winner list. Position 0 is typed as a header and every other position as
     * normal, but both types inflate the same winner row layout, so the header differs only in its
     * view-type value.
     */
    public class GameResultAdapter
            extends BaseAdapter<BaseAdapter.ViewHolder, WinnerModel> {

        private static final int TYPE_HEADER = 1;
        private static final int TYPE_NORMAL = 2;

        public GameResultAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getItemViewType(int position) {
            // A null item yields -1, and onCreateViewHolder turns that into BaseAdapter's empty
            // holder instead of a winner row.
            if ((WinnerModel) getItem(position) != null) {
                if (position == 0) {
                    return TYPE_HEADER;
                }
                else
                    return TYPE_NORMAL;
            }
            else
                return -1;
        }

        @Override
        public void onBindViewHolder(BaseAdapter.ViewHolder holder, int position) {
            // Binding is left to the holder, which checks the item's type itself.
            holder.bindData(getItem(position), position);
        }

        @Override
        public BaseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_NORMAL)
                return new WinnerHolder(layoutInflater.inflate(
                        R_2.layout.holder_winner_game_live, parent, false));
            else
                return new BaseAdapter.EmptyHolder(layoutInflater, parent);
        }
    }

    /**
     * Row view for one winner. bindData ignores any object that is not a WinnerModel and leaves
     * the row unchanged.
     */
    public class WinnerHolder extends BaseAdapter.ViewHolder {

        View      viewRoot;
        ImageView ivAvatar;
        TextView  tvName, tvReward;

        public WinnerHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object object, int position) {
            if (object instanceof WinnerModel) {
                WinnerModel model = (WinnerModel) object;

                tvName.setText(model.getName());
                // The reward is formatted by LiveFormatUtils.formatNumber and inserted into the
                // live_prize string through the dialog's activity.
                tvReward.setText(activity.getString(R_2.string.live_prize,
                        LiveFormatUtils.formatNumber(model.getReward())));
            }
        }
    }
}
