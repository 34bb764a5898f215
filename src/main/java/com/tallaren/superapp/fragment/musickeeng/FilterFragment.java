/*
 * Shows a full-screen dialog for editing the stranger-search filter held by StrangerFilterHelper:
 * gender, age band, location and, in nearby mode, a hide-location switch. onCreate reads the mode
 * and the helper. onActivityCreated styles the window, and drawDetail loads the saved filter into
 * the controls. Only after that are the age-group listeners attached. Confirm turns the checked
 * buttons back into sex and age values, saves them, passes the switch state to the listener and
 * dismisses. Delete filter saves default values instead. The age bands are split over two radio
 * groups, which onCheckedChanged keeps mutually exclusive.
 */
package com.tallaren.superapp.fragment.musickeeng;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.Optional;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.StrangerLocation;
import com.tallaren.superapp.helper.StrangerFilterHelper;
import com.tallaren.superapp.ui.dialog.DialogSelectStrangerLocation;
import com.tallaren.superapp.ui.dialog.NegativeListener;
import com.tallaren.superapp.ui.dialog.PositiveListener;
import com.tallaren.superapp.v5.utils.ToastUtils;
import com.tallaren.superapp.v5.widget.SwitchButton;

public class FilterFragment extends DialogFragment implements RadioGroup.OnCheckedChangeListener {
    RadioGroup radioGroupGender;
    RadioGroup radioGroupAgeOne;
    RadioGroup radioGroupAgeTwo;
    AppCompatTextView tvDeleteFilter;
    AppCompatTextView tvCancel;
    RadioButton rbAge45_60;
    RadioButton rbAgeOver60;
    AppCompatTextView tvAddressInfor;
    View viewAddress;
    SwitchButton swHideLocation;
    AppCompatTextView tvHideLocation;

    /**
     * Starts from the helper's saved location. It can be replaced by a pick in the location
     * dialog, or by the first listed location on delete. It is saved only when the filter is
     * confirmed or deleted.
     */
    private StrangerLocation currentLocation;
    private StrangerFilterHelper filterHelper;
    private ApplicationController applicationController;
    /**
     * Receives the hide-location switch state after a save or reset; it may be null, which is
     * checked before each call.
     */
    private PositiveListener<Boolean> mCallBack;
    public static final String AROUND_KEY = "is_around_key";
    /**
     * Taken from AROUND_KEY in the arguments, defaulting to false. In nearby mode the age controls
     * are hidden, the switch is shown and location picking is blocked.
     */
    private boolean isAroundFilter;
    AppCompatTextView tvAroundSettingTitle;

    /**
     * Uses getView(), so it must run after onCreateView; onActivityCreated calls it at that point.
     */
    private void drawDetail() {
        int currentAgeMax;
        int realAgeMax;
        int currentAgeMin;
        int realAgeMin;
        int currentSex;

        currentLocation = filterHelper.getFilterLocation();
        if (isAroundFilter) {
            radioGroupAgeTwo.setVisibility(View.GONE);
            radioGroupAgeOne.setVisibility(View.GONE);
            tvAddressInfor.setText(R.string.nearby);
            isAroundFilter = true;
            tvAroundSettingTitle.setVisibility(View.VISIBLE);
            swHideLocation.setVisibility(View.VISIBLE);
            tvHideLocation.setVisibility(View.VISIBLE);
            swHideLocation.setChecked(filterHelper.isHideLocation());
            getView().findViewById(R.id.tvAgeTitle).setVisibility(View.GONE);
        }else {
            tvAddressInfor.setText(currentLocation.getName());
        }
        // Both age groups are cleared before one button is checked, so only one band stays
        // selected. The age listeners are not attached yet, so these checks do not clear the other
        // group.
        radioGroupAgeTwo.clearCheck();
        radioGroupAgeOne.clearCheck();
        tvDeleteFilter.setPaintFlags(tvDeleteFilter.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCancel.setPaintFlags(tvCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCancel.setText(R.string.btn_cancel);
        tvDeleteFilter.setText(R.string.delete_filter);

        // 1 = male, 0 = female, anything else = all
        currentSex = filterHelper.getFilterSex();
        if (currentSex == 1) {
            ((RadioButton) getView().findViewById(R.id.radioMale)).setChecked(true);
        } else if (currentSex == 0) {
            ((RadioButton) getView().findViewById(R.id.radioFeMale)).setChecked(true);
        } else {
            ((RadioButton) getView().findViewById(R.id.radioGenderAll)).setChecked(true);
        }

        // Clamps the stored range to 0..80. For example, a saved min of -5 and max of 100 becomes
        // 0 and 80, which selects "all". Any pair not among the four listed bands, such as 20..40,
        // falls through to the over-60 button.
        currentAgeMin = filterHelper.getRealFilterAgeMin();
        realAgeMin = currentAgeMin < 0 ? 0 : currentAgeMin;
        currentAgeMax = filterHelper.getRealFilterAgeMax();
        realAgeMax = currentAgeMax > 80 ? 80 : currentAgeMax;

        if (realAgeMin == 0 && realAgeMax == 80) {
            ((RadioButton) getView().findViewById(R.id.radioAgeAll)).setChecked(true);
        } else if (realAgeMin == 15 && realAgeMax == 30) {
            ((RadioButton) getView().findViewById(R.id.radioAge15_30)).setChecked(true);
        } else if (realAgeMin == 30 && realAgeMax == 45) {
            ((RadioButton) getView().findViewById(R.id.radioAge30_45)).setChecked(true);
        } else if (realAgeMin == 45 && realAgeMax == 60) {
            ((RadioButton) getView().findViewById(R.id.radioAge45_60)).setChecked(true);
        } else {
            ((RadioButton) getView().findViewById(R.id.radioAgeOver60)).setChecked(true);
        }
    }

    private void handleFilterConfirm() {
        // -1 stands for all genders. It is kept when neither male nor female is checked.
        int sex = -1;
        int radioGenderId = radioGroupGender.getCheckedRadioButtonId();
        if (radioGenderId == R.id.radioMale) {
            sex = 1;
        } else if (radioGenderId == R.id.radioFeMale) {
            sex = 0;
        }
        // Defaults to the full range of 0..80. A choice in group one can set 15..30 or 30..45, and
        // a choice in group two is checked after it. If group one has nothing checked, its id is
        // -1, so it enters the block but matches neither band and the range stays 0..80.
        int minAge = 0;
        int maxAge = 80;
        int radioIdOne = radioGroupAgeOne.getCheckedRadioButtonId();
        int radioIdTwo = radioGroupAgeTwo.getCheckedRadioButtonId();
        if (radioIdOne != R.id.radioAgeAll) {
            if (radioIdOne == R.id.radioAge15_30) {
                minAge = 15;
                maxAge = 30;
            } else if (radioIdOne == R.id.radioAge30_45) {
                minAge = 30;
                maxAge = 45;
            }
        }
        if (radioIdTwo == R.id.radioAge45_60) {
            minAge = 45;
            maxAge = 60;
        } else if (radioIdTwo == R.id.radioAgeOver60) {
            minAge = 60;
            maxAge = 80;
        }
        // The switch state is saved and passed to the listener even when the switch is hidden
        // outside nearby mode.
        filterHelper.updateFilter(currentLocation, sex, minAge, maxAge, swHideLocation.isChecked());
        if(mCallBack != null){
            mCallBack.onPositive(swHideLocation.isChecked());
        }
        dismiss();
    }
    /**
     * With no AROUND_KEY in the arguments, onCreate reads false, so this opens the filter in
     * normal (not nearby) mode.
     */
    public static FilterFragment newInstance() {
        Bundle args = new Bundle();
        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the dialog window to full screen with a white status bar and dark status-bar icons.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogV5Animation;
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getDialog().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.white));
        drawDetail();
        // Listeners are attached after drawDetail, so its programmatic checks do not trigger the
        // cross-clearing.
        radioGroupAgeTwo.setOnCheckedChangeListener(this);
        radioGroupAgeOne.setOnCheckedChangeListener(this);
    }

    // The two age groups act as one: a check in one group clears the other
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group.getId() == R.id.radioGroupAgeOne) {
            // The listener is removed first because clearCheck fires a check change on this group
            // with id -1. That would run the other branch and clear the group the user just
            // checked. The listener is then re-attached.
            radioGroupAgeTwo.setOnCheckedChangeListener(null);
            radioGroupAgeTwo.clearCheck();
            radioGroupAgeTwo.setOnCheckedChangeListener(this::onCheckedChanged);
        } else {
            radioGroupAgeOne.setOnCheckedChangeListener(null);
            radioGroupAgeOne.clearCheck();
            radioGroupAgeOne.setOnCheckedChangeListener(this::onCheckedChanged);
        }
    }

    @Optional
    public void onClickView(View view) {
        // In nearby mode, tapping the address only shows a not-supported toast. Otherwise the
        // location dialog opens, but only when the account's isVietnam is true. The location
        // picked there arrives through the dialog's negative listener and is shown at once, but it
        // is stored only on confirm.
        if (view.getId() == R.id.viewAddress) {
            if(isAroundFilter){
                ToastUtils.showToast(getContext(), getString(R.string.nearby_not_support), 300, R.drawable.ic_not_support_v5, ToastUtils.ToastType.customImage);
            }else {
                if (applicationController.getReengAccountBusiness().isVietnam()) {
                    new DialogSelectStrangerLocation((BaseSlidingFragmentActivity) getActivity())
                            .setNegativeListener(new NegativeListener<StrangerLocation>() {
                                @Override
                                public void onNegative(StrangerLocation result) {
                                    currentLocation = result;
                                    tvAddressInfor.setText(currentLocation.getName());
                                }
                            })
                            .show();
                }
            }
        } else if (view.getId() == R.id.btnFilter) {
            handleFilterConfirm();
        } else if (view.getId() == R.id.tvCancel) {
            dismiss();
        } else if (view.getId() == R.id.tvDeleteFilter) {
            // Uses the first listed location when a list exists; otherwise the current location is
            // kept. The saved defaults are -1, 0, 80 and false: all genders, the full age range
            // and hide-location off.
            if(filterHelper != null && filterHelper.getListLocations()!=null){
                currentLocation = filterHelper.getListLocations().get(0);
            }
            filterHelper.updateFilter(currentLocation, -1, 0, 80, false);
            if(mCallBack != null){
                mCallBack.onPositive(swHideLocation.isChecked());
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullscreenV5);
        // The helper is a shared instance obtained from the application, so saved filters outlive
        // this dialog.
        applicationController = ApplicationController.self();
        filterHelper = StrangerFilterHelper.getInstance(applicationController);
        if (getArguments() != null) {
            isAroundFilter = getArguments().getBoolean(AROUND_KEY, false);
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter_stranger_v5, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns this so it can be chained after newInstance. It must be set before the user
     * confirms, or no one is notified.
     */
    public FilterFragment setListener(PositiveListener<Boolean> mCallBack) {
        this.mCallBack = mCallBack;
        return this;
    }
    /**
     * Stores the mode under AROUND_KEY; onCreate reads it back into isAroundFilter.
     */
    public static FilterFragment newInstance(boolean isAroundFilter) {
        Bundle args = new Bundle();
        args.putBoolean(AROUND_KEY, isAroundFilter);
        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
