/*
 * Collects a user's name, birthday and sex during login, prefills them from the stored and server
 * profile, and saves them locally and on the server when continue is pressed. onAttach binds the
 * hosting LoginActivity, and onCreateView binds views, wires listeners and schedules the delayed
 * profile load whose callback fills the form. Data-ready callbacks, registered through EventBus in
 * onResume, can also fill the form; they post through the shared Handler, which exists from
 * onCreateView until onDestroyView. The avatar menu, birthday picker and name filters feed the
 * fields that the continue handler validates before sendInfoToServer writes the profile and
 * notifies the host through OnFragmentPersonalInfoListener.
 */
package com.lordenix.kakoak.fragment.login;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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

import com.lordenix.kakoak.account.UserAccount;
import com.lordenix.kakoak.activity.LoginActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.listener.AppManager.IconClickListener;
import com.lordenix.kakoak.listener.DataReadyListener;
import com.lordenix.kakoak.helper.CallHelper.SettingUpdater;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.DialogHelper;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.KeyboardHelper;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.PhotoGridHelper;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.IllegalFormatConversionException;

/**
 * Acts both as the EventBus data-ready listener and as the icon click listener passed to the
 * avatar menu, so menu choices come back through onIconClickListener.
 */
public class PersonalInfoFragment extends Fragment implements DataReadyListener, IconClickListener {

    private final String TAG = PersonalInfoFragment.class.getSimpleName();

    private ApplicationController application;
    private UserAccount userManager;
    private LoginActivity loginActivity;

    private EditText nameEditText;
    private TextView birthdayText;
    private Button continueButton;
    private View facebookButton;
    private RadioGroup sexGroup;
    private DatePickerDialog datePickerDialog;
    private Resources resources;
    private View rootView;
    private CircleImageView avatarImage;
    private TextView contactAvatarText, defaultAvatarText;
    private Handler handler;
    private View avnoLayout;
    private View avnoUnderline;
    private TextView avnoLabel;
    private TextView avnoValue;
    private RoundTextView avnoRegisterButton;
    private View identifyCardView;

    private OnFragmentPersonalInfoListener listener;
    private IconClickListener iconClickListener;

    /**
     * The characters nameFilter rejects are backslash, double quote and both braces. The filter
     * checks whether the whole inserted text is a substring of this string, not whether the text
     * contains one of these characters.
     */
    private String filterChars = "\\\"{}";

    /**
     * The host activity must implement this, or onAttach throws ClassCastException. The avatar
     * menu calls the gallery and capture methods, the Facebook button calls onFacebookInfoClick,
     * and sendInfoToServer calls onInfoUpdated after saving the profile.
     */
    public interface OnFragmentPersonalInfoListener {
        void onSelectFromGallery();

        void onFacebookInfoClick();

        void onCaptureImage();

        void onInfoUpdated();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        iconClickListener = this;
        // Paired with removeListener in onPause, so the registration lasts only from resume to
        // pause.
        EventBus.getInstance().addListener(this);

        // Rebinds the avno row on every resume. fetchUserInfo's success callback makes the same
        // call again unless the activity is finishing.
        PhotoGridHelper.bindAvnoInfo(application, loginActivity,
                avnoLayout, avnoUnderline,
                avnoLabel, avnoValue,
                avnoRegisterButton);

        super.onResume();
    }

    @Override
    public void onPause() {
        EventBus.getInstance().removeListener(this);
        iconClickListener = null;
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The Handler is bound to the thread that runs onCreateView, the main thread, so posted
        // runnables touch views there. onDestroyView sets it to null.
        handler = new Handler();
        rootView = inflater.inflate(R.layout.fragment_personal_info, container, false);

        // Views must be bound before listeners are wired and before loadUserInfo schedules work
        // that reads them.
        bindViews(rootView);
        initListeners();
        loadUserInfo();
        setupToolbar();

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        // Nearly every other method reads these fields, so they are set here, before any view
        // exists. The cast requires the host to be a LoginActivity.
        loginActivity = (LoginActivity) activity;
        resources = loginActivity.getResources();
        loginActivity.setTitle(resources.getString(R.string.enter_code).toUpperCase());
        application = (ApplicationController) loginActivity
                .getApplicationContext();
        userManager = application.getAccountManager();

        super.onAttach(activity);
        // The same host must also implement OnFragmentPersonalInfoListener; if it does not, the
        // exception is rethrown with a message naming the activity.
        try {
            listener = (OnFragmentPersonalInfoListener) activity;
        } catch (ClassCastException e) {
            Logger.e(TAG, "ClassCastException", e);
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentPersonalInfoListener");
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the avatar bitmap from the view. handler stays null until the next onCreateView
        // creates a new one.
        avatarImage.setImageBitmap(null);
        handler = null;
        super.onDestroyView();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Only the Facebook click handler checks listener for null before calling it.
        listener = null;
    }

    @Override
    public void onIconClickListener(View v, Object entry, int menuId) {
        Logger.d(TAG, "onIconClickListener: "+menuId);
        // 112 and 113 are the ids that showAvatarOptions gives the gallery and capture items.
        // Other ids do nothing.
        switch (menuId) {
            case 112:
                listener.onSelectFromGallery();
                break;
            case 113:
                listener.onCaptureImage();
                break;
        }
    }

    @Override
    public void clearSexCheckListener() {
        // Posted so the listener removal runs on the handler's thread, whichever thread calls this
        // callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                sexGroup.setOnCheckedChangeListener(null);
            }
        });
    }

    @Override
    public void showPersonalInfo(final String name, final String birthday, final int sex) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Unlike fetchUserInfo's callback, this leaves the shown date as it is when the
                // birthday is null or empty. Any sex other than 0 selects male, and a non-null
                // name replaces whatever is already typed.
                if(birthday != null && !birthday.isEmpty()) {
                    birthdayText.setText(birthday);
                }
                if(sex == 0) {
                    sexGroup.check(R.id.radio_sex_female);
                } else  {
                    sexGroup.check(R.id.radio_sex_male);
                }
                if(name != null) {
                    nameEditText.setText(ClipboardHelper.normalizeName(name));
                    // Puts the cursor at the end of the normalized name.
                    nameEditText.setSelection(nameEditText.getText().toString().length());
                }
            }
        });
    }

    @Override
    public void onCoverChanged(String avatarPath) {
        Logger.d(TAG, "onCoverChange avatarPath="+avatarPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Removes any checked-change listener from the sex group each time an activity result
        // arrives.
        sexGroup.setOnCheckedChangeListener(null);
    }

    @Override
    public void onNoteText(String message) {

    }

    private void loadUserInfo() {
        // Recreates the handler if it is missing, so the delayed post below always has one.
        if(handler == null) {
            handler = new Handler();
        }
        // The processing dialog stays up until fetchUserInfo's callback dismisses it, or until the
        // delay ends when no profile is stored.
        loginActivity.showDialogWithMessageRes("", R.string.processing);
        // The current profile is read 1500 ms later rather than at once; fetchUserInfo then
        // requests fresh data for it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                final UserProfile userInfo = userManager.getCurrentProfile();
                if (userInfo != null) {
                    fetchUserInfo(userInfo);
                } else {
                    loginActivity.dismissLoadingDialog();
                }
            }
        }, 1500);
    }

    private void bindViews(View rootView) {
        avatarImage = (CircleImageView) rootView.findViewById(R.id.profile_avatar_circle);
        contactAvatarText = (TextView) rootView.findViewById(R.id.contact_avatar_text);
        defaultAvatarText = (TextView) rootView.findViewById(R.id.text_avatar_default);
        nameEditText = (EditText) rootView.findViewById(R.id.edit_name);
        // The length filter runs first and caps input at 40 characters; nameFilter then drops the
        // listed characters.
        nameEditText.setFilters(new InputFilter[]{lengthFilter, nameFilter});
        birthdayText = (TextView) rootView.findViewById(R.id.tv_date);
        facebookButton = rootView.findViewById(R.id.btn_get_info_from_facebook);
        continueButton = (Button) rootView.findViewById(R.id.btn_continue);
        sexGroup = (RadioGroup) rootView.findViewById(R.id.group_sex);

        avnoLayout = rootView.findViewById(R.id.info_avno_layout);
        avnoUnderline = rootView.findViewById(R.id.info_avno_underline);
        avnoLabel = (TextView) rootView.findViewById(R.id.info_avno_label);
        avnoValue = (TextView) rootView.findViewById(R.id.info_avno_value);
        avnoRegisterButton = (RoundTextView) rootView.findViewById(R.id.info_avno_register);

        KeyboardHelper.setupHideKeyboard(rootView, loginActivity);
        // Starts with continue enabled, focus in the name field and the Facebook button shown. The
        // skip action and the identity card view are hidden.
        continueButton.setEnabled(true);
        nameEditText.requestFocus();
        facebookButton.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.ab_skip).setVisibility(View.GONE);

        identifyCardView = rootView.findViewById(R.id.view_identify_card);
        identifyCardView.setVisibility(View.GONE);
    }

    private void initListeners() {
        setupContinueListener();
        setupAvatarListener();
        setupNameListeners();
        setupBirthdayListener();
        setupFacebookListener();
        avnoRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatNavigator.openAvno(application, loginActivity, 1);
            }
        });
    }

    private void setupBirthdayListener() {
        birthdayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Ignores taps while a picker is already showing, so repeated taps don't open
                // stacked dialogs.
                if(datePickerDialog != null && datePickerDialog.isShowing())
                    return;

                showDatePicker();
            }
        });
    }

    private void showBirthdayNote() {
        // A no-op listener is passed, so clicks inside the note trigger nothing in this fragment.
        IconClickListener iconClickListener = new IconClickListener() {
            @Override
            public void onIconClickListener(View view, Object o, int menuId) {

            }
        };

        String title = resources.getString(R.string.note_title);
        String close = resources.getString(R.string.close);
        String message = resources.getString(R.string.msg_note_banana);

        DialogHelper.getInstance().showDialog(loginActivity, title, message, close, null, iconClickListener, null, -1);
    }

    private void showDatePicker() {
        Calendar currentCalendar = Calendar.getInstance();

        // Opens the picker at the date already shown, parsed back from the field's text. An empty
        // field falls back to a fixed default timestamp.
        if (birthdayText.getText().toString().trim().length() > 0) {
            currentCalendar.setTimeInMillis(TimeUtils.parseDate(birthdayText.getText().toString().trim()));
        } else {
            currentCalendar.setTimeInMillis(631152000000L);
        }
        int year = currentCalendar.get(Calendar.YEAR);
        int month = currentCalendar.get(Calendar.MONTH);
        int day = currentCalendar.get(Calendar.DAY_OF_MONTH);

        // The selectable range runs from exactly 100 years before now up to 1 January of the year
        // 12 years ago. For example, on any day of year Y the latest allowed date is 1 January of
        // Y−12.
        Calendar minDateCalendar = Calendar.getInstance();
        minDateCalendar.add(Calendar.YEAR, -100);

        Calendar maxDateCalendar = Calendar.getInstance();
        maxDateCalendar.add(Calendar.YEAR, -12);
        maxDateCalendar.set(Calendar.MONTH, Calendar.JANUARY);
        maxDateCalendar.set(Calendar.DAY_OF_MONTH, 1);

        // Works around date picker format strings that crash with IllegalFormatConversionException
        ContextWrapper fixedContextWrapper = new ContextWrapper(getActivity()) {

            // Built on the first getResources call and reused on later calls.
            private Resources fixedResources;

            @Override
            public Resources getResources() {
                Resources res = super.getResources();
                if (fixedResources == null) {
                    // Copies the real Resources' assets, metrics and configuration and overrides
                    // only getString with format arguments.
                    fixedResources = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {

                        @Override
                        public String getString(int id, Object... formatArgs) throws NotFoundException {
                            try {
                                return super.getString(id, formatArgs);
                            } catch (IllegalFormatConversionException e) {
                                Logger.e("DatePickerDialogFix", "IllegalFormatConversionException Fixed!", e);
                                String template = super.getString(id);
                                template = template.replaceAll("%" + e.getConversion(), "%s");
                                return String.format(getConfiguration().locale, template, formatArgs);
                            }
                        }
                    };
                }
                return fixedResources;
            }
        };

        // The dialog gets the wrapping context, so its resources come through the override above.
        datePickerDialog = new DatePickerDialog(fixedContextWrapper, dateSetListener, year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMinDate(minDateCalendar.getTimeInMillis());
        datePicker.setMaxDate(maxDateCalendar.getTimeInMillis());
        // Reset for each new dialog so that dialog's first date choice is handled.
        dateHandled = false;
        datePickerDialog.show();
    }

    /**
     * Guards onDateSet so only its first call for each shown dialog updates the field or shows the
     * note.
     */
    private boolean dateHandled = false;
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            Logger.d(TAG, "onDateSet");
            datePickerDialog.dismiss();
            if (dateHandled) {
                return;
            }
            dateHandled = true;
            String birthday;
            Calendar selectedCalendar = Calendar.getInstance();
            selectedCalendar.set(year, month, day);
            long selectedDate = selectedCalendar.getTimeInMillis();
            long age = TimeUtils.getAge(selectedDate);
            // A date giving an age over 90 shows a note and leaves the field unchanged. Otherwise
            // the field gets day/month/year, with month converted from Calendar's zero-based
            // value: year 2000, month 0, day 5 gives 5/1/2000.
            if (age > 90) {
                showBirthdayNote();
            } else {
                birthday = day + "/" + (month + 1) + "/" + year;
                birthdayText.setText(birthday);
            }
        }
    };


    private InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
            // A single listed character matches and is removed, as does any run found inside
            // filterChars, such as {}. Text like a{b is not a substring and passes through. An
            // empty source, as when deleting, also matches and is replaced by an empty string.
            if(src != null && filterChars.contains(""+src)) {
                String filter = src.toString();
                // Only single listed characters show the toast; longer matching runs are dropped
                // without one.
                if("{".equals(filter) || "}".equals(filter) || "\"".equals(filter) || "\\".equals(filter))
                    loginActivity.showToastResAsync(R.string.name_filter);
                // An empty string discards the inserted text; null keeps it as typed.
                return "";
            } else {
                return null;
            }
        }
    };

    private InputFilter lengthFilter = new InputFilter.LengthFilter(40);

    public void setupContinueListener() {
        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String name = nameEditText.getText().toString().trim();
                // A parse result of -1 is treated as a missing birthday.
                long birthday = TimeUtils.parseDate(birthdayText.getText().toString());

                // The name is checked first, so when both are missing only the name message
                // appears.
                if (!TextUtils.isEmpty(name) && birthday != -1) {
                    sendInfoToServer(name, birthday);
                } else if (TextUtils.isEmpty(name)) {
                    loginActivity.showToastAsync(resources.getString(R.string.msg_validate_name), Toast.LENGTH_LONG);
                } else {
                    loginActivity.showToastAsync(resources.getString(R.string.msg_validate_birthday), Toast.LENGTH_LONG);
                }
            }
        });
    }

    public void setupAvatarListener() {
        avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarOptions();
            }
        });
    }

    public void setupNameListeners() {

        nameEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        nameEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears focus and then shows the keyboard. Returning false lets the EditText's
                // own touch handling run afterwards, which refocuses it and places the cursor.
                nameEditText.clearFocus();
                KeyboardHelper.showKeyboard(loginActivity, nameEditText);
                return false;
            }
        });
    }

    public void setupFacebookListener() {
        facebookButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFacebookInfoClick();
                }
            }
        });
    }



    private void showAvatarOptions() {
        ArrayList<MenuItem2> listMenu = new ArrayList<MenuItem2>();
        MenuItem2 menuItemSelect = new MenuItem2(
                resources
                        .getString(R.string.select_from_gallery),
                -1, null, 112);
        MenuItem2 menuItemCapture = new MenuItem2(
                resources.getString(R.string.capture_image), -1, null,
                113);
        UserProfile userInfo = userManager.getCurrentProfile();
        String avatarPath = userInfo.getAvatarPath();
        // Both branches add capture, then gallery, so the menu order is the same whether or not an
        // avatar exists. Passing this fragment as the listener routes the chosen ids 113 and 112
        // back to onIconClickListener.
        if (avatarPath != null && avatarPath.length() > 0) {
            listMenu.add(menuItemCapture);
            listMenu.add(menuItemSelect);

        } else {
            listMenu.add(menuItemCapture);
            listMenu.add(menuItemSelect);
        }
        DialogHelper.getInstance().showMenu(loginActivity, null, listMenu, this);
    }

    private void sendInfoToServer(String name, long birthday) {
        String httpMessage = resources.getString(R.string.error);

        // Without a connection, an error dialog is shown and nothing is saved.
        if (!NetworkUtils.isConnected(loginActivity)) {
            loginActivity.showDialog(
                    resources.getString(R.string.error_internet_disconnect),
                    httpMessage);
            return;
        } else {
            try {
                UserProfile userInfo = userManager.getCurrentProfile();
                ApplicationController appicationController = (ApplicationController) loginActivity.getApplication();
                if (userInfo != null) {
                    int gender;
                    // Any checked id other than the male button, including no selection, maps to
                    // gender 0.
                    int sex = sexGroup.getCheckedRadioButtonId();
                    if (sex == R.id.radio_sex_male) {
                        gender = 1;
                    } else {
                        gender = 0;
                    }

                    userInfo.setName(name);
                    Logger.i(TAG, "update name"+name);
                    // The birthday is stored twice: as the millisecond value in string form and as
                    // TimeUtils' formatted text.
                    userInfo.setBirthdayString(String.valueOf(birthday));
                    userInfo.setGender(gender);
                    userInfo.setBirthdayFormatted(TimeUtils.formatDate(birthday));

                    // Saved locally before the server update starts. onInfoUpdated runs right
                    // after the request is sent, without waiting for its callback, which only
                    // shows a toast.
                    userManager.saveProfile(userInfo);
                    updateProfileInfo(appicationController, userInfo);
                    listener.onInfoUpdated();
                }
            } catch (Exception e) {
                // Exceptions are logged and swallowed, so the host is not notified when one
                // occurs.
                Logger.e(TAG, "sendInfoToServer", e);
            }
        }
    }

    private void setupToolbar() {
        LayoutInflater mInflater = (LayoutInflater) loginActivity.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toolBar = loginActivity.getToolBar();
        // Installs the personal-info custom view on the activity, then hides the toolbar view.
        View customView = mInflater.inflate(R.layout.ab_personal_info, null);
        loginActivity.setCustomViewToolBar(customView);
        toolBar.setVisibility(View.GONE);
    }

    public void fetchUserInfo(UserProfile userInfo) {
        SettingUpdater.ProfileCallback returnObject = new SettingUpdater.ProfileCallback() {
            @Override
            public void onSuccess(final UserProfile userInformation) {
                loginActivity.dismissLoadingDialog();
                // The avatar is loaded only when the stored profile, read again here, has an
                // avatar path. The image is drawn from the fetched profile.
                if (!TextUtils.isEmpty(userManager.getCurrentProfile().getAvatarPath())) {
                    application.getGroupStore().loadMyAvatar(avatarImage, contactAvatarText, defaultAvatarText, userInformation);
                }
                // The birthday is always replaced, with an empty string when the fetched profile
                // has none. Gender 1 selects male; any other value selects female.
                String birthday = "";
                if (!TextUtils.isEmpty(userInformation.getBirthdayString())) {
                    birthday = TimeUtils.formatBirthday(userInformation.getBirthdayString());
                }
                birthdayText.setText(birthday);
                if (userInformation.getGender() == 1) {
                    sexGroup.check(R.id.radio_sex_male);
                } else {
                    sexGroup.check(R.id.radio_sex_female);
                }

                if (userInformation.getName() != null) {
                    // A name is filled in only when the field is empty, so anything the user typed
                    // during the delay or the request is kept.
                    if (nameEditText.getText().toString().length() <= 0) {
                        nameEditText.setText(userInformation.getName());
                        nameEditText.setSelection(nameEditText.getText().toString().length());
                    }
                }
                // Skips rebinding the avno row once the activity is finishing.
                if(!loginActivity.isFinishing()) {
                    PhotoGridHelper.bindAvnoInfo(application,
                            loginActivity,
                            avnoLayout, avnoUnderline,
                            avnoLabel, avnoValue,
                            avnoRegisterButton);
                }
            }

            @Override
            public void onError(final int errorCode) {
                // On error only the dialog is dismissed, and the form keeps its current values.
                loginActivity.dismissLoadingDialog();
            }
        };
        SettingUpdater.getInstance(application).requestUserInfo(userInfo, returnObject);
    }

    /**
     * Sends the profile to the server. The result only shows a success or failure toast;
     * sendInfoToServer has already called the host listener.
     */
    public void updateProfileInfo(ApplicationController app, UserProfile profile) {
        SettingUpdater.ProfileCallback returnObject = new SettingUpdater.ProfileCallback() {
            @Override
            public void onSuccess(final UserProfile userInformation) {
                loginActivity.showToastResAsync(R.string.update_info_ok);
            }

            @Override
            public void onError(final int errorCode) {
                Logger.d(TAG, "onError: " + errorCode);
                loginActivity.showToastResAsync(R.string.update_infor_fail);
            }
        };

        SettingUpdater.getInstance(application).updateUserInfo(profile, returnObject);
    }
}
