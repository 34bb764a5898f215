/*
 * Builds the account tab: it shows the user's avatar, name, loyalty points and a personal QR code,
 * and wires each tab row to another screen or action. Avatar changes go through a chain of
 * activity results: camera (1014) or gallery (1016), then cropping (1018), then upload. The camera
 * and crop steps pass their file paths through SharedPreferences rather than through result
 * intents. The QR image is encoded on the calling thread and then merged with the avatar on a
 * single background executor, and the result is posted back to the main thread. Logout runs in an
 * AsyncTask that tears down the XMPP session and then restarts at HomeActivity.
 */
package com.tallaren.superapp.newui.fragment.mainfragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.facebook.login.LoginManager;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.CropImageActivity;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.activity.ImageBrowserActivity;
import com.tallaren.superapp.activity.ProfileActivity;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.SettingBusiness;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.database.model.ItemContextMenu;
import com.tallaren.superapp.databinding.FragmentMainAccountBinding;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.FileHelper;
import com.tallaren.superapp.helper.LogAppHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.workmanager.SettingWorkManager;
import com.tallaren.superapp.kakoak.music.utils.Common;
import com.tallaren.superapp.module.selfcare.model.SCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.network.restpaser.RestSCLoyaltyModel;
import com.tallaren.superapp.module.selfcare.utils.SCUtils;
import com.tallaren.superapp.network.xmpp.XMPPManager;
import com.tallaren.superapp.newui.activity.InviteFriendsActivity;
import com.tallaren.superapp.newui.activity.RegisterInfoActivity;
import com.tallaren.superapp.newui.base.BaseHomeFragmentNew;
import com.tallaren.superapp.newui.eventbus.ChangeAvatarEvent;
import com.tallaren.superapp.newui.model.StaffModel;
import com.tallaren.superapp.newui.restful.response.StaffResponse;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.ui.dialog.BottomSheetMenu;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.v5.dialog.DialogConfirm;
import com.tallaren.superapp.v5.home.base.BaseDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.XMPPException;

import encoder.QrMatrixEncoder;
import matrix.QrBitMatrix;

public class MainAccountFragment extends BaseHomeFragmentNew {
    /**
     * Assigned by both getViewBinding and onCreateView; every listener and callback in this class
     * reads whichever instance was assigned last.
     */
    FragmentMainAccountBinding binding;
    /**
     * Holds the plain QR bitmap first, then the avatar-merged version once setImageToQRCode posts
     * it back to the main thread.
     */
    Bitmap mQrCode;
    private SharedPreferences mPref;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    /**
     * A single thread, so avatar-decode-and-merge jobs run one at a time in submission order, and
     * the last queued job's result is shown last.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Used to return bitmaps to the UI thread, because views may only be touched on the main
     * looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Read once, when the fragment instance is constructed, so a later change of account number is
     * not reflected until a new instance is made.
     */
    String msisdn = ApplicationController.self().getReengAccountBusiness().getJidNumber();
    /**
     * The text encoded into the QR code; it is built from msisdn at construction and is not
     * rebuilt afterwards.
     */
    String qrcode_file_path = "https://app.example/qrchat/"+msisdn;
    SCLoyaltyModel loyaltyModel;
    /**
     * Filled only when checkStaff gets a 200 response with data; stays null otherwise.
     */
    private StaffModel staffModel;
    private Bitmap avtBitmap;


    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    @Override
    public ViewBinding getViewBinding() {
        // Inflates without a parent and stores the result in the field, so later calls such as
        // onCreateView may replace it.
        binding = FragmentMainAccountBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void registerScreen(){
        binding.tabInfo.setOnClickListener(view -> {
            // Uses the host activity as the context; registration details are handled entirely by
            // RegisterInfoActivity.
            Intent intent = new Intent(activity, RegisterInfoActivity.class);
            startActivity(intent);
        });
    }

    private void inviteScreen(){
        binding.tabInvite.setOnClickListener(view -> {
            Intent intent = new Intent(requireContext(), InviteFriendsActivity.class);
            startActivity(intent);
        });
    }

    private void editScreen(){
        binding.tabEdit.setOnClickListener(view -> {
            Intent intent = new Intent(activity, ProfileActivity.class);
            // The "is_edit" flag asks ProfileActivity to open in edit mode instead of view mode.
            intent.putExtra("is_edit", true);
            activity.startActivity(intent);
        });
    }

    private void scanQR(){
        binding.tabScanQr.setOnClickListener(view -> {
            // With camera permission the scanner opens directly; otherwise the permission request
            // with a guide is shown, using request code 4 (the same code as the other scan tabs).
            if (PermissionHelper.allowedPermission(activity, Manifest.permission.CAMERA)) {
                NavigateActivityHelper.navigateToQRScan(activity);
            } else {
                PermissionHelper.requestPermissionWithGuide(activity, Manifest.permission.CAMERA, 4);
            }
        });
    }

    private void scanQrVoucher(){
        binding.tabScanQrVoucher.setOnClickListener(view -> {
            // Same permission gate as scanQR, but it opens the voucher scanner, whose tab is only
            // made visible by checkStaff.
            if (PermissionHelper.allowedPermission(activity, Manifest.permission.CAMERA)) {
                NavigateActivityHelper.navigateToQRScanVoucher(activity);
            } else {
                PermissionHelper.requestPermissionWithGuide(activity, Manifest.permission.CAMERA, 4);
            }
        });
    }

    private void checkStaff(){
        // Decides whether the voucher-scan tab is shown; it is hidden on network failure, on an
        // unparseable body, on any code other than 200, or on missing data.
        SelfcareApi.getInstance().checkStaff(new HttpCallBack() {
            @Override
            public void onFailure(String responseData) {
                super.onFailure(responseData);
                binding.tabScanQrVoucher.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String responseData) throws Exception {
                // Gson returns null for an empty body, which the null check right after this
                // catches.
                StaffResponse loginResponse = new Gson().fromJson(responseData, StaffResponse.class);
                if(loginResponse == null) {
                    binding.tabScanQrVoucher.setVisibility(View.GONE);
                    return;
                }
                if(loginResponse.getCode() !=200 || loginResponse.getData() == null) {
                    binding.tabScanQrVoucher.setVisibility(View.GONE);
                    return;
                }
                staffModel = loginResponse.getData();
                binding.tabScanQrVoucher.setVisibility(View.VISIBLE);
            }
        });
    }

    private void changeAvatar(){
        binding.avatar.setOnClickListener(view -> {
            // Opens the camera/gallery chooser; the chosen path then runs through
            // onActivityResult.
            showPopupChangeAvatar();
        });
    }

    private void settingScreen(){
        binding.tabSetting.setOnClickListener(view -> {
            Intent intent = new Intent(activity.getApplicationContext(),
                    SettingActivity.class);
            // The "fragment" extra selects which page SettingActivity shows; aboutScreen and
            // notificationScreen reuse this activity with 12 and 11.
            intent.putExtra("fragment", 19);
            startActivity(intent);
        });
    }

    private void aboutScreen(){
        binding.tabAboutUs.setOnClickListener(view -> {
            Intent intent = new Intent(activity.getApplicationContext(),
                    SettingActivity.class);
            intent.putExtra("fragment", 12);
            startActivity(intent);
        });
    }

    private void notificationScreen(){
        binding.tabNoti.setOnClickListener(view -> {
            Intent intent = new Intent(activity.getApplicationContext(),
                    SettingActivity.class);
            intent.putExtra("fragment", 11);
            startActivity(intent);
        });
    }

    @SuppressLint("StaticFieldLeak")
    private class DeactiveAsyncTask extends AsyncTask<String, String, Boolean> {
        private XMPPManager mXmppManager;
        private ProgressDialog pDialog;

        public DeactiveAsyncTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Fetched here on the main thread so that doInBackground and onPostExecute share the
            // same manager instance.
            mXmppManager = ((ApplicationController) activity.getApplication()).getXmppManager();
            pDialog = new ProgressDialog(activity);
            pDialog.setTitle(getString(AppResources.string.app_name));
            pDialog.setMessage(getString(AppResources.string.msg_waiting));
            pDialog.setIndeterminate(false);
            // Not cancelable, so the user cannot leave the screen halfway through deactivation.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // Listeners are detached before the server call; if deactivation fails,
                // onPostExecute adds them back.
                mXmppManager.removeXmppListener();
                // send deactive server
                app.getReengAccountBusiness().deactivateAccount(activity.getApplicationContext());
                return true;
            } catch (XMPPException e) {
                Log.e(TAG, "XMPPException", e);
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
            // Reached after either catch, so any exception counts as a failed logout.
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            pDialog.dismiss();
            if (result) {
                LogAppHelper.getInstance().logApp("EVENT_USER_LOGOUT");
                // Clears three app notifications by their fixed ids before the session is
                // destroyed.
                app.cancelNotification(2147483645);
                app.cancelNotification(2147483644);
                app.cancelNotification(2147483643);
                ((ApplicationController) activity.getApplication()).getXmppManager().destroyXmpp();
                app.removeCountNotificationIcon();
                app.setRegisterSmsOtp(false);
                LoginManager.getInstance().logOut();
                // Stops music playback through the service action, then clears the music session
                // so no playback state outlives the account.
                Common.INSTANCE.sendActionToService(activity, "com.lumitel.superapp.lordenix.music.STOP");
                app.getMusicBusiness().clearSessionAndNotifyMusic();
                clearAndGotoHome();
            } else {
                activity.showToast(getString(AppResources.string.e604_error_connect_server), Toast.LENGTH_SHORT);
                // Undoes the removeXmppListener call in doInBackground, so the user stays
                // connected after a failed logout.
                mXmppManager.addXmppListener();
            }
        }
    }

    private void takePhoto(int mediaType) {
        try {
            // Clears earlier profile files so that only the new capture lives in the profile
            // directory.
            app.getReengAccountBusiness().removeFileFromProfileDir();
            String timeSend = String.valueOf(System.currentTimeMillis());
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A timestamped name keeps each capture distinct, for example "tmp1700000000000.jpg".
            File file = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.cpthumbs",
                    "tmp" + timeSend + ".jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileHelper.fromFile(app, file));
            intent.putExtra("return-data", true);
            // The camera result does not return the file path, so it is saved here and read back
            // under request code 1014 in onActivityResult.
            mPref.edit().putString("avatar_capture", file.toString()).apply();
            // These activity flags stay set until onActivityResult clears them, whether the result
            // is OK or not.
            activity.setActivityForResult(true);
            activity.setTakePhotoAndCrop(true);
            startActivityForResult(intent, 1014);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "Exception", e);
            activity.showToast(AppResources.string.permission_activity_notfound);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            activity.showToast(AppResources.string.prepare_photo_fail);
        }
    }


    public void takeAPhoto(int mediaType) {
        // Requests permission only when it has been declined; in every other case it goes straight
        // to the capture intent.
        if (PermissionHelper.declinedPermission(activity, Manifest.permission.CAMERA)) {
            PermissionHelper.requestPermissionWithGuide(activity,
                    Manifest.permission.CAMERA,
                    4);
        } else {
            takePhoto(mediaType);
        }
    }

    public void openGallery(int mediaType) {
        app.getReengAccountBusiness().removeFileFromProfileDir();
        Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
        // A mediaType of 2 requests multi-select; showPopupChangeAvatar passes 0, so the avatar
        // flow always uses single pick.
        if (mediaType == 2) {
            intent.putExtra("param_action", "action.MULTIPLE_PICK");
        } else {
            intent.putExtra("param_action", "action.SIMPLE_PICK");
        }
        intent.putExtra("path_root", "/");
        intent.putExtra("accept_text", getResources().getString(AppResources.string.action_done));
        intent.putExtra("show_take_and_gallery", 0);
        intent.putExtra("crop_size", 0);
        // The browser returns the selected paths as a string list under "data"; onActivityResult
        // handles it under request code 1016.
        startActivityForResult(intent, 1016);
    }


    public void setAvatarEditProfile(String filePath) {
        // Starts the avatar upload for the cropped file and then rebuilds the QR so its centre
        // picks up the account's avatar path.
        app.getReengAccountBusiness().processUploadAvatarTask(filePath);
        processQRCode();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainAccountBinding.inflate(inflater, container, false);
        // The preferences are loaded lazily, and onActivityResult does the same check, so
        // whichever runs first initializes them.
        if (mPref == null) {
            mPref = activity.getSharedPreferences("com.viettel.reeng.app",
                    Context.MODE_PRIVATE);
        }
        // Registration is guarded because a view can be created again after onDestroyView
        // unregistered, and registering twice would throw.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Asynchronous; the voucher tab's visibility is settled later, in the callback.
        checkStaff();
        inviteScreen();
        settingScreen();
        editScreen();
        scanQR();
        scanQrVoucher();
        scanQREvent();
        notificationScreen();
        aboutScreen();
        // Draws the QR immediately; changeAvatar events and new uploads redraw it.
        processQRCode();
        registerScreen();
        getLoyalty();
        changeAvatar();
        updateApp();
        binding.tabLogout.setOnClickListener(view -> {
            // The left button performs logout and the right button opens backup, matching the
            // listener below.
            DialogConfirm dialogConfirm = DialogConfirm.newInstance(
                    getString(AppResources.string.logout),
                    getString(AppResources.string.logout_body),
                    0,
                    AppResources.string.logout,
                    AppResources.string.bk_backup);
            dialogConfirm.setSelectListener(new BaseDialogFragment.DialogListener() {
                @Override
                public void dialogLeftClick() {
                    // Logout needs a connection because deactivation contacts the server; offline,
                    // only a toast is shown.
                    if (NetworkHelper.isConnectInternet(requireContext())) {
                        // Runs on the shared thread pool so it does not queue behind other
                        // AsyncTasks on the serial executor.
                        new DeactiveAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        activity.showToast(getString(AppResources.string.error_internet_disconnect), Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void dialogRightClick(int value) {
                    DeepLinkHelper.getInstance().openSchemaLink(activity, "kakoak://backup");
                }
            });
            dialogConfirm.show(getChildFragmentManager(), "");
        });

        String avatarPath = app.getReengAccountBusiness().getCurrentAccount().getAvatarPath();
        // Shows the saved avatar path at once; later changes arrive through the changeAvatar event
        // handler.
        ApplicationController.self().getAvatarBusiness().setAvatarUrl(binding.avatar, avatarPath);
        binding.username.setText(app.getReengAccountBusiness().getUserName());
        binding.versionAppText.setText(String.format(getString(AppResources.string.app_version),
                "1.3.4"));
        return binding.getRoot();
    }

    /**
     * Returns a new bitmap the size and config of `bitmap`, with `overlay` scaled to one sixth of
     * each side and centred on it. For a 400x400 QR, the overlay becomes 66x66 (400/6) and is
     * drawn at (167,167), since (400-66)/2 is 167.
     */
    public Bitmap mergeBitmaps(Bitmap overlay, Bitmap bitmap) {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(newBitmap);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        // The base image is drawn first so the overlay lands on top of it.
        canvas.drawBitmap(bitmap, new Matrix(), null);

        Bitmap resizedOverlay = Bitmap.createScaledBitmap(overlay, canvasWidth / 6, canvasHeight / 6, true);
        canvas.drawBitmap(resizedOverlay, (canvasWidth - resizedOverlay.getWidth()) / 2, (canvasHeight - resizedOverlay.getHeight()) / 2, null);

        return newBitmap;
    }

    // Encodes the chat link as a 400x400 QR code and renders it black on white
    private void processQRCode(){
        QrMatrixEncoder qrMatrixEncoder = new QrMatrixEncoder();
        // Stays null if encoding throws, and the width and height then fall back to 0.
        QrBitMatrix bitmap = null;
        try {
            bitmap = qrMatrixEncoder.encode(qrcode_file_path, BarcodeFormat.QR_CODE,
                    400, 400);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int width = bitmap != null ? bitmap.getWidth() : 0;
        int height = bitmap != null ? bitmap.getHeight() : 0;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Pixels are stored row-major, so module (x, y) lands at index y*width + x.
            int offset = y * width;
            for (int x = 0; x < width; x++)
                pixels[offset + x] = bitmap.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
        }
        // ARGB_8888 keeps the opaque black and white values exactly as written.
        mQrCode = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mQrCode.setPixels(pixels, 0, width, 0, 0, width, height);
        // Shows nothing by itself; the merged bitmap reaches the view only after the background
        // job posts it.
        setImageToQRCode(mQrCode);
    }

    /**
     * The parameter shadows the field: the parameter is the plain QR, and `this.mQrCode` receives
     * the merged result on the main thread.
     */
    private void setImageToQRCode(Bitmap mQrCode) {
        executor.execute(() -> {
            String avatarPath = app.getReengAccountBusiness().getCurrentAccount().getAvatarPath();
            Bitmap bitmap = null;
            // With no avatar path, the app logo is placed at the centre of the QR instead.
            if (TextUtils.isEmpty(avatarPath)) {
                bitmap = BitmapFactory.decodeResource(getResources(), AppResources.mipmap.ic_logo_my_qrcode);
            } else {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    bitmap = BitmapFactory.decodeFile(avatarPath, options);
                    // Crops the decoded avatar to a ringed circle; if decodeFile returned null,
                    // this also returns null and the logo fallback below applies.
                    bitmap = getCircleFromBitmap(bitmap);
                    if (bitmap == null) {
                        bitmap = BitmapFactory.decodeResource(getResources(), AppResources.mipmap.ic_logo_my_qrcode);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, "IOException", ex);
                    bitmap = BitmapFactory.decodeResource(getResources(), AppResources.mipmap.ic_logo_my_qrcode);
                }
            }

            // If even the logo failed to decode, the view keeps whatever bitmap it already shows.
            if(bitmap != null){
                Bitmap mergedBitmap = mergeBitmaps(bitmap, mQrCode);
                mainHandler.post(() -> {
                    // The field is written on the main thread only, so UI code reading it never
                    // sees a half-finished update.
                    this.mQrCode = mergedBitmap;
                    if (binding.imgQrCode != null) {
                        binding.imgQrCode.setImageBitmap(this.mQrCode);
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        if (mPref == null) {
            mPref = activity.getSharedPreferences("com.viettel.reeng.app",
                    Context.MODE_PRIVATE);
        }
        // The HD-image preference is read but its value is not used by this method.
        SettingBusiness setting = SettingBusiness.getInstance(activity.getApplicationContext());
        setting.getPrefEnableHDImage();
        Log.d(TAG, "onActivityResult requestCode: " + requestCode + " resultCode: " + resultCode);
        // Every non-OK result, for any request code, goes to the else branch, which resets both
        // activity flags.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // photo taken with the camera
                case 1014:
                    // Reads back the capture path saved by takePhoto; the empty default produces
                    // an empty path if none was saved.
                    cropAvatarImage((new File(mPref.getString(
                            "avatar_capture", ""))).getPath());
                    activity.setTakePhotoAndCrop(false);
                    activity.setActivityForResult(false);
                    break;
                // picture picked in the image browser
                case 1016:
                    if (data != null) {
                        Log.d(TAG, "onActivityResult ACTION_PICK_PICTURE");
                        ArrayList<String> response = data.getStringArrayListExtra("data");
                        // Only the first selected path is cropped, even though the browser returns
                        // a list.
                        if (response != null && response.size() > 0) {
                            cropAvatarImage(response.get(0));
                        }
                    }
                    activity.setTakePhotoAndCrop(false);
                    activity.setActivityForResult(false);
                    break;
                // cropped avatar
                case 1018:
                    if (data != null) {
                        setAvatarEditProfile(mPref.getString(
                                "avatar_crop", ""));
                    }
                    break;
                default:
                    break;
            }

        } else {
            activity.setActivityForResult(false);
            activity.setTakePhotoAndCrop(false);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void clearAndGotoHome() {
        // cancel setting notification
        SettingWorkManager.cancelSettingNotiWork();
        // Rebuilds the app's business objects so no state from the old account carries into the
        // new session.
        app.recreateBusiness();
        // Go to HomeActivity
        Intent intent = new Intent(activity.getApplicationContext(), HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // CLEAR_TASK together with NEW_TASK-style launch from the application context removes the
        // old back stack, so HomeActivity becomes the only activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
        startActivity(intent);
    }

    @Override
    public int getColor() {
        return 0;
    }

    private void updateApp(){
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Read once, when the listener is attached, so a remote value fetched later is not seen
        // until the view is recreated.
        long VERSION_APP = mFirebaseRemoteConfig.getLong("VERSION_APP");

        binding.tabUpdate.setOnClickListener(view -> {
            // Shows the "already newest" dialog when the remote VERSION_APP is 187 or less, or
            // when the activity is finishing; for example, a remote value of 190 opens the update
            // dialog.
            if(VERSION_APP <= 187L || activity.isFinishing()) {
                DialogConfirm dialog = new DialogConfirm.Builder(1).setTitle(getString(AppResources.string.kakoak_update)).setMessage(getString(AppResources.string.already_newest_version)).setTitleRightButton(AppResources.string.ok).create();
                dialog.setSelectListener(new BaseDialogFragment.DialogListener() {
                    @Override
                    public void dialogRightClick(int value) {
                        dialog.dismiss();
                    }

                    @Override
                    public void dialogLeftClick() {

                    }
                });
                dialog.show(activity.getSupportFragmentManager(), "Dialog update");
            } else {
                // The store link, force flag and text are read at click time, unlike VERSION_APP.
                String link = mFirebaseRemoteConfig.getString("LINK_STORE");
                long FORCE_UPDATE = mFirebaseRemoteConfig.getLong("FORCE_UPDATE");
                String UPDATE_TEXT = mFirebaseRemoteConfig.getString("TEXT_UPDATE");
                boolean isForce = false;

                com.tallaren.superapp.ui.dialog.DialogConfirm dialogConfirm =
                        new com.tallaren.superapp.ui.dialog.DialogConfirm(activity, false);
                dialogConfirm.setLabel(activity.getString(AppResources.string.kakoak_update));
                // An empty remote text falls back to the built-in recommendation string.
                if(TextUtils.isEmpty(UPDATE_TEXT)) {
                    UPDATE_TEXT =  getString(AppResources.string.text_recommend_update);
                }
                dialogConfirm.setMessage(UPDATE_TEXT);
                // The message is rendered as HTML, so markup in the remote text is interpreted.
                dialogConfirm.setUseHtml(true);
                dialogConfirm.setNegativeLabel(activity.getString(AppResources.string.cancel));
                dialogConfirm.setPositiveLabel(activity.getString(AppResources.string.update));
                dialogConfirm.setPositiveListener(result -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(link));
                    activity.startActivity(intent);
                });
                dialogConfirm.setButtonTextColor(activity.getResources().getColor(AppResources.color.sc_primary));
                // Only a remote value of exactly 1 forces the update; any other value leaves the
                // dialog optional.
                if(FORCE_UPDATE == 1) {
                    isForce = true;
                }
                dialogConfirm.setForceUpdate(isForce);
                // The check stops a second dialog from being opened while one is already showing.
                if (!dialogConfirm.isShowing()) {
                    dialogConfirm.show();
                }
            }
        });
    }

    private void cropAvatarImage(String filePath) {
        try {
            String timeSend = String.valueOf(System.currentTimeMillis());
            // Each crop gets a new timestamped output file, so an older avatar file is not
            // overwritten.
            File file = new File(Config.Storage.REENG_STORAGE_FOLDER + "/.cpthumbs",
                    "/avatar" + timeSend + ".jpg");
            // Saved before launching the crop screen, because the 1018 branch of onActivityResult
            // reads the output path from here, not from the intent.
            mPref.edit().putString("avatar_crop",
                    file.toString()).apply();
            Intent intent = new Intent(requireActivity(), CropImageActivity.class);
            intent.putExtra("image-path", filePath);
            intent.putExtra("image-output-path", file.getPath());
            intent.putExtra("return-data", false);
            // Asks the crop screen for an oval mask, which matches the circular avatar display.
            intent.putExtra("MASK_OVAL", true);
            startActivityForResult(intent, 1018);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            activity.showError(AppResources.string.file_not_found_exception, null);
        }
    }

    private void showPopupChangeAvatar() {
        ArrayList<ItemContextMenu> listMenu = new ArrayList<>();
        String takePhoto = activity.getString(AppResources.string.camera);
        ItemContextMenu itemTakePhoto = new ItemContextMenu(takePhoto,
                AppResources.drawable.ic_camera_profile_v5, null, 113);
        String openGallery = activity.getString(AppResources.string.select_from_gallery);
        ItemContextMenu itemOpenGallery = new ItemContextMenu(openGallery,
                AppResources.drawable.ic_library_image_v5, null, 112);

        listMenu.add(itemTakePhoto);
        listMenu.add(itemOpenGallery);
        BottomSheetMenu popupMenuContext = new BottomSheetMenu(activity, true);
        popupMenuContext.setListItem(listMenu);
        popupMenuContext.setListener((id, position) -> {
            // Dispatches on the item id, not its position, so reordering the list does not change
            // which action runs.
            switch (id){
                case 112:
                    openGallery(0);
                    break;
                case 113:
                    takeAPhoto(0);
                    break;
                default:
                    break;
            }
        });
        popupMenuContext.show();
    }

    /**
     * Delivered on the main thread because it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeAvatar(ChangeAvatarEvent changeAvatarEvent) {
        String avatarPath = app.getReengAccountBusiness().getCurrentAccount().getAvatarPath();
        binding.username.setText(app.getReengAccountBusiness().getUserName());
        ApplicationController.self().getAvatarBusiness().setAvatarUrl(binding.avatar, avatarPath);
        // Redraws the QR so its centre shows the new avatar.
        processQRCode();
        // Removes the handled event from EventBus's sticky store once it has been processed.
        EventBus.getDefault().removeStickyEvent(changeAvatarEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded register in onCreateView, so a recreated view can register again.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns a bitmap 20 px larger in each dimension, containing the image clipped to a circle
     * with a light ring around it. For a 100x80 input, the output is 120x100 with radius 40,
     * centred at (60,50).
     */
    private Bitmap getCircleFromBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return null;

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The smaller half-side is used, so the circle fits inside the image in both directions.
        int radius = Math.min(h / 2, w / 2);
        Bitmap output = Bitmap.createBitmap(w + 20, h + 20, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setAntiAlias(true);
        Canvas c = new Canvas(output);
        // Starts fully transparent, so everything outside the circle stays see-through.
        c.drawARGB(0, 0, 0, 0);
        p.setStyle(Paint.Style.FILL);
        c.drawCircle((w / 2) + 10, (h / 2) + 10, radius, p);
        // SRC_IN keeps image pixels only where the filled circle was drawn, which does the
        // circular clipping.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The 10 px offset centres the image inside the 20 px margin, matching the circle centre.
        c.drawBitmap(bitmap, 10, 10, p);
        // The transfer mode is cleared so the ring is drawn over the clipped image instead of
        // being masked by it.
        p.setXfermode(null);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.parseColor("#E5FFCC"));
        // The stroke is centred on the radius, so the 10 px ring reaches 5 px outward; the 10 px
        // margin leaves room for it.
        p.setStrokeWidth(10);
        c.drawCircle((w / 2) + 10, (h / 2) + 10, radius, p);
        return output;
    }

    private void getLoyalty(){
        // On success, shows "rank/max points" and stores the model globally through SCUtils; on
        // failure, the text is left unchanged and the error is only logged.
        SelfcareApi.getInstance().getLoyaltyDetail(new HttpCallBack() {
            @Override
            public void onFailure(String responseData) {
                super.onFailure(responseData);
                com.tallaren.superapp.base.utils.Log.d("loyaltyFail", "onFailure: "+responseData);
            }
            @Override
            public void onSuccess(String responseData) throws Exception {
                RestSCLoyaltyModel response = new Gson().fromJson(responseData, RestSCLoyaltyModel.class);
                // A missing body or missing data leaves the previous points text in place.
                if(response == null || response.getData() == null){
                    return;
                }
                loyaltyModel = response.getData();
                binding.loyaltyPoint.setText(loyaltyModel.getRankPoint() + "/"
                + loyaltyModel.getMaxPoint() + " " + getString(AppResources.string.points_v3));
                SCUtils.setCurrentLoyalty(response.getData());
            }
        });
    }

    private void scanQREvent(){
        FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        int ON_OFF_QR_EVENT = (int) mFirebaseRemoteConfig.getLong("ON_OFF_QR_EVENT");
        // The tab is made visible only when the remote flag is 1; otherwise it keeps the
        // visibility the layout gives it.
        if(ON_OFF_QR_EVENT == 1){
            binding.tabScanQrEvent.setVisibility(View.VISIBLE);
        }
        binding.tabScanQrEvent.setOnClickListener(view -> {
            if (PermissionHelper.allowedPermission(activity, Manifest.permission.CAMERA)) {
                // Same camera-permission gate as the other scan tabs, but it opens the scanner
                // with mode argument 3.
                NavigateActivityHelper.navigateToQRScan(activity, 3);
            } else {
                PermissionHelper.requestPermissionWithGuide(activity, Manifest.permission.CAMERA, 4);
            }
        });
    }
}
