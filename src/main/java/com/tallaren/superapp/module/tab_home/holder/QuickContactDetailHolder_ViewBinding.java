/*
 * Binding for the quick contact detail holder whose constructor requires a view with id
 * layout_root in the source layout, failing with an IllegalStateException that names viewRoot and
 * onClickItem otherwise.
 */
package com.tallaren.superapp.module.tab_home.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class QuickContactDetailHolder_ViewBinding implements Unbinder {
  public QuickContactDetailHolder_ViewBinding(QuickContactDetailHolder target, View source) {
    Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot' and method 'onClickItem'");
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
