/*
 * Binding for the feature detail holder whose constructor looks up the cover image with id
 * iv_cover_01, throwing an IllegalStateException if the source layout lacks it or it is not an
 * ImageView.
 */
package com.tallaren.superapp.module.tab_home.holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class FeatureDetailHolder_ViewBinding implements Unbinder {
  public FeatureDetailHolder_ViewBinding(FeatureDetailHolder target, View source) {
    ImageView ivCover01 = Utils.findRequiredViewAsType(source, R.id.iv_cover_01, "field 'ivCover01'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
