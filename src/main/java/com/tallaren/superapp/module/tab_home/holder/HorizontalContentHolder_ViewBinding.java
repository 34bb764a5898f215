/*
 * Binding for the horizontal content holder whose constructor looks up an optional RecyclerView
 * with id recycler_view in the source layout; findOptionalViewAsType yields null rather than
 * failing when that id is absent.
 */
package com.tallaren.superapp.module.tab_home.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class HorizontalContentHolder_ViewBinding implements Unbinder {
  public HorizontalContentHolder_ViewBinding(HorizontalContentHolder target, View source) {
    RecyclerView recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
