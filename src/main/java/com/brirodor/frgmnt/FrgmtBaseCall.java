/*
 * Runs one SIP voice or video call inside a dialog fragment. When the network is up, it builds a
 * Retrofit client for the account API and looks up the device's SIP account using an HMAC of the
 * API user name. If that account is missing or has no password, it creates one with a random
 * password. handleSipAccount then stores the credentials and calls connectToCallService, which is
 * empty here. Dialing only happens where that hook leads to connectToCallServiceWithPemission,
 * which registers with the SIP library and calls callNumber. The PhoneCallback methods drive
 * textTime and the call timer from dialing through connection to the end of the call.
 */
package com.brirodor.frgmnt;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.brirodor.AppResourceIds;
import com.brirodor.BriroDor;
import com.brirodor.api.IRequestAccountAPIService;
import com.brirodor.dialog.CustomDialog;
import com.brirodor.model.CreateDeviceModel;
import com.brirodor.model.CreateDeviceModelRequestData;
import com.brirodor.model.GetDeviceModel;
import com.brirodor.model.GetDeviceModelRequestData;
import com.brirodor.util.LogUtil;
import com.brirodor.util.SecurityUtil;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.xuchongyang.easyphone.service.LinphoneService;

import callback.PhoneCallback;
import callback.RegistrationCallback;
import linphone.LinphoneState;

import java.security.SecureRandom;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.linphone.core.LinphoneCall;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FrgmtBaseCall extends BaseFrgmt implements PhoneCallback {

    /**
     * Boxed, so callConnected unboxes it when a call connects; it has to be set before that point.
     */
    protected Boolean isVideo;
    protected String userName;
    protected String password;
    protected String port;
    protected String callNumber;
    /**
     * Shows status text while connecting and mm:ss once connected; it must be assigned before
     * registration or any PhoneCallback event uses it.
     */
    protected TextView textTime;
    protected Timer timer;

    protected boolean isOnResume = true;
    protected boolean isSpeakerOn = false;

    /**
     * Seconds elapsed in the current call. It is incremented on the Timer thread, read on the main
     * thread, and reset to zero by stopCountCallTime.
     */
    private int second = 0;

    /**
     * Chooses the path doTryAgain retries. It is private and only set here, to false, so retries
     * start again from the device lookup.
     */
    private boolean requestAccountSuccess = false;
    private String baseUrl = "" ;
    private IRequestAccountAPIService apiService;

    /**
     * Set once the number has been dialed, so a repeated registrationOk does not place a second
     * call; doEndCall and callReleased clear it.
     */
    public boolean isCalling = false;
    protected String apiUserName;
    protected String apiToken;

    protected String domain;
    protected String proxy;
    protected String apiAccountId;
    protected String hashingKey;

    /**
     * One shared SecureRandom draws every character of the generated SIP passwords.
     */
    private static final Random random = new SecureRandom();
    /**
     * 62 candidate characters: 10 digits, 26 lowercase and 26 uppercase letters.
     */
    private static final String ALLOWED_CHARACTERS = "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";

    /**
     * Config is read once, when the fragment is built, so BriroDor must already be
     * configured. The setters below override these values afterwards. The proxy starts out equal
     * to the SIP proxy from config.
     */
    public FrgmtBaseCall(){
        baseUrl = BriroDor.instance.getConfig().baseUrl;
        domain = BriroDor.instance.getConfig().sipProxy;
        hashingKey = BriroDor.instance.getConfig().hashingKey;
        apiAccountId = BriroDor.instance.getConfig().accountId;
        proxy = domain;
    }

    public void setApiUserName(String apiUserName) {
        this.apiUserName = apiUserName;
    }

    public void setApiAccountId(String apiAccountId) {
        this.apiAccountId = apiAccountId;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setHashingKey(String hashingKey) {
        this.hashingKey = hashingKey;
    }


    /**
     * SCREEN_ORIENTATION_NOSENSOR ignores the rotation sensor for the rest of the call. The SIP
     * library is set up before any network or API work starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        initLinphone();
        isNetworkConnected();
    }

    /**
     * Skips initialization when LinphoneState already reports the library as initialized, so
     * creating several call fragments does not set it up again.
     */
    public synchronized void initLinphone() {
        if (!LinphoneState.isInitialized()) {
            com.xuchongyang.easyphone.a_2.x(getContext());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.xuchongyang.easyphone.a_2.p();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.xuchongyang.easyphone.a_2.q();
        // While this fragment is in front, the volume keys adjust the voice-call stream instead of
        // media volume.
        getActivity().setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        com.xuchongyang.easyphone.a_2.o();
        LinphoneService.b();
        LinphoneService.c();
    }

    @Override
    protected boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Only checks that an active network exists; it does not check that it is connected.
        return (activeNetwork != null);
    }

    /**
     * Offline, it shows a dialog whose Try again button re-enters this method. Online and not
     * already in a call, it builds a fresh API service and then starts the device lookup, so the
     * lookup always has a client.
     */
    @Override
    protected void checkNetWorkConnection() {
        if (!isNetworkConnected()) {
            showNotConnectNetworkDialog();
        } else {
            if(!isCalling ){
                initApiService();
                getDeviceId();
            }
        }
    }

    protected void connectToCallService() {}

    /**
     * Returns early when the fragment is detached, because the callbacks below need a context for
     * getString and for dialogs. The registration callback is installed before the permission
     * check so it is in place when onGranted starts registration.
     */
    protected void connectToCallServiceWithPemission(String[] pemissions) {
        if (getContext() == null || !isAdded()){
            return;
        }

        com.xuchongyang.easyphone.a_2.h(new RegistrationCallback() {
            @Override
            public void registrationOk() {
                super.registrationOk();
                if(!isCalling ){
                    String str = isCalling +"";
                    // isOnSpeaker turns the speaker on unless a wired headset is plugged in.
                    com.xuchongyang.easyphone.a_2.z(isOnSpeaker());
                    textTime.setText(getString(AppResourceIds.string.chat_dial_message_call_connecting));
                    com.xuchongyang.easyphone.a_2.i(callNumber, isVideo);
                    // Set only after dialing, so any later registrationOk for this fragment skips
                    // dialing.
                    isCalling = true;
                }
            }

            @Override
            public void registrationFailed() {
                super.registrationFailed();
            }
        }, com.brirodor.frgmnt.FrgmtBaseCall.this);

        // The caller supplies the permission list. Blocked and denied both show the same notice,
        // which can only close the call.
        Permissions.check(getContext(), pemissions, null, null, new PermissionHandler() {
            @Override
            public void onGranted() {
                try{
                    // Uses the credentials stored by handleSipAccount and the proxy, which starts
                    // out as the configured SIP proxy.
                    com.xuchongyang.easyphone.a_2.t(userName, password, proxy);
                    com.xuchongyang.easyphone.a_2.m();
                }catch (Exception ex){
                    // Any exception while passing credentials falls back to doTryAgain, which in
                    // this class repeats the device lookup.
                    doTryAgain();
                }
            }

            @Override
            public boolean onBlocked(Context context, ArrayList<String> blockedList) {
                showNotiPermissionDialog();
                return true;
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedList) {
                showNotiPermissionDialog();
            }
        });
    }

    /**
     * Retries from the API lookup while requestAccountSuccess is false; otherwise it goes straight
     * back to connecting the call.
     */
    private void doTryAgain(){
        if(!requestAccountSuccess){
            getDeviceId();
        }else{
            connectToCallService();
        }
    }

    /**
     * isCalling is cleared first, then the call is hung up, the timer stopped and the fragment
     * sent back, so the next registration can dial again.
     */
    protected void doEndCall() {
        isCalling = false;
        com.xuchongyang.easyphone.a_2.l();
        stopCountCallTime();
        goBack();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses are ignored while the call dialog is shown
        Dialog dialog = new Dialog(getActivity(), getTheme()){
            @Override
            public void onBackPressed() {
            }
        };
        return dialog;
    }

    protected void setPreviewSize() {
    }

    /**
     * Cancels any running timer first, because a cancelled Timer cannot be rescheduled and two
     * timers would both increment second. The first tick comes one second after the call connects,
     * then one every second.
     */
    protected void startCountCallTime() {
        stopCountCallTime();

        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; the text update is posted to the main looper because
                // views can only be touched there.
                second ++;
                try {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // Already on the main thread here, so runOnUiThread runs
                                // immediately. getActivity is null after detach, and the catch
                                // below only logs in that case.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Minutes and seconds, each zero-padded to two digits:
                                        // second = 125 shows 02:05, and 3725 shows 62:05 because
                                        // minutes are not capped at 59.
                                        textTime.setText(String.format("%02d:%02d", second/60, second%60));
                                    }
                                });
                            } catch (Exception ex) {
                                LogUtil.d("", ex);
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtil.d("", e);
                }
            }
        }, 1000, 1000);
    }

    protected void stopCountCallTime() {
        if(timer != null){
            timer.cancel();
        }

        // Reset so the next call starts counting from 00:00.
        second = 0;
    }

    protected void setupVideoViews() {
    }

    /**
     * A 401 response ends in the close dialog that invalidates the token. An empty body offers a
     * retry. A missing SIP block or a null password leads to createDevice. Otherwise the returned
     * account is used directly.
     */
    protected void getDeviceId() {
        String hashing = getHashing();

        GetDeviceModelRequestData data = new GetDeviceModelRequestData(hashing, apiUserName);
        Call<GetDeviceModel> call = apiService.getDeviceId(apiAccountId, data);

        call.enqueue(new Callback<GetDeviceModel>() {
            @Override
            public void onResponse(Call<GetDeviceModel> call, Response<GetDeviceModel> response) {
                if(response.code() == 401){
                    showCloseDialog();
                    return;
                }

                GetDeviceModel getDeviceModel = response.body();
                if(getDeviceModel == null){
                    showTryAgainDialog();
                    return;
                }

                CreateDeviceModel.SipModel sipModel = getDeviceModel.sip;

                // A device without a SIP password has to be created again
                if (sipModel == null || (sipModel != null && sipModel.password == null)){
                    createDevice();
                }else{
                    handleSipAccount(sipModel);
                }
            }

            @Override
            public void onFailure(Call<GetDeviceModel> call, Throwable t) {
            }
        });
    }

    /**
     * Sends the same hash and user name as the lookup, plus a new 8-character random password for
     * the SIP account.
     */
    protected void createDevice(){
        CreateDeviceModelRequestData data = new CreateDeviceModelRequestData(getHashing(), apiUserName, getRandomPassword());

        CreateDeviceModel createDeviceModel = new CreateDeviceModel();
        Call<CreateDeviceModel> call = apiService.createDeviceModel(apiAccountId, data);

        call.enqueue(new Callback<CreateDeviceModel>() {
            @Override
            public void onResponse(Call<CreateDeviceModel> call, Response<CreateDeviceModel> response) {
                CreateDeviceModel createDeviceModel = response.body();
                // Unlike the lookup, this does not check the status code: any response without a
                // body or without a SIP block offers a retry.
                if (
                        createDeviceModel == null || createDeviceModel != null && createDeviceModel.sip == null) {
                    showTryAgainDialog();
                }else{
                    handleSipAccount(createDeviceModel.sip);
                }
            }

            @Override
            public void onFailure(Call<CreateDeviceModel> call, Throwable t) {
            }
        });
    }

    /**
     * Stores the credentials that onGranted later passes to registration, then hands control to
     * connectToCallService.
     */
    protected void handleSipAccount(CreateDeviceModel.SipModel sipModel){
        userName = sipModel.username;
        password = sipModel.password;
        // Set to "5060" here but not passed to the registration call in this class.
        port = "5060";

        connectToCallService();
    }

    /**
     * Logs each request and response at BASIC level and parses bodies with Gson. baseUrl comes
     * from config and was read in the constructor.
     */
    protected void initApiService() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.c(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder().d(30, TimeUnit.SECONDS).N(30, TimeUnit.SECONDS).Q(30, TimeUnit.SECONDS);
        httpClient.a(logging);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

        apiService = retrofit.create(IRequestAccountAPIService.class);
    }

    /**
     * HMAC of apiUserName keyed by hashingKey. On SignatureException it returns null, and that
     * null goes into the request data.
     */
    protected String getHashing() {
        try {
            return  SecurityUtil.hmac(apiUserName, hashingKey);
        } catch (SignatureException e) {
            return null;
        }
    }

    /**
     * Picks each character independently with the shared SecureRandom. Length 0 gives an empty
     * string; an empty candidate string with a positive length makes nextInt(0) throw
     * IllegalArgumentException. Example: 8 characters from 62 candidates give 62^8 possible
     * passwords.
     */
    public static String generateRandomChars(String candidateChars, int length) {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < length; i++) {
            sb.append(candidateChars.charAt(random.nextInt(candidateChars.length())));
        }
        return sb.toString();
    }

    private String getRandomPassword(){
        return generateRandomChars(ALLOWED_CHARACTERS, 8);
    }

    /**
     * Shown for a 401 response. Both ways of closing it also call triggerTokenInvalid, so the app
     * learns the API token was rejected. Exceptions such as a missing activity are logged and the
     * dialog is not shown.
     */
    private void showCloseDialog() {
        try {
            CustomDialog builder = new CustomDialog(getActivity());
            builder.setTitle("");
            builder.setMess(getString(AppResourceIds.string.error_create_dial_call));
            builder.hideButtonNegative();
            builder.setButtonPositive(getString(AppResourceIds.string.label_btn_close), null);
            builder.setListener(new CustomDialog.Listener() {
                @Override
                public void onCancel(CustomDialog dialog) {
                    super.onCancel(dialog);
                    doCloseDialog();
                    BriroDor.instance.triggerTokenInvalid();
                }

                @Override
                public void onOK(CustomDialog dialog) {
                    dialog.dismiss();
                    doCloseDialog();
                    BriroDor.instance.triggerTokenInvalid();
                }
            });
            builder.show();
        } catch (Exception e) {
            LogUtil.d("", e);
        }
    }

    /**
     * Shown for empty or incomplete API responses and for PhoneCallback.error. Try again runs
     * doTryAgain, and both close paths close the call dialog.
     */
    protected void showTryAgainDialog() {
        try{
            CustomDialog builder = new CustomDialog(getActivity());
            builder.setTitle("");
            builder.setMess(getString(AppResourceIds.string.message_error_create_video_call));
            builder.setButtonNegative(getString(AppResourceIds.string.label_btn_close),null);
            builder.setButtonPositive(getString(AppResourceIds.string.label_btn_try_again), null);
            builder.setListener(new CustomDialog.Listener() {
                @Override
                public void onCancel(CustomDialog dialog) {
                    super.onCancel(dialog);
                    doCloseDialog();
                }

                @Override
                public void onClose(CustomDialog dialog) {
                    super.onClose(dialog);
                    doCloseDialog();
                }

                @Override
                public void onOK(CustomDialog dialog) {
                    dialog.dismiss();
                    doTryAgain();
                }
            });
            builder.show();
        }catch (Exception e){
            LogUtil.d("", e);
        }
    }

    @Override
    protected void showNotConnectNetworkDialog() {
        try {
            CustomDialog builder = new CustomDialog(getContext());
            builder.setTitle("");
            builder.setMess(getString(AppResourceIds.string.message_error_connect_network));
            builder.setButtonPositive(getString(AppResourceIds.string.label_btn_try_again), null);
            builder.setButtonNegative(getString(AppResourceIds.string.label_btn_close), null);
            builder.setListener(new CustomDialog.Listener() {
                @Override
                public void onCancel(CustomDialog dialog) {
                    super.onCancel(dialog);
                    doCloseDialog();
                }

                @Override
                public void onClose(CustomDialog dialog) {
                    super.onClose(dialog);
                    doCloseDialog();
                }

                @Override
                public void onOK(CustomDialog dialog) {
                    dialog.dismiss();
                    checkNetWorkConnection();
                }
            });
            builder.show();
        } catch (Exception e) {
            LogUtil.d("", e);
        }
    }

    /**
     * Offers only a close button, because the call cannot continue without the permissions.
     */
    protected void showNotiPermissionDialog() {
        try {
            CustomDialog builder = new CustomDialog(getContext());
            builder.setTitle("");
            builder.setMess(getString(AppResourceIds.string.message_error_request_permission));
            builder.hideButtonNegative();
            builder.setButtonPositive(getString(AppResourceIds.string.label_btn_close), null);
            builder.setListener(new CustomDialog.Listener() {
                @Override
                public void onCancel(CustomDialog dialog) {
                    super.onCancel(dialog);
                    doCloseDialog();
                }

                @Override
                public void onOK(CustomDialog dialog) {
                    dialog.dismiss();
                    doCloseDialog();
                }
            });
            builder.show();
        } catch (Exception e) {
            LogUtil.d("", e);
        }
    }

    // The speaker is used unless a wired headset is plugged in
    protected boolean isOnSpeaker() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(getContext().AUDIO_SERVICE);
        boolean isSpeakOn = false;

        if (audioManager.isWiredHeadsetOn()) {
            isSpeakOn = false;
        } else {
            isSpeakOn = true;
        }

        return isSpeakOn;
    }

    //*********  PhoneCallback ----------------------------------------------------------------------------

    @Override
    public void incomingCall(LinphoneCall linphoneCall) {}

    @Override
    public void outgoingInit() {
        // The number is being dialed but not yet answered.
        textTime.setText(getString(AppResourceIds.string.chat_dial_message_call_calling));
    }

    @Override
    public void callConnected() {
        // Shows 00:00 at once, because the timer's first tick only comes one second later. Preview
        // sizing only applies to video calls.
        textTime.setText(String.format("%02d:%02d", 0,0));
        startCountCallTime();

        if(isVideo){
            setPreviewSize();
        }
    }

    @Override
    public void callEnd() {
        // Only closes the dialog; isCalling is cleared separately in callReleased.
        doCloseDialog();
    }

    @Override
    public void callReleased() {
        isCalling = false;
    }

    @Override
    public void error() {
        // A call error reuses the retry dialog, which goes back through doTryAgain.
        showTryAgainDialog();
    }
}
