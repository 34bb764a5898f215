/*
 * Connects a TabMobileFragment to the views of its layout. The constructor looks up each required
 * view by id in source and stores it in the matching fragment field. It also attaches debounced
 * click listeners that pass the clicked view to the fragment's single onViewClicked handler. Views
 * that get listeners are also kept in this object's own fields, so unbind can detach the listeners
 * and clear every field it filled. The constructor runs once for an inflated layout and unbind
 * once when that view goes away; a second unbind throws.
 */
package com.lordenix.kakoak.fragment.home.tabmobile;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.ProgressLoading;
import com.tallaren.superapp.R;

public class TabMobileFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TabMobileFragment target;

  /**
   * These six view fields exist only so unbind can remove each click listener.
   */
  private View ivMoreView;

  private View ivSearchView;

  private View cancelDeleteView;

  /**
   * The search layout, checkbox layout and new message views are bound only for clicks, so these
   * fields are the sole references to them.
   */
  private View searchLayoutView;

  private View checkboxLayoutView;

  private View newMessageView;

  public TabMobileFragment_ViewBinding(final TabMobileFragment target, View source) {
    this.target = target;

    View view;
    target.viewSubContent = Utils.findRequiredViewAsType(source, R.id.viewSubContent, "field 'viewSubContent'", ViewStub.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressLoading.class);
    // A missing id makes the lookup throw instead of returning null, and the description text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
    target.ivMore = Utils.castView(view, R.id.ivMore, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All six listeners
    // call the same onViewClicked and pass the clicked view, so the handler can tell the sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a type cast, so any view class under these ids is accepted.
    target.headerTabEvent = Utils.findRequiredView(source, R.id.header_tab_event, "field 'headerTabEvent'");
    target.headerTabMobile = Utils.findRequiredView(source, R.id.header_tab_mobile, "field 'headerTabMobile'");
    target.headerCheckbox = Utils.findRequiredViewAsType(source, R.id.ivCheckbox, "field 'headerCheckbox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvw_cancel_delete, "field 'headerCancelDelete' and method 'onViewClicked'");
    target.headerCancelDelete = Utils.castView(view, R.id.tvw_cancel_delete, "field 'headerCancelDelete'", TextView.class);
    cancelDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headerDeleteTitle = Utils.findRequiredViewAsType(source, R.id.tvw_delete_title, "field 'headerDeleteTitle'", TextView.class);
    // Bound for clicks only; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.layout_search_view, "method 'onViewClicked'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_layout, "method 'onViewClicked'");
    checkboxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNewMessage, "method 'onViewClicked'");
    newMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TabMobileFragment target = this.target;
    // Nulling this.target before anything else makes a second call throw instead of touching the
    // fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views of a layout that is being
    // discarded.
    target.viewSubContent = null;
    target.progressLoading = null;
    target.ivMore = null;
    target.ivSearch = null;
    target.headerTabEvent = null;
    target.headerTabMobile = null;
    target.headerCheckbox = null;
    target.headerCancelDelete = null;
    target.headerDeleteTitle = null;

    // The listeners are removed too, because each one refers to the fragment through target.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    cancelDeleteView.setOnClickListener(null);
    cancelDeleteView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    checkboxLayoutView.setOnClickListener(null);
    checkboxLayoutView = null;
    newMessageView.setOnClickListener(null);
    newMessageView = null;
  }
}
