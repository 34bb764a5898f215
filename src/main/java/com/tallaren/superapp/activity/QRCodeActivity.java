/*
 * Runs a camera QR scanner screen and sends each decoded text down one of several paths, chosen by
 * the caller's source value or by the text itself. The camera view is built only once CAMERA
 * permission is held, either at creation or after the permission result. onQRCodeRead accepts one
 * code per resume and passes it to handleReadQRCode. That method registers an event code, hands a
 * selfcare code on through EventBus or TabSelfCareActivity, posts a signed request to the scan
 * service for its own URLs, or offers to open, copy or chat with the text. onPause turns the torch
 * off, re-arms scanning and cancels pending scan requests.
 */
package com.tallaren.superapp.activity;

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
import com.android.volley.toolbox.StringRequest;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.tallaren.superapp.R;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.business.ReengAccountBusiness;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.database.model.UserInfo;
import com.tallaren.superapp.helper.Config;
import com.tallaren.superapp.helper.DeepLinkHelper;
import com.tallaren.superapp.helper.NavigateActivityHelper;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.helper.PhoneNumberHelper;
import com.tallaren.superapp.helper.PrefixChangeNumberHelper;
import com.tallaren.superapp.helper.TextHelper;
import com.tallaren.superapp.helper.TimeHelper;
import com.tallaren.superapp.helper.UrlConfigHelper;
import com.tallaren.superapp.helper.VolleyHelper;
import com.tallaren.superapp.helper.httprequest.ContactRequestHelper;
import com.tallaren.superapp.helper.httprequest.HttpHelper;
import com.tallaren.superapp.module.selfcare.TabSelfCareActivity;
import com.tallaren.superapp.module.selfcare.event.SCQRScanEvent;
import com.tallaren.superapp.newui.restful.ApiSummoner;
import com.tallaren.superapp.newui.restful.response.RegisterEventResponse;
import com.tallaren.superapp.ui.QRPointsOverlayView;
import com.tallaren.superapp.ui.dialog.DialogConfirm;
import com.tallaren.superapp.util.Log;
import com.tallaren.superapp.util.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lint warning suppressed because the click handler compares view ids in if/else chains.
 */
@SuppressLint("NonConstantResourceId")
public class QRCodeActivity extends BaseSlidingFragmentActivity implements QRCodeReaderView.OnQRCodeReadListener, View.OnClickListener {
    /**
     * Request code for the CAMERA permission; onRequestPermissionsResult only reacts to this
     * value.
     */
    private static final int REQUEST_PERMISSION = 4;
    private static final String TAG = QRCodeActivity.class.getSimpleName();
    /**
     * Tag on every scan-service Volley request, so pending ones can be cancelled in bulk before a
     * new send and in onPause.
     */
    private static final String TAG_REQUEST = "request_qr";
    /**
     * Wanted torch state; handleTorch pushes it to the reader and the icon, and onPause forces it
     * back to false.
     */
    private boolean isEnableTorch = false;
    private ViewGroup mainLayout;
    private QRCodeReaderView mQRReaderView;
    private ImageView mImgTorch;
    private QRPointsOverlayView mQROverlayView;
    private Button mBtnMyQrcode;
    private ApplicationController mApplication;
    private Resources mRes;
    private Handler mHandler;
    /**
     * Set by the first non-empty decode and cleared only in onPause, so later decodes are ignored
     * until the screen is paused and resumed.
     */
    private boolean isQRCodeRead = false;
    // set by the caller through "KEY_FROM_SOURCE"; 0 is a plain scan
    private int fromSource = 0;
    private ReengAccountBusiness mAccountBusiness;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        changeStatusBar(true);
        mHandler = new Handler();
        mApplication = (ApplicationController) getApplicationContext();
        mRes = mApplication.getResources();
        mainLayout = (ViewGroup) findViewById(R.id.qr_scan_main_layout);
        fromSource = getIntent().getIntExtra("KEY_FROM_SOURCE", 0);
        // With permission already held the scanner is built at once; otherwise building waits for
        // onRequestPermissionsResult, and mQRReaderView stays null until then.
        if (PermissionHelper.allowedPermission(QRCodeActivity.this, Manifest.permission.CAMERA)) {
            initQRCodeReaderView();
        } else {
            PermissionHelper.requestPermissionWithGuide(QRCodeActivity.this,
                    Manifest.permission.CAMERA, REQUEST_PERMISSION);
        }
    }

    private void gotoMyQRCode() {
        Intent intent = new Intent(this, MyQRCodeActivity.class);
        startActivity(intent);
    }

    private void handleReadQRCode(String content) {
        if (mQRReaderView != null) {
            mQRReaderView.k();
        }
        Log.d(TAG, "handleReadQRCode: " + content);
        int lastIndex = content.lastIndexOf('/');
        final String numberPhone = content.substring(lastIndex + 1);
        // Content starting with "*121*" and ending with "#" overrides the caller's source and
        // takes the source 2 path, and the "my QR code" button is hidden.
        if (content.startsWith("*121*") && content.endsWith("#")) {
            fromSource = 2;
            mBtnMyQrcode.setVisibility(View.GONE);
        }
        // Source 3: the dialog is built before the call with the invalid-code message as default.
        // onResponse swaps in the server message when a body exists, and onFailure shows the
        // default. Both check isFinishing so no dialog is shown on a closing activity, and OK goes
        // back.
        if (fromSource == 3) {
            // register the scanned code as an event code
            String contentNoti = "KAKOAK_EVENT|" + content;
            mAccountBusiness = mApplication.getReengAccountBusiness();
            // The sender id sent with the event registration is the account's JID number, stamped
            // with the current time.
            String phoneNumber = mAccountBusiness.getJidNumber();
            long time = TimeHelper.getCurrentTime();
            DialogConfirm dialogConfirm = new DialogConfirm(this, false).
                    setLabel(mRes.getString(R.string.qr_title_dialog)).
                    setMessage(getString(R.string.invalid_qr_code_event)).
                    setPositiveLabel(mRes.getString(R.string.ok)).
                    setPositiveListener(result -> onBackPressed());
            dialogConfirm.setOneButton();

            ApiSummoner.kakoakNoti().registerQREvent(phoneNumber, contentNoti, time)
                    .enqueue(new Callback<RegisterEventResponse>() {
                        @Override
                        public void onFailure(Call<RegisterEventResponse> call, Throwable t) {
                            if (!isFinishing()) {
                                dialogConfirm.show();
                            }
                            Log.e("Exception QR Event ", t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<RegisterEventResponse> call, Response<RegisterEventResponse> response) {
                            if (response.body() != null) {
                                dialogConfirm.setMessage(response.body().getMessage());
                            } else {
                                dialogConfirm.setMessage(getString(R.string.invalid_qr_code_event));
                            }
                            if (!isFinishing()) {
                                dialogConfirm.show();
                            }
                        }
                    });
        } else if (fromSource == 1) {
            // Example: "*121*5555#" splits into "", "121", "5555#", so strings[2] is kept and the
            // '#' is removed, leaving "5555". With fewer than three parts only the '#' characters
            // are removed.
            if (content.contains("*")) {
                // keep the third '*'-separated part without '#'
                String[] strings = content.split("\\*");
                if (strings.length > 2) {
                    content = strings[2];
                }
                content = content.replace("#", "");
            }
            String confirm = String.format(mRes.getString(R.string.qrcode_link_msg), content);
            // Copied into an effectively final local because content is reassigned above and the
            // lambda needs a fixed value.
            String finalContent = content;
            new DialogConfirm(this, false).setLabel(mRes.getString(R.string.qr_title_dialog)).setMessage(confirm)
                    .setNegativeLabel(mRes.getString(R.string.chat)).setPositiveLabel(mRes.getString(R.string.update))
                    .setEntry(content).setNegativeListener(result -> navigateChat(numberPhone))
                    .setPositiveListener(result -> {
                        // Update hands the trimmed code to whatever subscribes to SCQRScanEvent on
                        // the default EventBus, then closes the scanner.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new SCQRScanEvent(finalContent));
                        finish();
                    }).show();
        } else if (fromSource == 2) {
            // Same trimming as source 1; here the trimmed code itself is the dialog message.
            if (content.contains("*")) {
                // keep the third '*'-separated part without '#'
                String[] strings = content.split("\\*");
                if (strings.length > 2) {
                    content = strings[2];
                }
                content = content.replace("#", "");
            }
            String finalContent = content;
            new DialogConfirm(this, false).setLabel(mRes.getString(R.string.qr_title_dialog)).setMessage(content)
                    .setNegativeLabel(mRes.getString(R.string.chat)).setPositiveLabel(mRes.getString(R.string.update))
                    .setEntry(content).setNegativeListener(result -> navigateChat(numberPhone))
                    .setPositiveListener(result -> {
                        // Update opens TabSelfCareActivity with TYPE 4 and the code wrapped in an
                        // SCQRScanEvent under DATA, then closes the scanner.
                        Intent intent = new Intent(this, TabSelfCareActivity.class);
                        intent.putExtra("TYPE", 4);
                        intent.putExtra("DATA", new SCQRScanEvent(finalContent));
                        startActivity(intent);
                        finish();
                    }).show();
        } else {
            // Only the listed service API and user URL prefixes, with or without a scheme, go to
            // the scan service; any other text gets a local dialog.
            if (content.startsWith("app-service.example/api") || content.startsWith("http://app-service.example/api") ||
                    content.startsWith("http://app-service.example/user") || content.startsWith("https://app-service.example/user") ||
                    content.startsWith("https://app-service.example/api")) {
                showLoadingDialog(null, R.string.waiting);
                // Drops any scan request still pending under the same tag, so only the newest one
                // can answer.
                VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_REQUEST);
                requestSendQRCode(content, new QRCodeListener() {
                    @Override
                    public void onError(int errorCode) {
                        hideLoadingDialog();
                        showDialogClose(mRes.getString(R.string.qr_err_request));
                    }

                    @Override
                    public void onResponse(int type, String desc, UserInfo userInfo) {
                        hideLoadingDialog();
                        // The server type picks the outcome: 1 shows desc in a close dialog, 2
                        // opens desc as a deep link and finishes, 3 opens add-contact with the
                        // returned user, and any other type toasts desc and goes back after 1000
                        // ms.
                        if (type == 1) {
                            showDialogClose(desc);
                        } else if (type == 2) {
                            DeepLinkHelper.getInstance().openSchemaLink(QRCodeActivity.this, desc);
                            finish();
                        } else if (type == 3) {
                            mApplication.getContactBusiness().navigateToAddContact(
                                    QRCodeActivity.this, userInfo.getMsisdn(), userInfo.getName());
                        } else {
                            showToast(desc, Toast.LENGTH_LONG);
                            mHandler.postDelayed(() -> onBackPressed(), 1000);
                        }
                    }
                });
            } else {
                // Valid URLs get an "open" button that loads result, cast to String, in the in-app
                // web view; other text gets a "copy" button. Both offer chat with numberPhone.
                if (URLUtil.isValidUrl(content)) {
                    new DialogConfirm(this, false).setLabel(mRes.getString(R.string.qr_title_dialog)).setMessage(content)
                            .setNegativeLabel(mRes.getString(R.string.chat)).setPositiveLabel(mRes.getString(R.string.qr_open_url))
                            .setEntry(content).setNegativeListener(result -> navigateChat(numberPhone))
                            .setPositiveListener(result -> {
                                UrlConfigHelper.gotoWebViewOnMedia(mApplication, QRCodeActivity.this, (String) result);
                                finish();
                            }).show();
                } else {
                    new DialogConfirm(this, false).setLabel(mRes.getString(R.string.qr_title_dialog)).setMessage(content)
                            .setNegativeLabel(mRes.getString(R.string.chat)).setPositiveLabel(mRes.getString(R.string.copy))
                            .setEntry(content).setNegativeListener(result -> navigateChat(numberPhone))
                            .setPositiveListener(result -> {
                                TextHelper.copyToClipboard(mApplication, (String) result);
                                onBackPressed();
                            }).show();
                }
            }
        }
    }

    /**
     * Applies isEnableTorch to the reader and swaps the flash icon to match; it does nothing
     * before the reader exists.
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

    private void initQRCodeReaderView() {
        try {
            // The view is inflated with attachToRoot true, so the returned view is mainLayout and
            // the lookups search the inflated children through it.
            View content = getLayoutInflater().inflate(R.layout.view_qr_code, mainLayout, true);
            ImageView mImgBack = content.findViewById(R.id.ab_back_btn);
            mImgTorch = content.findViewById(R.id.qr_scan_torch);
            mBtnMyQrcode = content.findViewById(R.id.btn_my_qrcode);
            mQRReaderView = content.findViewById(R.id.qr_scan_reader_view);
            mQROverlayView = content.findViewById(R.id.qr_scan_overlay_view);
            mImgBack.setOnClickListener(this);
            mBtnMyQrcode.setOnClickListener(this);
            mImgTorch.setOnClickListener(this);
            mQRReaderView.setOnQRCodeReadListener(this);
            mQRReaderView.setQRDecodingEnabled(true);
            // Autofocus is retriggered every 2000 ms.
            mQRReaderView.setAutofocusInterval(2000L);
            mQRReaderView.i();
            mQRReaderView.j();
            handleTorch();
            // Sources 1, 2 and 3 are task-specific scans, so the "my QR code" button is shown only
            // for a plain scan.
            if (fromSource == 2 ||
                    fromSource == 1 ||
                    fromSource == 3) {
                mBtnMyQrcode.setVisibility(View.GONE);
            } else {
                mBtnMyQrcode.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception", e);
            Toast.makeText(ApplicationController.self(), R.string.qr_err_camera_permission_denied, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Checks that the scanned text is a chat target before opening a thread. It applies the prefix
     * conversion when that yields a non-empty result, then parses with the account's region code.
     * It rejects unparsable numbers, the user's own JID and invalid numbers with toasts, then asks
     * the server about the number.
     */
    private void navigateChat(String phone) {
        String newPrefixPhone = PrefixChangeNumberHelper.getInstant(mApplication).convertNewPrefix(phone);
        if (!Utilities.isEmpty(newPrefixPhone)) {
            phone = newPrefixPhone;
        }
        // Despite its name, this variable holds the account's region code, used as the default
        // region for numbers without a country prefix.
        String myNumberE164 = mApplication.getReengAccountBusiness().getRegionCode();
        Phonenumber.PhoneNumber phoneNumberProtocol = PhoneNumberHelper.getInstant().getPhoneNumberProtocol(
                mApplication.getPhoneUtil(), phone, myNumberE164);
        if (phoneNumberProtocol == null) {
            showToast(getString(R.string.msg_not_phone_number), Toast.LENGTH_SHORT);
        } else {
            // The parsed number is formatted as E.164 first, so the JID comparison and lookup use
            // one canonical form.
            final String jidNumber = PhoneNumberHelper.getInstant().getNumberJidFromNumberE164(
                    mApplication.getPhoneUtil().format(phoneNumberProtocol,
                            PhoneNumberUtil.PhoneNumberFormat.E164));
            final String myJid = mApplication.getReengAccountBusiness().getJidNumber();
            if (Utilities.notEmpty(jidNumber) && jidNumber.equals(myJid)) {
                showToast(getString(R.string.msg_not_send_me), Toast.LENGTH_SHORT);
            } else if (!PhoneNumberHelper.getInstant().isValidPhoneNumber(mApplication.getPhoneUtil
                    (), phoneNumberProtocol)) {
                showToast(getString(R.string.msg_not_phone_number), Toast.LENGTH_SHORT);
            } else {
                ArrayList<String> unknownNumber = new ArrayList<>();
                unknownNumber.add(jidNumber);
                ContactRequestHelper.getInstance(mApplication).getInfoContactsFromNumbers(
                        unknownNumber, new ContactRequestHelper.onResponseInfoContactsListener() {
                            @Override
                            public void onResponse(ArrayList<PhoneNumber> phoneNumbers) {
                                if (mApplication != null) {
                                    ContactBusiness contactBusiness = mApplication
                                            .getContactBusiness();
                                    // When the server knows the number, its first record is saved
                                    // as a non-contact and the thread opens. Otherwise a bare
                                    // record with state 0 is saved and the thread is flagged not
                                    // Reeng before opening.
                                    if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
                                        PhoneNumber phoneNumber = phoneNumbers.get(0);
                                        contactBusiness.insertOrUpdateNonContact(phoneNumber, true, true);
                                        ThreadMessage thread = mApplication.getMessageBusiness().findExistingOrCreateNewThread(jidNumber);
                                        NavigateActivityHelper.navigateToChatDetail(QRCodeActivity.this, thread);
                                    } else {
                                        //khong tim thay phonenumber
                                        PhoneNumber phoneNumber = new PhoneNumber();
                                        phoneNumber.setJidNumber(jidNumber);
                                        phoneNumber.setState(0);
                                        contactBusiness.insertOrUpdateNonContact(phoneNumber, true);
                                        ThreadMessage thread = mApplication.getMessageBusiness().findExistingOrCreateNewThread(jidNumber);
                                        thread.setIsReeng(false);
                                        NavigateActivityHelper.navigateToChatDetail(QRCodeActivity.this, thread);
                                    }
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                            }
                        });
            }
        }
    }

    /**
     * Result callback of requestSendQRCode. onError gets -2 for an invalid account or no internet,
     * -1 for a network or parse failure, or the server code; onResponse gets the server type,
     * description and user.
     */
    public interface QRCodeListener {
        void onError(int errorCode);

        void onResponse(int type, String desc, UserInfo userInfo);
    }

    private void requestSendQRCode(final String content, final QRCodeListener listener) {
        mAccountBusiness = mApplication.getReengAccountBusiness();
        // Fails fast with -2 and sends no request when the account is invalid or the device is
        // offline.
        if (!mAccountBusiness.isValidAccount() || !NetworkHelper.isConnectInternet(mApplication)) {
            listener.onError(-2);
            return;
        }
        String url = UrlConfigHelper.getInstance(mApplication).getUrlConfigOfFile(Config.UrlEnum.SCAN_QR_CODE);
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            // The response body is decrypted with the account token before it is parsed as JSON.
            String rawData = HttpHelper.decryptResponse(response, mApplication.getReengAccountBusiness().getToken());
            Log.d(TAG, "onResponse: scan qr code: " + rawData);
            // Stays -1 if the JSON cannot be parsed, so such failures report -1; a parsed body
            // without "code" gives 0 through optInt and also goes to onError.
            int code = -1;
            try {
                JSONObject jsonObject = new JSONObject(rawData);
                code = jsonObject.optInt("code");
                if (code == 200) {
                    String desc = jsonObject.optString("desc", mRes.getString(R.string.request_send_success));
                    int type = jsonObject.optInt("type", -1);
                    // userInfo is never null, but it stays empty when the response has no
                    // "userInfo" object; type and desc fall back to -1 and the success text.
                    UserInfo userInfo = new UserInfo();
                    if (jsonObject.has("userInfo")) {
                        JSONObject valueObject = jsonObject.getJSONObject("userInfo");
                        userInfo.setMsisdn(valueObject.optString("msisdn"));
                        userInfo.setName(valueObject.optString("name"));
                        userInfo.setAvatar(valueObject.optString("lavatar"));
                        userInfo.setBirthday(valueObject.optString("birthdayStr"));
                        userInfo.setStatus(valueObject.optString("status"));
                        userInfo.setUser_type(0);
                        userInfo.setStateLordeNix(1);
                    }
                    listener.onResponse(type, desc, userInfo);
                } else {
                    listener.onError(code);
                }
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
                listener.onError(code);
            }
        }, volleyError -> {
            Log.e(TAG, "VolleyError", volleyError);
            listener.onError(-1);
        }) {
            @Override
            protected Map<String, String> getParams() {
                // One timestamp goes into both the signed input and the "timestamp" field, so the
                // two always match.
                long time = TimeHelper.getCurrentTime();
                // signature over the request fields, keyed with the account token
                String input = mAccountBusiness.getJidNumber()
                        + content
                        + mAccountBusiness.getCurrentLanguage()
                        + mAccountBusiness.getCountryCode()
                        + mAccountBusiness.getToken()
                        + time;
                // The "security" field is the concatenation above, in that exact order, encrypted
                // with the account token.
                String encrypData = HttpHelper.encryptDataV2(mApplication, input, mAccountBusiness.getToken());
                Map<String, String> maps = new HashMap<>();
                maps.put("msisdn", mAccountBusiness.getJidNumber());
                maps.put("qrCode", content);
                maps.put("language", mAccountBusiness.getCurrentLanguage());
                maps.put("country", mAccountBusiness.getCountryCode());
                maps.put("timestamp", String.valueOf(time));
                maps.put("security", encrypData);
                return maps;
            }

        };
        // Queued under TAG_REQUEST so cancelPendingRequests in handleReadQRCode and onPause can
        // drop it.
        VolleyHelper.getInstance(mApplication).addRequestToQueue(request, TAG_REQUEST, false);
    }

    /**
     * Single-button dialog: the positive label is null, and the close button goes back.
     */
    private void showDialogClose(String msg) {
        new DialogConfirm(this, false).setLabel(mRes.getString(R.string.qr_title_dialog)).setMessage(msg)
                .setNegativeLabel(mRes.getString(R.string.close)).setPositiveLabel(null)
                .setNegativeListener(result -> onBackPressed()).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ab_back_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.qr_scan_torch) {
            isEnableTorch = !isEnableTorch;
            handleTorch();
        } else if (v.getId() == R.id.btn_my_qrcode) {
            // Anonymous users are asked to log in instead of opening their own QR code screen.
            if (mApplication.getReengAccountBusiness().isAnonymousLogin()) {
                showDialogLogin();
            } else {
                gotoMyQRCode();
            }
        }
    }

    @Override
    protected void onDestroy() {
        mHandler = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The torch is forced off and scanning is re-armed, so after resume the torch starts off
        // and the next decode is handled.
        isEnableTorch = false;
        isQRCodeRead = false;
        if (mQRReaderView != null) {
            handleTorch();
            mQROverlayView.reset();
            mQRReaderView.k();
        }
        // Pending scan requests are cancelled, so their callbacks do not run on a paused screen.
        VolleyHelper.getInstance(mApplication).cancelPendingRequests(TAG_REQUEST);
        super.onPause();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        Log.i(TAG, "onQRCodeRead: " + text);
        // Empty decodes are ignored and do not use up the one-read-per-resume guard.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!isQRCodeRead) {
            isQRCodeRead = true;
            // Marks where the code was found on the overlay before the trimmed text is handled.
            mQROverlayView.setPoints(points);
            handleReadQRCode(text.trim());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION) {
            // Permission is checked again rather than read from grantResults; if it is still
            // missing, the user is told and the screen closes.
            if (PermissionHelper.allowedPermission(QRCodeActivity.this, Manifest.permission.CAMERA)) {
                initQRCodeReaderView();
            } else {
                Toast.makeText(ApplicationController.self(), R.string.qr_err_camera_permission_denied, Toast.LENGTH_LONG).show();
                finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only runs once the reader exists, which needs CAMERA permission; handleTorch then shows
        // the torch as off, as onPause left it.
        if (mQRReaderView != null) {
            mQRReaderView.j();
            handleTorch();
        }
    }
}
