/*
 * Wires a VoteAdapter.AddVoteHolder to its row. It finds the required root view, stores it in the
 * holder's rootItemPollDetail field and routes clicks on it to onRootItemPollDetailClicked. unbind
 * reverses both steps.
 */
package com.lordenix.kakoak.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class VoteAdapter$AddVoteHolder_ViewBinding implements Unbinder {
    private VoteAdapter.AddVoteHolder target;

    /**
     * Kept apart from target so that unbind can still remove the click listener after the holder's
     * field is cleared.
     */
    private View rootView;

    public VoteAdapter$AddVoteHolder_ViewBinding(final VoteAdapter.AddVoteHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.root_item_poll_detail, "field 'rootItemPollDetail' and method 'onRootItemPollDetailClicked'");
        target.rootItemPollDetail = Utils.castView(view, R.id.root_item_poll_detail, "field 'rootItemPollDetail'", LinearLayout.class);
        rootView = view;
        // The debouncing listener drops repeated clicks that arrive before it has re-enabled
        // itself on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRootItemPollDetailClicked();
            }
        });
    }

    @Override
    public void unbind() {
        VoteAdapter.AddVoteHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootItemPollDetail = null;

        rootView.setOnClickListener(null);
        rootView = null;
    }
}
