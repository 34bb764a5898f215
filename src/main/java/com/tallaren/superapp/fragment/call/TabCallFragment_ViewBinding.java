/*
 * Looks up the TabCallFragment's views by id in the given root view, stores them in the fragment's
 * fields, and sends clicks on the dial, new-call, search and search-layout views to the fragment's
 * onViewClicked. Any id missing from the layout makes the constructor throw before later views are
 * bound. unbind reverses this once: it clears the fragment's fields, then detaches the four click
 * listeners through this class's own references to the clicked views.
 */
package com.tallaren.superapp.fragment.call;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;

public class TabCallFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which treats null as "already unbound".
     */
    private TabCallFragment target;

    /**
     * These views keep click listeners, so they are held here for unbind to detach them after the
     * fragment's fields are cleared. Only this class references layout_search_view.
     */
    private View viewIvDial;
    private View viewIvNewCall;
    private View viewIvSearch;
    private View viewLayoutSearchView;

    public TabCallFragment_ViewBinding(final TabCallFragment target, View source) {
        this.target = target;

        View view;
        target.viewSubContent =  Utils.findRequiredViewAsType(source, R.id.viewSubContent, "field 'viewSubContent'", ViewStub.class);
        target.progressLoading =  Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressLoading.class);
        // The description string names both the field and the click method. It appears in the
        // exception message if the id is not found.
        view = Utils.findRequiredView(source, R.id.ivDial, "field 'ivDial' and method 'onViewClicked'");
        target.ivDial =  Utils.castView(view, R.id.ivDial, "field 'ivDial'", ImageView.class);
        viewIvDial = view;
        // The debouncing listener lets one click through and ignores more clicks until clicks are
        // re-enabled on the main thread, so a quick double tap calls onViewClicked once. All four
        // listeners share that method and pass the clicked view so it can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
});
        view = Utils.findRequiredView(source, R.id.ivNewCall, "field 'ivNewCall' and method 'onViewClicked'");
        target.ivNewCall =  Utils.castView(view, R.id.ivNewCall, "field 'ivNewCall'", ImageView.class);
        viewIvNewCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
});
        view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch =  Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
});
        // Bound as plain Views with no type cast, unlike the typed lookups around them.
        target.headerTabEvent =  Utils.findRequiredView(source, R.id.header_tab_event, "field 'headerTabEvent'");
        target.headerTabMobile =  Utils.findRequiredView(source, R.id.header_tab_mobile, "field 'headerTabMobile'");
        target.headerCheckbox =  Utils.findRequiredViewAsType(source, R.id.ivCheckbox, "field 'headerCheckbox'", ImageView.class);
        target.headerCancelDelete =  Utils.findRequiredViewAsType(source, R.id.tvw_cancel_delete, "field 'headerCancelDelete'", TextView.class);
        target.headerDeleteTitle =  Utils.findRequiredViewAsType(source, R.id.tvw_delete_title, "field 'headerDeleteTitle'", TextView.class);
        target.btnCreateCall =  Utils.findRequiredViewAsType(source, R.id.btn_create_call, "field 'btnCreateCall'", CardView.class);
        // Bound only for its click handler. No fragment field receives this view.
        view = Utils.findRequiredView(source, R.id.layout_search_view, "method 'onViewClicked'");
        viewLayoutSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
});
    }

    @Override
    public void unbind() {
        TabCallFragment target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewSubContent = null;
        target.progressLoading = null;
        target.ivDial = null;
        target.ivNewCall = null;
        target.ivSearch = null;
        target.headerTabEvent = null;
        target.headerTabMobile = null;
        target.headerCheckbox = null;
        target.headerCancelDelete = null;
        target.headerDeleteTitle = null;
        target.btnCreateCall = null;

        // The anonymous listeners capture the fragment, so removing them stops these views from
        // keeping it reachable after unbind.
        viewIvDial.setOnClickListener(null);
        viewIvDial = null;
        viewIvNewCall.setOnClickListener(null);
        viewIvNewCall = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
        viewLayoutSearchView.setOnClickListener(null);
        viewLayoutSearchView = null;
    }
}
