/*
 * Shows the user's personal QR code with their avatar in the middle and offers sharing. onCreate
 * encodes a link containing the account's JID number into a QR matrix and paints it into a
 * black-and-white bitmap. setImageToQRCode then picks an avatar, which is a local file cropped to
 * a circle, a downloaded image, or the app logo as fallback, and mergeBitmaps centres it on the
 * code. The merged bitmap in mQrCode is what the image view shows and what the Facebook share
 * sends.
 */
package com.tallaren.superapp.activity;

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
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.util.Log;

import encoder.QrMatrixEncoder;
import matrix.QrBitMatrix;

import java.io.File;
import java.net.URL;
import java.net.URLConnection;

public class MyQRCodeActivity extends BaseSlidingFragmentActivity implements View.OnClickListener {
    private static final String TAG = "MyQRCodeActivity";
    private ApplicationController mApplication;
    String qrcode_file_path = "";
    ImageView mShareFb;
    ImageView mMyQrCode;
    ImageView mBack;
    Button mBtnScanQr;
    /**
     * Pads the source by 10 pixels per side and keeps only a centred circle with a radius of half
     * the shorter side, ringed in white. For a 200x100 source the output is 220x120, the centre is
     * (110,60) and the radius is 50; drawing the source at (10,10) puts its own centre on that
     * point.
     */
    private Bitmap getCircleFromBitmap(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();
        int radius = Math.min(height / 2, width / 2);

        int padding = 10;
        Bitmap output = Bitmap.createBitmap(width + padding * 2, height + padding * 2, Bitmap.Config.ARGB_8888);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        Canvas canvas = new Canvas(output);

        canvas.drawARGB(0, 0, 0, 0);

        // center of the canvas
        final int cx = canvas.getWidth() / 2;
        final int cy = canvas.getHeight() / 2;

        // draw filled circle
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, radius, paint);

        // keep only the part of the bitmap inside the circle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, padding, padding, paint);
        paint.setXfermode(null);

        // draw stroke
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // The 10-pixel stroke is centred on the radius, so half of it overlaps the avatar's edge
        // and half falls into the padding.
        paint.setStrokeWidth(10f);
        canvas.drawCircle(cx, cy, radius, paint);

        return output;
    }
    Bitmap mQrCode;
    private void setImageToQRCode(Bitmap qrBitmap) {
        // Stores the merged result in mQrCode rather than returning it, and needs mApplication, so
        // it must run after onCreate has set that field.
        ReengAccount mine = mApplication.getReengAccountBusiness().getCurrentAccount();
        String avatarPath = mine.getAvatarPath();
        Bitmap avatarBitmap;
        if (TextUtils.isEmpty(avatarPath)) {
            avatarBitmap = BitmapFactory.decodeResource(getResources(), AppResources.mipmap.ic_logo_my_qrcode);
        } else {
            String msisdn = mine.getJidNumber();
            String lastChange = mine.getLastChangeAvatar();
            if (new File(avatarPath).exists()) {
                try {
                    Bitmap.Config mConF = Bitmap.Config.ARGB_8888;
                    BitmapFactory.Options mOp = new BitmapFactory.Options();
                    mOp.inPreferredConfig = mConF;
                    // decodeFile returns null for an unreadable image; getCircleFromBitmap then
                    // throws and the catch falls back to the logo.
                    avatarBitmap = BitmapFactory.decodeFile(avatarPath, mOp);
                    avatarBitmap = getCircleFromBitmap(avatarBitmap);
                } catch (Exception e) {
                    Log.e(TAG, "Exception", e);
                    avatarBitmap = BitmapFactory.decodeResource(getResources(), AppResources.mipmap.ic_logo_my_qrcode);
                }
            } else {
                int mAvatarSize = (int) getResources().getDimension(AppResources.dimen.avatar_home_menu_size);
                // Used only when a path is set but no file exists there; the downloaded image is
                // merged as is, without the circle crop.
                String avatarUrl = mApplication.getAvatarBusiness().
                        getAvatarUrl(lastChange, msisdn, mAvatarSize, mine.getAvatarVerify());
                try {
                    URL url = new URL(avatarUrl);
                    URLConnection conn = url.openConnection();
                    avatarBitmap = BitmapFactory.decodeStream(conn.getInputStream());
                } catch (Exception e) {
                    Log.e(TAG, "IOException", e);
                    avatarBitmap = BitmapFactory.decodeResource(getResources(), AppResources.mipmap.ic_logo_my_qrcode);
                }
            }
        }
        mQrCode = mergeBitmaps(avatarBitmap, qrBitmap);
    }

    /**
     * Shares the file at qrcode_file_path through a FileProvider URI, and the read-permission flag
     * lets the receiving app open it. A missing file shows an error toast, and any exception, such
     * as a path outside the provider's configured roots, is swallowed.
     */
    private void shareQrCode() {
        try {
            File imagePath = new File(qrcode_file_path);
            if (imagePath.exists()) {
                Uri imageUri = FileProvider.getUriForFile(
                        this,
                        "com.viettel.mocha.app.provider",
                        imagePath);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share image file"));
            } else {
                showToast(AppResources.string.e601_error_but_undefined);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The result takes the QR bitmap's size and config; the overlay is scaled to a sixth of each
     * side and centred. For 400x400 that gives a 66x66 overlay drawn at (167,167).
     */
    public Bitmap mergeBitmaps(Bitmap overlay, Bitmap bitmap) {

        Bitmap combined = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(combined);
        int canvasWidth = canvas.getWidth();
        int canvasHeight = canvas.getHeight();
        canvas.drawBitmap(bitmap, new Matrix(), null);

        Bitmap resizedOverlay = Bitmap.createScaledBitmap(overlay, canvasWidth / 6, canvasHeight / 6, true);
        int centreX = (canvasWidth - resizedOverlay.getWidth()) / 2;
        int centreY = (canvasHeight - resizedOverlay.getHeight()) / 2;
        canvas.drawBitmap(resizedOverlay, centreX, centreY, null);
        return combined;
    }

    SharedPreferences sharedpreferences;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because setImageToQRCode reads it later in this method.
        mApplication = (ApplicationController) getApplicationContext();
        setContentView(AppResources.layout.activity_my_qrcode_layout);
        changeStatusBar(true);
        mMyQrCode = (ImageView) findViewById(AppResources.id.my_qr_code);
        mShareFb = (ImageView) findViewById(AppResources.id.share_fb);
        mBack = (ImageView) findViewById(AppResources.id.ab_back_btn);
        mBtnScanQr = (Button) findViewById(AppResources.id.btn_scan_qr);
        // A disabled button delivers no clicks, so the btn_scan_qr branch of onClick cannot fire
        // while it stays disabled.
        mBtnScanQr.setEnabled(false);
        mBtnScanQr.setOnClickListener(this);
        mShareFb.setOnClickListener(this);
        mBack.setOnClickListener(this);

        qrcode_file_path = "https://app.example/qrchat?ref=" + ApplicationController.self().getReengAccountBusiness().getJidNumber();
        Bitmap bitmap = null;
        QrMatrixEncoder encoder = new QrMatrixEncoder();
        QrBitMatrix byteMatrix = null;
        try {
            // Requests a 400x400 matrix; the pixel loop below uses the matrix's own reported size.
            byteMatrix = encoder.encode(qrcode_file_path, BarcodeFormat.QR_CODE, 400, 400);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int width = byteMatrix.getWidth();
        int height = byteMatrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Row-major fill: cell (x,y) lands at y*width+x, so (3,2) in a 400-wide matrix
                // goes to index 803; set cells are black and the rest white.
                pixels[offset + x] = byteMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        // Holds the plain code until setImageToQRCode replaces it with the avatar version.
        mQrCode = bitmap;
        setImageToQRCode(bitmap);
        if (mMyQrCode != null) {
            mMyQrCode.setImageBitmap(mQrCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the share button that onClick disables, once the activity is back in the
        // foreground.
        mShareFb.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.id.btn_scan_qr) {
            shareQrCode();
        } else if (v.getId() == AppResources.id.share_fb) {
            // Disabled before sharing so repeated taps don't start several shares.
            mShareFb.setEnabled(false);
            shareImageFacebook(mQrCode, getResources().getString(AppResources.string.my_qr_code_title));
        } else if (v.getId() == AppResources.id.ab_back_btn) {
            onBackPressed();
        }
    }
}
