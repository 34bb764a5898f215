/*
 * Shows the login step where the user enters a display name and picks an avatar. onAttach caches
 * the host activity, the application and the current user, and it requires the host to implement
 * FragmentSettingListener; onCreateView binds the views and fills the name and avatar from that
 * user. Continue hands the typed name to LoginActivity.onProfileClick, the Facebook row asks
 * LoginActivity for a Facebook profile, and the avatar row opens a camera-or-gallery dialog whose
 * choice goes to the listener. The host calls updateAvatar later, once an image file is ready, to
 * redraw the avatar and pull in a name from LoginActivity's profile.
 */
package com.lordenix.kakoak.v5.login;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lordenix.kakoak.activity.BaseSlidingFragmentActivity;
import com.lordenix.kakoak.activity.LoginActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.MenuItem2;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.listener.FragmentSettingListener;
import com.lordenix.kakoak.ui.dialog.ListDialog;
import com.lordenix.kakoak.ui.dialog.OnDialogItemClickListener;
import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;

public class InfoNameFragment extends Fragment {
    private static final String TAG = InfoNameFragment.class.getSimpleName();
    private ApplicationController app;
    private BaseSlidingFragmentActivity activity;
    private Resources resources;
    /**
     * The host activity, cast in onAttach; taking a photo or picking one from the gallery is
     * delegated to it.
     */
    private FragmentSettingListener listener;

    /**
     * Passed back with camera or gallery requests; it is set to 0 each time the picker opens from
     * the avatar row.
     */
    private int avatarIndex;
    UserProfile user;
    Unbinder unbinder;
    @BindView(R.id.tilUserName)
    TextInputLayout tilUserName;
    @BindView(R.id.ivAvatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.btnContinue)
    RoundTextView btnContinue;

    EditText etName;

    public static InfoNameFragment newInstance() {
        InfoNameFragment fragment = new InfoNameFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info_name, container, false);
        unbinder = ButterKnife.bind(this, view);
        // etName is the EditText inside tilUserName; bindUserInfo writes to it, so it is read
        // before that call.
        etName = tilUserName.getEditText();
        bindUserInfo();
        setupNameWatcher();
        return view;
    }

    private void setupNameWatcher() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BaseSlidingFragmentActivity) getActivity();
        app = (ApplicationController) activity.getApplication();
        resources = activity.getResources();

        user = app.getAccountManager().getCurrentUser();

        // Fails fast when the host does not implement FragmentSettingListener, logging the cause
        // and rethrowing with a message that names the context.
        try {
            listener = (FragmentSettingListener) context;
        } catch (ClassCastException e) {
            Logger.logException(TAG, "ClassCastException", e);
            throw new ClassCastException(context.toString() + " must implement OnFragmentSettingListener");
        }
    }

    private void bindUserInfo() {
        // Without a current user, the name field and the avatar stay at their layout defaults.
        if (user == null) return;

        etName.setText(user.getName());
        // The cursor goes to the end of an existing name; the check keeps an empty or null name
        // from being measured.
        if (!TextUtils.isEmpty(user.getName())) {
            etName.setSelection(user.getName().length());
        }

        // The group store draws this user's avatar into ivAvatar.
        app.getGroupStore().displayAvatar(ivAvatar, user);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btnContinue, R.id.llChangeAvatar, R.id.llConnectFb, R.id.ivBack, R.id.ivAvatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                // Only a LoginActivity host receives the name, so other hosts ignore continue. The
                // text is passed as typed, with no trimming here.
                if (activity instanceof LoginActivity) {
                    ((LoginActivity) activity).onProfileClick(etName.getText().toString());
                }
                break;
            case R.id.llChangeAvatar:
                avatarIndex = 0;
                showAvatarPicker();
                break;
            case R.id.llConnectFb:
                if (activity instanceof LoginActivity) {
                    ((LoginActivity) activity).requestFacebookProfile();
                }
                break;
            case R.id.ivBack:
                activity.onBackPressed();
                break;
        }
    }

    private void showAvatarPicker() {
        // item ids: 113 takes a photo with the camera, 112 picks one from the gallery
        ArrayList<MenuItem2> items = new ArrayList<>();
        // Neither item carries extra data; only their ids matter to the listener below.
        MenuItem2 item = new MenuItem2(activity.getString(R.string.camera), R.drawable.ic_bottom_camera, null,
                113);
        MenuItem2 galleryItem = new MenuItem2(activity.getString(R.string.select_from_gallery), R.drawable.ic_bottom_image, null,
                112);
        items.add(item);
        items.add(galleryItem);

        new ListDialog(activity, true).setListItem(items).setListener(new OnDialogItemClickListener() {
            @Override
            public void onItemClick(int itemId, Object item) {
                // Ids other than 112 and 113 are ignored, and a null listener also turns the
                // choice into a no-op.
                switch (itemId) {
                    case 112:
                        if (listener != null) {
                            listener.selectFromGallery(avatarIndex);
                        }
                        break;
                    case 113:
                        if (listener != null) {
                            listener.takePhoto(avatarIndex);
                        }
                        break;
                }
            }
        }).show();
    }

    public void updateAvatar(String avatarPath) {
        // The current user is read again because it may have changed since onAttach.
        user = app.getAccountManager().getCurrentUser();
        // unbind sets ivAvatar to null in onDestroyView, so a call that arrives with no view does
        // nothing.
        if (user != null && ivAvatar != null) {
            // The avatar is drawn from the given local file path rather than from the user's
            // stored avatar.
            app.getGroupStore().displayAvatarFromFile(ivAvatar, null, null, user, avatarPath);

            if (activity instanceof LoginActivity) {
                UserProfile userProfile = ((LoginActivity) activity).getUserProfile();
                // A non-empty name in LoginActivity's profile replaces the typed name, and the
                // cursor moves to its end.
                if (userProfile != null && !TextUtils.isEmpty(userProfile.getName())) {
                    etName.setText(userProfile.getName());
                    etName.setSelection(userProfile.getName().length());
                }
            }
        }
    }
}
