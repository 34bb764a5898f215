/*
 * Shows a login-step screen with a read-only birthday field and a female/male choice, filled from
 * the current account and, inside LoginActivity, from that activity's temporary account. onAttach
 * caches the activity, application, resources and current account, which onCreateView and
 * drawDetail then read, so the fragment must be attached before its view is built. The birthday
 * text can be set only by code, from stored data or from the date picker dialog, because
 * disableEditText turns off keyboard input. sendInfoToServerAndUpdateInfo copies name, gender and
 * birthday into the current account, passes it to setUserInfo for the server request, may start an
 * avatar upload, and then leaves the screen.
 */
package com.tallaren.superapp.v5.login;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

import java.util.Calendar;

public class DateOfBirthFragment extends Fragment {

    private static final String TAG = "DateOfBirthFragment";

    /**
     * Filled once in onAttach and read by every later method; nothing here refreshes them.
     */
    private ApplicationController app;
    private BaseSlidingFragmentActivity activity;
    private Resources res;

    TextInputLayout tilDOB;
    EditText etDOB;
    RoundTextView btnContinue;
    ImageView ivMale;
    ImageView ivFemale;
    CircleImageView ivBgFemale;
    CircleImageView ivBgMale;
    /**
     * Current account read in onAttach; drawDetail does nothing when it is null.
     */
    ReengAccount reengAccount;

    /**
     * 0 draws female as selected, and any other value draws male (see drawDetail).
     */
    int gender = 0;
    AppCompatTextView tvGenderFemale;
    AppCompatTextView tvGenderMale;
    TextView tvGenderTitle;


    public static DateOfBirthFragment newInstance() {
        DateOfBirthFragment fragment = new DateOfBirthFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseSlidingFragmentActivity, and
        // every later use of activity relies on this type.
        activity = (BaseSlidingFragmentActivity) getActivity();
        app = (ApplicationController) activity.getApplication();
        res = activity.getResources();
        reengAccount = app.getReengAccountBusiness().getCurrentAccount();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(AppResources.layout.fragment_info_dob, container, false);
        etDOB = tilDOB.getEditText();
        // Makes the field display-only before drawDetail writes the stored birthday into it.
        disableEditText(etDOB);
        drawDetail();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * With a null key listener the keyboard cannot type into the field, and with focus, enabled
     * state and cursor turned off it does not react like an input. The transparent colour replaces
     * the default field background.
     */
    private void disableEditText(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
        editText.setBackgroundColor(Color.TRANSPARENT);
    }


    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        int id = view.getId();

    }

    /**
     * Shows an error dialog and stops when there is no connection. Otherwise it shows a loading
     * dialog, updates the cached current account in place and passes it to setUserInfo. Right
     * after setUserInfo returns it leaves the screen, whatever the listener reports later.
     */
    private void sendInfoToServerAndUpdateInfo(String name, long birthday, int genderId) {
        String error = activity.getString(AppResources.string.error);
        if (!NetworkHelper.isConnectInternet(activity)) {
            activity.showError(activity.getString(AppResources.string.error_internet_disconnect), error);
            return;
        }
        activity.showLoadingDialog("", AppResources.string.processing);
        ReengAccount currentAccount = app.getReengAccountBusiness().getCurrentAccount();
        if (currentAccount != null) {
            currentAccount.setName(name);
            currentAccount.setGender(genderId);
            // The birthday is stored twice: the numeric value as a string, and a formatted text
            // built from that same value.
            currentAccount.setBirthday(String.valueOf(birthday));
            currentAccount.setBirthdayString(TimeHelper.formatTimeBirthdayString(birthday));
            setUserInfo(currentAccount);
        } else {
            activity.hideLoadingDialog();
        }

        // The upload runs only when the activity flags it and a cropped file path is set. The flag
        // is cleared first, so a repeat call does not upload the same file again.
        if (((LoginActivity) activity).isNeedUploadAvatar() && !TextUtils.isEmpty(((LoginActivity) activity).getFileCropTmp())) {
            ((LoginActivity) activity).setNeedUploadAvatar(false);
            app.getReengAccountBusiness().processUploadAvatarTask(((LoginActivity) activity).getFileCropTmp());
        }
        // Clearing the flag after finish sends any later call to goToHome instead of repeating the
        // anonymous-login callback.
        if (app.getReengAccountBusiness().isInProgressLoginFromAnonymous()) {
            activity.finish();
            app.getReengAccountBusiness().setInProgressLoginFromAnonymous(false);
            ListenerHelper.getInstance().onLoginFromAnonymous();
        } else {
            activity.goToHome();
        }
    }

    /**
     * Birthday text and gender come from the current account first. A LoginActivity temporary
     * account then overrides the birthday only when its birthday is non-empty, and overrides the
     * gender whenever that account exists. For example, stored gender 1 with a temporary account
     * of gender 0 shows female as selected.
     */
    private void drawDetail() {
        if (reengAccount == null) return;
        String dob = reengAccount.getBirthdayString();
        gender = reengAccount.getGender();
        if (activity instanceof LoginActivity) {
            ReengAccount account = ((LoginActivity) activity).getReengAccountTmp();
            if (account != null) {
                if (!TextUtils.isEmpty(account.getBirthdayString())) {
                    dob = account.getBirthdayString();
                }
                gender = account.getGender();
            }
        }

        if (!TextUtils.isEmpty(dob)) {
            // TimeHelper turns the stored birthday string into display text. An empty value leaves
            // the field as it was inflated.
            etDOB.setText(TimeHelper.getStringBirthday(dob));
        }
        if (gender == 0) {
            selectedGender(ivBgFemale, ivFemale, tvGenderFemale);
            unselectedGender(ivBgMale,ivMale, tvGenderMale);
        } else {
            selectedGender(ivBgMale, ivMale, tvGenderMale);
            unselectedGender(ivBgFemale,ivFemale, tvGenderFemale);
        }
    }

    /**
     * Sends the account through the ProfileRequestHelper instance. The listener only reports the
     * outcome with a toast and changes no local state.
     */
    public void setUserInfo(ReengAccount reengAccount) {
        ProfileRequestHelper.onResponseUserInfoListener listener = new ProfileRequestHelper.onResponseUserInfoListener() {
            @Override
            public void onError(int errorCode) {
                Log.d(TAG, "onError: " + errorCode);
                activity.showToast(AppResources.string.update_infor_fail);
            }

            @Override
            public void onResponse(ReengAccount reengAccount) {
                activity.showToast(AppResources.string.update_info_ok);
            }
        };
        ProfileRequestHelper.getInstance(app).setUserInfo(reengAccount, listener);
    }

    private void showDialogTimePicker() {
        Calendar currentDate;
        String date;
        if (TextUtils.isEmpty(etDOB.getText().toString())) {
//            default: date 1990
            date = TimeHelper.formatTimeBirthday(631152000_000L);
        } else {
            date = etDOB.getText().toString();
        }

        // The dialog opens on today's calendar date.
        currentDate = Calendar.getInstance();

        int currentYear = currentDate.get(Calendar.YEAR);
        int currentMonth = currentDate.get(Calendar.MONTH);
        int currentDay = currentDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, so picking 5 March 2000 arrives as month 2 and
                // is written as "5/3/2000", with no zero padding.
                String selectedDate = dayOfMonth + "/" + (month + 1) + "/" + year;
                System.out.println("Ng\u00e0y \u0111\u00e3 ch\u1ecdn: " + selectedDate);
                etDOB.setText(selectedDate);
            }
        }, currentYear, currentMonth, currentDay);

        datePickerDialog.show();
    }

    /**
     * The selected and unselected styles differ only in background colour, icon tint and label
     * colour. drawDetail applies one style to each gender, so exactly one option looks selected.
     */
    private void selectedGender(ImageView ivBg, ImageView imageView, TextView tvGender) {
        ivBg.setImageResource(AppResources.color.v5_bg_gender_selected);
        imageView.setColorFilter(ContextCompat.getColor(activity, AppResources.color.white));
        tvGender.setTextColor(ContextCompat.getColor(activity, AppResources.color.v5_text));
    }

    private void unselectedGender(ImageView ivBg, ImageView imageView, TextView tvGender) {
        ivBg.setImageResource(AppResources.color.v5_bg_gender_unselected);
        imageView.setColorFilter(ContextCompat.getColor(activity, AppResources.color.v5_gender_unselected));
        tvGender.setTextColor(ContextCompat.getColor(activity, AppResources.color.v5_avatar_default));
    }
}
