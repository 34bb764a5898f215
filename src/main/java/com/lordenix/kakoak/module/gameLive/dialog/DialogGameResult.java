/*
 * Shows a full-screen dialog with the winners of one live-game question. The caller sets the game
 * and its winner list and then shows the dialog. onCreate reads both once to fill the title and
 * then either a winner list, built with WinnerAdapter and WinnerHolder, or an empty-state message.
 * The close button dismisses the dialog, and the share button passes the game's share content to
 * ItemActionHelper before dismissing.
 */
package com.lordenix.kakoak.module.gameLive.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.adapter.RecyclerViewHelper;
import com.lordenix.kakoak.base.utils.ImageLoader;
import com.lordenix.kakoak.callback.SafeClickListener;
import com.lordenix.kakoak.common.helper.ItemActionHelper;
import com.lordenix.kakoak.module.gameLive.utils.RewardFormatter;
import com.lordenix.kakoak.module.gameLive.model.GameLiveInfo2;
import com.lordenix.kakoak.module.gameLive.model.GameWinner;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class DialogGameResult extends Dialog  implements View.OnClickListener{
    private TextView tvContent,tvEmpty;
    private RecyclerView recyclerView;
    private WinnerAdapter adapter;
    private GameLiveInfo2 game;
    private ArrayList<GameWinner> winners;
    /**
     * Set only when the dialog is built with a BaseSlidingFragmentActivity. It is the context
     * handed to the adapter and used by the holders to load strings.
     */
    private BaseSlidingFragmentActivity activity;

    /**
     * Must be called before the dialog is first shown, because onCreate is where the value is
     * read; setWinners has the same rule.
     */
    public void setGame(GameLiveInfo2 game) {
        this.game = game;
    }

    public void setWinners(ArrayList<GameWinner> winners) {
        this.winners = winners;
    }

    public DialogGameResult(Context context) {
        super(context, R.style.DialogFullscreen);
        if(context instanceof BaseSlidingFragmentActivity){
            activity = (BaseSlidingFragmentActivity) context;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_game_result);
        tvContent = findViewById(R.id.tvContent);
        tvEmpty = findViewById(R.id.tvEmpty);
        View btnShare = findViewById(R.id.btnShare);
        View btnClose = findViewById(R.id.btnClose);
        recyclerView = findViewById(R.id.recyclerView);
        ImageView imageView = findViewById(R.id.iv_background);
        ImageLoader.displayResource(imageView,R.drawable.bg_game_live_result);
        // If either game or winners is missing, the title and list keep whatever the layout
        // defines, and only the buttons are wired.
        if(game != null && winners != null){
            // question number 4 is the special question
            if(game.getQuestionNumber() == 4){
                tvContent.setText(getContext().getResources().getString(R.string.number_special));

            }else{
                // Other numbers fill a format string; for example, question 2 gives
                // number_question formatted with 2.
                tvContent.setText(getContext().getResources().getString(R.string.number_question, game.getQuestionNumber()));

            }
            // A non-empty list shows the recycler and hides the empty text. An empty list hides
            // the recycler with INVISIBLE, which keeps its layout space, and picks the empty
            // message by the same question-4 test.
            if(ListUtils.isNotEmpty(winners)){
                recyclerView.setVisibility(View.VISIBLE);
                tvEmpty.setVisibility(View.GONE);
                adapter = new WinnerAdapter(activity);
                adapter.setWinners(winners);
                RecyclerViewHelper.setup(activity, recyclerView, null, adapter, false);
            }else{
                recyclerView.setVisibility(View.INVISIBLE);
                tvEmpty.setVisibility(View.VISIBLE);
                if(game.getQuestionNumber() == 4){
                    tvEmpty.setText(getContext().getResources().getString(R.string.live_game_win_special_empty));
                }else{
                    tvEmpty.setText(getContext().getResources().getString(R.string.live_game_win_empty));
                }
            }
        }
        btnClose.setOnClickListener(new SafeClickListener(){
            @Override
            public void onSafeClick(View v) {
                dismiss();
            }
        });
        btnShare.setOnClickListener(new SafeClickListener(){
            @Override
            public void onSafeClick(View v) {
                // The share content comes from the game set through setGame, and the dialog is
                // dismissed right after the share call returns.
                ItemActionHelper.share((BaseSlidingFragmentActivity) activity, (Object) game.getShareContent());
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    public class WinnerHolder extends RecyclerViewHelper.BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_reward)
        TextView tvReward;
        @BindView(R.id.layout_root)
        View viewRoot;

        @Override
        public void bindItem(Object getItem, int position) {
                if (getItem instanceof GameWinner){
                    GameWinner winner = (GameWinner) getItem;
                    tvName.setText(winner.getName());
                    tvReward.setText(activity.getString(R.string.live_prize, RewardFormatter.format(winner.getReward())));
                }
        }

        public WinnerHolder(View view) {
            super(view);
        }
    }

    /**
     * Adapter over the winner list; both row types it reports for real items map to the same
     * winner layout.
     */
    public class WinnerAdapter extends RecyclerViewHelper {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((RecyclerViewHelper.BaseViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createWinnerHolder(parent, viewType);
        }

        public WinnerAdapter(Activity activity) {
            super(activity);
        }

        @Override
        public int getItemViewType(int position) {
            // Items are cast to GameWinner, so the adapter's items must be winners or null. The
            // first row gets type 1 and the rest type 2: position 0 gives 1 and position 3 gives
            // 2, while a null item gives -1.
            GameWinner item = (GameWinner) getItem(position);
            if(item != null)
                return position == 0 ? 1 : 2;
            return -1;
        }

        /**
         * Types 1 and 2 both inflate holder_winner_game_live without attaching it to parent. Any
         * other type, such as -1, gets an EmptyViewHolder.
         */
        public RecyclerViewHelper.BaseViewHolder createWinnerHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                case 2:
                    return new WinnerHolder((inflater.inflate(R.layout.holder_winner_game_live, parent,false)));
                default:
                    return new RecyclerViewHelper.EmptyViewHolder(inflater, parent);
            }
        }

        /**
         * Hands the item at position to the holder, which decides how to show it.
         */
        public void bindHolder(RecyclerViewHelper.BaseViewHolder holder, int position) {
            holder.bindItem(getItem(position), position);
        }
    }
}
