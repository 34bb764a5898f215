/*
 * Binds the voter page's list and empty-message views into its fields and clears them again. The
 * constructor finds each view by id under the given root and stores it in the target, failing when
 * one is missing or of another type; unbind sets those fields to null.
 */
package com.lordenix.kakoak.fragment.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class PollDetailFragmentV2$PollDetailDialogFragment$PollVoteFragment_ViewBinding implements Unbinder {
    private PollDetailFragmentV2.PollDetailDialogFragment.PollVoteFragment target;

    public PollDetailFragmentV2$PollDetailDialogFragment$PollVoteFragment_ViewBinding(PollDetailFragmentV2.PollDetailDialogFragment.PollVoteFragment target, View source) {
        this.target = target;

        target.recVote = Utils.findRequiredViewAsType(source, R.id.rec_vote, "field 'recVote'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        PollDetailFragmentV2.PollDetailDialogFragment.PollVoteFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recVote = null;
        target.tvEmpty = null;
    }
}
