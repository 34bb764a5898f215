package com.tallaren.superapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallaren.superapp.database.model.PollItem;
import com.tallaren.superapp.databinding.LayoutPollBinding;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

/**
 * One option of a poll (layout_poll): its title, its number of votes, its share of all votes as a
 * percentage and as a bar (the process view, filled from the left by the share), and the icon that
 * opens the list of voters.
 */
public class PollLayout extends FrameLayout {
    private final LayoutPollBinding binding;

    public PollLayout(Context context) {
        this(context, null);
    }

    public PollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutPollBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public ImageView getIvPollViewDetailVote() {
        return binding.ivPollViewDetailVote;
    }

    public TextView getTvPollStatus() {
        return binding.tvPollStatus;
    }

    public TextView getTvPollTitle() {
        return binding.tvPollTitle;
    }

    public RoundLinearLayout getViewRoot() {
        return binding.llRoot;
    }

    public void setPollItem(PollItem item, int totalVote, boolean isPreview) {
        int voted = item.getTotalVoted();
        float share = totalVote > 0 ? Math.min(1f, voted / (float) totalVote) : 0f;
        binding.tvPollTitle.setText(item.getTitle());
        binding.tvNumberVoter.setText(String.valueOf(voted));
        binding.tvPollStatus.setText(Math.round(share * 100) + "%");
        binding.process.setPivotX(0f);
        binding.process.setScaleX(share);
    }
}
