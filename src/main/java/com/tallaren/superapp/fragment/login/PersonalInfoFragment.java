/*
 * Runs the personal-information step of the login flow, where the user enters a name, a birthday
 * and a gender, and can pick an avatar. onAttach takes the hosting LoginActivity, the application
 * and the account business object; onCreateView binds the views and listeners and then loads the
 * server profile into the form after a short delay. Continue validates the form, saves the account
 * locally, sends it to the server and asks the activity to go home. Facebook import, avatar camera
 * or gallery choices and navigation go back through OnFragmentPersonalInfoListener. The Handler
 * posts UI work and is cleared in onDestroyView.
 */
package com.tallaren.superapp.fragment.login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.InputMethodUtils;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PopupHelper;
import com.tallaren.superapp.helper.ProfileHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import com.tallaren.superapp.listeners.ClickListener;
import com.tallaren.superapp.listeners.ProfileListener;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.IllegalFormatConversionException;

public class PersonalInfoFragment extends Fragment implements ClickListener.IconListener, ProfileListener {
    private final String TAG = PersonalInfoFragment.class.getSimpleName();
    /**
     * Bundle keys under which newInstance stores its two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private ReengAccountBusiness mAccountBusiness;
    private LoginActivity mLoginActivity;

    private ApplicationController mApplication;
    private View rootView;
    private RadioGroup mRadioGroup;
    private EditText etName;
    private TextView etDate;
    private Button btnContinue;
    private View btnImportFromFacebook;
    private Handler mHandler;
    private Resources mRes;
    private ClickListener.IconListener mIconListener;
    /**
     * The blocked characters are backslash, double quote and the two curly braces; the filter
     * below compares typed input against this set.
     */
    private String blockCharacterSet = "\\\"{}";
    /**
     * Drops input that appears in blockCharacterSet by returning an empty replacement. Returning
     * null keeps the input as typed, per the InputFilter contract. A single typed brace, quote or
     * backslash also shows a toast. Because the check is contains on the whole source, pasted text
     * is blocked only when it is itself a substring of the set; an empty source also matches and
     * returns an empty replacement.
     */
    private InputFilter filter = new InputFilter() {

        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && blockCharacterSet.contains(("" + source))) {
                if ("{".equals(source.toString()) || "}".equals(source.toString()) || "\"".equals(source.toString()) || "\\".equals(source.toString())) {
                    mLoginActivity.showToast(R.string.name_filter);
                }
                return "";
            }
            return null;
        }
    };
    /**
     * Caps the name at 40 characters; findComponentViews installs it ahead of the character
     * filter.
     */
    private InputFilter filterLength = new InputFilter.LengthFilter(40);
    private DatePickerDialog mDatePickerDialog;
    /**
     * Makes onDateSet act at most once for each dialog showing; showDateDialog resets it to false
     * before showing.
     */
    private boolean dateSet = false;
    /**
     * Handles the picked date: it computes the age and either shows a note dialog when the age is
     * over 90 or writes the date as day/month/year. Month is zero-based in Calendar, hence the +1;
     * for example year 2000, month 0, day 5 becomes "5/1/2000". When the note dialog shows, the
     * field keeps its previous text.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener =
            new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                    Log.d(TAG, "onDateSet");
                    mDatePickerDialog.dismiss();
                    if (!dateSet) {
                        dateSet = true;
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(selectedYear, selectedMonth, selectedDay);
                        int old = TimeHelper.getOldFromBirthday(calendar.getTimeInMillis());
                        if (old > 90) {
                            showDialogBanana();
                        } else {
                            etDate.setText(selectedDay + "/" + (selectedMonth + 1) + "/" + selectedYear);
                        }
                    }
                }
            };
    private CircleImageView mImgAvatar;
    private TextView mTvwAvatar, mTvwAvatarDefault;
    private EllipsisTextView mTvwTitle;
    private View mViewAVNO, mViewAVNOUnderLine, mViewAVNOIdentifyCard;
    private TextView mTvwAVNOLabel, mTvwAVNOValue;
    private RoundTextView mTvwAVNORegister;

    private OnFragmentPersonalInfoListener mListener;

    public PersonalInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the two strings into the fragment arguments under ARG_PARAM1 and ARG_PARAM2.
     */
    public static PersonalInfoFragment newInstance(String param1, String param2) {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the loading dialog, then after 1500 ms reads the current account and requests its
     * profile. getUserInfo's callbacks hide the dialog; with no account it is hidden here. The
     * handler is created if missing because onDestroyView nulls it.
     */
    private void drawProfile() {
        if (mHandler == null) {
            mHandler = new Handler();
        }

        mLoginActivity.showLoadingDialog("", R.string.processing);
        mHandler.postDelayed(new Runnable() {
            public void run() {
                ReengAccount mCurrentAccount = mAccountBusiness.getCurrentAccount();
                if (mCurrentAccount != null) {
                    getUserInfo(mCurrentAccount);
                } else {
                    mLoginActivity.hideLoadingDialog();
                }

            }
        }, 1500);
    }

    /**
     * Requests the server profile and fills the form from it. Both callbacks hide the loading
     * dialog opened by drawProfile.
     */
    public void getUserInfo(ReengAccount account) {
        ProfileRequestHelper.onResponseUserInfoListener getUserInfoListener = new ProfileRequestHelper.onResponseUserInfoListener() {

            @Override
            public void onError(int errorCode) {
                mLoginActivity.hideLoadingDialog();
            }

            @Override
            public void onResponse(ReengAccount userInfo) {
                mLoginActivity.hideLoadingDialog();
                // The avatar is set only when the stored account has a last-change-avatar value,
                // so the default avatar view stays otherwise.
                if (!TextUtils.isEmpty(mAccountBusiness.getCurrentAccount().getLastChangeAvatar())) {
                    mApplication.getAvatarBusiness().setMyAvatarFromGetUserInfo(mImgAvatar, mTvwAvatar, mTvwAvatarDefault, userInfo);
                }

                String birthday;
                // An empty birthday string clears the date field instead of formatting it.
                if (!TextUtils.isEmpty(userInfo.getBirthdayString())) {
                    birthday = TimeHelper.getStringBirthday(userInfo.getBirthdayString());
                } else {
                    birthday = "";
                }
                etDate.setText(birthday);

                // Gender 1 selects male; every other value selects female.
                if (userInfo.getGender() == 1) {
                    mRadioGroup.check(R.id.radio_sex_male);
                } else {
                    mRadioGroup.check(R.id.radio_sex_female);
                }

                // only fill the name if the user has not typed one yet
                if (userInfo.getName() != null) {
                    if (etName.getText().toString().length() <= 0) {
                        etName.setText(userInfo.getName());
                        etName.setSelection(etName.getText().toString().length());
                    }
                }
                // The AVNO section is drawn only while the activity is not finishing, because the
                // response can arrive after the user has left.
                if (!mLoginActivity.isFinishing()) {
                    ProfileHelper.drawPersonalInfoAVNO(mApplication, mLoginActivity,
                            mViewAVNO, mViewAVNOUnderLine, mTvwAVNOLabel, mTvwAVNOValue, mTvwAVNORegister);
                }
            }
        };
        ProfileRequestHelper.getInstance(mApplication).getUserInfo(account, getUserInfoListener);
    }

    /**
     * Sends the updated account to the server and reports the outcome only by toast. The caller
     * has already moved on to home, so failure does not roll back the local update.
     */
    public void setUserInfo(ApplicationController application, ReengAccount user) {
        ProfileRequestHelper.onResponseUserInfoListener setUserInfoListener = new ProfileRequestHelper.onResponseUserInfoListener() {

            @Override
            public void onError(int errorCode) {
                Log.d(TAG, "onError: " + errorCode);
                mLoginActivity.showToast(R.string.update_infor_fail);
            }

            @Override
            public void onResponse(ReengAccount userInfo) {
                mLoginActivity.showToast(R.string.update_info_ok);
            }
        };
        ProfileRequestHelper.getInstance(mApplication).setUserInfo(user, setUserInfoListener);
    }

    /**
     * Looks up every view from the inflated layout. The order matters: mLoginActivity must already
     * be set by onAttach for the keyboard helper. The name filters are installed here before any
     * listener or profile text reaches the field.
     */
    private void findComponentViews(View v) {
        mImgAvatar = (CircleImageView) v.findViewById(R.id.profile_avatar_circle);
        mTvwAvatar = (TextView) v.findViewById(R.id.contact_avatar_text);
        mTvwAvatarDefault = (TextView) v.findViewById(R.id.text_avatar_default);
        mRadioGroup = (RadioGroup) v.findViewById(R.id.group_sex);
        etName = v.findViewById(R.id.edit_name);
        etName.setFilters(new InputFilter[]{filterLength, filter});
        etDate = v.findViewById(R.id.tv_date);
        btnContinue = v.findViewById(R.id.btn_continue);
        mViewAVNO = v.findViewById(R.id.info_avno_layout);
        mViewAVNOUnderLine = v.findViewById(R.id.info_avno_underline);
        mTvwAVNOLabel = v.findViewById(R.id.info_avno_label);
        mTvwAVNOValue = v.findViewById(R.id.info_avno_value);
        mTvwAVNORegister = v.findViewById(R.id.info_avno_register);
        InputMethodUtils.hideKeyboardWhenTouch(v, mLoginActivity);
        btnContinue.setEnabled(true);
        etName.requestFocus();

        btnImportFromFacebook.setVisibility(View.VISIBLE);
        v.findViewById(R.id.ab_skip).setVisibility(View.GONE);
        mViewAVNOIdentifyCard = v.findViewById(R.id.view_identify_card);
        mViewAVNOIdentifyCard.setVisibility(View.GONE);
    }


    /**
     * Reads the activity's current toolbar view first, then installs the inflated ab_personal_info
     * layout as the custom toolbar, then hides the view it read.
     */
    private void setActionBar() {
        LayoutInflater mInflater = (LayoutInflater) mLoginActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toolBarView = mLoginActivity.getToolBarView();
        mLoginActivity.setCustomViewToolBar(mInflater.inflate(R.layout.ab_personal_info, null));
        toolBarView.setVisibility(View.GONE);
    }

    /**
     * Attaches all click, touch and text listeners; it relies on findComponentViews having bound
     * every view first.
     */
    private void setViewListeners() {
        btnContinueListener();
        imgAvatarListener();
        editNameListener();
        editDateListener();
        btnImportFromFBListener();
        mTvwAVNORegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigateActivityHelper.navigateToChangeAVNO(mApplication, mLoginActivity, 1);
            }
        });
    }

    /**
     * Continue requires a non-empty trimmed name and a birthday that convertBirthdayToTime parses
     * to something other than -1. The name is checked first, so when both are invalid only the
     * name message appears.
     */
    public void btnContinueListener() {
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String fullName = etName.getText().toString().trim();
                long time = TimeHelper.convertBirthdayToTime(etDate.getText().toString());
                if (!TextUtils.isEmpty(fullName) && time != -1) {
                    sendInfoToServerAndUpdateInfo(fullName, time);
                } else {
                    if (TextUtils.isEmpty(fullName)) {
                        mLoginActivity.showToast(mRes.getString(R.string.msg_validate_name), Toast.LENGTH_LONG);
                    } else {
                        mLoginActivity.showToast(mRes.getString(R.string.msg_validate_birthday), Toast.LENGTH_LONG);
                    }
                }

            }
        });
    }

    /**
     * Facebook import is delegated to the host activity; its result comes back through
     * onRequestFacebookChange.
     */
    public void btnImportFromFBListener() {
        btnImportFromFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.getInfoFacebook();
                }
            }
        });
    }

    public void editNameListener() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // On touch the field drops focus and opens the soft keyboard. Returning false lets the
        // EditText still handle the touch, so it regains focus and places the cursor.
        etName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etName.clearFocus();
                InputMethodUtils.showSoftKeyboard(mLoginActivity, etName);
                return false;
            }
        });
    }


    /**
     * Taps while the date dialog is already showing are ignored so a second dialog is not stacked
     * on top.
     */
    private void editDateListener() {
        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDatePickerDialog != null && mDatePickerDialog.isShowing()) {
                    return;
                }
                showDateDialog();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: the handler exists before drawProfile posts to it, views are bound before
     * listeners and the profile load use them, and the toolbar is swapped last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mHandler = new Handler();
        rootView = inflater.inflate(R.layout.fragment_personal_info, container, false);
        findComponentViews(rootView);
        setViewListeners();
        drawProfile();
        setActionBar();
        return rootView;
    }

    /**
     * Drops any checked-change listener on the gender group after another activity returns a
     * result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRadioGroup.setOnCheckedChangeListener(null);
    }

    /**
     * Opens the birthday picker at the date already in the field. An empty field starts the picker
     * at a fixed default timestamp instead. The picker is limited to dates between 100 years ago
     * and 1 January twelve years ago; for a current year Y, the last selectable day is 1 January
     * of Y-12.
     */
    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        if (etDate.getText().toString().trim().length() > 0) {
            long timeBirthDay = TimeHelper.convertBirthdayToTime(etDate.getText().toString().trim());
            calendar.setTimeInMillis(timeBirthDay);
        } else {
            calendar.setTimeInMillis(631152000000L);
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // max date for dialog is January 1st, twelve years ago
        Calendar maxDateCalendar = Calendar.getInstance();
        maxDateCalendar.add(Calendar.YEAR, -12);
        maxDateCalendar.set(Calendar.MONTH, 0);
        maxDateCalendar.set(Calendar.DAY_OF_MONTH, 1);
        // min date for dialog is 100 years ago
        Calendar minDateCalendar = Calendar.getInstance();
        minDateCalendar.add(Calendar.YEAR, -100);

        // The dialog is built on a context whose Resources retry getString when a format argument
        // does not fit its conversion. The wrapped Resources object is created on first use and
        // reused after that.
        mDatePickerDialog = new DatePickerDialog(new ContextWrapper(requireActivity()) {
            private Resources wrappedResources;

            @Override
            public Resources getResources() {
                Resources r = super.getResources();
                if (wrappedResources == null) {
                    wrappedResources = new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
                        @Override
                        public String getString(int id, Object... formatArgs) throws NotFoundException {
                            try {
                                return super.getString(id, formatArgs);
                            } catch (IllegalFormatConversionException ifce) {
                                Log.e("DatePickerDialogFix", "IllegalFormatConversionException Fixed!", ifce);
                                String template = super.getString(id).replaceAll("%" + ifce.getConversion(), "%s");
                                return String.format(getConfiguration().locale, template, formatArgs);
                            }
                        }
                    };
                }
                return wrappedResources;
            }
        }, datePickerListener, year, month, day);
        final DatePicker datePicker = mDatePickerDialog.getDatePicker();
        datePicker.setMinDate(minDateCalendar.getTimeInMillis());
        datePicker.setMaxDate(maxDateCalendar.getTimeInMillis());
        // Reset before showing so that this dialog's first onDateSet is processed.
        dateSet = false;
        mDatePickerDialog.show();
    }

    /**
     * Shows an informational note with only a close button; its click listener does nothing, so
     * closing just dismisses it.
     */
    private void showDialogBanana() {
        ClickListener.IconListener clickListener = new ClickListener.IconListener() {
            @Override
            public void onIconClickListener(View view, Object entry, int menuId) {

            }
        };
        String title = mRes.getString(R.string.note_title);
        String ok = mRes.getString(R.string.close);
        String msg = mRes.getString(R.string.msg_note_banana);
        PopupHelper.getInstance().showDialogConfirm(mLoginActivity, title, msg, ok, null, clickListener, null, -1);

    }

    /**
     * Builds the avatar menu with camera id 113 and gallery id 112. onIconClickListener maps these
     * ids to the listener calls, and this fragment receives the menu clicks.
     */
    private void showPopupChangeAvatar() {
        ArrayList<ItemContextMenu> items = new ArrayList<>();
        ItemContextMenu choicePhotoFromDevice = new ItemContextMenu(mRes.getString(R.string.select_from_gallery), -1, null, 112);
        ItemContextMenu takePhotoWithCamera = new ItemContextMenu(mRes.getString(R.string.capture_image), -1, null, 113);
        ReengAccount myAccount = mAccountBusiness.getCurrentAccount();
        String mUrlAvatar = myAccount.getLastChangeAvatar();
        if (mUrlAvatar != null && mUrlAvatar.length() > 0) {
            items.add(takePhotoWithCamera);
            items.add(choicePhotoFromDevice);
        } else {
            items.add(takePhotoWithCamera);
            items.add(choicePhotoFromDevice);
        }
        PopupHelper.getInstance().showContextMenu(mLoginActivity, null, items, this);
    }
    public void imgAvatarListener() {
        mImgAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupChangeAvatar();
            }
        });
    }

    /**
     * Resources, application and account business are fetched before super.onAttach, so everything
     * that onCreateView uses is ready. The cast to LoginActivity is outside the try and throws a
     * plain ClassCastException for other hosts. A host that is not an
     * OnFragmentPersonalInfoListener gets an exception with an explanatory message.
     */
    @Override
    public void onAttach(Activity activity) {
        mLoginActivity = (LoginActivity) activity;
        mRes = mLoginActivity.getResources();

        mLoginActivity.setTitle(mRes.getString(R.string.enter_code).toUpperCase());
        mApplication = (ApplicationController) mLoginActivity.getApplicationContext();
        mAccountBusiness = mApplication.getReengAccountBusiness();
        super.onAttach(activity);
        try {
            mListener = (OnFragmentPersonalInfoListener) activity;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentPersonalInfoListener");
        }
    }

    /**
     * Clearing the listener means the null checks in the Facebook button skip the call after
     * detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Stops with an error dialog when there is no internet connection. Otherwise it saves name,
     * birthday millis, its formatted string and gender to the local account first. It then starts
     * the server update and goes home at once without waiting for the response. Any exception is
     * only logged, and with no current account nothing happens.
     */
    private void sendInfoToServerAndUpdateInfo(String name, long birthday) {
        String title = mRes.getString(R.string.error);
        if (!NetworkHelper.isConnectInternet(mLoginActivity)) {
            mLoginActivity.showError(mRes.getString(R.string.error_internet_disconnect), title);
            return;
        }

        try {
            ReengAccount account = mAccountBusiness.getCurrentAccount();
            ApplicationController app = (ApplicationController) mLoginActivity.getApplication();
            if (account != null) {
                int genders = 0;
                // Male is stored as 1 and any other selection as 0, matching how getUserInfo reads
                // gender back.
                if (mRadioGroup.getCheckedRadioButtonId() == R.id.radio_sex_male) {
                    genders = 1;
                } else {
                    genders = 0;
                }
                account.setName(name);
                Log.i(TAG, "update name" + name);
                account.setBirthday(String.valueOf(birthday));
                account.setGender(genders);
                account.setBirthdayString(TimeHelper.formatTimeBirthdayString(birthday));
                mAccountBusiness.updateReengAccount(account);
                setUserInfo(app, account);
                mListener.goToHome();
            }
        } catch (Exception e) {
            Log.e(TAG, "sendInfoToServer", e);
        }
    }

    /**
     * Applies Facebook data on the main thread through the handler. A null or empty birthday keeps
     * the current date, and a null name keeps the current name. Gender 0 selects female and any
     * other value male, so the mapping here hinges on 0 rather than on 1 as in getUserInfo.
     */
    @Override
    public void onRequestFacebookChange(final String userName, final String birthDay, final int gender) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (birthDay != null && !birthDay.isEmpty()) {
                    etDate.setText(birthDay);
                }
                if (gender == 0) {
                    mRadioGroup.check(R.id.radio_sex_female);
                } else {
                    mRadioGroup.check(R.id.radio_sex_male);
                }
                if (userName != null) {
                    // The name is passed through fromHtml before being set, and the cursor is
                    // moved to its end.
                    etName.setText(TextHelper.fromHtml(userName));
                    etName.setSelection(etName.getText().toString().length());
                }

            }
        });
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentPersonalInfoListener {
        /**
         * Called after the profile has been saved locally and sent, to leave this step.
         */
        void goToHome();

        void takeAPhoto();

        void openGallery();

        void getInfoFacebook();
    }

    /**
     * A profile change only detaches the gender group's checked-change listener, and does so on
     * the main thread.
     */
    @Override
    public void onProfileChange() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mRadioGroup.setOnCheckedChangeListener(null);
            }
        });

    }

    /**
     * Registers for profile changes and redraws the AVNO section each time the fragment becomes
     * visible; onPause undoes the registration.
     */
    @Override
    public void onResume() {
        mIconListener = this;
        ListenerHelper.getInstance().addProfileChangeListener(this);
        ProfileHelper.drawPersonalInfoAVNO(mApplication, mLoginActivity,
                mViewAVNO, mViewAVNOUnderLine, mTvwAVNOLabel, mTvwAVNOValue, mTvwAVNORegister);
        super.onResume();
    }

    @Override
    public void onCoverChange(String path) {
        Log.d(TAG, "onCoverChange avatarPath=" + path);
    }

    /**
     * Releases the avatar bitmap and nulls the handler. drawProfile recreates the handler, but the
     * posts in onRequestFacebookChange and onProfileChange use it as it stands.
     */
    @Override
    public void onDestroyView() {
        mImgAvatar.setImageBitmap(null);
        this.mHandler = null;
        super.onDestroyView();
    }

    @Override
    public void onAvatarChange(String path) {
    }

    /**
     * Shows the avatar at the given path for the current account; without an account the view is
     * left unchanged.
     */
    public void updateAvatar(String path) {
        ReengAccount account = mAccountBusiness.getCurrentAccount();
        if (account != null) {
            mApplication.getAvatarBusiness().setMyAvatar(mImgAvatar, mTvwAvatar,
                    mTvwAvatarDefault, account, path);
        }
    }

    /**
     * Routes the avatar menu choice by the ids set in showPopupChangeAvatar; any other id is
     * ignored.
     */
    @Override
    public void onIconClickListener(View view, Object entry, int menuId) {
        Log.d(TAG, "onIconClickListener: " + menuId);
        switch (menuId) {
            case 113:
                mListener.takeAPhoto();
                break;
            case 112:
                mListener.openGallery();
                break;
        }
    }

    /**
     * Unregistering here pairs with onResume, so the listener helper holds this fragment only
     * while it is resumed.
     */
    @Override
    public void onPause() {
        ListenerHelper.getInstance().removeProfileChangeListener(this);
        mIconListener = null;
        super.onPause();
    }

}
