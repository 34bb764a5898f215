/*
 * Binds IntroChangeNumberFragment's single text view by id and type, failing if the view is
 * missing or has another type. unbind nulls that field and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.lordenix.kakoak.fragment.changenumber;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class IntroChangeNumberFragment_ViewBinding implements Unbinder {
  private IntroChangeNumberFragment target;

  public IntroChangeNumberFragment_ViewBinding(IntroChangeNumberFragment target, View source) {
    this.target = target;

    target.tvBackUpChangeNumber = Utils.findRequiredViewAsType(source, R.id.tvBackUpChangeNumber, "field 'tvBackUpChangeNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroChangeNumberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBackUpChangeNumber = null;
  }
}
