/*
 * Shows the signed-in user's profile header (avatar, name, age, gender icon, status) and a
 * personal QR code. It also opens search, QR scanning, profile editing and settings. The header is
 * always rebuilt from the account manager's current profile. This happens when the activity is
 * created, on onRefresh, on onDataChanged from ProfileListenerManager, and on a
 * ProfileUpdatedEvent received while the fragment is registered with EventBus between onStart and
 * onStop. The QR image is read from a file path kept in SharedPreferences. If there is no path, no
 * file or the decode throws, QrCodeSaveTask builds the code in the background. It encodes the
 * encrypted msisdn, places a logo or avatar in the centre, saves the result as a JPEG and stores
 * the new path.
 */
package com.lordenix.kakoak.fragment.home;

import android.Manifest;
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
import android.support.design.widget.TabLayout;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lordenix.kakoak.activity.ProfileActivity;
import com.lordenix.kakoak.activity.SettingActivity;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.callback.DataReadyListener;
import com.lordenix.kakoak.callback.ProfileUpdatedEvent;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.helper.AppStorage.StoragePaths;
import com.lordenix.kakoak.helper.CallHelper.RequestSigner;
import com.lordenix.kakoak.helper.ChatNavigator;
import com.lordenix.kakoak.helper.CryptoHelper.CryptoHelper;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.ProfileListenerManager;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.helper.image.AvatarPaths;
import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.lordenix.kakoak.util.ListUtils;
import com.lordenix.kakoak.util.Logger;
import com.lordenix.kakoak.v5.home.fragment.BaseHomeFragment;
import com.tallaren.superapp.R;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.lordenix.kakoak.helper.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeProfileFragment extends BaseHomeFragment implements DataReadyListener {
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    /**
     * Assigned in onActivityCreated. Every load, bind and QR step dereferences it, so none may run
     * before that callback.
     */
    private ApplicationController appController;

    @BindView(R.id.iv_more)
    AppCompatImageView ivSetting;

    @BindView(R.id.tv_name)
    AppCompatTextView tvName;

    @BindView(R.id.tv_old)
    AppCompatTextView tvOld;

    @BindView(R.id.iv_old)
    AppCompatImageView ivOld;

    @BindView(R.id.tv_status)
    EllipsisTextView tvStatus;

    @BindView(R.id.tv_avatar)
    AppCompatTextView tvAvatar;

    @BindView(R.id.ivEdit)
    AppCompatImageView ivEdit;

    @BindView(R.id.layout_search_view)
    View layout_search_view;

    private UserProfile profile;

    @BindView(R.id.my_qr_code)
    AppCompatImageView mMyQrCode;
    /**
     * Locale.US keeps the formatted year in ASCII digits, so Integer.parseInt in bindProfile can
     * read it.
     */
    private SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.US);
    SharedPreferences prefs;
    /**
     * Written by buildQrWithLogo on the task's background thread, then read in onPostExecute on
     * the main thread to save and display it.
     */
    Bitmap qrBitmap;
    /**
     * Holds the saved QR file path loaded from or written to preferences under "QRCODE_URL". It is
     * empty until loadQrCode reads it.
     */
    String qrCodeUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_profile;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onItemSelected(String id, String name, int position) {

    }

    @Override
    public void onSearchTextChanged(String text) {

    }

    @Override
    public TabLayout getTabLayout() {
        return null;
    }

    @Override
    public int getSelectedTextColor() {
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        appController = ApplicationController.getInstance();
        // Registering here pairs with removeListener in onDestroyView, so onDataChanged can reach
        // the fragment while its views exist.
        ProfileListenerManager.getInstance().addListener(this);
        loadProfile();
        loadQrCode();
    }


    private void loadProfile() {
        profile = appController.getAccountManager().getCurrentProfile();
        bindProfile(profile);

    }

    private void bindProfile(UserProfile profile) {
        // Returns quietly when there is no profile or the views are not bound (before binding or
        // after unbind nulls them). The other bound fields are assumed bound together with these
        // two.
        if (profile == null || ivAvatar == null || tvAvatar == null)
            return;
        appController.getGroupStore().setMyAvatar(ivAvatar, tvAvatar, tvAvatar, appController.getAccountManager().getCurrentProfile(), null);
        appController.getGroupStore().loadMyAvatar(ivAvatar, profile);
        tvName.setText(profile.getName());

        if (!TextUtils.isEmpty(profile.getBirthday())) {
            try {
                // The age is the difference between calendar years only. For example, a birth year
                // two below the current year shows 2, whether or not the birthday has passed yet
                // this year.
                long birthdayMili = TimeUtils.dateToMillis(profile.getBirthday());
                int yearBirthday =
                        Integer.parseInt(yearFormat.format(birthdayMili));
                int currentYear = Integer.parseInt(
                        yearFormat.format(System.currentTimeMillis()));
                int yearOld = currentYear - yearBirthday;
                tvOld.setText(getString(R.string.profile_year_old, yearOld));
            } catch (Exception ex) {
            }
        }
        // Only gender value 1 gets the male icon; every other value, including 0 or unknown, gets
        // the female icon.
        if (profile.getGender() == 1)
            ivOld.setImageResource(R.drawable.ic_v5_profile_male);
        else
            ivOld.setImageResource(R.drawable.ic_v5_profile_female);

        tvStatus.setText(profile.getStatus());
        // An empty or null status hides the line. Otherwise it is shown again and set with
        // emoticon handling, using the status's hashCode as the third argument.
        if (TextUtils.isEmpty(profile.getStatus()))
            tvStatus.setVisibility(View.GONE);
        else {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setEmoticonStatus(activity, profile.getStatus(),
                    profile.getStatus().hashCode(), profile.getStatus());
        }
    }

    @OnClick(R.id.layout_search_view)
    public void onSearchClick() {
        ListUtils.navigateTo(activity, 247);
    }

    @OnClick(R.id.layout_qrcode)
    public void onQrCodeClick() {
        // Scanning opens only when camera permission is already granted. Otherwise permission is
        // requested with request code 4, and the scan is not started here.
        if (PermissionHelper.hasPermission(activity, Manifest.permission.CAMERA)) {
            ChatNavigator.openScanQrCode(activity);
        } else {
            PermissionHelper.requestPermission(activity,
                    Manifest.permission.CAMERA, 4);
        }
    }

    @OnClick(R.id.ivEdit)
    public void onClickEditProfile() {
        Intent intent = new Intent(activity, ProfileActivity.class);
        intent.putExtra("is_edit", true);
        activity.startActivity(intent);
    }

    @OnClick(R.id.iv_more)
    public void onClickSetting() {
        Intent intent = new Intent(activity.getApplicationContext(), SettingActivity.class);
        intent.putExtra("fragment", 19);
        startActivity(intent);
    }

    @OnClick(R.id.llEditStatus)
    public void onClickStatus() {
        Intent intent = new Intent(activity.getApplicationContext(), SettingActivity.class);
        intent.putExtra("fragment", 6);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ProfileUpdatedEvent event) {
        // Only events flagged as changed rebind the header. Clearing the flag and removing the
        // sticky event keeps a later registration, such as the next onStart, from applying the
        // same change again.
        if (event.isProfileChanged()) {
            profile = appController.getAccountManager().getCurrentProfile();
            bindProfile(profile);
            event.setProfileChanged(false);
            EventBus.getDefault().removeStickyEvent(event);
        }

    }

    @Override
    public void onRefresh() {
        loadProfile();
    }

    @Override
    public void onDataChanged(String reason) {
        loadProfile();
    }

    @Override
    public void onDestroyView() {
        // Removes the listener registered in onActivityCreated, so the manager no longer calls
        // loadProfile on this fragment once its views are gone.
        ProfileListenerManager.getInstance().removeListener(this);
        super.onDestroyView();
    }


    private void loadQrCode() {
        prefs = activity.getSharedPreferences("com.viettel.reeng.app",
                Context.MODE_PRIVATE);
        // An empty path, a path whose file no longer exists, or a decode that throws all lead to
        // building a new QR code in the background.
        qrCodeUrl = prefs.getString("QRCODE_URL", "");
        Logger.d(tag, "url--------------------------" + qrCodeUrl);
        if (TextUtils.isEmpty(qrCodeUrl)) {
            new QrCodeSaveTask().execute();
        } else {
            File fileCheck = new File(qrCodeUrl);
            if (!fileCheck.exists()) {
                new QrCodeSaveTask().execute();
            } else {
                try {
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    qrBitmap = BitmapFactory.decodeFile(qrCodeUrl, bmOptions);
                    mMyQrCode.setImageBitmap(qrBitmap);
                } catch (Exception ex) {
                    Logger.e(tag, "Exception save file", ex);
                    new QrCodeSaveTask().execute();
                }

            }
        }
    }


    public class QrCodeSaveTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread, including the possible avatar download in buildQrWithLogo.
            // The result is left in qrBitmap, not returned.
            generateQrCode();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void s) {
            super.onPostExecute(s);
            // Each new code is saved under a name with the current time in milliseconds, and its
            // path replaces the stored one.
            String name = "qr" + System.currentTimeMillis() + ".jpg";
            qrCodeUrl = StoragePaths.APP_FOLDER + "/.cpthumbs/" + name;
            AvatarPaths.prepareFolder(appController);
            AvatarPaths.saveBitmap(qrBitmap, qrCodeUrl, Bitmap.CompressFormat.JPEG);
            Logger.d(tag, "path-------------------------" + qrCodeUrl);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("QRCODE_URL", qrCodeUrl);
            editor.apply();
            // The fragment's views may have been unbound while the task ran, so the image is set
            // only if the view still exists.
            if (mMyQrCode != null) {
                mMyQrCode.setImageBitmap(qrBitmap);
            }
        }
    }

    public void generateQrCode() {
        try {
            // The msisdn is encrypted with CryptoHelper using a fixed string and then passed
            // through RequestSigner.encode. The resulting text is what the QR code carries.
            String encryptedStr = RequestSigner.encode(CryptoHelper.encrypt(appController.getAccountManager().getMsisdn(), "QR_ENCRYPTION_KEY_PLACEHOLDER"));
            Logger.d(tag, "xxtea-----------" + encryptedStr);

            Map hintMap = new HashMap();
            // Level H is the highest QR error-correction level and can recover about 30% of the
            // symbol. That leaves room for the centred overlay from overlayBitmap, which covers a
            // fifth of each side, or 4% of the area.
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            int widthQR = 800, heightQR = 800;
            String characterSet = "UTF-8";
            // Width is passed where renderQrMatrix declares its height and height where it
            // declares width. Both are 800, so the result is the same.
            renderQrMatrix(encryptedStr, characterSet, hintMap, widthQR, heightQR);

        } catch (Exception ex) {
            // Any failure here is only logged, and qrBitmap keeps its previous value.
            Logger.e(tag, "Exception Generate", ex);
        }
    }


    /**
     * method to render QR code matrix
     *
     * @param qrCodeText : text to be encoded
     * @param charset    : character sets
     * @param hintMap    : map for content hint
     * @param qrCodeheight:height
     * @param qrCodewidth:width
     */
    public void renderQrMatrix(String qrCodeText, String charset, Map hintMap, int qrCodeheight, int qrCodewidth) {
        // Stays null when encoding throws, and then no logo step runs and qrBitmap is not updated.
        Bitmap image = null;
        try {
            String encodedQr = new String(qrCodeText.getBytes(charset), charset);
            // The bytes are re-decoded with the same charset, so the text is unchanged. The size
            // comes back from the matrix, not from the requested numbers.
            BitMatrix matrix = new MultiFormatWriter().encode(encodedQr, BarcodeFormat.QR_CODE, qrCodewidth, qrCodeheight, hintMap);

            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            int[] pixels = new int[matrixWidth * matrixHeight];
            for (int y = 0; y < matrixHeight; y++) {
                int offset = y * matrixWidth;
                for (int x = 0; x < matrixWidth; x++) {
                    // Pixels are filled row by row at index y*width+x: set modules use the black
                    // colour resource, and the others use -1, which as an ARGB int is opaque white
                    // (0xFFFFFFFF).
                    pixels[offset + x] = matrix.get(x, y) ? ResourcesCompat.getColor(getResources(), com.brirodor.R.color.black, null) : -1;
                }
            }

            image = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
            image.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        } catch (Exception ex) {
            Logger.e(tag, "Exception", ex);
        }
        if (image != null) {
            buildQrWithLogo(image);
        }


    }

    /**
     * The centre image comes from one of three sources. With no avatar path, the app logo is used.
     * If the avatar file exists, it is decoded and circle-cropped. Otherwise the avatar is
     * downloaded from the group store URL. If the file decode fails, the logo is used instead;
     * this includes decodeFile returning null, which makes circleCrop throw. A download that
     * throws IOException also falls back to the logo.
     */
    private void buildQrWithLogo(Bitmap bitmap) {
        Bitmap bitmapLeftQr = null;
        UserProfile profile = appController.getAccountManager().getCurrentProfile();
        String avatarPath = profile.getAvatarPath();
        if (TextUtils.isEmpty(avatarPath)) {
            bitmapLeftQr = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_my_qrcode);
        } else {
            String userName = profile.getUserName();
            String userId = profile.getUserId();
            File f = new File(avatarPath);
            if (f.exists()) {
                try {
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmapLeftQr = BitmapFactory.decodeFile(avatarPath, bmOptions);
                    bitmapLeftQr = circleCrop(bitmapLeftQr);
                } catch (Exception ex) {
                    Logger.e(tag, "Exception", ex);
                    bitmapLeftQr = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_my_qrcode);
                }
            } else {
                // The download URL asks for the avatar at the home-menu avatar size, together with
                // the profile's avatar version.
                int avatarSize = (int) getResources().getDimension(R.dimen.avatar_home_menu_size);
                String avatarUrl = appController.getGroupStore().getAvatarUrl(userId, userName, avatarSize, profile.getAvatarVersion());
                try {
                    bitmapLeftQr = BitmapFactory.decodeStream(new URL(avatarUrl).openConnection().getInputStream());
                } catch (IOException ex) {
                    Logger.e(tag, "IOException", ex);
                    bitmapLeftQr = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_my_qrcode);
                }
            }
        }
        qrBitmap = overlayBitmap(bitmapLeftQr, bitmap);

    }


    /**
     * The QR bitmap (right) is copied onto a new canvas of the same size and config. The left
     * image is scaled to a fifth of each side and centred. For an 800x800 code, that is 160x160
     * drawn at (320, 320), so any non-square avatar is stretched to a square.
     */
    public Bitmap overlayBitmap(Bitmap bitmapLeft, Bitmap bitmapRight) {
        Bitmap copyBitmap = Bitmap.createBitmap(bitmapRight.getWidth(), bitmapRight.getHeight(), bitmapRight.getConfig());
        Canvas canvas;
        canvas = new Canvas(copyBitmap);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();

        Matrix matrix = new Matrix();
        canvas.drawBitmap(bitmapRight, matrix, null);
        bitmapLeft = Bitmap.createScaledBitmap(bitmapLeft, canvasWidth / 5, canvasHeight / 5, true);
        canvas.drawBitmap(bitmapLeft, (canvasWidth - bitmapLeft.getWidth()) / 2, (canvasHeight - bitmapLeft.getHeight()) / 2, null);

        return copyBitmap;
    }


    /**
     * Adds a 10px margin on every side and draws a filled circle at the centre, with a radius of
     * half the smaller side. SRC_IN then keeps source pixels only inside that circle. For example,
     * a 300x200 source gives a 320x220 bitmap with the circle at (160, 110) and radius 100.
     */
    private Bitmap circleCrop(Bitmap source) {
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        int sourceMin = Math.min(sourceHeight / 2, sourceWidth / 2);

        Bitmap bitmap = Bitmap.createBitmap(
                sourceWidth + 20,
                sourceHeight + 20,
                Bitmap.Config.ARGB_8888);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        Canvas canvas = new Canvas(bitmap);

        // Clears the new bitmap to fully transparent, so everything outside the circle stays
        // see-through after SRC_IN.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(sourceWidth / 2 + 10, sourceHeight / 2 + 10, sourceMin, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, 10, 10, paint);

        // The Xfermode is cleared before the ring is drawn, so the 10px stroke paints normally. It
        // is centred on the radius and reaches 5px past it, which fits inside the 10px margin.
        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#E5FFCC"));
        paint.setStrokeWidth(10);
        canvas.drawCircle(sourceWidth / 2 + 10, sourceHeight / 2 + 10, sourceMin, paint);
        return bitmap;
    }


}
