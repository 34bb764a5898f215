/*
 * A camera screen that reads a QR code in the form "serial,Voucher", sends the serial to the
 * voucher API and, on success, opens BillVoucherActivity with the returned voucher data. The
 * scanner view is inflated only once camera permission is held, either in onCreate or after the
 * permission result. isQRCodeRead lets only the first code of a scan through and is cleared when
 * the request fails or the screen pauses. Every error is shown in a NotificationDialog whose close
 * button finishes the activity. isEnableTorch holds the wanted flash state, which handleTorch
 * applies to the reader and its icon.
 */
package com.tallaren.superapp.newui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.gson.Gson;
import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.common.api.http.HttpCallBack;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.newui.customview.NotificationDialog;
import com.tallaren.superapp.newui.restful.response.UseVoucherResponse;
import com.tallaren.superapp.restful.api.SelfcareApi;
import com.tallaren.superapp.ui.QRPointsOverlayView;
import com.tallaren.superapp.util.Log;

@SuppressLint("NonConstantResourceId")
public class ScanQrVoucherActivity extends BaseSlidingFragmentActivity implements QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener {

    private static final String TAG = "ScanQrVoucherActivity";
    private ApplicationController mApplication;
    private Resources mRes;
    /**
     * The same code is used to ask for camera permission and to match the answer in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 4;
    private QRCodeReaderView mQRReaderView;
    private QRPointsOverlayView mQROverlayView;
    private ImageView mImgTorch;
    private Button mBtnMyQrcode;
    private Handler mHandler;
    private ViewGroup mainLayout;

    private ReengAccountBusiness mAccountBusiness;
    /**
     * Volley tag whose pending requests onPause cancels.
     */
    private static final String TAG_REQUEST = "request_qr";

    private boolean isEnableTorch = false;
    /**
     * Set when a code is accepted and cleared on failure or pause, so reader callbacks that arrive
     * while a request is running are dropped.
     */
    private boolean isQRCodeRead = false;

    private int fromSource = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr_voucher);

        changeStatusBar(true);
        mHandler = new Handler();
        mApplication = (ApplicationController) getApplicationContext();
        mRes = mApplication.getResources();
        mainLayout = findViewById(R.id.qr_scan_voucher_main_layout);
        fromSource = getIntent().getIntExtra("KEY_FROM_SOURCE", 0);

        // Without permission the reader is not built here; onRequestPermissionsResult builds it or
        // closes the screen.
        if (PermissionHelper.allowedPermission(this, Manifest.permission.CAMERA)) {
            initQRCodeReaderView();
        } else {
            PermissionHelper.requestPermissionWithGuide(this,
                    Manifest.permission.CAMERA,
                    REQUEST_PERMISSION);
        }
    }

    /**
     * Does nothing until the reader view exists. When it does, the torch follows the flag and the
     * icon shows on or off to match.
     */
    private void handleTorch() {
        Log.d(TAG, "handleTorch: " + isEnableTorch);
        if (mQRReaderView != null) {
            mQRReaderView.setTorchEnabled(isEnableTorch);
            if (isEnableTorch) {
                mImgTorch.setImageResource(R.drawable.ic_flash_on);
            } else {
                mImgTorch.setImageResource(R.drawable.ic_flash_off);
            }
        }
    }

    /**
     * Valid text splits on commas into exactly two parts, the second equal to "Voucher" ignoring
     * case and surrounding spaces. For example, "AB12 , voucher" sends the serial "AB12", while
     * "AB12,Voucher,X" has three parts and gets the format error. Any exception while parsing
     * shows the invalid-code dialog instead.
     */
    private void handleVoucherQRCodeV2(String text) {
        if (mQRReaderView != null) mQRReaderView.k();
        try {
            String[] temp = text.split(",");
            if (temp.length == 2 && "Voucher".equalsIgnoreCase(temp[1].trim())) {
                String serialNumber = temp[0].trim();
                // Request api usevoucher
                userVoucher(serialNumber);
            } else {
                //Show popup QR code không đúng
                notificationDialog(getString(R.string.qr_not_format), NotificationDialog.DialogType.FAILED);
            }
        } catch (Exception ex) {
            notificationDialog(getString(R.string.invalid_qr_code_event), NotificationDialog.DialogType.FAILED);
        }
    }

    /**
     * Inflates the scanner layout straight into mainLayout. The autofocus interval is 2000 ms, and
     * handleTorch runs once to sync the torch icon. Any exception during setup shows the
     * camera-permission toast and finishes the activity.
     */
    private void initQRCodeReaderView() {
        try {
            View child = getLayoutInflater().inflate(R.layout.view_qr_code,
                    mainLayout, true);

            ImageView btnBack = child.findViewById(R.id.ab_back_btn);
            mImgTorch = child.findViewById(R.id.qr_scan_torch);
            mBtnMyQrcode = child.findViewById(R.id.btn_my_qrcode);
            mQRReaderView = child.findViewById(R.id.qr_scan_reader_view);
            mQROverlayView = child.findViewById(R.id.qr_scan_overlay_view);

            btnBack.setOnClickListener(this);
            mBtnMyQrcode.setVisibility(View.GONE);
            mImgTorch.setOnClickListener(this);

            mQRReaderView.setOnQRCodeReadListener(this);
            // Use this function to enable/disable decoding
            mQRReaderView.setQRDecodingEnabled(true);
            mQRReaderView.setAutofocusInterval(2000L);
            mQRReaderView.i();
            mQRReaderView.j();
            handleTorch();
            mBtnMyQrcode.setVisibility(View.GONE);
        } catch (Exception ex) {
            Log.e(TAG, "Exception", ex);
            Toast.makeText(ApplicationController.self(), R.string.qr_err_camera_permission_denied, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Closing the dialog finishes the activity, so each error ends the scan screen; the continue
     * action does nothing.
     */
    private void notificationDialog(String message, NotificationDialog.DialogType type) {
        NotificationDialog notificationDialog = NotificationDialog.newInstance(new NotificationDialog.NotifyDialogListener() {
            @Override
            public void onClickClose() {
                finish();
            }

            @Override
            public void onClickContinue() {

            }
        }, message, type, false);
        notificationDialog.show(getSupportFragmentManager(), "NotificationDialog");
    }

    /**
     * A network failure clears isQRCodeRead and shows a generic error. A successful body is parsed
     * with Gson. Code 200 with data opens the bill screen and finishes this one; code 200 without
     * data, or any code not listed, gets the generic error. Codes 201, 202 and 203 show the
     * server's description as used, expired or failed. A null parse result shows nothing.
     */
    private void userVoucher(String serialNumber) {
        SelfcareApi.getInstance().useVoucher(serialNumber, new HttpCallBack() {
            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                isQRCodeRead = false;
                notificationDialog(getString(R.string.e601_error_but_undefined), NotificationDialog.DialogType.FAILED);
            }

            @Override
            public void onSuccess(String s) throws Exception {
                UseVoucherResponse response = new Gson().fromJson(s, UseVoucherResponse.class);
                if (response != null) {
                    switch (response.getCode()) {
                        case 200:
                            if (response.getData() != null) {
                                isQRCodeRead = true;
                                Intent i = new Intent(ScanQrVoucherActivity.this, BillVoucherActivity.class);
                                i.putExtra("detail_voucher", response.getData());
                                startActivity(i);
                                finish();
                                return;
                            }
                            notificationDialog(getString(R.string.e601_error_but_undefined), NotificationDialog.DialogType.FAILED);
                            break;
                        case 201:
                            notificationDialog(response.getDesc(), NotificationDialog.DialogType.VOUCHER_USED);
                            break;
                        case 202:
                            notificationDialog(response.getDesc(), NotificationDialog.DialogType.VOUCHER_EXPIRED);
                            break;
                        case 203:
                            notificationDialog(response.getDesc(), NotificationDialog.DialogType.FAILED);
                            break;
                        default:
                            notificationDialog(getString(R.string.e601_error_but_undefined), NotificationDialog.DialogType.FAILED);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Turns the torch off and clears the read flag so a resumed scan accepts new codes, clears the
     * overlay points, and cancels Volley requests tagged TAG_REQUEST before the base pause runs.
     */
    @Override
    protected void onPause() {
        isEnableTorch = false;
        isQRCodeRead = false;
        if (mQRReaderView != null) {
            handleTorch();
            mQROverlayView.reset();
            mQRReaderView.k();
        }
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_REQUEST);
        super.onPause();

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ab_back_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.qr_scan_torch) {
            // Toggles the wanted torch state and applies it at once.
            isEnableTorch = !isEnableTorch;
            handleTorch();
        }
    }

    @Override
    protected void onDestroy() {
        mHandler = null;
        super.onDestroy();
    }

    /**
     * Empty text is ignored. The flag is set before the code is handled so that repeated callbacks
     * for the same code are dropped, and the overlay marks the points where the code was found.
     */
    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        Log.i(TAG, "onQRCodeRead: " + text);
        if (TextUtils.isEmpty(text)) return;
        if (!isQRCodeRead) {
            isQRCodeRead = true;
            mQROverlayView.setPoints(points);
            handleVoucherQRCodeV2(text.trim());
        }
    }

    /**
     * Only this screen's request code is handled. Without the grant, a toast is shown and the
     * activity finishes, since there is nothing to scan with.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            if (PermissionHelper.allowedPermission(this, Manifest.permission.CAMERA)) {
                initQRCodeReaderView();
            } else {
                Toast.makeText(ApplicationController.self(), R.string.qr_err_camera_permission_denied, Toast.LENGTH_LONG).show();
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs only if the reader was built, and reapplies the torch flag, which onPause left false.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mQRReaderView != null) {
            mQRReaderView.j();
            handleTorch();
        }
    }
}
