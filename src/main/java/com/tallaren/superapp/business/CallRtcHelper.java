/*
 * Runs one WebRTC call at a time through a StringeeCall. Signaling from the peer (SDP and ICE
 * candidates carried as CallData JSON) comes in through addCallData and removeCallData. Local SDP
 * and candidates go out from the listener callbacks through CallBusiness's send methods. Data that
 * arrives before startCall creates the call waits in a FIFO queue until putAllCallDataFromQueue
 * replays it. Connection-state callbacks update shared flags and report to CallBusiness and the
 * EventBus, and on FAILED they schedule ICE restarts on Timer threads that only the caller side
 * runs. stopCall resets the per-call state so the singleton can serve the next call.
 */
package com.tallaren.superapp.business;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.stringee.AudioStatsListener;
import com.stringee.StringeeCall;
import com.stringee.StringeeCallListener;
import com.stringee.StringeeIceCandidate;
import com.stringee.StringeeIceServer;
import com.stringee.StringeeSessionDescription;
import com.stringee.StringeeStream;
import com.stringee.a_2;
import com.stringee.d_2;
import com.tallaren.superapp.activity.CallActivity;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.helper.NetworkHelper;
import com.tallaren.superapp.helper.call.SdpUtils;
import com.tallaren.superapp.listeners.NetworkConnectivityChangeListener;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.jivesoftware.smack.model.CallData;
import org.jivesoftware.smack.model.IceServer;
import org.jivesoftware.smack.packet.ReengCallPacket;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.IceCandidate;
import org.webrtc.SurfaceViewRenderer;

/**
 * danh cho android
 */

public class CallRtcHelper implements StringeeCallListener, AudioStatsListener, a_2, NetworkConnectivityChangeListener {
    private static final String TAG_LOG = "check_call_connection";
    private final static String TAG = "CallRtcHelper";
    /**
     * Default audio codec for call-out calls, chosen in startCall when no codec is given.
     */
    private static final String CODEC_OUT = "PCMA";
    /**
     * Default audio codec for all other calls when none is given.
     */
    private static final String CODEC_FREE = "opus";
    private static final String CODEC_VIDEO = "VP8";
    /**
     * Lazily created in getInstance and kept for the life of the process; every call reuses this
     * one instance.
     */
    private static CallRtcHelper mInstance;
    private ApplicationController mApplication;
    /**
     * Non-null only between startCall and stopCall. Most methods do nothing, or queue their data,
     * while it is null.
     */
    private StringeeCall currentCall;
    private String audioCodec;
    private String videoCodec;
    private SurfaceViewRenderer localSurfaceRenderer, remoteSurfaceRenderer;
    private boolean isCallOut = false;
    /**
     * Signaling data received before currentCall exists, kept in arrival order. It is drained by
     * putAllCallDataFromQueue, pruned by removeCallDataToQueue and cleared by stopCall.
     */
    private final LinkedList<CallData> callDataQueue = new LinkedList<>();
    /**
     * Set on the first CONNECTED state and cleared by stopCall. It tells a failure before the call
     * ever connected apart from a later drop.
     */
    private boolean isConnected;
    /**
     * Repeating restart timer owned by restartICETimerOnFail. It is cancelled and nulled on
     * CONNECTED and in stopCall, so a restart loop never outlives a connection or a call.
     */
    private Timer timer;
    /**
     * Stats timestamp in seconds from the previous onAudioStats sample. A value of 0 means no
     * sample has been seen yet, so the next sample only primes the counters.
     */
    private double mPrevTimestamp = 0;
    private long mPrevBytesAudioRev = 0L;
    private long mPrevBytesVideoRev = 0L;
    private long mBwAudioReceived = 0L;
    private long mBwVideoReceived = 0L;
    private long mPrevBytesAudioSent = 0L;
    private long mPrevBytesVideoSent = 0L;
    private long mBwAudioSent = 0L;
    private long mBwVideoSent = 0L;
    /**
     * Latest state from onChangeConnectionState. restartICEOnFail reads it to decide whether a
     * restart is still needed.
     */
    private StringeeCallListener.StringeeConnectionState stateICEConnection;
    private boolean isFrontCamera = true;
    /**
     * Time in epoch milliseconds of the last connectivity change, or 0 before any. With 0, the
     * elapsed-time test in onChangeConnectionState is always true.
     */
    private long lastTimeNetworkChange = 0L;
    /**
     * Why the current ICE restart happened. While it is non-null, a CONNECTED state is reported to
     * the peer as RESTARTICE_CONNECTED.
     */
    private ReengCallPacket.RestartReason restartReason;
    private Handler mHandler;
    /**
     * Guards restartICETimerOnFail so that only one repeating restart loop runs at a time.
     */
    private boolean isRunningRestart;
    /**
     * Number of timer-driven restart attempts in the current loop. It is compared with
     * getRestartICELoop to stop the loop.
     */
    private int countRestartICEOnFail = 0;


    private CallRtcHelper(ApplicationController app) {
        this.mApplication = app;
    }

    /**
     * Maps each StringeeIceServer into the signaling model's IceServer as (username, password,
     * uri). A null list gives an empty list, never null.
     */
    public static ArrayList<IceServer> convertIceServers(LinkedList<StringeeIceServer> stringeeIceServers) {
        ArrayList<IceServer> iceServers = new ArrayList<>();
        if (stringeeIceServers != null) {
            for (StringeeIceServer stringeeIceServer : stringeeIceServers) {
                iceServers.add(new IceServer(stringeeIceServer.username, stringeeIceServer.password, stringeeIceServer.uri));
            }
        }
        return iceServers;
    }

    /**
     * Reverse of convertIceServers, built in StringeeIceServer's (domain, user, credential) order.
     * A null input gives an empty list.
     */
    public static LinkedList<StringeeIceServer> convertStringeeIceServers(ArrayList<IceServer> iceServers) {
        if (iceServers == null) {
            return new LinkedList<>();
        }
        LinkedList<StringeeIceServer> stringeeIceServers = new LinkedList<>();
        for (IceServer iceServer : iceServers) {
            stringeeIceServers.add(new StringeeIceServer(iceServer.getDomain(), iceServer.getUser(), iceServer.getCredential()));
        }
        return stringeeIceServers;
    }

    /**
     * Synchronized so that two threads cannot create two instances. The app argument is used only
     * by the first call; later calls ignore it.
     */
    public static synchronized CallRtcHelper getInstance(ApplicationController app) {
        if (mInstance == null)
            mInstance = new CallRtcHelper(app);
        return mInstance;
    }

    /**
     * Builds one StringeeIceCandidate per array element. optJSONObject yields null for a
     * non-object element, which is handed to parseFromCallData as is.
     */
    private StringeeIceCandidate[] parseICECandidateArray(JSONArray iceCandidateArrayJson) {
        int length = iceCandidateArrayJson.length();
        StringeeIceCandidate iceCandidates[] = new StringeeIceCandidate[length];
        for (int i = 0; i < length; i++) {
            iceCandidates[i] = StringeeIceCandidate.parseFromCallData(iceCandidateArrayJson.optJSONObject(i));
        }
        return iceCandidates;
    }

    /**
     * Expects the keys sdpMid, sdpMLineIndex and sdp, the same shape onCreateIceCandidate sends. A
     * missing key throws JSONException to the caller. Callers run this only when currentCall is
     * non-null.
     */
    private void processCandidate(JSONObject object, boolean isReceived) throws JSONException {
        Log.i(TAG, "+++++ co goi tin signaling ... candidate");
        String sdpMid = object.getString("sdpMid");
        int sdpMLineIndex = object.getInt("sdpMLineIndex");
        String sdp = object.getString("sdp");
        StringeeIceCandidate stringeeIceCandidate = new StringeeIceCandidate(sdpMid, sdpMLineIndex, sdp);
        Log.f(TAG, TAG_LOG + " add callData Candidate");
        currentCall.addIceCandidate(stringeeIceCandidate, isReceived);
    }

    private void processRemoveCandidate(StringeeIceCandidate[] iceCandidates, boolean isReceived) throws JSONException {
        Log.i(TAG, "+++++ processRemoveCandidate");
        currentCall.removeIceCandidate(iceCandidates, isReceived);
    }

    /**
     * Drops queued candidates that a later remove-candidate message cancels, so
     * putAllCallDataFromQueue never replays them. Each queued entry is removed at most once,
     * breaking on its first match. An entry whose data fails to parse stays in the queue.
     */
    private void processRemoveCandidateQueue(StringeeIceCandidate[] iceCandidates) {
        Iterator<CallData> iterator = callDataQueue.iterator();
        while (iterator.hasNext()) {
            CallData callData = iterator.next();
            if (callData.isCandidate()) {
                try {
                    StringeeIceCandidate stringeeIceCandidate = StringeeIceCandidate.parseFromCallData(new JSONObject(callData.getData()));
                    for (int i = 0; i < iceCandidates.length; i++) {
                        if (StringeeIceCandidate.compare(stringeeIceCandidate, iceCandidates[i])) {
                            iterator.remove();
                            Log.i(TAG, "remove candidate");
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps the numeric type to an SDP kind: 0 is OFFER, 1 is PRANSWER and 2 is ANSWER. Any other
     * number falls back to the OFFER default, so type 5 is applied as an offer.
     */
    private void processSdp(JSONObject object, boolean isReceived) throws JSONException {
        int type = object.getInt("type");
        String sdp = object.getString("sdp");

        StringeeSessionDescription.Type stringeeType = StringeeSessionDescription.Type.OFFER;
        if (type == 0) {
            Log.i("Stringee", "+++++++++++++++++++++++ sdp OFFER received");
            stringeeType = StringeeSessionDescription.Type.OFFER;
        } else if (type == 1) {
            stringeeType = StringeeSessionDescription.Type.PRANSWER;
        } else if (type == 2) {
            Log.i(TAG, "+++++++++++++++++++++++ sdp ANSWER received");
            stringeeType = StringeeSessionDescription.Type.ANSWER;
        }

        StringeeSessionDescription stringeeSessionDescription = new StringeeSessionDescription(stringeeType, sdp);
        Log.f(TAG, TAG_LOG + " add callData SDP");
        currentCall.setRemoteDescription(stringeeSessionDescription);
    }

    /**
     * Starts a repeating restart loop, only on the caller side and only when no loop is already
     * running. Example: with delay 1000, period 2000 and loop 3, restartICEOnFail runs at 1 s, 3 s
     * and 5 s, then the timer is cancelled. The loop also requires call type 1 and a valid restart
     * configuration.
     */
    private void restartICETimerOnFail() {
        if (isRunningRestart) {
            return;
        }
        CallBusiness callBusiness = mApplication.getCallBusiness();
        if (!callBusiness.isCaller()) {
            return;
        }
        // Records the restart settings in the call's signaling statistics before anything is
        // decided, so the log shows them even when no loop starts.
        currentCall.addSignalingStatistics(new d_2("restartICETimerOnFail", "-------setting:------ isEnableRestartICE: " + callBusiness.isEnableRestartICE() + " iceTimeout: " + callBusiness.getIceTimeout()
                + " restartICEDelay: " + callBusiness.getRestartICEDelay() + " restartICEPeriod: " + callBusiness.getRestartICEPeriod() + " restartICELoop: " + callBusiness.getRestartICELoop()
                + " zeroBwEndCall: " + callBusiness.getZeroBwEndCall() + " network2failedTime: " + callBusiness.getNetwork2failedTime() + " isValidRestartICE: " + callBusiness.isValidRestartICE()));
        if (currentCall != null && mApplication.getCallBusiness().getCurrentTypeCall() == 1
                && callBusiness.isValidRestartICE()) {
            // Runs on the Timer thread. Each tick only restarts if restartICEOnFail still finds
            // the state FAILED with internet available. The counter check ends the loop after
            // exactly getRestartICELoop ticks, unless CONNECTED resets the counter first.
            TimerTask restartICETimerTask = new TimerTask() {
                @Override
                public void run() {
                    restartICEOnFail();
                    countRestartICEOnFail++;
                    if (countRestartICEOnFail == callBusiness.getRestartICELoop()) {
                        // Clearing the guard lets a later FAILED state start a new loop.
                        isRunningRestart = false;
                        if (timer != null) {
                            timer.cancel();
                        }
                        cancel();
                    }
                }
            };
            if (timer == null) {
                Log.i(TAG, "timer = null");
                timer = new Timer();
            } else {
                Log.i(TAG, "timer cancel");
                timer.cancel();
            }
            // Set before scheduling so that a FAILED callback arriving during scheduling returns
            // early instead of starting a second loop.
            isRunningRestart = true;
            timer.scheduleAtFixedRate(restartICETimerTask, callBusiness.getRestartICEDelay(), callBusiness.getRestartICEPeriod());
        }
    }

    /**
     * Entry point for peer signaling. The data is parsed as JSON first, so malformed data is
     * logged and dropped even when there is no call to process it. With no call yet, the entry is
     * queued unparsed for putAllCallDataFromQueue.
     */
    public void addCallData(CallData callData, boolean isReceived) {
        if (callData == null) return;
        Log.i(TAG, "addCallData: " + callData.getData());
        try {
            JSONObject object = new JSONObject(callData.getData());
            if (currentCall != null) {
                // Both sdp and set-sdp set the remote description. Types other than these and
                // candidate are ignored once a call exists.
                if ("sdp".equalsIgnoreCase(callData.getType()) || "set-sdp".equalsIgnoreCase(callData.getType())) {
                    processSdp(object, isReceived);
                } else if ("candidate".equalsIgnoreCase(callData.getType())) {
                    processCandidate(object, isReceived);
                }
            } else {
                Log.i(TAG, "===================== luu data vao queue");
                callDataQueue.add(callData);
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Queues without parsing or checking for a call, unlike addCallData. Bad JSON surfaces only
     * when the entry is replayed.
     */
    public void addCallDataToQueue(CallData callData) {
        callDataQueue.add(callData);
    }

    public void enableVideo(boolean enable) {
        if (currentCall != null) {
            currentCall.enableVideo(enable);
        }
    }

    /**
     * Caller-only. Restarts ICE if a call exists, then marks the restart as started in
     * CallBusiness. It reports RESTARTICE_ONFAIL both to the UI through EventBus and to the peer
     * through sendMessageStateICE, even when there is no current call.
     */
    public void forceRestartICE() {
        CallBusiness businessCall = mApplication.getCallBusiness();
        if (!businessCall.isCaller()) return;
        Log.i(TAG, "forceRestartICE: ");
        if (currentCall != null) {
            currentCall.restartICE();
        }
        businessCall.setStartedRestartICE(true);
        StringeeConnectionState state = StringeeConnectionState.RESTARTICE_ONFAIL;

        EventBus.getDefault().post(new CallActivity.EventConnection(state));
        businessCall.sendMessageStateICE(state);
    }

    public SurfaceViewRenderer getLocalSurfaceRenderer() {
        return localSurfaceRenderer;
    }

    /**
     * Returns the internal stats dump as text. It returns null when there is no call, the dump is
     * missing or empty, or reading it throws.
     */
    public String getLogCall() {
        try {
            if (currentCall != null && currentCall.getWebrtcInternalDumpObj() != null && !TextUtils.isEmpty(currentCall.getWebrtcInternalDumpObj().toString())) {
                return currentCall.getWebrtcInternalDumpObj().toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public SurfaceViewRenderer getRemoteSurfaceRenderer() {
        return remoteSurfaceRenderer;
    }

    /**
     * Asynchronous: the results arrive later in onAudioStats on this helper.
     */
    public void getReportQuality() {
        Log.i(TAG, "getReportQuality");
        if (currentCall != null) {
            currentCall.getStats(this);
        }
    }

    public ReengCallPacket.RestartReason getRestartReason() {
        return restartReason;
    }

    public void setRestartReason(ReengCallPacket.RestartReason restartReason) {
        this.restartReason = restartReason;
    }

    public StringeeConnectionState getStateICEConnection() {
        return stateICEConnection;
    }

    public void onActivityResume() {
        if (currentCall != null) {
            currentCall.onActivityResume();
        }
    }

    @Override
    public void onAddStream(StringeeStream mediaStream) {
        CallBusiness.onAddStream(mediaStream);
        if (currentCall != null) {
            currentCall.addSignalingStatistics(new d_2("onAddStream", ""));
        }
    }

    /**
     * Turns cumulative byte counters into bits per second from the previous sample. Example:
     * timestamps 2000 ms apart with audioBytesReceived rising by 50000 gives 50000*8/2.0 = 200000
     * bps. The first sample after start or stopCall only stores the baselines.
     */
    @Override
    public void onAudioStats(StringeeStream.StringeeAudioStats stats) {
        double nowTimestamp = stats.timeStamp / 1000.0;
        if (Double.compare(mPrevTimestamp, 0) == 0) {
            mPrevTimestamp = nowTimestamp;
            mPrevBytesAudioRev = stats.audioBytesReceived;
            mPrevBytesVideoRev = stats.videoBytesReceived;
            mPrevBytesAudioSent = stats.audioBytesSent;
            mPrevBytesVideoSent = stats.videoBytesSent;
        } else {
            double diff = nowTimestamp - mPrevTimestamp;
            mBwAudioReceived = (long) ((stats.audioBytesReceived - mPrevBytesAudioRev) * 8 / diff);
            mBwVideoReceived = (long) ((stats.videoBytesReceived - mPrevBytesVideoRev) * 8 / diff);

            mBwAudioSent = (long) ((stats.audioBytesSent - mPrevBytesAudioSent) * 8 / diff);
            mBwVideoSent = (long) ((stats.videoBytesSent - mPrevBytesVideoSent) * 8 / diff);

            mPrevTimestamp = nowTimestamp;
            mPrevBytesAudioRev = stats.audioBytesReceived;
            mPrevBytesVideoRev = stats.videoBytesReceived;
            mPrevBytesAudioSent = stats.audioBytesSent;
            mPrevBytesVideoSent = stats.videoBytesSent;

            Log.d(TAG, "[check bandwidth]" + "\n" + "AudioSent: " + mBwAudioSent + " (bps) " + "VideoSent: " + mBwVideoSent
                    + " (bps)" + "\n" + "AudioRev: " + mBwAudioReceived + " (bps) " + "VideoRev: " + mBwVideoReceived + " (bps)");

            CallBusiness businessCall = mApplication.getCallBusiness();
            // Passes the received bitrates along with the sent byte counters just stored as
            // baselines.
            businessCall.onQualityReported(mBwAudioReceived, mBwVideoReceived, mPrevBytesAudioSent, mPrevBytesVideoSent);
        }
    }

    /**
     * Every state is recorded and sent to the peer before any branching. CHECKING stops there.
     * CONNECTED ends any restart loop and notifies CallBusiness. FAILED may schedule restarts, but
     * only when restart is enabled in CallBusiness.
     */
    @Override
    public void onChangeConnectionState(StringeeConnectionState state) {
        try {
            stateICEConnection = state;
            if (currentCall != null) {
                currentCall.addSignalingStatistics(new d_2("onChangeConnectionState", state.toString()));
            }
            CallBusiness businessCall = mApplication.getCallBusiness();
            // A CONNECTED state after a restart is reported as RESTARTICE_CONNECTED, so the peer
            // can tell a recovered connection from a first one.
            if (restartReason != null && state == StringeeConnectionState.CONNECTED) {
                businessCall.sendMessageStateICE(StringeeConnectionState.RESTARTICE_CONNECTED);
            } else {
                businessCall.sendMessageStateICE(state);
            }
            if (state == StringeeConnectionState.CHECKING) return;

            //emit Webrtc connect State
            if (state == StringeeConnectionState.CONNECTED) {
                isConnected = true;
                // Resetting the counter and dropping the timer means a later failure starts a
                // fresh loop with the full attempt count.
                countRestartICEOnFail = 0;
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                }
                // Code 181 is used only for call-out calls of type 1. Every other connection
                // reports 200.
                if (isCallOut && businessCall.getCurrentTypeCall() == 1) {
                    Log.d(TAG, "----notifyOnConnectStateChange: " + state);
                    businessCall.notifyOnConnectStateChange(181);
                } else {
                    businessCall.notifyOnConnectStateChange(200);
                }
            } else if (state == StringeeConnectionState.FAILED) {
                if (!businessCall.isEnableRestartICE())
                    return;
                Log.i(TAG, "callee state: " + mApplication.getCallBusiness().getCurrentTypeCall());
                // A failure before the first connection is tagged NOT_CONNECTED and goes straight
                // into the repeating restart loop.
                if (!isConnected) {
                    restartReason = ReengCallPacket.RestartReason.NOT_CONNECTED;
                    restartICETimerOnFail();
                } else {
                    // For a connected call, the loop starts only when a network2failedTime above 0
                    // is set and no connectivity change happened within that many milliseconds.
                    // lastTimeNetworkChange is then reset, so a repeat failure right after does
                    // not start another loop.
                    if (businessCall.getNetwork2failedTime() > 0 && System.currentTimeMillis() - lastTimeNetworkChange > businessCall.getNetwork2failedTime()) {
                        Log.i(TAG, "System.currentTimeMillis() - lastTimeNetworkChange > callBusiness.getNetwork2failedTime()");
                        restartReason = ReengCallPacket.RestartReason.BEFORE_FAILED_5s;
                        restartICETimerOnFail();
                        lastTimeNetworkChange = System.currentTimeMillis();
                    }
                    Log.i(TAG, "callBusiness.getDelayRestartOnFailed():" + businessCall.getDelayRestartOnFailed());
                    // A delay of 0 or more also schedules one extra restart attempt on its own
                    // one-shot Timer. That attempt is tagged AFTER_FAILED_5s, and a negative delay
                    // turns it off.
                    if (businessCall.getDelayRestartOnFailed() >= 0) {
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The timer is cancelled inside its only task, so its thread ends
                                // after this single run.
                                timer.cancel();
                                restartReason = ReengCallPacket.RestartReason.AFTER_FAILED_5s;
                                restartICEOnFail();
                            }
                        }, businessCall.getDelayRestartOnFailed());
                    }
                }

            }

        } catch (Exception e) {
            Log.e(TAG, "onChangeConnectionState: ", e);
        }
    }

    /**
     * Called by NetworkHelper once startCall has registered this helper. It stamps
     * lastTimeNetworkChange for the failure timing test in onChangeConnectionState.
     */
    @Override
    public void onConnectivityChanged(boolean isNetworkAvailable, int networkState) {
        if (currentCall != null) {
            currentCall.addSignalingStatistics(new d_2("onConnectivityChanged",
                    String.format("connectedType: %s, isNetworkAvailable: %b", networkState, isNetworkAvailable)));
        }
        lastTimeNetworkChange = System.currentTimeMillis();
    }

    /**
     * Every local candidate is counted. Call-out calls send the raw candidate line. Other calls
     * send only UDP relay candidates as candidate JSON, with sdpMid, sdpMLineIndex and sdp as
     * processCandidate expects.
     */
    @Override
    public void onCreateIceCandidate(StringeeIceCandidate iceCandidate) {
        Log.d(TAG, "didGenerateIceCandidate: " + iceCandidate.sdp);
        Log.d(TAG, "didGenerateIceCandidate sdpMid: " + iceCandidate.sdpMid + " LineIndex: " + iceCandidate.sdpMLineIndex);
        mApplication.getCallBusiness().countCandidate();
        if (isCallOut) {
            mApplication.getCallBusiness().processSendCallOutData(iceCandidate.sdp, false);
        } else {
            String sdp = iceCandidate.sdp;
            String[] parts = sdp.split(" ");
            String transport = parts[2];
            String type = parts[7];
            if (transport.equals("udp") && type.equals("relay")) {
                try {
                    JSONObject candidateObject = new JSONObject();

                    candidateObject.put("sdpMid", iceCandidate.sdpMid);
                    candidateObject.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
                    candidateObject.put("sdp", iceCandidate.sdp);
                    CallData callData = new CallData("candidate", candidateObject.toString());
                    mApplication.getCallBusiness().processSendCallData(callData, false);
                } catch (Exception ex) {
                    Log.e(TAG, "Exception", ex);
                }
            } else {
                Log.d(TAG, "candidate != relay");
            }
        }

    }

    public void onError(String s) {
        Log.f(TAG, TAG_LOG + " err ---> "+ s);
    }

    /**
     * Call-out calls do not forward removals. Other calls tell the UI and send every removed
     * candidate as a single remove-candidate JSON array.
     */
    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        Log.i(TAG, "onIceCandidatesRemoved");
        if (currentCall != null) {
            currentCall.addSignalingStatistics(new d_2("onIceCandidatesRemoved", ""));
        }
        if (isCallOut) {
            Log.f(TAG, "drop remove-candidate callout ");
            return;
        }
        EventBus.getDefault().post(new CallActivity.EventConnection(StringeeConnectionState.ICE_REMOVE));
        JSONArray ICECandidates = new JSONArray();
        for (IceCandidate candidate : iceCandidates) {
            try {
                JSONObject candidateObject = new JSONObject();
                candidateObject.put("sdpMid", candidate.sdpMid);
                candidateObject.put("sdpMLineIndex", candidate.sdpMLineIndex);
                candidateObject.put("sdp", candidate.sdp);
                ICECandidates.put(candidateObject);
            } catch (Exception ex) {
                Log.e(TAG, "Exception", ex);
            }
        }

        // Nothing is sent when every candidate failed to serialize or the array was empty.
        if (ICECandidates.length() > 0) {
            CallData callData = new CallData("remove-candidate", ICECandidates.toString());
            mApplication.getCallBusiness().processSendCallData(callData, false);
        }
    }

    public void onInfo(String s) {
        Log.f(TAG, TAG_LOG + " info ---> "+ s);
    }

    @Override
    public void onLocalStreamCreated(StringeeStream mediaStream) {
        CallBusiness.onLocalStreamCreated(mediaStream);
        if (currentCall != null) {
            currentCall.addSignalingStatistics(new d_2("onLocalStreamCreated", ""));
        }
    }

    /**
     * Runs after a local or remote description is applied. It stops when CallBusiness no longer
     * has a call, for example when the user hung up while waiting. Otherwise it rewrites the SDP
     * to prefer the chosen audio codec before sending.
     */
    @Override
    public void onSetSdpSuccess(boolean isReceived, StringeeSessionDescription sessionDescription) {
        if (currentCall != null) {
            currentCall.addSignalingStatistics(new d_2("onSetSdpSuccess", sessionDescription.description));
        }
        if (!mApplication.getCallBusiness().isExistCall()) {
            Log.i(TAG, "!ExistCall -> (chờ result mà ng dùng end luôn thì ko xử lý nữa)");
            return;
        }
        String description = sessionDescription.description;
        description = SdpUtils.preferCodec(description, audioCodec, true);
        // On call-out calls only locally generated SDP is sent. A description received from the
        // peer is not echoed back.
        if (isCallOut) {
            if (!isReceived) {
                mApplication.getCallBusiness().processSendCallOutData(description, true);
            }
        } else {
            try {
                JSONObject candidateObject = new JSONObject();
                candidateObject.put("sdp", description);
                // Uses the same numbers processSdp reads: OFFER is 0 and ANSWER is 2. Any other
                // kind is sent without a type key.
                if (sessionDescription.type == StringeeSessionDescription.Type.OFFER) {
                    candidateObject.put("type", 0);
                } else if (sessionDescription.type == StringeeSessionDescription.Type.ANSWER) {
                    candidateObject.put("type", 2);
                }
                // The set-sdp label marks an SDP that came from the peer, and plain sdp marks a
                // local one.
                CallData callData = new CallData(isReceived ? "set-sdp" : "sdp", candidateObject.toString());
                mApplication.getCallBusiness().processSendCallData(callData, true);
            } catch (Exception ex) {
                Log.e(TAG, "Exception", ex);
            }
        }
    }

    @Override
    public void onSuccess(String s) {
        Log.f(TAG, TAG_LOG + " result ---> "+ s);
    }

    /**
     * Replays queued data in arrival order through addCallData. Each entry is removed before it is
     * processed, so an entry that throws is not retried. isCallOut is passed as the isReceived
     * flag.
     */
    public void putAllCallDataFromQueue() {
        while (!callDataQueue.isEmpty() && currentCall != null) {
            CallData callData = callDataQueue.get(0);
            callDataQueue.remove(0);
            addCallData(callData, isCallOut);
        }
    }

    /**
     * Removes peer candidates from the live call. With no call, the data is parsed and then
     * discarded. Parse errors are logged.
     */
    public void removeCallData(CallData callData, boolean isReceived) {
        Log.i(TAG, "removeCallData: " + callData.getData());
        try {
            JSONArray arr = new JSONArray(callData.getData());
            StringeeIceCandidate iceCandidates[] = parseICECandidateArray(arr);
            if (currentCall != null) {
                processRemoveCandidate(iceCandidates, isReceived);
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    /**
     * Counterpart of removeCallData for candidates still waiting in the queue, applied before the
     * call exists.
     */
    public void removeCallDataToQueue(CallData callData) {
        Log.i(TAG, "removeCallDataToQueue: " + callData.getData());
        try {
            JSONArray arr = new JSONArray(callData.getData());
            StringeeIceCandidate iceCandidates[] = parseICECandidateArray(arr);
            if (!callDataQueue.isEmpty()) {
                processRemoveCandidateQueue(iceCandidates);
            }
        } catch (Exception e) {
            Log.e(TAG, e);
        }
    }

    public void renderStream(Context context, StringeeStream stream, boolean isLocalStream) {
        if (currentCall != null) {
            currentCall.renderStream(stream, isLocalStream);
        }
    }

    /**
     * Called by the restart timers. It re-checks its conditions at run time, so a tick that comes
     * after the connection recovered, or while offline, does nothing. forceRestartICE still
     * applies its own caller-only check.
     */
    public void restartICEOnFail() {
        if (currentCall != null) {
            currentCall.addSignalingStatistics(new d_2("restartICEOnFail",
                    "restartICEOnFail: " + NetworkHelper.isConnectInternet(mApplication) + " " + currentCall + " " + stateICEConnection.name()));
        }
        if (NetworkHelper.isConnectInternet(mApplication) && currentCall != null && StringeeConnectionState.FAILED == stateICEConnection) {
            forceRestartICE();
        }
    }

    public void setLocalSurfaceRenderer(SurfaceViewRenderer localSurfaceRenderer) {
        this.localSurfaceRenderer = localSurfaceRenderer;
    }

    public void setMute() {
        if (currentCall != null) {
            currentCall.setMicrophoneMute(mApplication.getCallBusiness().isMute());
        }
    }

    public void setRemoteSurfaceRenderer(SurfaceViewRenderer remoteSurfaceRenderer) {
        this.remoteSurfaceRenderer = remoteSurfaceRenderer;
    }

    /**
     * Audio-only form: the video mode is always false.
     */
    public void startCall(int type, LinkedList<StringeeIceServer> iceServers, boolean isCallOut, String audioCodec, String videoCodec) {
        startCall(type, iceServers, isCallOut, false, audioCodec, videoCodec);
    }

    /**
     * Starts the call, then applies an initial SDP carried in with the call setup. isCallOut is
     * used as the isReceived flag, and an SDP that cannot be parsed is logged and skipped.
     */
    public void startCall(int type, LinkedList<StringeeIceServer> iceServers, boolean isCallOut, boolean isModeVideoCall, String audioCodec, String videoCodec, CallData sdp) {
        startCall(type, iceServers, isCallOut, isModeVideoCall, audioCodec, videoCodec);
        if (sdp != null) {
            try {
                processSdp(new JSONObject(sdp.getData()), isCallOut);
            } catch (Exception ex) {
                Log.e(TAG, "Exception", ex);
            }
        }
    }

    /**
     * Type 1 marks an incoming call. Codecs, ICE servers and init must be set on the StringeeCall
     * before its startCall. After startCall, the current mute state from CallBusiness is applied
     * and connectivity changes are subscribed to.
     */
    public void startCall(int type, LinkedList<StringeeIceServer> iceServers, boolean isCallOut, boolean isModeVideoCall, String audioCodec, String videoCodec) {
        boolean isIncomingCall = type == 1;
        Log.i(TAG, "start call : " + isIncomingCall + " isCallOut: " + isCallOut + " isModeVideoCall: " + isModeVideoCall);
        new LinkedList<StringeeIceServer>()
                .add(new StringeeIceServer("turn:203.0.113.10:3478?transport=udp", "0900000000", "<TURN_PASSWORD>"));

        this.isCallOut = isCallOut;
        // With no audio codec given, call-out calls use PCMA and all others use opus. The chosen
        // value is also what onSetSdpSuccess prefers when rewriting SDP.
        if (TextUtils.isEmpty(audioCodec)) {
            this.audioCodec = isCallOut ? CODEC_OUT : CODEC_FREE;
        } else {
            this.audioCodec = audioCodec;
        }
        if (TextUtils.isEmpty(videoCodec)) {
            this.videoCodec = CODEC_VIDEO;
        } else {
            this.videoCodec = videoCodec;
        }
        currentCall = new StringeeCall(this);
        currentCall.setPreferedAudioCodec(this.audioCodec);
        currentCall.setPreferedVideoCodec(this.videoCodec);
        currentCall.setIceServers(iceServers);
        currentCall.init(mApplication);
        CallBusiness callBusiness = mApplication.getCallBusiness();
        currentCall.startCall(isIncomingCall, isCallOut, isModeVideoCall, 0, null,
                callBusiness.getIceTimeout(), callBusiness.getBundlePolicy(), callBusiness.getRtcpMuxPolicy(), callBusiness.getIceTransportsType());
        setMute();
        NetworkHelper.addNetworkConnectivityChangeListener(this);
    }

    /**
     * The restart state is reset before the null check, so a stray timer is stopped even when no
     * call exists. Without a call, it returns before clearing the queue and the rest of the
     * per-call state.
     */
    public void stopCall() {
        Log.i(TAG, "stop call");
        isConnected = false;
        countRestartICEOnFail = 0;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (currentCall == null) {
            Log.e(TAG, "Could not found any call");
            return;
        }
        // The listener is cleared before stopCall, so later callbacks from this call object do not
        // reach this helper's handlers.
        currentCall.setListener(null);
        currentCall.stopCall();
        // The renderers are released but their references are kept. The UI sets new ones through
        // the setters for the next call.
        if (localSurfaceRenderer != null) {
            localSurfaceRenderer.release();
        }
        if (remoteSurfaceRenderer != null) {
            remoteSurfaceRenderer.release();
        }
        // Zeroing the timestamp makes the first stats sample of the next call prime the baselines
        // instead of computing a bitrate against this call's counters.
        mPrevTimestamp = 0;
        mPrevBytesAudioRev = 0L;
        mPrevBytesVideoRev = 0L;
        mBwAudioReceived = 0L;
        mBwVideoReceived = 0L;
        mPrevBytesAudioSent = 0L;
        mPrevBytesVideoSent = 0L;
        mBwAudioSent = 0L;
        mBwVideoSent = 0L;
        currentCall = null;
        isCallOut = false;
        callDataQueue.clear();
        lastTimeNetworkChange = 0L;
        restartReason = null;
    }

    /**
     * Mirrors the local preview after the switch: on when WebRTC reports the front camera, off for
     * the back camera. A switch error leaves the mirror as it was.
     */
    public void switchCamera() {
        if (currentCall != null) {
            currentCall.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean b) {
                    if (getLocalSurfaceRenderer() != null)
                        if (!b) getLocalSurfaceRenderer().setMirror(false);
                        else getLocalSurfaceRenderer().setMirror(true);
                }

                @Override
                public void onCameraSwitchError(String s) {

                }
            });
        }
    }
}
