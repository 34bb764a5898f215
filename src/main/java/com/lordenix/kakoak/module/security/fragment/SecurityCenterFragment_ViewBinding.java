/*
 * Looks up SecurityCenterFragment's RecyclerView and LoadingView in source and assigns them to its
 * fields; unbind nulls both and throws if called a second time. No listeners are attached.
 */
package com.lordenix.kakoak.module.security.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordenix.kakoak.base.widget.LoadingView;
import com.tallaren.superapp.R;

public class SecurityCenterFragment_ViewBinding implements Unbinder {
  private SecurityCenterFragment target;

  public SecurityCenterFragment_ViewBinding(SecurityCenterFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here with the field named in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
  }

  @Override
  public void unbind() {
    SecurityCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingView = null;
  }
}
