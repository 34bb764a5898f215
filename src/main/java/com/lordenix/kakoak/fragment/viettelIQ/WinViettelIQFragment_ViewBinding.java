/*
 * Binds the views of a win-results layout into the fragment's fields and sends clicks on the share
 * and rule buttons to its onViewClicked handler. The constructor looks up each view by id in the
 * source view, and ButterKnife's required lookups throw if a view is missing or has the wrong
 * type. It keeps the two clickable views in its own fields. unbind may run once per binding: it
 * clears the fragment's fields and detaches both listeners, so the fragment no longer holds any of
 * these views.
 */
package com.lordenix.kakoak.fragment.viettelIQ;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class WinViettelIQFragment_ViewBinding implements Unbinder {
    private WinViettelIQFragment target;

    /**
     * Kept apart from the target's field so unbind can still reach the view to remove its listener
     * after the target's fields are nulled.
     */
    private View viewShareFacebook;

    private View viewRule;

    public WinViettelIQFragment_ViewBinding(final WinViettelIQFragment target, View source) {
        this.target = target;

        View view;
        target.tvNumberWin = Utils.findRequiredViewAsType(source, R.id.tv_number_win, "field 'tvNumberWin'", TextView.class);
        target.tvTotalPrizeValue = Utils.findRequiredViewAsType(source, R.id.tv_total_prize_value, "field 'tvTotalPrizeValue'", TextView.class);
        target.winRecyclerView = Utils.findRequiredViewAsType(source, R.id.win_recycler_view, "field 'winRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_share_facebook, "field 'tvShareFacebook' and method 'onViewClicked'");
        target.tvShareFacebook = Utils.castView(view, R.id.tv_share_facebook, "field 'tvShareFacebook'", RoundTextView.class);
        viewShareFacebook = view;
        // ButterKnife's debouncing listener ignores taps that arrive right after one it has
        // already accepted, so a rapid double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed through. It is the only thing that tells the two
                // callers of the shared handler apart.
                target.onViewClicked(v);
            }
        });
        target.tvNextTimeEvent = Utils.findRequiredViewAsType(source, R.id.tvNextTimeEvent, "field 'tvNextTimeEvent'", TextView.class);
        target.rootInfo = Utils.findRequiredViewAsType(source, R.id.root_info, "field 'rootInfo'", Space.class);
        view = Utils.findRequiredView(source, R.id.tvRule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tvRule, "field 'tvRule'", RoundTextView.class);
        viewRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlAction = Utils.findRequiredViewAsType(source, R.id.rlAction, "field 'rlAction'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WinViettelIQFragment target = this.target;
        // A second call to unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumberWin = null;
        target.tvTotalPrizeValue = null;
        target.winRecyclerView = null;
        target.tvShareFacebook = null;
        target.tvNextTimeEvent = null;
        target.rootInfo = null;
        target.tvRule = null;
        target.rlAction = null;

        // Listeners are removed through the views kept by this binding, because the target's
        // matching fields were nulled just above.
        viewShareFacebook.setOnClickListener(null);
        viewShareFacebook = null;
        viewRule.setOnClickListener(null);
        viewRule = null;
    }
}
