/*
 * Binds TabCallFragment's annotated fields and click handler through ButterKnife. The constructor
 * looks up each view by id in the given root, assigns it to the fragment, and attaches a
 * debouncing click listener that forwards to onViewClicked for the three icons and the search
 * layout. unbind reverses this by nulling the fragment's fields and detaching the listeners. It
 * may run once, and a second call throws.
 */
package com.lordenix.kakoak.fragment.call;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.ProgressLoading;
import com.tallaren.superapp.R;

public class TabCallFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the bindings as already released.
     */
    private TabCallFragment target;

    /**
     * References to the four clickable views, kept so unbind can detach their listeners.
     */
    private View view2131363072;
    private View view2131363376;
    private View view2131363048;
    private View view2131363015;

    public TabCallFragment_ViewBinding(final TabCallFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the quoted description if the id is missing or the view has
        // another type.
        target.viewSubContent = Utils.findRequiredViewAsType(source, R.id.viewSubContent, "field 'viewSubContent'", ViewStub.class);
        target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressLoading.class);
        view = Utils.findRequiredView(source, R.id.ivDial, "field 'ivDial' and method 'onViewClicked'");
        target.ivDial = Utils.castView(view, R.id.ivDial, "field 'ivDial'", ImageView.class);
        view2131363072 = view;
        // Debounced listener: repeated clicks in quick succession reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivNewCall, "field 'ivNewCall' and method 'onViewClicked'");
        target.ivNewCall = Utils.castView(view, R.id.ivNewCall, "field 'ivNewCall'", ImageView.class);
        view2131363376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
        view2131363048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headerTabEvent = Utils.findRequiredView(source, R.id.header_tab_event, "field 'headerTabEvent'");
        target.headerTabMobile = Utils.findRequiredView(source, R.id.header_tab_mobile, "field 'headerTabMobile'");
        target.headerCheckbox = Utils.findRequiredViewAsType(source, R.id.ivCheckbox, "field 'headerCheckbox'", ImageView.class);
        target.headerCancelDelete = Utils.findRequiredViewAsType(source, R.id.tvw_cancel_delete, "field 'headerCancelDelete'", TextView.class);
        target.headerDeleteTitle = Utils.findRequiredViewAsType(source, R.id.tvw_delete_title, "field 'headerDeleteTitle'", TextView.class);
        // layout_search_view has no field; it is bound only for its click listener.
        view = Utils.findRequiredView(source, R.id.layout_search_view, "method 'onViewClicked'");
        view2131363015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TabCallFragment target = this.target;
        // A second unbind throws instead of succeeding silently.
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

        // Listeners are removed so the views no longer hold the fragment after unbinding.
        view2131363072.setOnClickListener(null);
        view2131363072 = null;
        view2131363376.setOnClickListener(null);
        view2131363376 = null;
        view2131363048.setOnClickListener(null);
        view2131363048 = null;
        view2131363015.setOnClickListener(null);
        view2131363015 = null;
    }
}
