/*
 * Bundles a deferred call as four untyped slots plus an integer selector, so one Runnable class
 * can carry many unrelated callbacks. The caller fills first to fourth in the order the chosen
 * case expects. run casts each slot to that case's types and forwards the values, so a mismatched
 * slot shows up as a ClassCastException only when the task runs. The cases cover camera capture
 * callbacks, API and share requests completed through a TaskCompleter, event scheduling through a
 * transport backend, metadata writes, Firebase app setup, webview callbacks relayed over a message
 * channel, and several plain pass-through calls.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.net.http.SslError;
import android.os.Looper;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.cloudwebrtc.webrtc.utils.AnyThreadResult;
import com.cloudwebrtc.webrtc.utils.AnyThreadSink;
import com.zalrobex.min.sdk.ko0;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;

import app.callOverlay.ApiOwner;
import app.callOverlay.SendEventTask;
import app.share.ShareOwner;
import app.share.SharePlusHolder;
import app.tasks.ChannelRequest;
import app.imageloader.MultiRoleHandler;
import app.camera.bridge.BridgeInstanceManager;
import firebase.tasks.FirebaseApiHandler;
import firebase.tasks.FirebaseOptionsHolder;
import firebase.tasks.FirebaseInitTask;
import firebase.tasks.FirebaseAppResult;

import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

/** Runs one of several deferred callbacks, chosen by {@link #type}. */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run. Values 0 to 17 have their own cases, and every other value,
     * negative ones included, falls to the default error-logging branch.
     */
    public final int type;
    /**
     * These slots are declared in a different order from the constructor, and their meaning
     * depends on type. For example, with type 0 first to fourth hold the callback holder, capture
     * session, request and total result.
     */
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object first;

    /**
     * Argument order is first, second, third, fourth, then the selector. Callers must pass values
     * in the slot order the chosen case casts them in.
     */
    public DispatchRunnable(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
    /**
     * Fixes type 2 for requests handled by an ApiOwner's api. The completer goes in fourth so run
     * can report the outcome, and third is filled with the empty map.
     */
    public DispatchRunnable(ApiOwner owner, app.requests.ApiRequest request, app.futures.TaskCompleter completer) {
        this.type = 2;
        Map map = Collections.EMPTY_MAP;
        this.first = owner;
        this.second = request;
        this.third = map;
        this.fourth = completer;
    }

    /**
     * Same layout as the ApiOwner constructor but fixes type 4, so run routes the request to the
     * ShareOwner's api instead.
     */
    public DispatchRunnable(ShareOwner owner, app.requests.ApiRequest request, app.futures.TaskCompleter completer) {
        this.type = 4;
        Map map = Collections.EMPTY_MAP;
        this.first = owner;
        this.second = request;
        this.third = map;
        this.fourth = completer;
    }
    @Override
    public final void run() {
        // Copies the final fields into locals once. Cases that read this.first or this.fourth
        // directly see the same values, because the fields never change after construction.
        int kind = this.type;
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                app.callbacks.CaptureCallbackHolder captureCallbacks = (app.callbacks.CaptureCallbackHolder) first;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) second;
                CaptureRequest captureRequest = (CaptureRequest) third;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) fourth;
                // Delivers a completed capture to the holder's wrapped callback on whatever thread
                // runs this task.
                captureCallbacks.callback.onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
                break;
            case 1:
                app.callbacks.CaptureCallbackHolder captureCallbacks2 = (app.callbacks.CaptureCallbackHolder) first;
                CameraCaptureSession cameraCaptureSession2 = (CameraCaptureSession) second;
                CaptureRequest captureRequest2 = (CaptureRequest) third;
                CaptureFailure captureFailure = (CaptureFailure) fourth;
                // Same routing as case 0 but for a failed capture, with the CaptureFailure taken
                // from fourth.
                captureCallbacks2.callback.onCaptureFailed(cameraCaptureSession2, captureRequest2, captureFailure);
                break;
            case 2:
                ApiOwner owner = (ApiOwner) this.first;
                app.requests.ApiRequest call = (app.requests.ApiRequest) this.second;
                Map emptyMap = Collections.EMPTY_MAP;
                app.futures.TaskCompleter result = (app.futures.TaskCompleter) this.fourth;
                try {
                    // Only a RuntimeException from handle is caught and turned into setException.
                    // setResult(null) runs only when handle returns normally. An Error is not
                    // caught, escapes run and leaves the completer untouched.
                    owner.api.handle(call);
                    result.setResult(null);
                } catch (RuntimeException exception) {
                    result.setException(exception);
                }
                break;
            case 3:
                // Passes the four slots unchanged and in order, cast to a list, a
                // WorkGenerationalId, a Configuration and a WorkDatabase.
                Schedulers.b(
                        (List) (Object) first,
                        (androidx.work.impl.model.WorkGenerationalId) (Object) second,
                        (Configuration) (Object) third,
                        (WorkDatabase) (Object) fourth
                );
                break;
            case 4:
                ShareOwner owner2 = (ShareOwner) this.first;
                app.requests.ApiRequest call2 = (app.requests.ApiRequest) this.second;
                Map emptyMap2 = Collections.EMPTY_MAP;
                app.futures.TaskCompleter result2 = (app.futures.TaskCompleter) this.fourth;
                try {
                    // Mirrors case 2 for the share owner: normal return completes with null, and a
                    // RuntimeException completes exceptionally.
                    owner2.api.handle(call2);
                    result2.setResult(null);
                } catch (RuntimeException exception2) {
                    result2.setException(exception2);
                }
                break;
            case 5:
                app.scheduling.EventScheduler scheduler = (app.scheduling.EventScheduler) first;
                app.transport.TransportContext transportContext0 = (app.transport.TransportContext) second;
                app.eventcallbacks.SchedulerCallback scheduleCallback0 = (app.eventcallbacks.SchedulerCallback) third;
                app.transport.EventInput eventInput0 = (app.transport.EventInput) fourth;
                // getClass here only forces a NullPointerException for a null scheduler. It sits
                // before the try, so that exception escapes run instead of reaching the callback.
                scheduler.getClass();
                Logger logger0 = app.scheduling.EventScheduler.logger;
                try {
                    // Backends are looked up by the context's backend name. A name with no
                    // registered backend yields null rather than an exception.
                    app.backends.TransportBackend transportBackend0 = scheduler.backends.get(transportContext0.getBackendName());
                    // An unknown backend is logged and reported to the callback as an
                    // IllegalArgumentException, and nothing is sent.
                    if (transportBackend0 == null) {
                        String s = "Transport backend '" + transportContext0.getBackendName() + "' is not registered";
                        logger0.warning(s);
                        scheduleCallback0.onResult(new IllegalArgumentException(s));
                    } else {
                        // The backend is cast to DefaultTransportBackend. Any other registered
                        // implementation throws ClassCastException here, which the catch below
                        // logs and passes to the callback.
                        app.transport.EventPayload eventPayload0 = ((app.backendimpl.DefaultTransportBackend) transportBackend0).createPayload(eventInput0);
                        app.sync.SyncGuard executor = scheduler.executor;
                        SendEventTask sendEventTask = new SendEventTask(scheduler, transportContext0, eventPayload0, 3);
                        ((app.store.EventStore) executor).send(sendEventTask);
                        // Reached only after send returns without throwing; null signals success
                        // to the callback.
                        scheduleCallback0.onResult(null);
                    }
                } catch (Exception exception3) {
                    logger0.warning("Error scheduling event " + exception3.getMessage());
                    scheduleCallback0.onResult(exception3);
                }
                break;
            case 6:
                // Forwards the result object and two strings in slot order, with fourth passed
                // untyped; case 7 does the same for a sink.
                AnyThreadResult.b((AnyThreadResult) first, (String) second, (String) third, fourth);
                break;
            case 7:
                AnyThreadSink.a((AnyThreadSink) first, (String) second, (String) third, fourth);
                break;
            case 8:
                // The V2V4 and V5V7 billing wrappers in cases 8 and 9 get the same argument shape:
                // wrapper, a Runnable, the product type and a list.
                InAppPurchaseBillingClientWrapperV2V4.c(
                        (InAppPurchaseBillingClientWrapperV2V4) first,
                        (Runnable) second,
                        (InAppPurchaseUtils.IAPProductType) third,
                        (List) fourth
                );
                break;
            case 9:
                InAppPurchaseBillingClientWrapperV5V7.b(
                        (InAppPurchaseBillingClientWrapperV5V7) (Object) first,
                        (Runnable) (Object) second,
                        (InAppPurchaseUtils.IAPProductType) (Object) third,
                        (List) (Object) fourth
                );
                break;
            case 10:
                app.metadata.ManagerHolder holder = (app.metadata.ManagerHolder) first;
                String str = (String) second;
                Map map = (Map) third;
                List list = (List) fourth;
                app.metadata.ManagerDelegate blazing = holder.delegate;
                AtomicMarkableReference spa = holder.reference;
                String id = (String) spa.getReference();
                // Each of the three writes is independent and keyed by str. The id is written only
                // when non-null, the map only when non-empty, and the list only when non-empty.
                // For example, a null id, map {a=1} and an empty list lead to a single writeMap
                // call.
                if (id != null) {
                    blazing.writeValue(str, (String) spa.getReference());
                }
                if (!map.isEmpty()) {
                    blazing.writeMap(str, map, false);
                }
                if (!list.isEmpty()) {
                    blazing.writeList(str, list);
                }
                break;
            case 11:
                FirebaseApiHandler firebaseApiHandler = (FirebaseApiHandler) first;
                FirebaseOptionsHolder pigeonFirebaseOptions = (FirebaseOptionsHolder) second;
                String application = (String) third;
                app.completion.TaskSource source = (app.completion.TaskSource) fourth;
                // This static cache is shared by all FirebaseApiHandler instances and keyed by the
                // app name taken from third.
                HashMap cache = FirebaseApiHandler.cache;
                // This null check sits before the try, so a null handler escapes run rather than
                // completing source.
                firebaseApiHandler.getClass();
                try {
                    app.options.FirebaseOptionsBuilder builder = new app.options.FirebaseOptionsBuilder();
                    String str0 = pigeonFirebaseOptions.apiKey;
                    // If this check throws, the exception lands in the catch and completes source
                    // exceptionally before any app is initialized. The remaining builder fields
                    // are copied without checks.
                    app.checks.Preconditions.checkNotEmpty(str0, "ApiKey must be set.");
                    builder.apiKey = str0;
                    String str1 = pigeonFirebaseOptions.applicationId;
                    app.checks.Preconditions.checkNotEmpty(str1, "ApplicationId must be set.");
                    builder.applicationId = str1;
                    builder.gcmSenderId = pigeonFirebaseOptions.gcmSenderId;
                    builder.projectId = pigeonFirebaseOptions.projectId;
                    builder.storageBucket = pigeonFirebaseOptions.storageBucket;
                    builder.trackingId = pigeonFirebaseOptions.trackingId;
                    // Argument order differs from the builder. applicationId comes first, then
                    // apiKey, gcmSenderId, trackingId and projectId, then measurementId read
                    // straight from the input, and storageBucket last.
                    app.options.FirebaseAppOptions appProperties = new app.options.FirebaseAppOptions(str1, builder.apiKey, builder.gcmSenderId, builder.trackingId, builder.projectId, pigeonFirebaseOptions.measurementId, builder.storageBucket);
                    String str2 = pigeonFirebaseOptions.cacheValue;
                    try {
                        // Looper.prepare throws if the current thread already has a Looper.
                        // Catching it lets this branch run on threads with or without one, leaving
                        // an existing Looper in place.
                        Looper.prepare();
                    } catch (Exception unused) {
                    }
                    // The cached value is stored only when present, so a null never overwrites an
                    // earlier entry for the same app name.
                    if (str2 != null) {
                        cache.put(application, str2);
                    }
                    app.options.FirebaseAppInstance firebaseApp = app.options.FirebaseAppInstance.initialize(firebaseApiHandler.context, application, appProperties);
                    app.completion.TaskSource taskSource = new app.completion.TaskSource();
                    // Further work for the new app runs on the plugin's shared cached thread pool
                    // and reports through taskSource. The value InstanceRef.get returns for that
                    // task is then set on the caller's source.
                    FlutterFirebasePlugin.cachedThreadPool.execute(new FirebaseInitTask(firebaseApiHandler, firebaseApp, taskSource));
                    source.setResult((FirebaseAppResult) InstanceRef.get(taskSource.task));
                } catch (Exception exception) {
                    source.setException(exception);
                }
                break;
            case 12:
                ((app.requests.RequestDispatcher) first).dispatch((MultiRoleHandler) second, (Executor) third, (ChannelRequest) fourth);
                break;
            // Cases 13 to 16 share one pattern. Each null-checks the four values and confirms the
            // client object is registered in the bridge's instance manager. Only then does it send
            // the client, the webview and two event objects over a named message channel.
            case 13:
                app.webview.WebViewClientApi webViewClientApi0 = (app.webview.WebViewClientApi) first;
                WebView webView0 = (WebView) second;
                Message message0 = (Message) third;
                Message message1 = (Message) fourth;
                app.webview.WebViewClientHost webViewClientHost0 = webViewClientApi0.host;
                ko0 webViewClientFlutterApiImpl0 = new ko0(28);
                webViewClientHost0.getClass();
                webView0.getClass();
                message0.getClass();
                message1.getClass();
                SharePlusHolder sharePlusHolder0 = webViewClientHost0.holder;
                sharePlusHolder0.getClass();
                // When the client is not registered, no channel message is sent for this event.
                if(!((BridgeInstanceManager) sharePlusHolder0.target).containsInstance(webViewClientApi0)) {
                    new app.webview.ChannelError("missing-instance-error", "Callback to `WebViewClient.onFormResubmission` failed because native instance was not in the instance manager.", "");
                } else {
                    app.messaging.MessengerHandle binaryMessenger0 = (app.messaging.MessengerHandle) sharePlusHolder0.source;
                    app.messaging.LoggerProvider loggerProvider0 = sharePlusHolder0.getCache();
                    // The channel name ties this message to onFormResubmission; the messenger and
                    // logger provider both come from the holder.
                    ChannelRequest channelFlutterApi0 = new ChannelRequest(binaryMessenger0, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onFormResubmission", loggerProvider0, null);
                    // Arguments are sent in slot order, and the reply goes to a CallbackAdapter
                    // built with code 5.
                    channelFlutterApi0.send(app.lists.ErrorWrapper.listOf(webViewClientApi0, webView0, message0, message1), new app.webview.CallbackAdapter(webViewClientFlutterApiImpl0, 5));
                }
                break;
            case 14:
                app.webview.WebViewClientApi webViewClientApi1 = (app.webview.WebViewClientApi) first;
                WebView webView1 = (WebView) second;
                SslErrorHandler sslErrorHandler0 = (SslErrorHandler) third;
                SslError sslError0 = (SslError) fourth;
                app.webview.WebViewClientHost webViewClientHost1 = webViewClientApi1.host;
                ko0 webViewClientFlutterApiImpl1 = new ko0(28);
                webViewClientHost1.getClass();
                webView1.getClass();
                sslErrorHandler0.getClass();
                sslError0.getClass();
                SharePlusHolder sharePlusHolder1 = webViewClientHost1.holder;
                sharePlusHolder1.getClass();
                if(!((BridgeInstanceManager) sharePlusHolder1.target).containsInstance(webViewClientApi1)) {
                    new app.webview.ChannelError("missing-instance-error", "Callback to `WebViewClient.onReceivedSslError` failed because native instance was not in the instance manager.", "");
                } else {
                    app.messaging.MessengerHandle binaryMessenger1 = (app.messaging.MessengerHandle) sharePlusHolder1.source;
                    app.messaging.LoggerProvider loggerProvider1 = sharePlusHolder1.getCache();
                    ChannelRequest channelFlutterApi1 = new ChannelRequest(binaryMessenger1, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedSslError", loggerProvider1, null);
                    // Same flow as case 13 for an SSL error. The handler and error travel in the
                    // list, and the reply adapter gets code 6.
                    channelFlutterApi1.send(app.lists.ErrorWrapper.listOf(webViewClientApi1, webView1, sslErrorHandler0, sslError0), new app.webview.CallbackAdapter(webViewClientFlutterApiImpl1, 6));
                }
                break;
            case 15:
                app.webview.WebViewClientApi webViewClientApi2 = (app.webview.WebViewClientApi) first;
                WebView webView2 = (WebView) second;
                WebResourceRequest webResourceRequest0 = (WebResourceRequest) third;
                WebResourceError webResourceError0 = (WebResourceError) fourth;
                app.webview.WebViewClientHost webViewClientHost2 = webViewClientApi2.host;
                ko0 webViewClientFlutterApiImpl2 = new ko0(28);
                webViewClientHost2.getClass();
                webView2.getClass();
                webResourceRequest0.getClass();
                webResourceError0.getClass();
                SharePlusHolder sharePlusHolder2 = webViewClientHost2.holder;
                sharePlusHolder2.getClass();
                if(!((BridgeInstanceManager) sharePlusHolder2.target).containsInstance(webViewClientApi2)) {
                    new app.webview.ChannelError("missing-instance-error", "Callback to `WebViewClient.onReceivedRequestError` failed because native instance was not in the instance manager.", "");
                } else {
                    app.messaging.MessengerHandle binaryMessenger2 = (app.messaging.MessengerHandle) sharePlusHolder2.source;
                    app.messaging.LoggerProvider loggerProvider2 = sharePlusHolder2.getCache();
                    ChannelRequest channelFlutterApi2 = new ChannelRequest(binaryMessenger2, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError", loggerProvider2, null);
                    // Request-error variant of the same flow; the reply adapter gets code 2.
                    channelFlutterApi2.send(app.lists.ErrorWrapper.listOf(webViewClientApi2, webView2, webResourceRequest0, webResourceError0), new app.webview.CallbackAdapter(webViewClientFlutterApiImpl2, 2));
                }
                break;
            case 16:
                app.webview.WebViewClientApi webViewClientApi3 = (app.webview.WebViewClientApi) first;
                WebView webView3 = (WebView) second;
                WebResourceRequest webResourceRequest1 = (WebResourceRequest) third;
                WebResourceResponse webResourceResponse0 = (WebResourceResponse) fourth;
                app.webview.WebViewClientHost webViewClientHost3 = webViewClientApi3.host;
                ko0 webViewClientFlutterApiImpl3 = new ko0(28);
                webViewClientHost3.getClass();
                webView3.getClass();
                webResourceRequest1.getClass();
                webResourceResponse0.getClass();
                SharePlusHolder sharePlusHolder3 = webViewClientHost3.holder;
                sharePlusHolder3.getClass();
                if(!((BridgeInstanceManager) sharePlusHolder3.target).containsInstance(webViewClientApi3)) {
                    new app.webview.ChannelError("missing-instance-error", "Callback to `WebViewClient.onReceivedHttpError` failed because native instance was not in the instance manager.", "");
                } else {
                    app.messaging.MessengerHandle binaryMessenger3 = (app.messaging.MessengerHandle) sharePlusHolder3.source;
                    app.messaging.LoggerProvider loggerProvider3 = sharePlusHolder3.getCache();
                    ChannelRequest channelFlutterApi3 = new ChannelRequest(binaryMessenger3, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError", loggerProvider3, null);
                    // Unlike cases 13 to 15, the reply for an HTTP error goes to a ResultCallback
                    // instead of a CallbackAdapter.
                    channelFlutterApi3.send(app.lists.ErrorWrapper.listOf(webViewClientApi3, webView3, webResourceRequest1, webResourceResponse0), new app.replies.ResultCallback(webViewClientFlutterApiImpl3, 25));
                }
                break;
            case 17:
                // Slot order here is JSON object, string, listener, string, unlike the
                // receiver-first order of most other cases.
                ViewOnClickListener.a((JSONObject) first, (String) second, (ViewOnClickListener) third, (String) fourth);
                break;
            default:
                // Reached for every type outside 0 to 17. The message goes to the delegate of the
                // logger in first, not to that logger, with second and third as strings and fourth
                // untyped.
                app.errors.ErrorLogger errorLogger = (app.errors.ErrorLogger) first;
                String str3 = (String) second;
                app.errors.ErrorLogger errorHandler = (app.errors.ErrorLogger) errorLogger.delegate;
                errorHandler.error(str3, (String) third, fourth);
                break;
        }
    }
}
