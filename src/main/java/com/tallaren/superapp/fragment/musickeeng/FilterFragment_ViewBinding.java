/*
 * Binds FilterFragment's view fields from the inflated root. Clicks on cancel, delete-filter, the
 * address row and, when present, the filter button all go to the single handler
 * target.onClickView, which has to tell them apart by the clicked view. Every lookup except
 * btnFilter is required, so those ids must exist in each layout this fragment inflates. The four
 * saved View references let unbind() detach listeners after the fragment's fields are nulled, and
 * unbind() throws if called a second time.
 */
package com.tallaren.superapp.fragment.musickeeng;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.v5.widget.SwitchButton;

public class FilterFragment_ViewBinding implements Unbinder {
    private FilterFragment target;

    /**
     * Views that carry listeners, kept apart from the fragment's fields; viewFilter stays null
     * when the layout has no btnFilter.
     */
    private View viewCancel;
    private View viewDeleteFilter;
    private View viewAddressClick;
    private View viewFilter;

    public FilterFragment_ViewBinding(final FilterFragment target, View source) {
        this.target = target;

        View view;
        // Throws during binding if tvCancel is absent; the description string only names the field
        // in that error.
        view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel'");
        target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", AppCompatTextView.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDeleteFilter, "field 'tvDeleteFilter'");
        target.tvDeleteFilter = Utils.castView(view, R.id.tvDeleteFilter, "field 'tvDeleteFilter'", AppCompatTextView.class);
        viewDeleteFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The address row is stored untyped as a plain View, so any view class with this id is
        // accepted.
        view = Utils.findRequiredView(source, R.id.viewAddress, "field 'viewAddress'");
        target.viewAddress = view;
        viewAddressClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The views from here on are only assigned; this binding attaches no listeners to the
        // radio groups, radio buttons or the switch.
        target.tvAddressInfor = Utils.findRequiredViewAsType(source, R.id.tvAddressInfor, "field 'tvAddressInfor'", AppCompatTextView.class);
        target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radioGroupGender, "field 'radioGroupGender'", RadioGroup.class);
        target.radioGroupAgeOne = Utils.findRequiredViewAsType(source, R.id.radioGroupAgeOne, "field 'radioGroupAgeOne'", RadioGroup.class);
        target.radioGroupAgeTwo = Utils.findRequiredViewAsType(source, R.id.radioGroupAgeTwo, "field 'radioGroupAgeTwo'", RadioGroup.class);
        target.rbAge45_60 = Utils.findRequiredViewAsType(source, R.id.radioAge45_60, "field 'rbAge45_60'", RadioButton.class);
        target.rbAgeOver60 = Utils.findRequiredViewAsType(source, R.id.radioAgeOver60, "field 'rbAgeOver60'", RadioButton.class);
        target.tvAroundSettingTitle = Utils.findRequiredViewAsType(source, R.id.tvAroundTitle, "field 'tvAroundSettingTitle'",
                AppCompatTextView.class);
        target.tvHideLocation = Utils.findRequiredViewAsType(source, R.id.tvHideAddressTitle, "field 'tvHideLocation'",
                AppCompatTextView.class);
        target.swHideLocation = Utils.findRequiredViewAsType(source, R.id.toggleHideLocation, "field 'swHideLocation'",
                SwitchButton.class);

        // Optional lookup: findViewById returns null when the layout has no btnFilter, and then no
        // listener is attached, unlike the required lookups above.
        view = source.findViewById(R.id.btnFilter);
        if (view != null) {
            viewFilter = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClickView(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        FilterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind() throw above instead of nulling the fields
        // again.
        this.target = null;

        target.tvCancel = null;
        target.tvDeleteFilter = null;
        target.viewAddress = null;
        target.tvAddressInfor = null;
        target.radioGroupGender = null;
        target.radioGroupAgeOne = null;
        target.radioGroupAgeTwo = null;
        target.rbAge45_60 = null;
        target.rbAgeOver60 = null;
        target.tvAroundSettingTitle = null;
        target.tvHideLocation = null;
        target.swHideLocation = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewDeleteFilter.setOnClickListener(null);
        viewDeleteFilter = null;
        viewAddressClick.setOnClickListener(null);
        viewAddressClick = null;
        // Mirrors the null check in the constructor; without it, unbind() would throw a
        // NullPointerException for layouts lacking btnFilter.
        if (viewFilter != null) {
            viewFilter.setOnClickListener(null);
            viewFilter = null;
        }
    }
}
