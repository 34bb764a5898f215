/*
 * Finds the add-friend screen's views in a root view and stores them on the fragment: the search
 * box, keyboard icon, search button, both lists, the default panel and the loading indicator. It
 * then sends debounced search-button clicks to the fragment's onViewClicked. The constructor does
 * all binding at once, and unbind undoes it and may run only once per instance. Every lookup is
 * required, so a layout lacking any of these ids makes the constructor throw, and fields bound
 * before the missing one stay set.
 */
package com.tallaren.superapp.fragment.home.tabmobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;
import com.tallaren.superapp.ui.ReengSearchView;

public class AddFriendFragment_ViewBinding implements Unbinder {
  private AddFriendFragment target;

  /**
   * Kept apart from target.btnSearch because unbind nulls that field before detaching the
   * listener, and this is then the only handle left on the view.
   */
  private View btnSearchView;

  public AddFriendFragment_ViewBinding(final AddFriendFragment target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ReengSearchView.class);
    target.ivKeyboard = Utils.findRequiredViewAsType(source, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    // The quoted description goes into the exception message when the id is missing. The button is
    // both a field and a click source, so it is found once and then cast to its type.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // Clearing target before anything else makes a second unbind call fail here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.ivKeyboard = null;
    target.btnSearch = null;
    target.recyclerView = null;
    target.llDefault = null;
    target.recyclerViewSearch = null;
    target.mPrbLoading = null;

    // The listener is an anonymous class that captures the fragment, so detaching it stops the
    // button from keeping the fragment reachable.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
