/*
 * Binds AboutFragment's annotated view fields to views in its inflated layout. The constructor
 * lets the base binder fill its own fields first, then looks up each view by id.
 * Utils.findRequiredViewAsType fails at bind time if a view is missing or has the wrong type.
 * unbind reverses this in the opposite order: it nulls this class's fields first and then lets the
 * base binder clear its own. appIcon is not bound here.
 */
package com.lordenix.kakoak.fragment.setting;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class AboutFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    // Base class fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    target.mViewHelp = Utils.findRequiredViewAsType(source, R.id.setting_help_view, "field 'mViewHelp'", LinearLayoutCompat.class);
    target.mViewPrivacy = Utils.findRequiredViewAsType(source, R.id.setting_privacy_view, "field 'mViewPrivacy'", LinearLayoutCompat.class);
    target.viewAppVersion = Utils.findRequiredViewAsType(source, R.id.viewGroupAppInfor, "field 'viewAppVersion'", ConstraintLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersion'", AppCompatTextView.class);
    target.tvVersionDes = Utils.findRequiredViewAsType(source, R.id.tvVersionDes, "field 'tvVersionDes'", AppCompatTextView.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", RoundTextView.class);
    // No type check or cast here, because the field is declared as a plain View.
    target.ivCircleRed = Utils.findRequiredView(source, R.id.ivCircleRed, "field 'ivCircleRed'");
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind call fails fast instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewHelp = null;
    target.mViewPrivacy = null;
    target.viewAppVersion = null;
    target.tvVersion = null;
    target.tvVersionDes = null;
    target.btnUpdate = null;
    target.ivCircleRed = null;

    // Clears the base class fields only after this class's fields are cleared.
    super.unbind();
  }
}
