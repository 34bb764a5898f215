/*
 * Connects the activity's view fields and click handlers to a view hierarchy and undoes that on
 * unbind. The constructor looks up each id in source, stores the views in the target's fields and
 * attaches debouncing click listeners that call onRestryClick and onBackClick. It keeps the two
 * clicked views so unbind can detach their listeners. unbind clears the target reference first,
 * then nulls every bound field.
 */
package com.lordenix.kakoak.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class ListDataPackagesActivity_ViewBinding implements Unbinder {
    private ListDataPackagesActivity target;

    private View retryButtonView;
    private View backButtonView;

    public ListDataPackagesActivity_ViewBinding(final ListDataPackagesActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required, so a layout lacking any of these ids fails here at bind time
        // rather than later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.progressEmpty = Utils.findRequiredView(source, R.id.empty_progress, "field 'progressEmpty'");
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'tvEmpty'", TextView.class);
        target.tvEmptyRetry1 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text1, "field 'tvEmptyRetry1'", TextView.class);
        target.tvEmptyRetry2 = Utils.findRequiredViewAsType(source, R.id.empty_retry_text2, "field 'tvEmptyRetry2'", TextView.class);
        // The retry button is looked up once and serves both the field, cast to ImageView, and the
        // click handler.
        view = Utils.findRequiredView(source, R.id.empty_retry_button, "field 'btnEmptyRetry' and method 'onRestryClick'");
        target.btnEmptyRetry = Utils.castView(view, R.id.empty_retry_button, "field 'btnEmptyRetry'", ImageView.class);
        retryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onRestryClick();
            }
        });
        target.viewEmpty = Utils.findRequiredView(source, R.id.empty_layout, "field 'viewEmpty'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The back button is only wired to a click handler and is not stored in a field of the
        // target.
        view = Utils.findRequiredView(source, R.id.button_back, "method 'onBackClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        ListDataPackagesActivity target = this.target;
        // A second call throws because the first one already cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.progressEmpty = null;
        target.tvEmpty = null;
        target.tvEmptyRetry1 = null;
        target.tvEmptyRetry2 = null;
        target.btnEmptyRetry = null;
        target.viewEmpty = null;
        target.tvTitle = null;

        // Removing the listeners drops their references to the target.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
