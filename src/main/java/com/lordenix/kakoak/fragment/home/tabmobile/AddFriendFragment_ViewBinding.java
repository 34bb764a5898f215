/*
 * Connects the AddFriendFragment fields to the views in its inflated layout and routes search
 * button clicks to onViewClicked. The constructor uses Butterknife's required lookups, which throw
 * an IllegalStateException naming the field if an id is absent or has the wrong type. Clicks on
 * the search button go through a DebouncingOnClickListener, which drops a click that follows
 * another one too closely. unbind nulls every bound field and removes the click listener.
 */
package com.lordenix.kakoak.fragment.home.tabmobile;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.ProgressLoading;
import com.lordenix.kakoak.ui.ReengSearchView;
import com.tallaren.superapp.R;

public class AddFriendFragment_ViewBinding implements Unbinder {
    private AddFriendFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    private View viewBtnSearch;

    public AddFriendFragment_ViewBinding(final AddFriendFragment target, View source) {
        this.target = target;

        View view;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ReengSearchView.class);
        target.ivKeyboard = Utils.findRequiredViewAsType(source, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
        // Looked up untyped first so the same view can be both cast into the field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
        viewBtnSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.llDefault = Utils.findRequiredViewAsType(source, R.id.llDefault, "field 'llDefault'", LinearLayout.class);
        target.recyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recycler_view_search, "field 'recyclerViewSearch'", RecyclerView.class);
        target.mPrbLoading = Utils.findRequiredViewAsType(source, R.id.empty_progress, "field 'mPrbLoading'", ProgressLoading.class);
    }

    @Override
    public void unbind() {
        AddFriendFragment target = this.target;
        // A second unbind call throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ivKeyboard = null;
        target.btnSearch = null;
        target.recyclerView = null;
        target.llDefault = null;
        target.recyclerViewSearch = null;
        target.mPrbLoading = null;

        // Removing the listener drops the click handler's reference to the fragment.
        viewBtnSearch.setOnClickListener(null);
        viewBtnSearch = null;
    }
}
