/*
 * Shows the current account's profile and a personal QR code with a logo in its centre. Once the
 * activity exists it binds name, age, gender icon and status, and listens for profile changes. A
 * QR path saved in shared preferences is decoded if its file exists. Otherwise GenQrCodeTask
 * encodes the encrypted account number off the main thread, lays an avatar or app logo over the
 * centre, then on the main thread saves the image as JPEG, stores its path and shows it. Sticky
 * StatusEvents received between onStart and onStop rebind the profile.
 */
package com.tallaren.superapp.fragment.home;

import android.Manifest;
import android.app.Activity;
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.ogaclejapan.smarttablayout.utils.v4.Bundler;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.ProfileActivity;
import com.tallaren.superapp.activity.SettingActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.ListenerHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.encrypt.XXTEACrypt;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.listeners.ProfileListener;
import com.tallaren.superapp.listeners.StatusEvent;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;
import com.tallaren.superapp.v5.home.fragment.BaseHomeFragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeProfileFragment extends BaseHomeFragment implements ProfileListener {
    AppCompatTextView tvName;
    AppCompatTextView tvAvatar;
    AppCompatTextView tvOld;
    EllipsisTextView tvStatus;
    CircleImageView ivAvatar;
    AppCompatImageView ivSetting;
    AppCompatImageView ivOld;
    AppCompatImageView ivEdit;
    AppCompatImageView mMyQrCode;
    /**
     * The account last read by loadData or onEvent.
     */
    private ReengAccount mAccount;
    private ApplicationController mApplication;

    /**
     * US locale keeps the formatted year in ASCII digits, so Integer.parseInt in binData can read
     * it.
     */
    private SimpleDateFormat formatYear = new SimpleDateFormat("yyyy", Locale.US);

    /**
     * Assigned in processQRCode and later written by GenQrCodeTask.onPostExecute, so processQRCode
     * must run before the task finishes.
     */
    SharedPreferences sharedpreferences;
    /**
     * Written by the background generation in mergeBitmaps, and read by onPostExecute to save and
     * display it.
     */
    Bitmap mQrCode;
    /**
     * Path of the saved QR image. It is read from preferences, then replaced by each newly
     * generated file.
     */
    String qrcode_file_path = "";
    View layout_search_view;

    /**
     * Returns an empty bundle, because nothing is added to the Bundler.
     */
    public static Bundle arguments() {
        Bundle bundle = new Bundler()
                .get();
        return bundle;
    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    @Override
    public int getResIdView() {
        return AppResources.layout.fragment_home_profile;
    }

    @Override
    public void onCreateView() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mApplication must be set before the listener is registered and before loadData, since
        // every callback and bind reads it.
        mApplication = ApplicationController.self();
        // Paired with the removal in onDestroyView, so profile callbacks stop once the views are
        // gone.
        ListenerHelper.getInstance().addProfileChangeListener(this);
        loadData();
        processQRCode();
    }

    @Override
    public int getColor() {
        return 0;
    }


    @Override
    public void onDestroyView() {
        ListenerHelper.getInstance().removeProfileChangeListener(this);
        super.onDestroyView();
    }


    @Override
    public void onProfileChange() {
        loadData();
    }

    @Override
    public void onAvatarChange(String myAvatarFilePath) {
        loadData();
    }

    @Override
    public void onCoverChange(String myFilePath) {

    }

    @Override
    public void onRequestFacebookChange(String fbId, String userName, int isSync) {

    }

    private void loadData() {
        // Reads the account again on each call, so each listener callback binds the latest data.
        mAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
        binData(mAccount);
    }
    private void binData(ReengAccount account) {
        // Does nothing when there is no account or when the avatar views are not bound yet.
        if (account != null && ivAvatar != null && tvAvatar != null) {
            AvatarBusiness avatarBusiness = mApplication.getAvatarBusiness();
            avatarBusiness.setMyAvatar(ivAvatar, tvAvatar, tvAvatar, mApplication.getReengAccountBusiness().getCurrentAccount(), null);
            mApplication.getAvatarBusiness().setMyAvatar(ivAvatar, account);
            tvName.setText(account.getName());
            if (!TextUtils.isEmpty(account.getBirthdayString())) {
                try {
                    long birthday = TimeHelper.convertBirthdayStringToLong(account.getBirthdayString());
                    int birthYear = Integer.parseInt(formatYear.format(birthday));
                    int yearNow = Integer.parseInt(formatYear.format(System.currentTimeMillis()));
                    // Age is the difference in calendar years only. For someone born in year Y, in
                    // year Y+30 this gives 30 even before their birthday.
                    int old = yearNow - birthYear;
                    tvOld.setText(getString(AppResources.string.profile_year_old, old));
                } catch (Exception e) {

                }
            }
            // Only gender 1 picks the male icon. Every other value gets the female icon.
            if (account.getGender() == 1) {
                ivOld.setImageResource(AppResources.drawable.ic_v5_profile_male);
            } else {
                ivOld.setImageResource(AppResources.drawable.ic_v5_profile_female);
            }
            tvStatus.setText(account.getStatus());
            // The text is set before the empty check, so a cleared status both empties and hides
            // the view.
            if (TextUtils.isEmpty(account.getStatus())) {
                tvStatus.setVisibility(View.GONE);
            } else {
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setEmoticonStatus(activity, account.getStatus(), account.getStatus().hashCode(), account.getStatus());
            }
        }

    }

    public void onClickSetting() {
        Intent intent = new Intent(activity.getApplicationContext(), SettingActivity.class);
        // Opens SettingActivity with 19 under the "fragment" extra. onClickStatus uses 6 under the
        // same key.
        intent.putExtra("fragment", 19);
        startActivity(intent);
    }

    public void onClickEditProfile() {
        Intent intent = new Intent(activity, ProfileActivity.class);
        // Opens ProfileActivity with is_edit set to true.
        intent.putExtra("is_edit", true);
        activity.startActivity(intent);
    }

    public void onClickStatus() {
        Intent intent = new Intent(activity.getApplicationContext(), SettingActivity.class);
        intent.putExtra("fragment", 6);
        startActivity(intent);
    }

    public static Fragment newInstance() {
        Fragment fragment = new WapHomeFragment();
        fragment.setArguments(arguments());
        return fragment;
    }


    /**
     * doInBackground runs the whole generation, including any avatar download, off the main
     * thread. onPostExecute then saves and shows the result on the main thread.
     */
    public class GenQrCodeTask extends AsyncTask<Void, Integer, Void> {
        Activity contextCha;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            //get qrcode
            GenerateClick();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The millisecond clock makes each generated file name new, for example
            // "qr1234567890123.jpg" in the .cpthumbs subfolder of the storage folder.
            String fileName = "qr" + System.currentTimeMillis() + ".jpg";
            qrcode_file_path = Config.Storage.REENG_STORAGE_FOLDER + "/.cpthumbs/" + fileName;
            ImageHelper.getInstance(getApplicationController(HomeProfileFragment.this)).saveBitmapToPath(mQrCode, qrcode_file_path, Bitmap.CompressFormat.JPEG);
            Log.i(TAG, "path-------------------------" + qrcode_file_path);
            // apply persists the path without blocking, so the next processQRCode decodes this
            // file instead of generating again.
            SharedPreferences.Editor edit = sharedpreferences.edit();
            edit.putString("QRCODE_URL", qrcode_file_path);
            edit.apply();
            // Guards against the image view not being bound.
            if (mMyQrCode != null) mMyQrCode.setImageBitmap(mQrCode);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Static accessor that returns the given fragment's mApplication.
     */
    static ApplicationController getApplicationController(HomeProfileFragment ErrorCorrectionQrCodeFragment) {
        return ErrorCorrectionQrCodeFragment.mApplication;
    }

    /**
     * Takes one of three paths: no saved path generates a code, a saved file that exists is
     * decoded, and a missing file or a decode exception generates a code.
     */
    private void processQRCode() {
        sharedpreferences = activity.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        qrcode_file_path = sharedpreferences.getString("QRCODE_URL", "");
        Log.i(TAG, "url--------------------------" + qrcode_file_path);
        if (TextUtils.isEmpty(qrcode_file_path)) {
            GenQrCodeTask qrcodeGenerator = new GenQrCodeTask();
            qrcodeGenerator.execute();
        } else {
            File file = new File(qrcode_file_path);
            if (file.exists()) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    mQrCode = BitmapFactory.decodeFile(qrcode_file_path, options);
                    mMyQrCode.setImageBitmap(mQrCode);
                } catch (Exception e) {
                    Log.e(TAG, "Exception save file", e);
                    GenQrCodeTask qrcodeGenerator = new GenQrCodeTask();
                    qrcodeGenerator.execute();
                }
            } else {
                // The saved path points to a missing file, so a new code is generated and its new
                // path replaces the old one.
                GenQrCodeTask qrcodeGenerator = new GenQrCodeTask();
                qrcodeGenerator.execute();
            }
        }
    }

    // Centre logo: local avatar file, downloaded avatar, or the app logo as fallback
    private void setImageToQRCode(Bitmap bm2) {
        Bitmap bm1 = null;
        ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
        // An empty avatar path skips both file and network and uses the app logo.
        String path = account.getAvatarPath();
        if (TextUtils.isEmpty(path)) {
            bm1 = BitmapFactory.decodeResource(getResources(), AppResources.mipmap.ic_logo_my_qrcode);
        } else {
            String msisdn = account.getJidNumber();
            String lastChangeAvatar = account.getLastChangeAvatar();
            File file2 = new File(path);
            if (file2.exists()) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    Bitmap avatarBitmap = BitmapFactory.decodeFile(path, options);
                    // The local avatar is cropped to a circle with a border before being laid over
                    // the code.
                    bm1 = getCircleFromBitmap(avatarBitmap);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    bm1 = BitmapFactory.decodeResource(getResources(), AppResources.mipmap.ic_logo_my_qrcode);
                }
            } else {
                // getDimension returns pixels as a float, and the cast truncates it for the avatar
                // URL size.
                int avatarDimen = (int) getResources().getDimension(AppResources.dimen.avatar_home_menu_size);
                String url = mApplication.getAvatarBusiness().getAvatarUrl(lastChangeAvatar, msisdn, avatarDimen, account.getAvatarVerify());
                try {
                    // A blocking download that is acceptable here only because this runs inside
                    // doInBackground. Only IOException falls back to the logo.
                    InputStream inputStream = new URL(url).openConnection().getInputStream();
                    bm1 = BitmapFactory.decodeStream(inputStream);
                } catch (IOException e) {
                    Log.e(TAG, "IOException", e);
                    bm1 = BitmapFactory.decodeResource(getResources(), AppResources.mipmap.ic_logo_my_qrcode);
                }
            }
        }
        // The avatar or logo is the overlay and the QR bitmap is the base.
        mQrCode = mergeBitmaps(bm1, bm2);
    }

    public void CreateQRCode(String qrCodeData, String charset, Map hintMap, int qrCodeheight, int qrCodewidth) {
        Bitmap bm = null;
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            // Any encoding failure is logged, bm stays null and mQrCode is left unchanged.
            BitMatrix bitMatrix = multiFormatWriter.encode(
                    new String(qrCodeData.getBytes(charset), charset),
                    BarcodeFormat.QR_CODE, qrCodewidth, qrCodeheight, hintMap);
            int imageWidth = bitMatrix.getWidth();
            int imageHeight = bitMatrix.getHeight();
            int[] pixels = new int[imageWidth * imageHeight];
            for (int y = 0; y < imageHeight; y++) {
                // Row-major indexing. With width 800, module (5, 2) lands at index 2*800+5 = 1605.
                int offset = y * imageWidth;
                for (int x = 0; x < imageWidth; x++) {
                    // Dark modules take the black colour resource and light modules are opaque
                    // white.
                    pixels[offset + x] = bitMatrix.get(x, y) ? ResourcesCompat.getColor(getResources(), AppResources.color.black, null) : 0xFFFFFFFF;
                }
            }
            bm = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
            bm.setPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
        }
        if (bm != null) {
            setImageToQRCode(bm);
        }
    }

    public void GenerateClick() {
        try {
            // QR payload: the account number, XXTEA-encrypted and URL-encoded
            String xxteaEncrypt = XXTEACrypt.encryptToBase64String(mApplication.getReengAccountBusiness().getJidNumber(), "XXTEA_KEY_PLACEHOLDER");
            // URL-encodes the Base64 text so characters such as +, / and = survive as URL text.
            String mDataResponse = HttpHelper.EncoderUrl(xxteaEncrypt);
            Log.i(TAG, "xxtea-----------" + mDataResponse);

            Map hintMap = new HashMap();
            // Level H error correction lets the code still scan with the centre overlay, a fifth
            // of each side and so 4% of its area, covering modules.
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // Requests an 800 by 800 image. With the UTF-8 charset, the text is converted through
            // those bytes before encoding.
            CreateQRCode(mDataResponse, "UTF-8", hintMap, 800, 800);
        } catch (Exception e) {
            Log.e(TAG, "Exception Generate", e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers any sticky StatusEvent posted while the fragment was
        // stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public Bitmap mergeBitmaps(Bitmap overlay, Bitmap bitmap) {
        // The result has the base bitmap's size and config, so the QR dimensions are preserved.
        Bitmap combined = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(combined);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        // The base is drawn first with an identity matrix, so the overlay ends up on top.
        canvas.drawBitmap(bitmap, new Matrix(), null);

        // The overlay is scaled to a fifth of each side and centred. For 800 by 800 that is 160 by
        // 160, drawn at (320, 320).
        Bitmap resizeOverlay = Bitmap.createScaledBitmap(overlay, canvasWidth / 5, canvasHeight / 5, true);
        int centreX = (canvasWidth - resizeOverlay.getWidth()) / 2;
        int centreY = (canvasHeight - resizeOverlay.getHeight()) / 2;
        canvas.drawBitmap(resizeOverlay, centreX, centreY, null);

        return combined;
    }

    private Bitmap getCircleFromBitmap(Bitmap mSource) {
        int width = mSource.getWidth();
        int height = mSource.getHeight();
        int circleWidth = 10;
        int radius = Math.min(height / 2, width / 2);
        // The canvas grows by 10 px on each side for the ring. A 200 by 100 source gives 220 by
        // 120, with radius 50 centred at (110, 60).
        Bitmap result = Bitmap.createBitmap(width + circleWidth * 2, height + circleWidth * 2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Canvas canvas = new Canvas(result);
        // Clears the canvas to transparent so that everything outside the circle stays
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2 + circleWidth, height / 2 + circleWidth, radius, paint);
        // SRC_IN keeps source pixels only where the filled circle was drawn, which crops the
        // avatar to that circle.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(mSource, circleWidth, circleWidth, paint);
        // Resets the transfer mode so the ring below is drawn normally over the cropped image.
        paint.setXfermode(null);


        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#E5FFCC"));
        // A 10 px stroke on the same radius draws a light ring around the edge of the avatar.
        paint.setStrokeWidth(circleWidth);
        canvas.drawCircle(width / 2 + circleWidth, height / 2 + circleWidth, radius, paint);
        return result;
    }

    public void onQrCodeClick() {
        // Opens the QR scanner only when the camera permission is already granted. Otherwise it
        // requests the permission with request code 4.
        if (PermissionHelper.allowedPermission(activity, Manifest.permission.CAMERA)) {
            NavigateActivityHelper.navigateToQRScan(activity);
        } else {
            PermissionHelper.requestPermissionWithGuide(activity,
                    Manifest.permission.CAMERA,
                    4);
        }
    }

    public void onSearchClick() {
        Utilities.openSearch(activity, 247);
    }


    /**
     * Sticky and delivered on the main thread, so binData touches views safely.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(StatusEvent event) {
        // Only a change flag triggers a rebind. The flag is cleared afterwards, so a later
        // delivery of the same event object does nothing.
        if (event.isChangeStatus()) {
            mAccount = mApplication.getReengAccountBusiness().getCurrentAccount();
            binData(mAccount);
            event.setChangeStatus(false);
            EventBus.getDefault().u(event);
        }
    }


}
