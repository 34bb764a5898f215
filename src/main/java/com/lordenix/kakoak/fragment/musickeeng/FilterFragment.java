/*
 * Full-screen dialog that edits a saved stranger filter (address, gender, age range and, in around
 * mode, a hide-location switch) stored through FilterHelper. onCreate reads the mode from the
 * arguments and creates the helper. onActivityCreated styles the window, copies the saved values
 * into the views, and only then attaches the age listeners. Applying or deleting the filter saves
 * through the helper, reports the switch state to the optional callback, and dismisses. The two
 * age radio groups act as one choice: a check in either clears the other.
 */
package com.lordenix.kakoak.fragment.musickeeng;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.Address;
import com.lordenix.kakoak.helper.FilterHelper;
import com.lordenix.kakoak.ui.dialog.AddressPickerDialog;
import com.lordenix.kakoak.ui.dialog.DialogCallback2;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.v5.utils.ToastUtils;
import com.lordenix.kakoak.v5.widget.SwitchButton;
import com.tallaren.superapp.R;

public class FilterFragment extends DialogFragment implements RadioGroup.OnCheckedChangeListener {
    /**
     * Argument key read in onCreate; written only by newAroundInstance.
     */
    private static final String AROUND_MODE_KEY = "is_around_key";
    @BindView(R.id.tvCancel)
    AppCompatTextView tvCancel;
    @BindView(R.id.tvDeleteFilter)
    AppCompatTextView tvDeleteFilter;
    @BindView(R.id.viewAddress)
    View viewAddress;
    @BindView(R.id.tvAddressInfor)
    AppCompatTextView tvAddressInfor;
    @BindView(R.id.radioGroupGender)
    RadioGroup radioGroupGender;
    @BindView(R.id.radioGroupAgeOne)
    RadioGroup radioGroupAgeOne;
    @BindView(R.id.radioGroupAgeTwo)
    RadioGroup radioGroupAgeTwo;
    @BindView(R.id.radioAge45_60)
    RadioButton rbAge45_60;
    @BindView(R.id.radioAgeOver60)
    RadioButton rbAgeOver60;
    @BindView(R.id.tvAroundTitle)
    AppCompatTextView tvAroundSettingTitle;
    @BindView(R.id.tvHideAddressTitle)
    AppCompatTextView tvHideLocation;
    @BindView(R.id.toggleHideLocation)
    SwitchButton swHideLocation;
    private Address selectedAddress;
    private ApplicationController applicationController;
    private FilterHelper filterSettings;
    private Unbinder unbinder;
    private DialogCallback2<Boolean> filterCallback;
    /**
     * When true, the age groups are hidden, the address row shows nearby, and tapping it only
     * shows a toast.
     */
    private boolean aroundMode = false;

    public static FilterFragment newInstance() {
        Bundle args = new Bundle();

        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FilterFragment newAroundInstance(boolean isAround) {
        Bundle args = new Bundle();
        args.putBoolean(AROUND_MODE_KEY, isAround);

        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this for chaining. The callback is held only in a field, not in the arguments
     * bundle.
     */
    public FilterFragment setCallback(DialogCallback2<Boolean> callback) {
        this.filterCallback = callback;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog style has to be set here in onCreate, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullscreenV5);
        applicationController = ApplicationController.getInstance();
        filterSettings = FilterHelper.create(applicationController);
        if (getArguments() != null) {
            // Falls back to false when the key is absent, as for newInstance.
            aroundMode = getArguments().getBoolean(AROUND_MODE_KEY, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_filter_stranger_v5, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window settings go here because getDialog() returns the created dialog by this
        // point.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogV5Animation;
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        // The status bar colour call needs API 21 or higher.
        if (Build.VERSION.SDK_INT >= 21) {
            getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getDialog().getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), com.brirodor.R.color.white));
        }
        // Listeners are attached after loading, so the checks made in loadSettings do not run
        // onCheckedChanged.
        loadSettings();
        radioGroupAgeTwo.setOnCheckedChangeListener(this);
        radioGroupAgeOne.setOnCheckedChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Optional
    @OnClick({R.id.viewAddress, R.id.tvCancel, R.id.btnFilter, R.id.tvDeleteFilter})
    public void onClickView(View view) {
        // Outside around mode, the picker opens only when the account manager is ready; otherwise
        // the tap does nothing.
        if (view.getId() == R.id.viewAddress) {
            if (aroundMode) {
                ToastUtils.showImageToast(getContext(), getString(R.string.nearby_not_support), 300,
                        R.drawable.ic_not_support_v5, ToastUtils.ToastType.customImage);
            } else if (applicationController.getAccountManager().isReady()) {
                // The cast requires the host activity to be a BaseSlidingFragmentActivity, or it
                // throws ClassCastException.
                AddressPickerDialog addressPickerDialog = new AddressPickerDialog((BaseSlidingFragmentActivity) getActivity())
                        .setNegativeListener(new NegativeListener() {
                            @Override
                            public void onNegative(Object result) {
                                // The picker's result comes through its negative listener and is
                                // cast to Address; it is kept for the next save and shown by name.
                                onAddressSelected((Address) result);
                            }
                            public void onAddressSelected(Address address) {
                                selectedAddress = address;
                                tvAddressInfor.setText(selectedAddress.getName());
                            }
                        });
                addressPickerDialog.show();
            }
        } else if (view.getId() == R.id.btnFilter) {
            applyFilter();
        } else if (view.getId() == R.id.tvCancel) {
            dismiss();
        } else if (view.getId() == R.id.tvDeleteFilter) {
            // Delete filter saves defaults: the first saved address when the list exists, gender
            // -1, ages 0 to 80, hide location false. The callback still gets the switch's current
            // on-screen state.
            if (filterSettings != null && filterSettings.getSavedAddresses() != null)
                selectedAddress = filterSettings.getSavedAddresses().get(0);
            filterSettings.saveFilter(selectedAddress, -1, 0, 80, false);
            if (filterCallback != null) filterCallback.onPositive(swHideLocation.isChecked());
            dismiss();
        }
    }

    /**
     * Copies saved settings into the views. Gender 1 checks male, 0 checks female, and any other
     * value checks all. Ages are clamped to 0 to 80 and matched to a preset pair. Any pair that
     * matches none of the presets checks over 60. For example, a saved 20 to 35 shows as over 60.
     */
    private void loadSettings() {
        selectedAddress = filterSettings.getSelectedAddress();
        if (aroundMode) {
            radioGroupAgeTwo.setVisibility(View.GONE);
            radioGroupAgeOne.setVisibility(View.GONE);
            tvAddressInfor.setText(R.string.nearby);
            aroundMode = true;
            tvAroundSettingTitle.setVisibility(View.VISIBLE);
            swHideLocation.setVisibility(View.VISIBLE);
            tvHideLocation.setVisibility(View.VISIBLE);
            swHideLocation.setChecked(filterSettings.isHideLocation());
            getView().findViewById(R.id.tvAgeTitle).setVisibility(View.GONE);
        } else {
            tvAddressInfor.setText(selectedAddress.getName());
        }
        // Both groups are cleared so exactly one preset ends up checked across them.
        radioGroupAgeTwo.clearCheck();
        radioGroupAgeOne.clearCheck();
        tvDeleteFilter.setPaintFlags(tvDeleteFilter.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCancel.setPaintFlags(tvCancel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvCancel.setText(R.string.btn_cancel);
        tvDeleteFilter.setText(R.string.delete_filter);
        int genderDetail = filterSettings.getGender();
        if (genderDetail == 1) {
            ((RadioButton) getView().findViewById(R.id.radioMale)).setChecked(true);
        } else if (genderDetail == 0) {
            ((RadioButton) getView().findViewById(R.id.radioFeMale)).setChecked(true);
        } else {
            ((RadioButton) getView().findViewById(R.id.radioGenderAll)).setChecked(true);
        }

        int minAge = filterSettings.getMinAge();
        // Clamping lets out-of-range values still match: a saved -1 to 90 becomes 0 to 80, which
        // checks the all-ages button.
        if (minAge < 0) minAge = 0;
        int maxAge = filterSettings.getMaxAge();
        if (maxAge > 80) maxAge = 80;

        if (minAge == 0 && maxAge == 80)
            ((RadioButton) getView().findViewById(R.id.radioAgeAll)).setChecked(true);
        else if (minAge == 15 && maxAge == 30)
            ((RadioButton) getView().findViewById(R.id.radioAge15_30)).setChecked(true);
        else if (minAge == 30 && maxAge == 45)
            ((RadioButton) getView().findViewById(R.id.radioAge30_45)).setChecked(true);
        else if (minAge == 45 && maxAge == 60) {
            ((RadioButton) getView().findViewById(R.id.radioAge45_60)).setChecked(true);
        } else {
            ((RadioButton) getView().findViewById(R.id.radioAgeOver60)).setChecked(true);
        }
    }

    /**
     * Reverses the loadSettings mapping. Male saves 1, female 0, and anything else -1.
     */
    private void applyFilter() {
        int genderType;
        int genderCheck = radioGroupGender.getCheckedRadioButtonId();
        if (genderCheck == R.id.radioMale) {
            genderType = 1;
        } else if (genderCheck == R.id.radioFeMale) {
            genderType = 0;
        } else {
            genderType = -1;
        }

        int minAge;
        int maxAge;
        // The first group sets the range and the second overrides it when checked. With neither
        // checked, the range stays 0 to 80. For example, over 60 in the second group gives 60 to
        // 80.
        int ageFirst = radioGroupAgeOne.getCheckedRadioButtonId();
        int ageSecond = radioGroupAgeTwo.getCheckedRadioButtonId();
        if (ageFirst == R.id.radioAgeAll) {
            minAge = 0;
            maxAge = 80;
        } else if (ageFirst == R.id.radioAge15_30) {
            minAge = 15;
            maxAge = 30;
        } else if (ageFirst == R.id.radioAge30_45) {
            minAge = 30;
            maxAge = 45;
        } else {
            minAge = 0;
            maxAge = 80;
        }
        if (ageSecond == R.id.radioAge45_60) {
            minAge = 45;
            maxAge = 60;
        } else if (ageSecond == R.id.radioAgeOver60) {
            minAge = 60;
            maxAge = 80;
        }

        // Saves before calling back, so a callback that re-reads the filter sees the new values.
        filterSettings.saveFilter(selectedAddress, genderType, minAge, maxAge, swHideLocation.isChecked());
        if (filterCallback != null) filterCallback.onPositive(swHideLocation.isChecked());
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null; onCheckedChanged and loadSettings must not run
        // later.
        unbinder.unbind();
        unbinder = null;
    }

    // The two age groups behave as one: a check in one clears the other.
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The other group's listener is removed during clearCheck, because clearing fires a check
        // change that would otherwise come back here and clear the group just checked.
        if (radioGroup.getId() == R.id.radioGroupAgeOne) {
            radioGroupAgeTwo.setOnCheckedChangeListener(null);
            radioGroupAgeTwo.clearCheck();
            radioGroupAgeTwo.setOnCheckedChangeListener(this::onCheckedChanged);
        } else {
            radioGroupAgeOne.setOnCheckedChangeListener(null);
            radioGroupAgeOne.clearCheck();
            radioGroupAgeOne.setOnCheckedChangeListener(this::onCheckedChanged);
        }
    }
}
