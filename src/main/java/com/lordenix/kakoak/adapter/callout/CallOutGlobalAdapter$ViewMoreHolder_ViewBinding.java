/*
 * Binds the title, image and content views of the short CallOutGlobalAdapter.ViewMoreHolder row,
 * which has no button slots, and nulls them on unbind; ButterKnife.bind calls the constructor with
 * the row's root view.
 */
package com.lordenix.kakoak.adapter.callout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class CallOutGlobalAdapter$ViewMoreHolder_ViewBinding implements Unbinder {
  private CallOutGlobalAdapter.ViewMoreHolder target;

  public CallOutGlobalAdapter$ViewMoreHolder_ViewBinding(CallOutGlobalAdapter.ViewMoreHolder target,
      View source) {
    this.target = target;

    target.tvTitlePackage = Utils.findRequiredViewAsType(source, R.id.tvTitlePackage, "field 'tvTitlePackage'", TextView.class);
    target.ivPackage = Utils.findRequiredViewAsType(source, R.id.ivPackage, "field 'ivPackage'", ImageView.class);
    target.tvContentPackage = Utils.findRequiredViewAsType(source, R.id.tvContentPackage, "field 'tvContentPackage'", TextView.class);
  }

  @Override
  public void unbind() {
    CallOutGlobalAdapter.ViewMoreHolder target = this.target;
    // As with the full row's binding, a second unbind throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitlePackage = null;
    target.ivPackage = null;
    target.tvContentPackage = null;
  }
}
