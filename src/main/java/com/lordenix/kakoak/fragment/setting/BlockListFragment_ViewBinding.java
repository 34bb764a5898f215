/*
 * Butter Knife binding for BlockListFragment. After the base binding runs, the constructor finds
 * the required recycler view in the source view and assigns it to mRecyclerView. unbind clears
 * that field and the target once, and throws IllegalStateException if called a second time.
 */
package com.lordenix.kakoak.fragment.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.tallaren.superapp.R;

public class BlockListFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  private BlockListFragment target;

  public BlockListFragment_ViewBinding(BlockListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_setting, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BlockListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
