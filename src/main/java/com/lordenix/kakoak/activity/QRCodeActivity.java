/*
 * Shows a camera QR scanner and routes each decoded code by the launching source and by the code's
 * shape. onCreate checks camera permission, and once it is granted onInviteRequested inflates the
 * scanner view, wires its listeners and configures the reader, while onCaptureImage keeps the
 * torch and its icon in step with torchOn. onQRCodeRead accepts only the first non-empty code
 * until onPause clears resultHandled, then hands it to onProfileClick. That method either opens a
 * ConfirmDialog, or for known server links posts a signed request tagged "request_qr" whose
 * decrypted JSON reply becomes a ScanCallback result.
 */
package com.lordenix.kakoak.activity;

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
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.lordenix.kakoak.api.UserAccount;
import com.lordenix.kakoak.app.ApplicationController;
import com.lordenix.kakoak.database.model.UserInfo;
import com.lordenix.kakoak.helper.AppStorage;
import com.lordenix.kakoak.helper.CallHelper;
import com.lordenix.kakoak.helper.ClipboardHelper;
import com.lordenix.kakoak.helper.DeepLinkRouter;
import com.lordenix.kakoak.helper.NetworkUtils;
import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.helper.RequestManager;
import com.lordenix.kakoak.helper.ServerConfig;
import com.lordenix.kakoak.helper.TimeUtils;
import com.lordenix.kakoak.module.selfcare.TabSelfCareActivity;
import com.lordenix.kakoak.module.selfcare.events.PhoneNumberEvent;
import com.lordenix.kakoak.ui.QRPointsOverlayView;
import com.lordenix.kakoak.ui.dialog.ConfirmDialog;
import com.lordenix.kakoak.ui.dialog.NegativeListener;
import com.lordenix.kakoak.ui.dialog.PositiveListener;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class QRCodeActivity extends BaseSlidingFragmentActivity implements View.OnClickListener
        , QRCodeReaderView.OnQRCodeReadListener {
    private static final String TAG = QRCodeActivity.class.getSimpleName();

    /**
     * Used only to delay the return after a scan reply whose type has no own branch.
     */
    private Handler handler;
    private ViewGroup rootLayout;
    private UserAccount account;
    /**
     * resultHandled blocks further reads once a code is being handled; only onPause resets it.
     */
    private boolean torchOn = false, resultHandled = false;
    /**
     * 1 and 2 select the phone-number flows and hide the my-QR button; any other value takes the
     * general URL and server flow, and onProfileClick can switch it to 2.
     */
    private int sourceType = 0;
    private ImageView torchButton;
    private QRCodeReaderView qrReaderView;
    private QRPointsOverlayView overlayView;
    private Button myQRCodeButton;
    private ApplicationController application;
    private Resources resources;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_qr_scan);
        setStatusBarBackground(true);

        handler = new Handler();

        application = (ApplicationController) getApplicationContext();
        resources = application.getResources();

        rootLayout = findViewById(R.id.qr_scan_main_layout);

        sourceType = getIntent().getIntExtra("KEY_FROM_SOURCE", 0);

        // With permission already granted the scanner is built at once; otherwise it is built in
        // onRequestPermissionsResult after the user grants it.
        if (!PermissionHelper.checkPermission(this, Manifest.permission.CAMERA)) {
            // 4 is the camera permission request code
            PermissionHelper.requestPermission(this, Manifest.permission.CAMERA, 4);
        } else {
            onInviteRequested();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // qrReaderView stays null until onInviteRequested succeeds, so resuming before permission
        // is granted skips this block.
        if (qrReaderView != null) {
            qrReaderView.a();
            onCaptureImage();
        }
    }

    @Override
    protected void onPause() {
        // Clearing torchOn before onCaptureImage runs turns the torch off and resets its icon on
        // leaving; clearing resultHandled lets the scanner take a new code after the user returns.
        torchOn = false;
        resultHandled = false;

        if (qrReaderView != null) {
            onCaptureImage();
            overlayView.clearPoints();
            qrReaderView.b();
        }
        // Drops any in-flight scan request so its reply does not arrive while the activity is
        // paused.
        RequestManager.getInstance(application).cancelPendingRequests("request_qr");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler = null;
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 4:
                // Checks the real permission state rather than grantResults; a denial shows a
                // toast and closes the screen.
                if (!PermissionHelper.checkPermission(this, Manifest.permission.CAMERA)) {
                    Toast.makeText(ApplicationController.getInstance(), R.string.qr_err_camera_permission_denied, Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    onInviteRequested();
                }
                break;

            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ab_back_btn:
                onBackPressed();
                break;
            case R.id.qr_scan_torch:
                torchOn = !torchOn;
                onCaptureImage();
                break;
            case R.id.btn_my_qrcode:
                // Anonymous accounts get the login popup instead of their own QR screen.
                if (application.getAccountManager().isAnonymous()) {
                    showLoginPopup();
                } else {
                    onToggleScreen();
                }
                break;
            default:
                break;
        }
    }

    private void onToggleScreen() {
        startActivity(new Intent(this, MyQRCodeActivity.class));
    }

    /**
     * Inflates the scanner layout into rootLayout; with attach set to true inflate returns the
     * root, so the lookups below search the whole tree. Any exception while building or
     * configuring the reader is logged, reported with the permission-denied toast, and closes the
     * activity.
     */
    private void onInviteRequested() {
        try {
            View layoutView = getLayoutInflater().inflate(R.layout.view_qr_code, rootLayout, true);

            ImageView btnBack = layoutView.findViewById(R.id.ab_back_btn);
            torchButton = layoutView.findViewById(R.id.qr_scan_torch);
            myQRCodeButton = layoutView.findViewById(R.id.btn_my_qrcode);
            qrReaderView = layoutView.findViewById(R.id.qr_scan_reader_view);
            overlayView = layoutView.findViewById(R.id.qr_scan_overlay_view);

            btnBack.setOnClickListener(this);
            myQRCodeButton.setOnClickListener(this);
            torchButton.setOnClickListener(this);

            qrReaderView.setOnQRCodeReadListener(this);

            // Use this function to enable/disable decoding
            qrReaderView.setQRDecodingEnabled(true);

            // Use this function to change the autofocus interval
            qrReaderView.setAutofocusInterval(2000L);

            // Use the back camera
            qrReaderView.setBackCamera();

            // Start the camera preview
            qrReaderView.a();

            onCaptureImage();

            // Sources 1 and 2 scan for a phone number, so showing the user's own QR code is not
            // offered.
            if (sourceType == 1 || sourceType == 2) {
                myQRCodeButton.setVisibility(View.GONE);
            } else {
                myQRCodeButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Logger.error(TAG, "Exception", e);
            Toast.makeText(ApplicationController.getInstance(), R.string.qr_err_camera_permission_denied, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onQRCodeRead(final String text, PointF[] points) {
        Logger.debug(TAG, "onQRCodeRead: " + text);
        // Empty reads return without setting resultHandled, so scanning continues.
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // Only the first code counts; later frames are ignored until onPause clears the flag.
        if (!resultHandled) {
            resultHandled = true;
            overlayView.setPoints(points);
            onProfileClick(text.trim());
        }
    }

    /**
     * Chooses the flow by sourceType and then by the code's shape: 1 hands a phone number back, 2
     * opens self-care with it, and otherwise a server link is sent to the server, a plain URL can
     * be opened and any other text can be copied.
     */
    private void onProfileClick(String qrCode) {
        if (qrReaderView != null) {
            qrReaderView.b();
        }
        Logger.info(TAG, "handleReadQRCode: " + qrCode);
        // A code that starts with "*121*" and ends with "#" forces the self-care flow whatever the
        // launching source was.
        if (qrCode.startsWith("*121*") && qrCode.endsWith("#")) {
            sourceType = 2;
            myQRCodeButton.setVisibility(View.GONE);
        }

        if (sourceType == 1) {
            // Example: "*121*123456#" splits on '*' into "", "121" and "123456#"; the third part
            // is kept and removing "#" leaves "123456". A code with fewer than three parts keeps
            // its whole text minus "#", and a code without '*' is used unchanged.
            if (qrCode.contains("*")) {
                String[] strings = qrCode.split("\\*");
                if (strings.length > 2) {
                    qrCode = strings[2];
                }
                qrCode = qrCode.replace("#", "");
            }

            // The extracted number is placed into the localized message text.
            String msg = String.format(resources.getString(R.string.qrcode_link_msg), qrCode);
            String phoneNumber = qrCode;
            // Confirming wraps the number in a PhoneNumberEvent through finishWithEvent and
            // closes; the close button just goes back.
            new ConfirmDialog(this, false)
                    .setDialogTitle(resources.getString(R.string.qr_title_dialog))
                    .setDialogMessage(msg)
                    .setNegativeLabel(resources.getString(R.string.close))
                    .setPositiveLabel(resources.getString(R.string.update))
                    .setEntry((Object) qrCode)
                    .setNegativeListener((NegativeListener<Object>) o -> QRCodeActivity.this.cancelFromDialog(o))
                    .setPositiveListener((PositiveListener<Object>) o -> QRCodeActivity.this.finishWithEvent(phoneNumber, o))
                    .show();

        } else if (sourceType == 2) {
            // Same extraction as the source 1 branch; this dialog shows only the bare number.
            if (qrCode.contains("*")) {
                String[] strings = qrCode.split("\\*");
                if (strings.length > 2) {
                    qrCode = strings[2];
                }
                qrCode = qrCode.replace("#", "");
            }

            String phoneNumber = qrCode;
            new ConfirmDialog(this, false)
                    .setDialogTitle(resources.getString(R.string.qr_title_dialog))
                    .setDialogMessage(qrCode)
                    .setNegativeLabel(resources.getString(R.string.close))
                    .setPositiveLabel(resources.getString(R.string.update))
                    .setEntry((Object) qrCode)
                    .setNegativeListener((NegativeListener<Object>) o -> QRCodeActivity.this.finishFromDialog(o))
                    .setPositiveListener((PositiveListener<Object>) o -> QRCodeActivity.this.openSelfCare(phoneNumber, o))
                    .show();
        } else {
            // Only codes with one of these server prefixes, with or without a scheme, are sent to
            // the server; anything else is judged locally.
            if (qrCode.startsWith("app.example/api") || qrCode.startsWith("http://app.example/api") || qrCode.startsWith("http://app.example/user") || qrCode.startsWith("https://app.example/user") || qrCode.startsWith("https://app.example/api")) {
                showDialogWithMessageRes(null, R.string.waiting);
                // Cancelling earlier requests with the same tag means only the newest scan's reply
                // reaches the callback.
                RequestManager.getInstance(application).cancelPendingRequests("request_qr");
                requestScan(qrCode, new ScanCallback() {
                    @Override
                    public void onScanResult(int code, String message, UserInfo userInfo) {
                        dismissLoadingDialog();
                        // code is the reply's "type": 1 shows desc in an info dialog, 2 treats
                        // desc as a deep link and closes, 3 opens a chat with the returned user,
                        // and anything else, including the default -1, toasts desc and goes back
                        // after one second.
                        if (code == 1) {
                            onMessageClick(message);
                        } else if (code == 2) {
                            DeepLinkRouter.getInstance().handleDeepLink(QRCodeActivity.this, message);
                            finish();
                        } else if (code == 3) {
                            application.getChatManager().openChat(QRCodeActivity.this, userInfo.getMsisdn(), userInfo.getName());
                        } else {
                            showToastAsync(message, Toast.LENGTH_LONG);
                            handler.postDelayed(this::goBack, 1000);
                        }
                    }

                    private void goBack() {
                        QRCodeActivity.this.onBackPressed();
                    }

                    @Override
                    public void onScanError(int code) {
                        // Every failure, whatever its code, shows the same generic error dialog.
                        dismissLoadingDialog();
                        onMessageClick(resources.getString(R.string.qr_err_request));
                    }
                });
            } else {
                // A string that URLUtil accepts as a URL is offered for opening; any other text is
                // offered for copying.
                if (URLUtil.isValidUrl(qrCode)) {
                    new ConfirmDialog(this, false)
                            .setDialogTitle(resources.getString(R.string.qr_title_dialog))
                            .setDialogMessage(qrCode)
                            .setNegativeLabel(resources.getString(R.string.close))
                            .setPositiveLabel(resources.getString(R.string.qr_open_url))
                            .setEntry((Object) qrCode)
                            .setNegativeListener((NegativeListener<Object>) o -> QRCodeActivity.this.backFromUrlDialog(o))
                            .setPositiveListener((PositiveListener<Object>) o -> QRCodeActivity.this.openUrl(o))
                            .show();
                } else {
                    new ConfirmDialog(this, false)
                            .setDialogTitle(resources.getString(R.string.qr_title_dialog))
                            .setDialogMessage(qrCode)
                            .setNegativeLabel(resources.getString(R.string.close))
                            .setPositiveLabel(resources.getString(R.string.copy))
                            .setEntry((Object) qrCode)
                            .setNegativeListener((NegativeListener<Object>) o -> QRCodeActivity.this.backFromCopyDialog(o))
                            .setPositiveListener((PositiveListener<Object>) o -> QRCodeActivity.this.copyToClipboard(o))
                            .show();
                }
            }
        }
    }

    /**
     * Like the other dialog handlers below, this ignores its argument.
     */
    private void cancelFromDialog(Object o) {
        this.onBackPressed();
    }

    private void finishWithEvent(String qrCode, Object o) {
        // The event carries the number extracted in onProfileClick; the scanner closes afterwards.
        EventBus.a().f(new PhoneNumberEvent(qrCode));
        this.finish();
    }

    private void finishFromDialog(Object o) {
        this.onBackPressed();
    }

    private void openSelfCare(String qrCode, Object o) {
        Intent intent = new Intent(this, TabSelfCareActivity.class);
        // TYPE 4 with the PhoneNumberEvent as DATA passes the number to the self-care screen;
        // finishing keeps back navigation from returning to the scanner.
        intent.putExtra("TYPE", 4);
        intent.putExtra("DATA", new PhoneNumberEvent(qrCode));
        startActivity(intent);
        this.finish();
    }

    private void backFromUrlDialog(Object o) {
        this.onBackPressed();
    }

    private void openUrl(Object o) {
        // o is the entry set on the dialog with setEntry, which is the scanned URL string.
        ServerConfig.openUrl(application, this, (String) o);
        this.finish();
    }

    private void backFromCopyDialog(Object o) {
        this.onBackPressed();
    }

    private void copyToClipboard(Object content) {
        // content is the dialog's entry, the scanned text as read.
        ClipboardHelper.copyText(application, (String) content);
        this.onBackPressed();
    }

    /**
     * Applies torchOn to the reader and swaps the icon to match; does nothing before the scanner
     * has been built.
     */
    private void onCaptureImage() {
        Logger.info(TAG, "handleTorch: " + torchOn);
        if (qrReaderView != null) {
            qrReaderView.setTorchEnabled(torchOn);
            if (torchOn) {
                torchButton.setImageResource(R.drawable.ic_flash_on);
            } else {
                torchButton.setImageResource(R.drawable.ic_flash_off);
            }
        }
    }

    private void requestScan(String qrCode, final ScanCallback callback) {
        account = application.getAccountManager();
        // Without a valid account or a network connection it reports -2 at once and sends nothing.
        if (!account.isValidAccount() || !NetworkUtils.isConnected(application)) {
            callback.onScanError(-2);
            return;
        }

        String webUrl = ServerConfig.getInstance(application).getUrl(AppStorage.ApiEndpoint.SCAN_QR_CODE);

        StringRequest request = new StringRequest(
                Request.Method.POST, webUrl,
                response -> parseScanResponse(callback, response),
                error -> onScanVolleyError(callback, error)) {
            // Builds the POST form fields; the security field is the concatenation of msisdn,
            // qrCode, language, country, token and timestamp, passed with the token to
            // RequestSigner.sign, and the same timestamp is also sent on its own.
            @Override
            protected Map<String, String> p() {
                long timestamp = TimeUtils.currentTime();
                String security = account.getMsisdn() + qrCode + account.getLanguage() + account.getCountry()
                        + account.getToken() + timestamp;
                String authHash = CallHelper.RequestSigner.sign(application, security, account.getToken());
                Map<String, String> params = new HashMap<>();
                params.put("msisdn", account.getMsisdn());
                params.put("qrCode", qrCode);
                params.put("language", account.getLanguage());
                params.put("country", account.getCountry());
                params.put("timestamp", String.valueOf(timestamp));
                params.put("security", authHash);
                return params;
            }
        };
        // The "request_qr" tag is what onPause and the next scan use to cancel this request.
        RequestManager.getInstance(application).addToRequestQueue(request, "request_qr", false);
    }

    private void parseScanResponse(final ScanCallback callback, String responseStr) {
        // The reply is decrypted with the account token before parsing.
        responseStr = CallHelper.RequestSigner.decrypt(responseStr, application.getAccountManager().getToken());
        Logger.info(TAG, "onResponse: scan qr code: " + responseStr);
        // Starting at -1 means a failure before "code" is read is reported as -1; a non-200 code
        // is passed to onScanError as given.
        int code = -1;
        try {
            assert responseStr != null;
            JSONObject response = new JSONObject(responseStr);
            code = response.optInt("code");
            if (code == 200) {
                // Missing desc falls back to the request-sent string, and a missing type becomes
                // -1.
                String desc = response.optString("desc", resources.getString(R.string.request_send_success));
                int type = response.optInt("type", -1);
                UserInfo userInfo = new UserInfo();
                // userInfo is passed even when the reply has no "userInfo" object, just with its
                // fields unset.
                if (response.has("userInfo")) {
                    JSONObject jsonObject = response.getJSONObject("userInfo");
                    userInfo.setMsisdn(jsonObject.optString("msisdn"));
                    userInfo.setName(jsonObject.optString("name"));
                    userInfo.setAvatar(jsonObject.optString("lavatar"));
                    userInfo.setBirthday(jsonObject.optString("birthdayStr"));
                    userInfo.setStatus(jsonObject.optString("status"));
                    // Every returned user gets these fixed values, user_type 0 and stateLordeNix 1.
                    userInfo.setUser_type(0);
                    userInfo.setStateLordeNix(1);
                }
                callback.onScanResult(type, desc, userInfo);
            } else {
                callback.onScanError(code);
            }
        } catch (Exception ex) {
            Logger.error(TAG, "Exception", ex);
            callback.onScanError(code);
        }
    }

    /**
     * Network and HTTP failures are all reported as -1.
     */
    private static void onScanVolleyError(final ScanCallback callback, VolleyError error) {
        Logger.error(TAG, "VolleyError", error);
        callback.onScanError(-1);
    }

    /**
     * onScanResult gets the reply's type, desc and user; onScanError gets -2 for no account or
     * network, -1 for a transport or early parse failure, or the server's own code.
     */
    public interface ScanCallback {
        void onScanError(int code);

        void onScanResult(int code, String desc, UserInfo userInfo);
    }

    /**
     * Shows an information dialog with only a close button, since the positive label is null;
     * closing goes back.
     */
    private void onMessageClick(String message) {
        new ConfirmDialog(this, false)
                .setDialogTitle(resources.getString(R.string.qr_title_dialog))
                .setDialogMessage(message)
                .setNegativeLabel(resources.getString(R.string.close))
                .setPositiveLabel(null)
                .setNegativeListener((NegativeListener<Object>) o -> QRCodeActivity.this.onLoginPopupConfirmed(o))
                .show();
    }

    private void onLoginPopupConfirmed(Object o) {
        onBackPressed();
    }
}
