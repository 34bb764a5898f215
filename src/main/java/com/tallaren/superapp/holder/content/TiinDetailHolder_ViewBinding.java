package com.tallaren.superapp.holder.content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class TiinDetailHolder_ViewBinding implements Unbinder {
  public TiinDetailHolder_ViewBinding(TiinDetailHolder target, View source) {
    Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot'");
    throw null;
  }

  /**
   * No holder reference is stored, so unbind() always throws, as if already cleared.
   */
  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
