/*
 * Shows the user's personal QR code and lets the user share the saved image. The path of the last
 * generated JPEG is kept in shared preferences under QRCODE_URL; when that file exists it is
 * decoded and shown, and otherwise QrGenerateTask builds a new one. Generation runs off the UI
 * thread: the phone number is encrypted and signed into a URL, encoded as a QR bitmap, and given
 * the avatar or a default logo in its centre, with the result ending in the qrBitmap field. The
 * task's UI-thread step then saves qrBitmap to a new file, records its path and displays it.
 */
package com.lordenix.kakoak.activity;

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
import android.support.v4.content.FileProvider;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.UserProfile;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.RequestSigner;
import com.lordenix.kakoak.helper.CryptoHelper;
import com.lordenix.kakoak.helper.image.AvatarPaths;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class MyQRCodeActivity extends BaseSlidingFragmentActivity implements View.OnClickListener {
    private static final String TAG = MyQRCodeActivity.class.getSimpleName();
    private ApplicationController appController;

    ImageView qrCodeView;
    ImageView shareButton;
    /**
     * Holds the finished code with its logo, either decoded from the cached file or written by
     * buildQrBitmap on the background thread and read on the UI thread only after the task
     * completes.
     */
    Bitmap qrBitmap;
    ImageView backButton;
    Button scanButton;
    SharedPreferences prefs;
    /**
     * Path of the saved JPEG, empty until it is read from preferences or set by a generation run;
     * the scan button shares the file it names.
     */
    String imagePath = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appController = (ApplicationController) getApplicationContext();
        setContentView(R.layout.activity_my_qrcode_layout);
        setStatusBarBackground(true);


        qrCodeView = findViewById(R.id.my_qr_code);
        shareButton = findViewById(R.id.share_fb);
        backButton = findViewById(R.id.ab_back_btn);
        scanButton = findViewById(R.id.btn_scan_qr);
        // Stays disabled until a code image exists, since its action shares the file at imagePath.
        scanButton.setEnabled(false);
        scanButton.setOnClickListener(this);

        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        prefs = getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        imagePath = prefs.getString("QRCODE_URL", "");
        Logger.debug(TAG, "url--------------------------" + imagePath);

        // Any failure to use the cache, whether an empty path, a missing file or a decode
        // exception, falls back to generating a fresh code.
        if (TextUtils.isEmpty(imagePath)) {
            new QrGenerateTask().execute();
        } else {
            File file = new File(imagePath);
            if (file.exists()) {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    qrBitmap = BitmapFactory.decodeFile(imagePath, opts);
                    qrCodeView.setImageBitmap(qrBitmap);
                    scanButton.setEnabled(true);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception save file", e);
                    new QrGenerateTask().execute();
                }
            } else {
                new QrGenerateTask().execute();
            }
        }
    }

    /**
     * Draws a scaled-down bmp1 in the centre of bmp2
     *
     * @param bmp1 the logo drawn in the centre
     * @param bmp2 the background
     * @return The result Bitmap
     */
    public Bitmap overlayLogo(Bitmap bmp1, Bitmap bmp2) {

        Bitmap result;
        // The result copies the background's size and config, so the logo never changes the output
        // dimensions.
        result = Bitmap.createBitmap(bmp2.getWidth(), bmp2.getHeight(), bmp2.getConfig());

        Canvas canvas = new Canvas(result);
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        //draw background
        canvas.drawBitmap(bmp2, new Matrix(), null);
        // The logo is scaled to a fifth of each side and centred, so on an 800 by 800 code it
        // becomes 160 by 160 drawn at (320, 320). It covers about 4 percent of the area, within
        // what ErrorCorrectionLevel.H, which recovers up to roughly 30 percent, can absorb.
        Bitmap b1 = Bitmap.createScaledBitmap(bmp1, width / 5, height / 5, true);
        canvas.drawBitmap(b1, (width - b1.getWidth()) / 2, (height - b1.getHeight()) / 2, null);
        return result;

    }

    public void onToggleScreen() {
        try {
            // The phone number is encrypted with this key and then signed, and the signed value
            // becomes the id query parameter of the encoded URL.
            String xxteaKey = "XXTEA_KEY_PLACEHOLDER";
            String userPhone = appController.getAccountManager().getPhoneNumber();
            String phoneEncrypt = CryptoHelper.encrypt(userPhone, xxteaKey);
            String codeEncrypt = RequestSigner.sign(phoneEncrypt);
            String url = "http://app.example/user?id=" + codeEncrypt;
            Logger.debug(TAG, "xxtea-----------" + url);
            String qrcodeContent = url;
            Map<EncodeHintType, Object> hintMap = new HashMap<EncodeHintType, Object>();
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            String format = "UTF-8";
            final int WIDTH = 800;
            final int HEIGHT = 800;
            encodeQrCode(qrcodeContent, format, hintMap, HEIGHT, WIDTH);
        } catch (Exception e) {
            Logger.error(TAG, "Exception Generate", e);
        }
    }

    public void encodeQrCode(String content, String format, Map resultMap, int height, int width) {
        Bitmap bitmap = null;
        try {
            content = new String(content.getBytes(format), format);
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            // WIDTH and HEIGHT are read back from the matrix. Each set module becomes a black
            // pixel from the color resource and every other one opaque white, stored row by row at
            // offset y times WIDTH.
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, width, height, resultMap);
            final int WIDTH = bitMatrix.getWidth();
            final int HEIGHT = bitMatrix.getHeight();
            int[] pixels = new int[WIDTH * HEIGHT];
            for (int y = 0; y < HEIGHT; y++) {
                int offset = y * WIDTH;
                for (int x = 0; x < WIDTH; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? ResourcesCompat.getColor(getResources(), com.brirodor.R.color.black, null) : 0xFFFFFFFF;
                }
            }
            bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, WIDTH, 0, 0, WIDTH, HEIGHT);
        } catch (Exception e) {
            // On failure bitmap stays null and no logo step runs, so qrBitmap keeps its previous
            // value.
            Logger.error(TAG, "Exception", e);
        }
        if (bitmap != null) {
            buildQrBitmap(bitmap);
        }
    }

    private void buildQrBitmap(Bitmap qrBitmap) {
        UserProfile profile = appController.getAccountManager().getUserProfile();
        Bitmap bitmap;
        String savedPath = profile.getLocalAvatarPath();
        // Picks the logo source in order: the default logo when no local avatar path is stored,
        // the local file made circular when it exists, and otherwise the avatar downloaded from a
        // URL built from the profile's id, key, size and type.
        if (TextUtils.isEmpty(savedPath)) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_my_qrcode);
        } else {
            String avatarKey = profile.getAvatarKey();
            String avatarId = profile.getAvatarId();
            File file = new File(savedPath);
            Bitmap bitmapTmp = null;
            if (file.exists()) {
                try {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    bitmapTmp = BitmapFactory.decodeFile(savedPath, opts);
                    bitmap = makeCircular(bitmapTmp);
                } catch (Exception e) {
                    Logger.error(TAG, "Exception", e);
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_my_qrcode);
                }
            } else {
                int size = (int) getResources().getDimension(R.dimen.avatar_home_menu_size);
                String urlAvatar = appController.getGroupStore().buildAvatarUrl(avatarId, avatarKey, size, profile.getAvatarType());
                try {
                    URL url = new URL(urlAvatar);
                    // This blocking download runs on the task's background thread, because the
                    // whole chain is called from doInBackground. The downloaded image is used
                    // without the circular crop, and only an IOException falls back to the default
                    // logo.
                    URLConnection conn = url.openConnection();
                    InputStream inputStream = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(inputStream);
                } catch (IOException e) {
                    Logger.error(TAG, "IOException", e);
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo_my_qrcode);
                }
            }
        }
        this.qrBitmap = overlayLogo(bitmap, qrBitmap);
    }

    private Bitmap makeCircular(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The output gains a 10-pixel margin on every side for the white ring, so a 200 by 150
        // avatar gives a 220 by 170 output with radius 75 centred at (110, 85).
        int radius = (Math.min(height / 2, width / 2));
        Bitmap output = Bitmap.createBitmap(width + 20, height + 20, Bitmap.Config.ARGB_8888);
        Paint p = new Paint();
        p.setAntiAlias(true);
        Canvas c = new Canvas(output);
        c.drawARGB(0, 0, 0, 0);
        p.setStyle(Paint.Style.FILL);
        c.drawCircle((width / 2) + 10, (height / 2) + 10, radius, p);
        // SRC_IN keeps bitmap pixels only where the filled circle was drawn, which crops the
        // avatar to a disc; the mode is then cleared so the 10-pixel white outline strokes
        // normally over the same circle.
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(bitmap, 10, 10, p);
        p.setXfermode(null);
        p.setStyle(Paint.Style.STROKE);
        p.setColor(Color.WHITE);
        p.setStrokeWidth(10);
        c.drawCircle((width / 2) + 10, (height / 2) + 10, radius, p);
        return output;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_fb:
                // Disabled to block repeat taps while sharing, and onResume enables it again when
                // the screen returns to the front.
                shareButton.setEnabled(false);
                shareToFacebook(qrBitmap, getResources().getString(R.string.my_qr_code_title));
                break;
            case R.id.btn_scan_qr:
                onCaptureImage();
                break;
            case R.id.ab_back_btn:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        shareButton.setEnabled(true);
    }

    private void onCaptureImage() {
        try {
            File file = new File(imagePath);
            if (file.exists()) {
                // Shares through a FileProvider content URI with read permission granted to the
                // receiving app, rather than through a raw file path.
                Uri contentUri = FileProvider.getUriForFile(this, "com.viettel.mocha.app.provider", file);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.setType("image/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, "Share image file"));
            } else {
                showToastResAsync(R.string.e601_error_but_undefined);
            }
        } catch (Exception e) {
        }
    }

    public class QrGenerateTask extends AsyncTask<Void, Integer, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            // Runs the whole generation chain, including any avatar download, off the UI thread.
            onToggleScreen();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Each run writes a new file named from the current time in milliseconds, under the
            // .cpthumbs directory of the storage root, after making sure the directory exists.
            String fileName = "qr" + System.currentTimeMillis() + ".jpg";
            imagePath = AppStorage.StoragePaths.rootPath + "/.cpthumbs/" + fileName;
            AvatarPaths.prepareDirectory(appController);
            AvatarPaths.saveBitmap(qrBitmap, imagePath, Bitmap.CompressFormat.JPEG);
            Logger.debug(TAG, "path-------------------------" + imagePath);
            SharedPreferences.Editor editor = prefs.edit();
            // Storing the path lets the next onCreate reuse this image instead of regenerating it.
            editor.putString("QRCODE_URL", imagePath);
            editor.apply();
            qrCodeView.setImageBitmap(qrBitmap);
            scanButton.setEnabled(true);
        }
    }
}
