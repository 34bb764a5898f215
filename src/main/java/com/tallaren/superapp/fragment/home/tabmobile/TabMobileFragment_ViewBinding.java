/*
 * Binds the mobile tab's views to its fragment and wires two click sources, the cancel-delete text
 * and the checkbox row, to the fragment's single onViewClicked. The header views cover a normal
 * header with a create-message card and a delete-mode header with a checkbox, a title and a cancel
 * action. All lookups are required, so a missing id throws during construction. unbind nulls the
 * fragment's fields, then detaches both listeners through the views this class kept, and a second
 * call throws.
 */
package com.tallaren.superapp.fragment.home.tabmobile;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;

public class TabMobileFragment_ViewBinding implements Unbinder {
  private TabMobileFragment target;

  private View cancelDeleteView;

  private View checkboxLayoutView;

  public TabMobileFragment_ViewBinding(final TabMobileFragment target, View source) {
    this.target = target;

    View view;
    target.viewSubContent = Utils.findRequiredViewAsType(source, R.id.viewSubContent, "field 'viewSubContent'", ViewStub.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progressLoading, "field 'progressLoading'", ProgressLoading.class);
    target.headerController = Utils.findRequiredViewAsType(source, R.id.headerController, "field 'headerController'", LinearLayout.class);
    target.btnCreateMessage = Utils.findRequiredViewAsType(source, R.id.btn_create_message, "field 'btnCreateMessage'", CardView.class);
    // Found without a type check, unlike its neighbours, so a view of any class with this id is
    // accepted.
    target.headerTabEvent = Utils.findRequiredView(source, R.id.header_tab_event, "field 'headerTabEvent'");
    target.headerCheckbox = Utils.findRequiredViewAsType(source, R.id.ivCheckbox, "field 'headerCheckbox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvw_cancel_delete, "field 'headerCancelDelete' and method 'onViewClicked'");
    target.headerCancelDelete = Utils.castView(view, R.id.tvw_cancel_delete, "field 'headerCancelDelete'", TextView.class);
    cancelDeleteView = view;
    // Both click sources call the same handler, so onViewClicked must tell them apart by the id of
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headerDeleteTitle = Utils.findRequiredViewAsType(source, R.id.tvw_delete_title, "field 'headerDeleteTitle'", TextView.class);
    // The checkbox row has a click handler but no field on the fragment, so checkboxLayoutView is
    // the only reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.checkbox_layout, "method 'onViewClicked'");
    checkboxLayoutView = view;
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
    // A null target means unbind already ran, and this check keeps the listener removal below from
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSubContent = null;
    target.progressLoading = null;
    target.headerController = null;
    target.btnCreateMessage = null;
    target.headerTabEvent = null;
    target.headerCheckbox = null;
    target.headerCancelDelete = null;
    target.headerDeleteTitle = null;

    // Listeners are removed after the fragment's fields are cleared, which works only because
    // these two views are held in this class's own fields.
    cancelDeleteView.setOnClickListener(null);
    cancelDeleteView = null;
    checkboxLayoutView.setOnClickListener(null);
    checkboxLayoutView = null;
  }
}
