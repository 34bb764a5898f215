/*
 * Looks up the fragment's countdown text view and root layout in the inflated view and stores them
 * in its fields. The lookups fail if an id is missing or has the wrong type. unbind clears both
 * fields and throws if called a second time.
 */
package com.lordenix.kakoak.fragment.viettelIQ;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class CountFirstQuestionViettelIQFragment_ViewBinding implements Unbinder {
  private CountFirstQuestionViettelIQFragment target;

  public CountFirstQuestionViettelIQFragment_ViewBinding(
      CountFirstQuestionViettelIQFragment target, View source) {
    this.target = target;

    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    target.rootCountDown = Utils.findRequiredViewAsType(source, R.id.root_count_down, "field 'rootCountDown'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CountFirstQuestionViettelIQFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;
    target.rootCountDown = null;
  }
}
