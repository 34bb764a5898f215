/*
 * Copies the views of one inflated package row into the fields of a
 * CallOutGlobalAdapter.ViewHolder, and clears them again on unbind. ButterKnife.bind finds this
 * class by the holder's binary name with _ViewBinding appended and calls the constructor with the
 * row's root view. Each lookup fails at once if the id is absent or the view has another type, and
 * the error names the quoted field.
 */
package com.lordenix.kakoak.adapter.callout;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class CallOutGlobalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CallOutGlobalAdapter.ViewHolder target;

  public CallOutGlobalAdapter$ViewHolder_ViewBinding(CallOutGlobalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitlePackage = Utils.findRequiredViewAsType(source, R.id.tvTitlePackage, "field 'tvTitlePackage'", TextView.class);
    target.ivPackage = Utils.findRequiredViewAsType(source, R.id.ivPackage, "field 'ivPackage'", ImageView.class);
    target.tvContentPackage = Utils.findRequiredViewAsType(source, R.id.tvContentPackage, "field 'tvContentPackage'", TextView.class);
    // Field and id names differ here: the first button slot comes from tvAction, with its
    // container from rlAction, and the second from tvDeeplink and rlDeeplink.
    target.tvDeeplinkFirst = Utils.findRequiredViewAsType(source, R.id.tvAction, "field 'tvDeeplinkFirst'", RoundTextView.class);
    target.tvDeeplinkSecond = Utils.findRequiredViewAsType(source, R.id.tvDeeplink, "field 'tvDeeplinkSecond'", RoundTextView.class);
    target.tvIsActive = Utils.findRequiredViewAsType(source, R.id.tvIsActive, "field 'tvIsActive'", TextView.class);
    target.rlDeeplinkSecond = Utils.findRequiredViewAsType(source, R.id.rlDeeplink, "field 'rlDeeplinkSecond'", RelativeLayout.class);
    target.rlDeeplinkFirst = Utils.findRequiredViewAsType(source, R.id.rlAction, "field 'rlDeeplinkFirst'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CallOutGlobalAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.tvTitlePackage = null;
    target.ivPackage = null;
    target.tvContentPackage = null;
    target.tvDeeplinkFirst = null;
    target.tvDeeplinkSecond = null;
    target.tvIsActive = null;
    target.rlDeeplinkSecond = null;
    target.rlDeeplinkFirst = null;
  }
}
