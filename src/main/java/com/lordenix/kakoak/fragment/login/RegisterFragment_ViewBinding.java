/*
 * Connects RegisterFragment's view fields to the inflated layout and sends clicks to its handlers,
 * then undoes both in unbind. The constructor finds each required view by id, casts it to the
 * field's type and assigns it. Five clickable views get a DebouncingOnClickListener that forwards
 * to onViewClicked(View), or to onViewClicked() for the country row. Those views are kept in
 * fields so unbind can detach their listeners. unbind may run only once; a second call throws.
 */
package com.lordenix.kakoak.fragment.login;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class RegisterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a repeated
     * call.
     */
    private RegisterFragment target;

    private View viewIvBack;
    private View viewCbTerm;
    private View viewBtnContinue;
    private View viewTvTryNow;
    private View viewLlCountryCode;

    public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup passes a description of the field and method, which Butter Knife
        // uses in its error message when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The debouncing listener passes the tapped view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // etNumber has no click handler, so only its field is assigned and no view reference is
        // kept.
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.etNumber, "field 'etNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.cbTerm, "field 'cbTerm' and method 'onViewClicked'");
        target.cbTerm = Utils.castView(view, R.id.cbTerm, "field 'cbTerm'", AppCompatCheckBox.class);
        viewCbTerm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
        target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", RoundTextView.class);
        viewBtnContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTryNow, "field 'tvTryNow' and method 'onViewClicked'");
        target.tvTryNow = Utils.castView(view, R.id.tvTryNow, "field 'tvTryNow'", TextView.class);
        viewTvTryNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTryNowDes = Utils.findRequiredViewAsType(source, R.id.tvTryNowDes, "field 'tvTryNowDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCountryCode, "field 'llCountryCode' and method 'onViewClicked'");
        target.llCountryCode = Utils.castView(view, R.id.llCountryCode, "field 'llCountryCode'", LinearLayout.class);
        viewLlCountryCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The country row calls the no-argument overload, which opens the country picker
                // instead of going through the id switch.
                target.onViewClicked();
            }
        });
        target.ivFlCountry =
                Utils.findRequiredViewAsType(source, R.id.ivFlCountry, "field 'ivFlCountry'", ImageView.class);
        target.tvCountry =
                Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    }

    @Override
    public void unbind() {
        RegisterFragment _target = target;
        // A null target means unbind already ran, so a second call fails instead of clearing the
        // fields twice.
        if (_target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the work below, so the check above fails on any later call.
        target = null;

        _target.ivBack = null;
        _target.etNumber = null;
        _target.cbTerm = null;
        _target.btnContinue = null;
        _target.tvTryNow = null;
        _target.tvTryNowDes = null;
        _target.llCountryCode = null;
        _target.ivFlCountry = null;
        _target.tvCountry = null;

        // Detaches each stored click listener before dropping the reference, so taps after
        // unbinding no longer reach the fragment.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewCbTerm.setOnClickListener(null);
        viewCbTerm = null;
        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;
        viewTvTryNow.setOnClickListener(null);
        viewTvTryNow = null;
        viewLlCountryCode.setOnClickListener(null);
        viewLlCountryCode = null;
    }
}
