/*
 * Scans QR codes to start a transfer, once camera permission is granted. The scanner layout is
 * inflated into the main layout only after the permission check passes, so the scanner view is
 * null until then and later calls check for it. Each decoded code goes through the isRead latch to
 * handleQR. handleQR either shows a wrong-format dialog or opens MosanTransferActivity with role,
 * phone, description, amount and method "QR". The screen also has a torch toggle and a back
 * button.
 */
package com.tallaren.superapp.activity;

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
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.ui.dialog.DialogConfirm;

public class MosanScanActivity extends BaseSlidingFragmentActivity implements QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener {
    private ImageView mImageFlash, btnBack;
    QRCodeReaderView qrCodeReaderView;
    /**
     * Tracks the torch state, so each tap on the flash icon flips it and swaps the icon.
     */
    private boolean isFlash;
    private ViewGroup mainLayout;
    private static final int REQUEST_PERMISSION = 4;
    /**
     * Latch set on the first decoded code so further read callbacks are ignored; the dialog's
     * retry action and onResume clear it.
     */
    private boolean isRead = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_qr_scan);
        isFlash = false;
        mainLayout = (ViewGroup) findViewById(AppResources.id.qr_scan_main_layout);
        // When permission is missing, onRequestPermissionsResult handles the answer under
        // REQUEST_PERMISSION.
        if (PermissionHelper.allowedPermission(this, Manifest.permission.CAMERA)) {
            initQRCode();
        } else {
            PermissionHelper.requestPermissionWithGuide(this, Manifest.permission.CAMERA, REQUEST_PERMISSION);
        }
    }

    private void initQRCode() {
        // Attached to mainLayout, so the returned view is that layout and the lookups below find
        // the scanner's children inside it.
        View view = getLayoutInflater().inflate(AppResources.layout.activity_timor_scratch_scan, mainLayout, true);
        qrCodeReaderView = (QRCodeReaderView) view.findViewById(AppResources.id.timor_scratch_qr_reader);
        mImageFlash = (ImageView) view.findViewById(AppResources.id.img_timor_scratch_flash);
        btnBack = (ImageView) view.findViewById(AppResources.id.btn_back_timor_scratch);
        initListener();
        qrCodeReaderView.setQRDecodingEnabled(true);
        // Autofocus is retried every 2000 ms.
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.i();
        qrCodeReaderView.j();
    }

    // expects "role;phone;description;amount"
    private void handleQR(String data) {
        if (qrCodeReaderView != null) {
            qrCodeReaderView.k();
        }
        // Semicolons are counted directly because split drops trailing empty fields: "r;p;;" has 3
        // separators but splits into only 2 items. Exactly 3 separators are required.
        int counter = 0;
        String[] temp = data.split(";");
        for (int i = 0; i < data.length(); i++) {
            if (data.charAt(i) == ';') counter++;
        }
        if (counter != 3) {
            Toast.makeText(this, "Wrong format", Toast.LENGTH_SHORT).show();
            new DialogConfirm(this, false).setLabel("Result")
                    .setMessage("Wrong format").
                    setNegativeLabel("Close").
                    setPositiveLabel("Try Again")
                    .setNegativeListener(data1 -> onBackPressed())
                    .setPositiveListener(data12 -> {
                        // Retry clears the latch so the next decoded code is handled.
                        isRead = false;
                        qrCodeReaderView.j();
                    }).show();
        } else {
            String role = temp[0];
            String phone = temp[1];
            // With 3 separators, temp can still be short when trailing fields are empty: "r;p;;"
            // gives length 2 (description and amount ""), "r;p;d;" gives length 3 (amount ""), and
            // "r;p;;5" gives length 4 with an empty description.
            String des = temp.length == 2 ? "" : temp[2];
            String amount = temp.length != 4 ? "" : temp[3];
            Intent intent = new Intent(this, MosanTransferActivity.class);
            PhoneNumber phoneNumber = new PhoneNumber();
            phoneNumber.setJidNumber(phone);
            Bundle b = new Bundle();
            b.putSerializable("user", phoneNumber);
            b.putString("role", role);
            // A non-empty description gets the "Payment for " prefix; an empty one stays "".
            b.putString("des", (des.isEmpty() ? "" : ("Payment for " + des)));
            b.putString("amount", amount);
            b.putString("transfer_method", "QR");
            intent.putExtras(b);
            // isRead stays true after starting the transfer, so no further codes are handled until
            // onResume resets it when the user comes back.
            startActivity(intent);
        }
    }

    private void initListener() {
        mImageFlash.setOnClickListener(this);
        qrCodeReaderView.setOnQRCodeReadListener(this);
        btnBack.setOnClickListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        if (view.getId() == AppResources.id.img_timor_scratch_flash) {
            if (isFlash) {
                qrCodeReaderView.setTorchEnabled(false);
                mImageFlash.setImageResource(AppResources.drawable.ic_flash_off);
                isFlash = false;
            } else {
                qrCodeReaderView.setTorchEnabled(true);
                mImageFlash.setImageResource(AppResources.drawable.ic_flash_on);
                isFlash = true;
            }
        } else if (view.getId() == AppResources.id.btn_back_timor_scratch) onBackPressed();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Only the first callback after the latch is cleared reaches handleQR.
        if (!isRead) {
            isRead = true;
            handleQR(text);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Null until permission is granted and the scanner layout has been inflated.
        if (qrCodeReaderView != null) {
            qrCodeReaderView.k();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (qrCodeReaderView != null) {
            qrCodeReaderView.j();
            // Clears the latch on return so a new scan is accepted.
            isRead = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION:
                // Re-checks the actual permission rather than grantResults; if it was denied, a
                // toast is shown and the activity closes.
                if (PermissionHelper.allowedPermission(this, Manifest.permission.CAMERA)) {
                    initQRCode();
                } else {
                    Toast.makeText(ApplicationController.self(), AppResources.string.qr_err_camera_permission_denied, Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
