/*
 * Shows a login-step screen for the user's name, avatar and birthday, and submits them. onAttach
 * caches the activity, application, resources and current account, and it requires the host to
 * implement OnEditProfileListener, which later receives camera and gallery requests from the
 * avatar menu. onCreateView binds the views, fills name, avatar and date from the account (a
 * LoginActivity temporary account overrides birthday and gender), and routes clicks to
 * onViewClicked. The continue button is restyled whenever the name text changes. Pressing it
 * parses the shown date and runs sendInfoToServerAndUpdateInfo, which updates the account,
 * requests the server update, may upload a cropped avatar, and leaves the screen.
 */
package com.tallaren.superapp.v5.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.activity.LoginActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.httprequest.ProfileRequestHelper;
import com.tallaren.superapp.listeners.OnEditProfileListener;
import com.tallaren.superapp.ui.dialog.BottomSheetListener;
import com.tallaren.superapp.ui.dialog.BottomSheetMenu;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;

public class InfoNameFragment extends Fragment {

    private static final String TAG = "InfoNameFragment";

    private ApplicationController app;
    private BaseSlidingFragmentActivity activity;
    private OnEditProfileListener mListener;
    private Resources res;
    /**
     * Set to 0 before the avatar menu opens, then passed to the listener's takeAPhoto or
     * openGallery.
     */
    private int uploadOption;

    TextInputLayout tilUserName;
    EditText etUserName;

    RoundTextView btnContinue;
    RoundedImageView ivAvatar;
    ReengAccount reengAccount;
    LinearLayout llChangeAvatar;
    ImageView ivBack;
    RelativeLayout layoutDate;
    TextView tvDate;

    /**
     * This screen does not edit it. drawDetailDate fills it, and the continue click sends it
     * unchanged.
     */
    int gender = 0;
    private boolean isChecked = false;

    public static InfoNameFragment newInstance() {
        InfoNameFragment fragment = new InfoNameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseSlidingFragmentActivity) getActivity();
        app = (ApplicationController) activity.getApplication();
        res = activity.getResources();
        reengAccount = app.getReengAccountBusiness().getCurrentAccount();

        try {
            // The host context must implement OnEditProfileListener, otherwise attaching fails
            // with a ClassCastException. The avatar menu callbacks rely on mListener being set
            // here.
            mListener = (OnEditProfileListener) context;
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString() + " must implement OnFragmentSettingListener");
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(AppResources.layout.fragment_info_name, container, false);
        btnContinue = view.findViewById(AppResources.id.btnContinue);
        tilUserName = view.findViewById(AppResources.id.tilUserName);
        ivAvatar = view.findViewById(AppResources.id.ivAvatar);
        tvDate = view.findViewById(AppResources.id.tv_date);
        layoutDate = view.findViewById(AppResources.id.rl_date);
        llChangeAvatar = view.findViewById(AppResources.id.llChangeAvatar);
        ivBack = view.findViewById(AppResources.id.ivBack);
        etUserName = tilUserName.getEditText();
        // Runs after btnContinue is found, because setEnableButton returns without effect while
        // the button is null. The initial state follows the stored account name.
        setEnableButton(reengAccount.getName().length() != 0);
        // drawDetail runs before setViewListener, so writing the name here does not trigger the
        // text watcher. That is why the button state is set by the explicit call above.
        drawDetail();
        drawDetailDate();
        setViewListener();

        return view;
    }

    private void setViewListener() {
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-evaluated on every edit. For example, deleting the last character gives
                // length 0 and the cancel-coloured style.
                setEnableButton(etUserName.getText().length() != 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ivAvatar.setOnClickListener(this::onViewClicked);
        layoutDate.setOnClickListener(this::onViewClicked);
        btnContinue.setOnClickListener(this::onViewClicked);
        llChangeAvatar.setOnClickListener(this::onViewClicked);
        ivBack.setOnClickListener(this::onViewClicked);
    }
    
    /**
     * Sets clickability and switches text and background-press colours between the main colours
     * and the cancel colours. In the disabled style the normal and pressed backgrounds use the
     * same colour, so a press shows no change.
     */
    private void setEnableButton(boolean isSelected){
        if (btnContinue == null){
            return;
        }
        btnContinue.setClickable(isSelected);
        if (isSelected){
            btnContinue.setTextColor(ContextCompat.getColor(activity,
                    AppResources.color.v5_text_7));
            btnContinue.setBackgroundColorAndPress(ContextCompat.getColor(activity, AppResources.color.v5_main_color),
                    ContextCompat.getColor(activity, AppResources.color.v5_main_color_press));
        } else {
            btnContinue.setTextColor(ContextCompat.getColor(activity,
                    AppResources.color.v5_text_3));
            btnContinue.setBackgroundColorAndPress(ContextCompat.getColor(activity, AppResources.color.v5_cancel),
                    ContextCompat.getColor(activity, AppResources.color.v5_cancel));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Dispatches by view id, and a clicked view whose id has no branch is ignored.
        int id = view.getId();

        if (id == AppResources.id.llChangeAvatar) {
            uploadOption = 0;
            showPopupChangeAvatar();
        } else if (id == AppResources.id.llConnectFb) {
            if (activity instanceof LoginActivity) {
                ((LoginActivity) activity).getInfoFb();
            }
        } else if (id == AppResources.id.btnContinue) {
            if (activity instanceof LoginActivity) {
                // The birthday is parsed from the text shown in tvDate, meaning whatever
                // drawDetailDate wrote there. Gender is the value drawDetailDate loaded.
                long date = TimeHelper.convertBirthdayToTime(tvDate.getText().toString());
                sendInfoToServerAndUpdateInfo(etUserName.getText().toString(), date, gender);
            }
        } else if (id == AppResources.id.ivBack){
            activity.onBackPressed();
        }
    }

    /**
     * Needs a LoginActivity host, because of the casts below, and onViewClicked checks for one
     * before calling. An offline device gets an error dialog and nothing else. Otherwise the
     * current account is updated in place and sent, and the screen is left right after setUserInfo
     * returns.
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
            currentAccount.setBirthday(String.valueOf(birthday));
            currentAccount.setBirthdayString(TimeHelper.formatTimeBirthdayString(birthday));
            setUserInfo(currentAccount);
        } else {
            activity.hideLoadingDialog();
        }

        // The upload starts only when the activity has flagged it and holds a cropped file path.
        // The flag is cleared before the upload so a later call does not repeat it.
        if (((LoginActivity) activity).isNeedUploadAvatar() && !TextUtils.isEmpty(((LoginActivity) activity).getFileCropTmp())) {
            ((LoginActivity) activity).setNeedUploadAvatar(false);
            app.getReengAccountBusiness().processUploadAvatarTask(((LoginActivity) activity).getFileCropTmp());
        }
        // During an anonymous login the activity is finished, the flag is reset and the global
        // listener is notified. Otherwise the app goes to the home screen.
        if (app.getReengAccountBusiness().isInProgressLoginFromAnonymous()) {
            activity.finish();
            app.getReengAccountBusiness().setInProgressLoginFromAnonymous(false);
            ListenerHelper.getInstance().onLoginFromAnonymous();
        } else {
            activity.goToHome();
        }
    }

    private void drawDetail() {
        if (reengAccount == null) return;
        etUserName.setText(reengAccount.getName());
        // Moves the cursor to the end of the prefilled name, and skips this when the name is
        // empty.
        if (!TextUtils.isEmpty(reengAccount.getName())) etUserName.setSelection(reengAccount.getName().length());
        app.getAvatarBusiness().setMyAvatar(ivAvatar, reengAccount);
    }

    /**
     * Uses the same override rule as elsewhere: a temporary account's birthday replaces the stored
     * one only when non-empty, but its gender always replaces the stored gender. For example,
     * stored gender 1 and a temporary gender 0 make the continue click send 0.
     */
    private void drawDetailDate() {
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
            tvDate.setText(TimeHelper.getStringBirthday(dob));
        }
    }

    /**
     * The onItemClick switch compares its position argument with the 113 and 112 codes given to
     * the items, and any other value does nothing. Both actions go to the host listener together
     * with the current uploadOption.
     */
    private void showPopupChangeAvatar() {
        ArrayList<ItemContextMenu> listChangeAvatar = new ArrayList<>();
        // 113: take a photo, 112: open gallery
        ItemContextMenu takePhoto = new ItemContextMenu(activity.getString(AppResources.string.camera), AppResources.drawable.ic_bottom_camera, null, 113);
        ItemContextMenu openGallery = new ItemContextMenu(activity.getString(AppResources.string.select_from_gallery), AppResources.drawable.ic_bottom_image, null, 112);

        listChangeAvatar.add(takePhoto);
        listChangeAvatar.add(openGallery);

        BottomSheetMenu bottomSheetMenu = new BottomSheetMenu(activity, true);
        bottomSheetMenu.setListItem(listChangeAvatar).setListener(new BottomSheetListener() {
            @Override
            public void onItemClick(int position, Object o) {
                switch (position) {
                    case 113:
                        if (mListener != null) {
                            mListener.takeAPhoto(uploadOption);
                        }
                        break;
                    case 112:
                        if (mListener != null) {
                            mListener.openGallery(uploadOption);
                        }
                        break;
                }
            }
        }).show();
    }

    /**
     * The listener only shows a success or failure toast. The account object passed in is the one
     * already changed by the caller.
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

    /**
     * Re-reads the current account. It draws the avatar from avatarPath only when that account
     * exists and the avatar view has been created. Inside LoginActivity it also puts the temporary
     * account's name into the field, with the cursor at the end, when that name is non-empty.
     */
    public void updateAvatar(String avatarPath) {
        reengAccount = app.getReengAccountBusiness().getCurrentAccount();
        if (reengAccount != null) {
            if (ivAvatar != null) {
                app.getAvatarBusiness().setMyAvatar(ivAvatar, null, null, reengAccount, avatarPath);
                if (activity instanceof LoginActivity) {
                    ReengAccount account = ((LoginActivity) activity).getReengAccountTmp();
                    if (account != null && !TextUtils.isEmpty(account.getName())) {
                        etUserName.setText(account.getName());
                        etUserName.setSelection(account.getName().length());
                    }
                }
            }
        }
    }
}
