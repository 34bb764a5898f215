/*
 * ButterKnife binder for HideThreadSettingFragment. After the base class binds its own fields, it
 * looks up each annotated view, and for the five click targets it stores the view and routes
 * debounced clicks to onViewClicked. unbind nulls the fragment fields, detaches those listeners
 * and finally lets the base class clear its own bindings.
 */
package com.lordenix.kakoak.fragment.setting.hidethread;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.fragment.setting.BaseSettingFragment_ViewBinding;
import com.lordenix.kakoak.v5.widget.SwitchButton;
import com.tallaren.superapp.R;

public class HideThreadSettingFragment_ViewBinding extends BaseSettingFragment_ViewBinding {
    private HideThreadSettingFragment target;

    /**
     * Click target views kept only so unbind can remove their listeners after the fragment fields
     * are nulled.
     */
    private View tbUseFingerprintView;
    private View llUseFingerprintAsPinView;
    private View viewChangePinView;
    private View llResetPinView;

    private View icQuestionView;

    public HideThreadSettingFragment_ViewBinding(HideThreadSettingFragment target, View source) {
        // The base binding runs first, so the shared base fields are set before this class binds
        // its own.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not a
        // SwitchButton, so every bound view must exist in the layout.
        view = Utils.findRequiredView(source, R.id.tbUseFingerprint, "field 'tbUseFingerprint'");
        target.tbUseFingerprint = Utils.castView(view, R.id.tbUseFingerprint, "field 'tbUseFingerprint'", SwitchButton.class);
        tbUseFingerprintView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // runs onViewClicked once. The same pattern is repeated for each click target below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llUseFingerprintAsPin, "field 'llUseFingerprintAsPin'");
        target.llUseFingerprintAsPin = Utils.castView(view, R.id.llUseFingerprintAsPin, "field 'llUseFingerprintAsPin'", ConstraintLayout.class);
        llUseFingerprintAsPinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.viewChangePIN, "field 'viewChangePin'");
        target.viewChangePin = Utils.castView(view, R.id.viewChangePIN, "field 'viewChangePin'", LinearLayoutCompat.class);
        viewChangePinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are bound directly by type and need no stored view field.
        target.tvChangePin = Utils.findRequiredViewAsType(source, R.id.tvChangePIN, "field 'tvChangePin'", AppCompatTextView.class);
        target.tvTitleResetPin = Utils.findRequiredViewAsType(source, R.id.tvTitleResetPin, "field 'tvTitleResetPin'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.llResetPin, "field 'llResetPin'");
        target.llResetPin = Utils.castView(view, R.id.llResetPin, "field 'llResetPin'", LinearLayoutCompat.class);
        llResetPinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvUseFingerprint = Utils.findRequiredViewAsType(source, R.id.tvUseFingerprint, "field 'tvUseFingerprint'", AppCompatTextView.class);
        target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tvHelp, "field 'tvHelp'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.icQuestion, "field 'icQuestion'");
        target.icQuestion = Utils.castView(view, R.id.icQuestion, "field 'icQuestion'", AppCompatImageView.class);
        icQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.icNextOne = Utils.findRequiredViewAsType(source, R.id.icNextOne, "field 'icNextOne'", AppCompatImageView.class);
        target.icNextTwo = Utils.findRequiredViewAsType(source, R.id.icNextTwo, "field 'icNextTwo'", AppCompatImageView.class);
    }

    @Override
    public void unbind() {
        HideThreadSettingFragment target = this.target;
        // unbind may run only once. A second call fails here because target was cleared on the
        // first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tbUseFingerprint = null;
        target.llUseFingerprintAsPin = null;
        target.viewChangePin = null;
        target.tvChangePin = null;
        target.tvTitleResetPin = null;
        target.llResetPin = null;
        target.tvUseFingerprint = null;
        target.tvHelp = null;
        target.icQuestion = null;
        target.icNextOne = null;
        target.icNextTwo = null;

        // Listeners are removed through the stored views, because the fragment fields pointing to
        // the same views were nulled above.
        tbUseFingerprintView.setOnClickListener(null);
        tbUseFingerprintView = null;
        llUseFingerprintAsPinView.setOnClickListener(null);
        llUseFingerprintAsPinView = null;
        viewChangePinView.setOnClickListener(null);
        viewChangePinView = null;
        llResetPinView.setOnClickListener(null);
        llResetPinView = null;
        icQuestionView.setOnClickListener(null);
        icQuestionView = null;

        // The base class is unbound last, after everything this class added has been cleared.
        super.unbind();
    }
}
