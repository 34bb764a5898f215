/*
 * A screen for creating or editing a channel: it injects a presenter, a navigator and an image
 * loader, binds its views with ButterKnife, and passes the Channel from its launch intent to the
 * presenter's loadChannel. The ChannelView callbacks below fill in the name, description, avatar,
 * cover, title and button label, and can show toasts, a loading dialog or finish the screen. An
 * avatar comes from the gallery browser (request 1016) or from the camera (1014, after permission
 * request 4), and both go through cropImage (1018), which writes to avatarFile. The complete
 * button needs the terms checkbox ticked; it then sends the typed text, the avatar path and
 * avatarChanged to the presenter, and onChannelSaved opens the channel and closes this screen.
 */
package com.lordenix.kakoak.ui.tabvideo.activity.createChannel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lordenix.kakoak.activity.CropImageActivity;
import com.lordenix.kakoak.activity.ImageBrowserActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.common.utils.ChannelNavigator;
import com.lordenix.kakoak.common.utils.image.ImageLoader;
import com.lordenix.kakoak.common.utils.image.ImageLoader2;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.FileProviderHelper;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.model.tab_video.Channel;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.roundview.RoundTextView;
import com.lordenix.kakoak.ui.tabvideo.BaseActivity;
import com.lordenix.kakoak.util.AvatarPickerDialog;
import com.lordenix.kakoak.util.ListUtils;
import com.tallaren.superapp.R;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

@SuppressLint("SetTextI18n")
public class CreateChannelActivity extends BaseActivity implements ChannelView {

    @Inject ChannelPresenter presenter;
    @Inject ChannelNavigator navigator;
    @Inject ImageLoader2 imageLoader;

    @BindView(R.id.ivBack) ImageView ivBack;
    @BindView(R.id.header) RelativeLayout header;
    @BindView(R.id.ivChannelAvatar) ImageView ivChannelAvatar;
    @BindView(R.id.flChannelAvatar) LinearLayout flChannelAvatar;
    @BindView(R.id.tvLimitNameChannel) TextView tvLimitNameChannel;
    @BindView(R.id.edNameChannel) EditText edNameChannel;
    @BindView(R.id.tvLimitDescriptionChannel) TextView tvLimitDescriptionChannel;
    @BindView(R.id.edDescriptionChannel) EditText edDescriptionChannel;
    @BindView(R.id.btnCompleted) RoundTextView btnCompleted;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.ivAvatar) ImageView ivAvatar;
    @BindView(R.id.tvAvatar) TextView tvAvatar;
    @BindView(R.id.checkbox_accept_terms_conditions) AppCompatCheckBox checkboxAcceptTermsConditions;
    @BindView(R.id.tv_terms_and_conditions) TextView tvTermsAndConditions;
    @BindView(R.id.iv_channel_cover) ImageView ivChannelCover;

    /**
     * Camera output file; its name holds the time in milliseconds when setupViews ran.
     */
    private File tmpAvatarFile;
    /**
     * Crop output, and the path always passed to saveChannel, even when no avatar was cropped.
     */
    private File avatarFile;
    /**
     * Set to true only when a crop result arrives with data, and never reset, so it stays true for
     * every later save from this screen.
     */
    private boolean avatarChanged = false;

    private CompoundButton.OnCheckedChangeListener termsCheckedListener = (compoundButton, b) -> onTermsChecked(compoundButton, b);

    /**
     * Starts the screen with the given channel stored under "channel"; onCreate reads it back with
     * getSerializableExtra and hands it to the presenter.
     */
    public static void a(final Context context, Channel channel) {
        Intent intent = new Intent(context, CreateChannelActivity.class);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with a new, empty Channel, so onCreate passes an object to loadChannel
     * instead of null.
     */
    public static void a(final Context context) {
        Intent intent = new Intent(context, CreateChannelActivity.class);
        intent.putExtra("channel", new Channel());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: appComponent exists only after super.onCreate, bind must follow
        // setContentView so the ids resolve, and setupViews attaches the watchers before
        // loadChannel can fill the fields through the callbacks.
        appComponent.inject(this);
        setContentView(R.layout.activity_create_channel);
        ButterKnife.bind(this);
        setupViews();
        presenter.loadChannel((Channel) getIntent().getSerializableExtra("channel"));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while isActive is still true.
        hideKeyboardDelayed();
        super.onDestroy();
    }

    @Override
    public void hideKeyboardDelayed() {
        if (!isActive && edNameChannel == null) {
            return;
        }
        // Hides the keyboard for both edit fields, since either one may hold the focus; flag 0
        // hides it with no conditions.
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null) {
            imm.hideSoftInputFromWindow(edNameChannel.getWindowToken(), 0);
            imm.hideSoftInputFromWindow(edDescriptionChannel.getWindowToken(), 0);
        }
    }

    private void setupViews() {
        checkboxAcceptTermsConditions.setOnCheckedChangeListener(termsCheckedListener);
        // The two paths differ by prefix and carry the current time, and creating these File
        // objects does not create the files on disk.
        tmpAvatarFile = new File(AppStorage.StoragePaths.BASE_PATH + "/.Profile", "tmp" + System.currentTimeMillis() + ".jpg");
        avatarFile = new File(AppStorage.StoragePaths.BASE_PATH + "/.Profile", "avatar" + System.currentTimeMillis() + ".jpg");
        setupNameWatcher();
        setupDescriptionWatcher();
    }

    @Override
    public void onProfileClick(String avatar) {
        // Loads the avatar URL with the channel background as placeholder, then tints the avatar
        // icon and label with the main colour and changes the label to the change-avatar text.
        if (!isActive || imageLoader == null || ivChannelAvatar == null) {
            return;
        }
        // avatarChanged is left as it is here, so a loaded avatar still counts as unchanged until
        // the user crops a new one.
        imageLoader.loadImage(avatar, R.drawable.xml_background_iv_channel, ivChannelAvatar);
        ImageViewCompat.setImageTintList(ivAvatar, ColorStateList.valueOf(ContextCompat.getColor(this, R.color.v5_main_color)));
        tvAvatar.setTextColor(getResources().getColor(R.color.v5_main_color));
        tvAvatar.setText(R.string.mc_change_avatar);
    }

    @Override
    public void onMessageClick(String channel) {
        // An empty cover URL leaves the current cover as it is; loading uses the static
        // ImageLoader, not the injected imageLoader.
        if (ivChannelCover == null || TextUtils.isEmpty(channel)) {
            return;
        }
        ImageLoader.loadImage(channel, ivChannelCover);
    }

    @Override
    public void showName(String name) {
        if (!isActive || edNameChannel == null) {
            return;
        }
        // Setting the text fires the watcher added in setupNameWatcher, so the counter shows the
        // loaded name's length at once.
        edNameChannel.setText(name);
    }

    @Override
    public void onToggleScreen() {
        if (!isActive || btnCompleted == null) {
            return;
        }
        // Changes the complete button's label to the update-info string; nothing in this screen
        // changes it back.
        btnCompleted.setText(R.string.sc_update_info);
    }

    @Override
    public void showDescription(String description) {
        if (!isActive || edDescriptionChannel == null) {
            return;
        }
        edDescriptionChannel.setText(description);
    }

    private void setupDescriptionWatcher() {
        edDescriptionChannel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length out of 200; for example, 37 characters gives "37/200".
                // The watcher only reports the length and does not limit the input.
                tvLimitDescriptionChannel.setText(edDescriptionChannel.getText().length() + "/200");
            }
        });
    }

    private void setupNameWatcher() {
        edNameChannel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same counter out of 50; a 12-character name shows "12/50".
                tvLimitNameChannel.setText(edNameChannel.getText().length() + "/50");
            }
        });
    }

    @Override
    public void onCaptureImage() {
        if (!isActive || tvTitle == null) {
            return;
        }
        tvTitle.setText(R.string.update_channel);
    }

    @Override
    public void onSelectFromGallery() {
        // Finishes 150 ms later through a Handler on the current thread's looper, instead of at
        // once.
        new Handler().postDelayed(this::finish, 150);
    }

    @Override
    public void onFragmentAction(int message) {
        // The argument is a string resource id, shown as a toast by the base activity.
        showToastResAsync(message);
    }

    @Override
    public void showLoading() {
        // Shows the loading text with an empty title; hideLoading dismisses the same dialog.
        showDialogWithMessageRes("", R.string.loading);
    }

    @Override
    public void hideLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onChannelSaved(Channel channel) {
        // Opens the saved channel first, then finishes, so pressing back does not return to this
        // form.
        navigator.openChannel(this, channel);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request 4, the camera permission asked for in requestCameraAccess, is handled, and
        // only when the grant results pass verifyPermissions.
        if (PermissionHelper.verifyPermissions(grantResults)) {
            switch (requestCode) {
                case 4:
                    capturePhoto();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not RESULT_OK, for any request code, clears both flags that
        // capturePhoto sets.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // photo taken with the camera
                case 1014:
                    // The camera wrote the photo to tmpAvatarFile through EXTRA_OUTPUT, so the
                    // crop reads that file and not the result intent.
                    if (tmpAvatarFile == null) {
                        return;
                    }
                    cropImage(tmpAvatarFile.getPath());
                    setActivityForResult(false);
                    setDestroyPending(false);
                    break;
                // image picked from the gallery
                case 1016:
                    if (data != null) {
                        // The browser returns the chosen paths under "data" and only the first is
                        // cropped; a missing or empty list shows a file-not-found dialog instead.
                        ArrayList<String> imagePathList = data.getStringArrayListExtra("data");
                        if (imagePathList != null && imagePathList.size() > 0) {
                            String imagePath = imagePathList.get(0);
                            cropImage(imagePath);
                        } else {
                            setActivityForResult(false);
                            showDialogWithTitleRes(R.string.file_not_found_exception, null);
                        }
                    }
                    // Runs even when data is null, so a gallery result with no intent still clears
                    // the flags.
                    setActivityForResult(false);
                    setDestroyPending(false);
                    break;
                // cropped avatar written to avatarFile
                case 1018:
                    if (data != null) {
                        // Loads from avatarFile with both disk and memory caching off, because
                        // every crop writes to the same path and a cached bitmap would show the
                        // earlier image; the image is centre-cropped before the second transform
                        // runs.
                        avatarChanged = true;
                        Glide.with(ApplicationController.getInstance())
                                .asBitmap()
                                .load(avatarFile.getAbsolutePath())
                                .transition(BitmapTransitionOptions.withCrossFade(500))
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .placeholder(R.drawable.xml_background_iv_channel)
                                        .transforms(new CenterCrop(), new a.a.a.a.c_2(ListUtils.dpToPx(30.0f), 0)))
                                .into(ivChannelAvatar);
                    }
                    break;
            }
        } else {
            setActivityForResult(false);
            setDestroyPending(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.tv_terms_and_conditions, R.id.ivBack, R.id.btnCompleted, R.id.flChannelAvatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_terms_and_conditions:
                // Opens the terms through the app's deep-link router.
                DeepLinkRouter.getInstance().handleDeepLink(this, "kakoak://survey?ref=http://rules.example/rule");
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.btnCompleted:
                // A null checkbox skips the check and lets the save go ahead; an unticked one
                // shows the terms dialog and stops here.
                if (checkboxAcceptTermsConditions != null && !checkboxAcceptTermsConditions.isChecked()) {
                    showTermsDialog();
                    return;
                }
                // Sends the name and description untrimmed, plus avatarFile's path even when no
                // crop has happened; avatarChanged tells those two cases apart.
                presenter.saveChannel(edNameChannel.getText().toString(),
                        edDescriptionChannel.getText().toString(),
                        avatarFile.getAbsolutePath(),
                        avatarChanged);
                break;
            case R.id.flChannelAvatar:
                showAvatarPicker();
                break;
        }
    }

    @Override
    public void onIconClickListener(View view, Object obj, int menuId) {
        // Menu id 112 opens the gallery and 113 the camera; any other id is ignored.
        switch (menuId) {
            case 112:
                openGalleryPicker();
                break;
            case 113:
                requestCameraAccess();
                break;
        }
    }

    private static void onTermsChecked(CompoundButton compoundButton, boolean b) {

    }

    private void showTermsDialog() {
        // Sets only a negative "close" label, so the dialog just explains why the save was
        // refused.
        ConfirmDialog dialog = new ConfirmDialog(CreateChannelActivity.this, false);
        dialog.setLabel(getString(R.string.notification));
        dialog.setMessage(getString(R.string.you_must_agree_to_the_terms_and_conditions_to_create_your_channel));
        dialog.setNegativeLabel(getString(R.string.close));
        dialog.show();
    }

    private void requestCameraAccess() {
        // When PermissionHelper reports the camera permission as declined, it is requested with
        // code 4 and capturePhoto runs later from onRequestPermissionsResult; otherwise the
        // capture starts now.
        if (PermissionHelper.declinedPermission(this, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 4);
        } else {
            capturePhoto();
        }
    }

    private void openGalleryPicker(){
        // Calls beforeOpenGallery, then opens the image browser in simple-pick mode, rooted at "/"
        // with crop size 0; the picked path is cropped later by cropImage under request 1016.
        application.getAccountManager().beforeOpenGallery();
        Intent intent = new Intent(getApplicationContext(), ImageBrowserActivity.class);
        intent.putExtra("param_action", "action.SIMPLE_PICK");
        intent.putExtra("path_root", "/");
        intent.putExtra("accept_text", getResources().getString(R.string.action_done));
        intent.putExtra("show_take_and_gallery", 0);
        intent.putExtra("crop_size", 0);
        startActivityForResult(intent, 1016);
    }

    private void showAvatarPicker() {
        AvatarPickerDialog.show(this, this);
    }

    private void capturePhoto() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Gives the camera a file-provider URI for tmpAvatarFile, so the full photo is written
            // there and read back under request 1014.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderHelper.getUriForFile(application, tmpAvatarFile));
            intent.putExtra("return-data", true);
            // Both flags are set before the launch and cleared in onActivityResult, whether the
            // result is success or cancel.
            setActivityForResult(true);
            setDestroyPending(true);
            startActivityForResult(intent, 1014);
        } catch (ActivityNotFoundException anf) {
            // When no app can take a photo, the user sees a specific message; any other failure,
            // such as building the URI, shows a general one.
            showToastResAsync(R.string.permission_activity_notfound);
        } catch (Exception e) {
            showToastResAsync(R.string.prepare_photo_fail);
        }
    }

    private void cropImage(String imagePath) {
        try {
            Intent intent = new Intent(this, CropImageActivity.class);
            // Crops from the given path into avatarFile with an oval mask, asking for no data in
            // the result intent; the result comes back under request 1018.
            intent.putExtra("image-path", imagePath);
            intent.putExtra("image-output-path", avatarFile.getPath());
            intent.putExtra("return-data", false);
            intent.putExtra("MASK_OVAL", true);
            startActivityForResult(intent, 1018);
        } catch (Exception e) {
            showDialogWithTitleRes(R.string.file_not_found_exception, null);
        }
    }
}
