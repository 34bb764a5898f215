/*
 * Attaches DateOfBirthFragment's annotated view fields and its click handler to the inflated
 * layout. The constructor finds each view by id, assigns the typed fields, and routes clicks on
 * the continue button, the date field, the back icon and both gender rows to onViewClicked, which
 * tells them apart by view id. It keeps every clickable view so that unbind can remove the
 * listeners. unbind also clears the fragment's view fields, so the fragment must not use them
 * after onDestroyView.
 */
package com.lordenix.kakoak.v5.login;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.tallaren.superapp.R;

public class DateOfBirthFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value afterwards marks the binding as already released.
     */
    private DateOfBirthFragment target;

    /**
     * Clickable views are kept only so that unbind can detach their listeners; the back icon and
     * the gender rows have no field in the fragment.
     */
    private View viewBtnContinue;
    private View viewTilDob;
    private View viewIvBack;
    private View viewLlGenderMale;
    private View viewLlGenderFemale;

    public DateOfBirthFragment_ViewBinding(final DateOfBirthFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the id, so a
        // layout missing any of these views breaks onCreateView.
        view = Utils.findRequiredView(source, R.id.btnContinue, "field 'btnContinue' and method 'onViewClicked'");
        target.btnContinue = Utils.castView(view, R.id.btnContinue, "field 'btnContinue'", RoundTextView.class);
        viewBtnContinue = view;
        // The debouncing listener drops a further click that arrives before the previous one has
        // been handled, which helps keep a fast double tap on continue from saving twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tilDOB, "field 'tilDOB' and method 'onViewClicked'");
        target.tilDOB = Utils.castView(view, R.id.tilDOB, "field 'tilDOB'", TextInputLayout.class);
        viewTilDob = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fragment only reads or recolors these views, so they get a typed lookup without a
        // listener.
        target.tvGenderTitle = Utils.findRequiredViewAsType(source, R.id.tvGenderTitle, "field 'tvGenderTitle'", TextView.class);
        target.ivBgMale = Utils.findRequiredViewAsType(source, R.id.ivBgMale, "field 'ivBgMale'", CircleImageView.class);
        target.ivMale = Utils.findRequiredViewAsType(source, R.id.ivMale, "field 'ivMale'", ImageView.class);
        target.tvGenderMale = Utils.findRequiredViewAsType(source, R.id.tvGenderMale, "field 'tvGenderMale'", AppCompatTextView.class);
        target.ivBgFemale = Utils.findRequiredViewAsType(source, R.id.ivBgFemale, "field 'ivBgFemale'", CircleImageView.class);
        target.ivFemale = Utils.findRequiredViewAsType(source, R.id.ivFemale, "field 'ivFemale'", ImageView.class);
        target.tvGenderFemale = Utils.findRequiredViewAsType(source, R.id.tvGenderFemale, "field 'tvGenderFemale'", AppCompatTextView.class);
        // Only the click handler is bound for these ids; the fragment keeps no reference to these
        // views.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llGenderMale, "method 'onViewClicked'");
        viewLlGenderMale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llGenderFemale, "method 'onViewClicked'");
        viewLlGenderFemale = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DateOfBirthFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's hold on the destroyed view tree.
        target.btnContinue = null;
        target.tilDOB = null;
        target.tvGenderTitle = null;
        target.ivBgMale = null;
        target.ivMale = null;
        target.tvGenderMale = null;
        target.ivBgFemale = null;
        target.ivFemale = null;
        target.tvGenderFemale = null;

        // Removing the listeners ends the views' reference to the fragment through the anonymous
        // listeners.
        viewBtnContinue.setOnClickListener(null);
        viewBtnContinue = null;
        viewTilDob.setOnClickListener(null);
        viewTilDob = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLlGenderMale.setOnClickListener(null);
        viewLlGenderMale = null;
        viewLlGenderFemale.setOnClickListener(null);
        viewLlGenderFemale = null;
    }
}
