/*
 * Lets the user set a birth date and a gender during login and saves both to the current account
 * profile. onAttach caches the host activity, the application and the current user, and
 * onCreateView then binds the views and calls bindUserInfo to fill the form from that user,
 * preferring values from the LoginActivity's pending profile where it has them. Taps on a gender
 * row change the gender field and recolor both options, and a tap on the date field opens a picker
 * that writes the chosen date back into the field. Continue parses the field and hands date and
 * gender to saveDateOfBirth, which sends the profile update and moves the login flow on.
 */
package com.lordenix.kakoak.v5.login;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.LoginActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.helper.CallHelper.SettingUpdater;
import com.lordenix.kakoak.helper.EventBus;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.Calendar;

public class DateOfBirthFragment extends Fragment {
    private static final String TAG = DateOfBirthFragment.class.getSimpleName();
    /**
     * Host activity, cast in onAttach; the continue branch and saveDateOfBirth also cast it to
     * LoginActivity.
     */
    private BaseSlidingFragmentActivity activity;
    private ApplicationController app;
    private Resources resources;
    Unbinder unbinder;
    @BindView(R.id.btnContinue)
    RoundTextView btnContinue;
    @BindView(R.id.tilDOB)
    TextInputLayout tilDOB;
    @BindView(R.id.tvGenderTitle)
    TextView tvGenderTitle;
    @BindView(R.id.ivBgMale)
    CircleImageView ivBgMale;
    @BindView(R.id.ivMale)
    ImageView ivMale;
    @BindView(R.id.tvGenderMale)
    AppCompatTextView tvGenderMale;
    @BindView(R.id.ivBgFemale)
    CircleImageView ivBgFemale;
    @BindView(R.id.ivFemale)
    ImageView ivFemale;
    @BindView(R.id.tvGenderFemale)
    AppCompatTextView tvGenderFemale;

    EditText etDob;
    /**
     * Current account user as read in onAttach; only bindUserInfo uses it, while saveDateOfBirth
     * reads the account manager again.
     */
    UserProfile user;
    /**
     * Selected gender: 0 shows the female option as selected and any other value the male one;
     * taps on the rows set 0 or 1.
     */
    int gender = 0;

    public static DateOfBirthFragment newInstance() {
        DateOfBirthFragment fragment = new DateOfBirthFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_dob, container, false);
        unbinder = ButterKnife.bind(this, view);
        // etDob is the EditText inside tilDOB; with editing disabled, its text only comes from
        // bindUserInfo or the date picker callback.
        etDob = tilDOB.getEditText();
        disableEditing(etDob);

        bindUserInfo();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseSlidingFragmentActivity) getActivity();
        app = (ApplicationController) activity.getApplication();
        resources = activity.getResources();
        user = app.getAccountManager().getCurrentUser();
    }

    private void bindUserInfo() {
        if (user == null) return;
        // Start from the stored account values; a LoginActivity host can override them with the
        // profile it holds.
        String birthDay = user.getBirthdayString();
        gender = user.getGender();
        if (activity instanceof LoginActivity) {
            UserProfile userProfile = ((LoginActivity) activity).getUserProfile();
            if (userProfile != null) {
                // The pending birthday replaces the stored one only when it is non-empty, but the
                // pending gender always replaces the stored one. For example, a stored gender of 1
                // with a pending profile of gender 0 shows female.
                if (!TextUtils.isEmpty(userProfile.getBirthdayString())) {
                    birthDay = userProfile.getBirthdayString();
                }
                gender = userProfile.getGender();
            }
        }
        // An empty birthday leaves the field blank, so showDatePicker then falls back to its
        // default date.
        if (!TextUtils.isEmpty(birthDay)) {
            etDob.setText(TimeUtils.formatBirthday(birthDay));
        }
        if (gender == 0) {
            selectGender(ivBgFemale, ivFemale, tvGenderFemale);
            deselectGender(ivBgMale, ivMale, tvGenderMale);
        } else {
            selectGender(ivBgMale, ivMale, tvGenderMale);
            deselectGender(ivBgFemale, ivFemale, tvGenderFemale);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @OnClick({R.id.btnContinue, R.id.tilDOB, R.id.llGenderFemale, R.id.llGenderMale, R.id.ivBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                // The field text is parsed into epoch time, while strDobTime comes from
                // LoginActivity rather than from the field; both go to saveDateOfBirth with the
                // current gender.
                long dobEpochTime = TimeUtils.parseDate(etDob.getText().toString());
                String strDobTime = ((LoginActivity) activity).getBirthDay();

                saveDateOfBirth(strDobTime, dobEpochTime, gender);
                break;
            case R.id.tilDOB:
                showDatePicker();
                break;
            case R.id.llGenderFemale:
                // Each gender tap updates the field before recoloring, so continue sends the last
                // option tapped.
                gender = 0;
                selectGender(ivBgFemale, ivFemale, tvGenderFemale);
                deselectGender(ivBgMale, ivMale, tvGenderMale);
                break;
            case R.id.llGenderMale:
                gender = 1;
                selectGender(ivBgMale, ivMale, tvGenderMale);
                deselectGender(ivBgFemale, ivFemale, tvGenderFemale);
                break;
            case R.id.ivBack:
                activity.onBackPressed();
                break;
        }
    }

    public void updateUserInfo(UserProfile user) {
        // The callback only shows a success or failure toast, and failures are also logged with
        // their error code.
        SettingUpdater.ProfileCallback callback = new SettingUpdater.ProfileCallback() {
            @Override
            public void onSuccess(UserProfile userProfile) {
                activity.showToastResAsync(R.string.update_info_ok);
            }

            @Override
            public void onError(int errorCode) {
                Logger.logError(TAG, "onError: " + errorCode);
                activity.showToastResAsync(R.string.update_infor_fail);
            }
        };
        SettingUpdater.getInstance(app).updateProfile(user, callback);
    }

    /**
     * Without a network connection only an error dialog is shown and nothing is saved. Otherwise a
     * processing dialog appears, and this method dismisses it only in the branch where there is no
     * current user.
     */
    private void saveDateOfBirth(String strDobTime, long dobTime, int gender) {
        String mess = activity.getString(R.string.error);
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            activity.showDialog(activity.getString(R.string.error_internet_disconnect), mess);
        } else {
            activity.showDialogWithMessageRes("", R.string.processing);
            UserProfile user = app.getAccountManager().getCurrentUser();
            if (user != null) {
                // The same date is stored three ways: the LoginActivity string, the epoch time as
                // text, and a formatted date derived from that epoch time.
                user.setBirthDay(strDobTime);
                user.setGender(gender);
                user.setBirthdayTimestamp(String.valueOf(dobTime));
                user.setBirthdayDate(TimeUtils.formatBirthdayDate(dobTime));
                updateUserInfo(user);
            } else {
                activity.dismissLoadingDialog();
            }

            // The avatar path is copied to the account only once, because the flag is cleared
            // first and a later save skips this block.
            if (((LoginActivity) activity).isAvatarSet() && !TextUtils.isEmpty(((LoginActivity) activity).getAvatarPath())) {
                ((LoginActivity) activity).setAvatarSet(false);
                app.getAccountManager().setAvatarPath(((LoginActivity) activity).getAvatarPath());
            }

            // These steps run as soon as updateUserInfo returns, without waiting for the profile
            // callback. With an update pending, the activity is finished, the flag is cleared and
            // listeners are told of the profile change; otherwise the activity continues through
            // onInfoUpdated.
            if (app.getAccountManager().isUpdateInfoPending()) {
                activity.finish();
                app.getAccountManager().setUpdateInfoPending(false);
                EventBus.getInstance().notifyProfileUpdated();
            } else {
                activity.onInfoUpdated();
            }
        }
    }

    private void showDatePicker() {

        // 631152000000L is 1990-01-01 00:00 UTC
        String defaultDate = TextUtils.isEmpty(etDob.getText().toString()) ? TimeUtils.formatDate(631152000000L) :
                etDob.getText().toString();

        // The current year is read on every call, so the values derived from it below follow the
        // calendar year.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        new com.bruce.pickerview.a.a_2.a_3(activity, new com.bruce.pickerview.a.a_2.b_2() {
            @Override
            public void a(int year, int month, int day, String date) {
                etDob.setText(date);
            }
        })
                .b("CONFIRM")//Sure word (ok, yes, confirm, ...)
                .a("CANCEL")//Cancelled words (cancel, no ...)
                .e(16)
                .f(25)
                .c(Color.parseColor("#999999"))
                .d(Color.parseColor("#009900"))
                .a(currentYear - 100)
                .b(currentYear - 12)
                .c(defaultDate)//Default day
                .a()
                .a(activity);

    }

    /**
     * Removing focus, the cursor and the key listener keeps the keyboard from editing the date,
     * and the transparent color replaces the field's default background.
     */
    private void disableEditing(EditText editText) {
        editText.setFocusable(false);
        editText.setEnabled(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
        editText.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The selected option gets the selected background, a white icon tint and the normal text
     * color, and deselectGender applies the matching unselected colors. Every caller pairs the two
     * calls, so exactly one option looks selected.
     */
    private void selectGender(ImageView background, ImageView icon, TextView tvTitle) {
        background.setImageResource(R.color.v5_bg_gender_selected);
        icon.setColorFilter(ContextCompat.getColor(activity, com.brirodor.R.color.white));
        tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.v5_text));
    }

    private void deselectGender(ImageView background, ImageView icon, TextView tvTitle) {
        background.setImageResource(R.color.v5_bg_gender_unselected);
        icon.setColorFilter(ContextCompat.getColor(activity, R.color.v5_gender_unselected));
        tvTitle.setTextColor(ContextCompat.getColor(activity, R.color.v5_avatar_default));
    }
}
