/*
 * Scans a payment QR code with the camera. When the text holds exactly three semicolons, it opens
 * the transfer screen prefilled with the role, destination phone, description and amount taken
 * from the text. Camera permission is checked first, and the scanner views are inflated into the
 * main layout only once it is granted, either at once or in the permission result. The scanned
 * flag limits each camera session to a single handled read: it is set on the first decode and
 * cleared on resume or by the dialog callback, and both of those also restart the camera.
 */
package com.lordenix.kakoak.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.tallaren.superapp.R;

public class MosanScanActivity extends BaseSlidingFragmentActivity implements View.OnClickListener, QRCodeReaderView.OnQRCodeReadListener {

    private ImageView flashButton;
    private ImageView backButton;
    QRCodeReaderView qrReader;
    private ViewGroup container;
    private boolean flashOn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        flashOn = false;

        container = findViewById(R.id.qr_scan_main_layout);

        if (PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
            onToggleScreen();
        } else {
            // request code 4 is handled in onRequestPermissionsResult
            PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 4);
        }
    }

    /**
     * Set on the first decoded text so that later read callbacks are ignored until it is cleared
     * again.
     */
    private boolean scanned = false;

    private void onToggleScreen() {
        // Inflates with attachToRoot true, so the returned view is the container and the lookups
        // below search the new children through it.
        View view = getLayoutInflater().inflate(R.layout.activity_timor_scratch_scan, container, true);
        qrReader = view.findViewById(R.id.timor_scratch_qr_reader);
        flashButton = view.findViewById(R.id.img_timor_scratch_flash);
        backButton = view.findViewById(R.id.btn_back_timor_scratch);

        onInviteRequested();
        // Use this function to enable/disable decoding
        qrReader.setQRDecodingEnabled(true);

        // Use this function to change the autofocus interval
        qrReader.setAutofocusInterval(2000L);

        // Use this function to change the Back Camera
        qrReader.setBackCamera();

        // Start camara preview
        qrReader.startCamera();
    }

    private void onInviteRequested() {
        flashButton.setOnClickListener(this);
        qrReader.setOnQRCodeReadListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        if (!scanned) {
            scanned = true;
            onProfileClick(text);
        }
    }

    private void onProfileClick(String text) {
        if (qrReader != null) {
            // Stopping the camera here keeps the preview from decoding further codes while the
            // transfer screen or the error dialog is shown.
            qrReader.stopCamera();
        }
        String[] lines;
        String role;
        String destinationPhone;
        String des;
        String amount;

        //ý nghĩa của các trường: [0] - Loại giao dịch (chuyển tiền / nạp tiền..) [1] - Số điện thoại [2] - Nội dung (Không bắt buộc) [3] - Số tiền (ko bắt buộc)
        int counter = 0;
        // The text is accepted only when it has exactly three separators, that is, four fields.
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ';')
                counter += 1;
        }

        if (counter == 3) {
            lines = text.split(";");
            role = lines[0];
            destinationPhone = lines[1];
            // String.split drops trailing empty strings, so the array can be shorter than four
            // even with three separators: "T;123;;" gives 2 elements, so both des and amount
            // become empty, and "T;123;rent;" gives 3, so only amount becomes empty.
            if (lines.length == 2) {
                des = "";
            } else {
                des = lines[2];
            }

            if (lines.length != 4) {
                amount = "";
            } else {
                amount = lines[3];
            }

            Intent intentt = new Intent(this, MosanTransferActivity.class);
            // Only the phone is set on the contact, which travels under the user key, while the
            // other fields go as plain strings.
            ContactModel user = new ContactModel();
            user.setPhone(destinationPhone);

            Bundle bundle = new Bundle();
            bundle.putSerializable("user", user);
            bundle.putString("role", role);
            String descrip = "";
            // A non-empty content field is prefixed, so "rent" becomes "Payment for rent", and an
            // empty one stays empty.
            if (!des.isEmpty()) {
                descrip = "Payment for " + des;
            }
            bundle.putString("des", descrip);
            bundle.putString("amount", amount);
            bundle.putString("transfer_method", "QR");
            intentt.putExtras(bundle);
            startActivity(intentt);
        } else {
            Toast.makeText(this, "Wrong format", Toast.LENGTH_SHORT).show();
            // On a wrong format, scanned stays true and the camera stays stopped until the dialog
            // acts: the negative listener goes back, and the callback resumes scanning.
            new ConfirmDialog(this, false)
                    .setTitle("Result")
                    .setMessage("Wrong format")
                    .setPositiveText("Close")
                    .setNegativeText("Try Again")
                    .setNegativeListener(o -> closeDialog(o))
                    .setCallback(o -> onLoginPopupConfirmed(o))
                    .show();
        }
    }

    private void closeDialog(Object o) {
        onBackPressed();
    }

    /**
     * Clearing scanned before restarting the camera lets the next decoded code be handled.
     */
    private void onLoginPopupConfirmed(Object o) {
        scanned = false;
        qrReader.startCamera();

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_timor_scratch: {
                onBackPressed();
            }
            break;
            case R.id.img_timor_scratch_flash: {
                if (flashOn) {
                    qrReader.setTorchEnabled(false);
                    flashButton.setImageResource(R.drawable.ic_flash_off);
                    flashOn = false;
                } else {
                    qrReader.setTorchEnabled(true);
                    flashButton.setImageResource(R.drawable.ic_flash_on);
                    flashOn = true;
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // qrReader stays null until permission is granted and the views exist, so nothing starts
        // before then; resetting scanned lets a user who returns from the transfer screen scan
        // again.
        if (qrReader != null) {
            qrReader.startCamera();
            scanned = false;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (qrReader != null)
            qrReader.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 4: {
                // Without the permission there is nothing to scan with, so the screen shows a
                // toast and closes.
                if (PermissionHelper.hasPermission(this, Manifest.permission.CAMERA)) {
                    onToggleScreen();
                } else {
                    Toast.makeText(ApplicationController.getInstance(), R.string.qr_err_camera_permission_denied, Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
