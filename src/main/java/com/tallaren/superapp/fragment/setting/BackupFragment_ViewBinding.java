/*
 * Adds BackupFragment's progress bar to the base settings binding: the superclass binds the
 * toolbar first, and unbind() clears the progress bar field before handing over to super.unbind().
 */
package com.tallaren.superapp.fragment.setting;

import android.view.View;

import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.v5.widget.LordeNixProgressBarV5;

public class BackupFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
    private BackupFragment target;

    public BackupFragment_ViewBinding(BackupFragment target, View source) {
        super(target, source);

        this.target = target;

        // Required and type-checked, so the layout must contain this progress bar id.
        target.backupProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'backupProgressBar'", LordeNixProgressBarV5.class);
    }

    @Override
    public void unbind() {
        BackupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backupProgressBar = null;

        super.unbind();
    }
}
