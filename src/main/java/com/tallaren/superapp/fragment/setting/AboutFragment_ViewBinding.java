/*
 * Extends the base settings binding to fill AboutFragment's help, privacy, version and about-us
 * view fields. The superclass constructor runs first, so the toolbar views are bound before these.
 * In unbind() the order is reversed: this class clears its own fields before delegating to
 * super.unbind(). No click listeners are set at this level.
 */
package com.tallaren.superapp.fragment.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public class AboutFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
    private AboutFragment target;

    public AboutFragment_ViewBinding(AboutFragment target, View source) {
        // Binds the shared toolbar views and their back-button listener before any field of this
        // subclass.
        super(target, source);

        // This class keeps its own typed target reference, separate from the base class's, so each
        // level checks and clears it independently.
        this.target = target;

        target.mViewHelp = Utils.findRequiredViewAsType(source, R.id.setting_help_view, "field 'mViewHelp'", LinearLayoutCompat.class);
        target.mViewPrivacy = Utils.findRequiredViewAsType(source, R.id.setting_privacy_view, "field 'mViewPrivacy'", LinearLayoutCompat.class);
        target.viewAppVersion = Utils.findRequiredViewAsType(source, R.id.viewGroupAppInfor, "field 'viewAppVersion'",
                ConstraintLayout.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersionApp, "field 'tvVersion'", AppCompatTextView.class);
        target.tvVersionDes = Utils.findRequiredViewAsType(source, R.id.tvVersionDes, "field 'tvVersionDes'", AppCompatTextView.class);
        target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btnUpdate, "field 'btnUpdate'", RoundTextView.class);
        // Left as a plain View with no type check, so any view class works for ivCircleRed.
        target.ivCircleRed = Utils.findRequiredView(source, R.id.ivCircleRed, "field 'ivCircleRed'");
        target.tv_about_us = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tv_about_us'", TextView.class);
    }

    @Override
    public void unbind() {
        AboutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewHelp = null;
        target.mViewPrivacy = null;
        target.viewAppVersion = null;
        target.tvVersion = null;
        target.tvVersionDes = null;
        target.btnUpdate = null;
        target.ivCircleRed = null;
        target.tv_about_us = null;

        // Called last so the base class can still clear the toolbar fields and detach the back
        // listener; a repeated unbind() throws above and never reaches it.
        super.unbind();
    }
}
