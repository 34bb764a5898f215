/*
 * Binds the backup screen's required progress bar to the fragment, on top of the optional toolbar
 * views that the base binding handles.
 */
package com.lordenix.kakoak.fragment.setting;

import android.view.View;

import butterknife.internal.Utils;

import com.lordenix.kakoak.v5.widget.LordeNixProgressBarV5;
import com.tallaren.superapp.R;

public class BackupFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
  private BackupFragment target;

  /**
   * The superclass binds the toolbar views before the progress bar is looked up.
   */
  public BackupFragment_ViewBinding(BackupFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks progressBar or if that view is not a LordeNixProgressBarV5.
    target.backupProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'backupProgressBar'", LordeNixProgressBarV5.class);
  }

  @Override
  public void unbind() {
    BackupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw, and super.unbind then clears the toolbar
    // fields.
    this.target = null;

    target.backupProgressBar = null;

    super.unbind();
  }
}
