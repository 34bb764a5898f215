/*
 * A multi-role holder: the int kind set by each constructor says which role an instance plays, and
 * the two untyped slots primary and secondary hold that role's state, which each method casts to
 * the types it expects. The roles include submitting location requests through accept, finishing
 * install-referrer setup, reading MPEG-TS program association sections, reporting capture
 * submission results, wrapping manifest parsers with a filter list, looking up subtitle cues,
 * collecting emoji spans, a keyed registry, DRM provisioning fan-out, starting a realtime config
 * connection, card padding, a barcode codeword column and choosing camera stream specs. Only the
 * constructor taking a bare kind, accept, getCues, getEventTime, getEventTimeCount,
 * getNextEventTimeIndex and toString branch on kind. Every other method assumes the instance came
 * from the matching constructor, so a mismatched instance fails at its first cast or null
 * dereference.
 */
package app.core;

import app.camera.CallbackDispatcher2;
import app.camera.CaptureState;
import app.dispatch2.TypedHolder;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.util.SparseArray;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.datastore.preferences.protobuf.g2_2;

import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.google.android.gms.location.LocationRequest;

import app.gms.Preconditions;

import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Formatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;

import app.usecase.ApiRequest;
import app.usecase.CaptureError;
import app.usecase.UseCaseItem;

import app.tracks.OutputSink;

import app.config.CaptureRequestInfo;
import app.config.OutputConfigHelper;
import app.config.SessionDefaults;
import app.config.StreamSpecHelper;
import app.config.CameraSurfaceConfig;
import app.config.SpecResult;
import app.config.StreamSpec;
import app.config.UseCaseConfig;
import app.config.RangeConstraint;

import app.errors.ErrorLogger;

import app.location.LocationClient;

import app.combination.CheckingMethod;
import app.combination.SessionConfig;
import app.combination.CameraSpec;

import app.stabilization.StabilizationMode;

import app.collections.MathUtils;

import app.locationapi.PriorityLevel;

public class MultiHolder implements app.futures.Receiver, app.subtitle.EventCallback, app.playlist.DataProvider,
        app.stream.StreamListener, app.remote.ValueSink, app.emoji.ValueCallback, app.loadable.Factory, app.ts.Section {

    /**
     * Set once by each constructor. It picks the branch in the kind-switching methods; methods
     * without a switch never read it.
     */
    public final int kind;

    /**
     * Untyped state slot whose runtime type depends on which constructor ran. Methods cast it
     * without checking, so the constructor and the method used must agree.
     */
    public Object primary;
    /**
     * Second untyped slot. In several roles it is also a marker: for example, provisionRequired
     * treats a non-null value as "a provisioning request is already in flight".
     */
    public Object secondary;

    /**
     * Builds a holder from its kind alone. Kind 8 is the only kind that fills both slots; every
     * other kind starts with an empty HashSet in primary and a null secondary.
     */
    public MultiHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            // Kind 8 fills both slots with nested holders, each built around an extractor object.
            // The kind-10 constructor creates one of these for its registry state.
            case 8:
                primary = new MultiHolder(new app.extractors.PrimaryExtractor());
                secondary = new MultiHolder(new app.extractors.IndexedExtractor(11));
                return;
            // The empty set is the waiting-session set that provisionRequired adds to and
            // onProvisionError drains, with secondary left null so that the first
            // provisionRequired call starts a request.
            default:
                primary = new HashSet<>();
                return;
        }
    }

    /**
     * General-purpose constructor that stores both slots as given. createParser and
     * createPlaylistParser use it with kind 19 to pair a delegate parser with a filter list.
     */
    public MultiHolder(int kind, Object first, Object second) {
        this.kind = kind;
        primary = first;
        secondary = second;
    }

    /**
     * Both slots stay null after this constructor. Only kind is recorded; the boolean just selects
     * this overload.
     */
    public MultiHolder(int kind, boolean isLoader) {
        this.kind = kind;
    }

    /**
     * Leaves primary null. For holders used by handleEmoji, this lets the first matched emoji
     * create the spannable lazily, while secondary carries the span factory.
     */
    public MultiHolder(Object second, int kind) {
        this.kind = kind;
        secondary = second;
    }

    /**
     * Kind 2: the byte array is stored by reference in primary.
     */
    public MultiHolder(byte[] data) {
        this.kind = 2;
        primary = data;
    }

    /**
     * Kind 9 keyed registry. register stores each item in the concurrent map under the key that
     * secondary computes, so concurrent register calls need no extra locking.
     */
    public MultiHolder(app.keys.KeyExtractor self) {
        this.kind = 9;
        primary = new ConcurrentHashMap<>();
        secondary = self;
    }

    /**
     * Kind 21: the map is wrapped with Collections.synchronizedMap, so single calls on it are
     * serialized. Compound steps such as iteration still need the caller to hold the map's lock.
     */
    public MultiHolder(app.hooks.HookSource self) {
        this.kind = 21;
        primary = self;
        secondary = Collections.synchronizedMap(new HashMap<>());
    }

    /**
     * Kind 6: the stream source goes in primary and a fresh object pool in secondary.
     */
    public MultiHolder(app.stream.StreamSource self) {
        this.kind = 6;
        primary = self;
        secondary = new app.pool.ObjectPool();
    }

    /**
     * Kind 28 program association reader. The 4-byte bit array is scratch space that consume
     * refills for every program entry, so it must hold exactly one entry's four bytes.
     */
    public MultiHolder(app.ts.TsExtractor self) {
        this.kind = 28;
        secondary = self;
        primary = new app.util.ParsableBitArray(new byte[4], 4);
    }

    /**
     * Kind 23: the referrer client and the latch are kept for handleReferrerSetup, which counts
     * the latch down once setup handling finishes.
     */
    public MultiHolder(app.referrer.ReferrerClient param1, app.events.EventContext param2, CountDownLatch param3) {
        this.kind = 23;
        primary = param1;
        secondary = param3;
    }

    /**
     * Kind 27: attaches a text watcher to the edit text and installs one editable factory that all
     * holders of this kind share.
     */
    public MultiHolder(EditText editText) {
        this.kind = 27;
        primary = editText;
        secondary = new app.emojiedit.EditTextWatcher(editText);
        ((EditText) primary).addTextChangedListener((app.emojiedit.EditTextWatcher) secondary);

        // Double-checked creation of the shared factory. The unlocked check skips the lock once
        // the instance exists, and the locked re-check stops two racing threads from each building
        // one.
        if (app.emojiedit.EditableFactory.instance == null) {
            Object lock = app.emojiedit.EditableFactory.LOCK;
            synchronized (lock) {
                // Re-checked inside the lock because another thread may have finished creating the
                // factory between the outer check and acquiring the lock.
                if (app.emojiedit.EditableFactory.instance == null) {
                    app.emojiedit.EditableFactory factory = new app.emojiedit.EditableFactory();
                    try {
                        // Loads the hidden layout watcher class by name without initializing it.
                        // Any Throwable is swallowed, so the factory is still published, with the
                        // class field left unset, when the lookup fails.
                        app.emojiedit.EditableFactory.changeWatcherClass = Class.forName(
                                "android.text.DynamicLayout$ChangeWatcher", false,
                                app.emojiedit.EditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    // The instance is published only after the class lookup has been attempted, so
                    // any thread that sees it non-null also sees the lookup result under the same
                    // lock.
                    app.emojiedit.EditableFactory.instance = factory;
                }
            }
        }
        // Runs for every edit text, including the one whose construction created the shared
        // factory.
        editText.setEditableFactory(app.emojiedit.EditableFactory.instance);
    }

    /**
     * Kind 26 barcode column. It takes a copy of the bounding box and one codeword slot per image
     * row from minY to maxY inclusive.
     */
    public MultiHolder(app.barcode.BoundingBox other) {
        this.kind = 26;
        primary = new app.barcode.BoundingBox(other);
        // The slot count is inclusive of both ends: minY 10 and maxY 14 give 14 - 10 + 1 = 5
        // slots.
        secondary = new com.google.protobuf.k_2[other.maxY - other.minY + 1];
    }

    /**
     * Kind 0 capture callback: the submission goes in secondary and its request bundle in primary,
     * which is the layout onSuccess and onFailure read.
     */
    public MultiHolder(CaptureSubmission self, app.requests.RequestBundle ts) {
        this.kind = 0;
        secondary = self;
        primary = ts;
    }

    /**
     * Kind 22: only the camera source is set; secondary stays null.
     */
    public MultiHolder(app.combination.CameraSource other) {
        this.kind = 22;
        primary = other;
        secondary = null;
    }

    /**
     * Kind 10: builds registry state holding the query config, the options, a kind-8 holder pair
     * and an empty concurrent cache, with the task scope kept in primary.
     */
    public MultiHolder(app.scope.TaskScope param1, app.query.QueryConfig param2, app.query.QueryOptions param3) {
        this.kind = 10;
        MultiHolder holders = new MultiHolder(8);
        app.state.RegistryState builder = new app.state.RegistryState();
        builder.config = param2;
        builder.options = param3;
        builder.holders = holders;
        builder.cache = new ConcurrentHashMap<>();
        primary = param1;
        secondary = builder;
    }

    /**
     * Kind 29: stores the session delegate, then registers a listener adapter that wraps this
     * holder on the broadcaster. The listener set in primary is assigned only after that
     * registration.
     */
    public MultiHolder(app.lifecycle.EventSource broadcaster, app.sessions.SessionDelegate delegate) {
        this.kind = 29;
        secondary = delegate;
        broadcaster.addListener(new app.adapters.ListenerAdapter(this, 0));
        primary = new HashSet<>();
    }

    /**
     * Kind 20 realtime config holder. It wires the realtime client to a listener set that this
     * holder also keeps.
     */
    public MultiHolder(app.platform.AppHandle param1, app.installations.InstallationIds param2,
            app.realtime.ConfigFetcher param3, app.realtime.ConfigCache param4, Context context, String param6,
            app.realtime.ConfigMetadata param7, ScheduledExecutorService param8) {
        this.kind = 20;
        // The same LinkedHashSet instance is handed to the client and kept in primary, so
        // startIfNeeded sees exactly the listener set the client was built with, in insertion
        // order.
        LinkedHashSet listeners = new LinkedHashSet<>();
        primary = listeners;
        secondary = new app.realtime.RealtimeClient(param1, param2, param3, param4, context, param6, listeners, param7,
                param8);
    }

    /**
     * Binds to a custom tabs service in the given package. It records the application context on
     * the connection before binding and returns the bindService result.
     */
    public static boolean bindCustomTabsService(Context context, String packageName,
            app.customtabs.TabsServiceConnection connection) {
        connection.applicationContext = context.getApplicationContext();
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        // The intent is made explicit by setting the package. An empty package name skips binding
        // and reports a failure; a null name throws from isEmpty.
        if (!packageName.isEmpty()) {
            intent.setPackage(packageName);
            return context.bindService(intent, connection, 33);
        }
        // Reached only for an empty package name. No bind is attempted, and the method returns
        // false after the fail helper.
        ErrorLogger.fail("Service Intents must be explicit");
        return false;
    }

    /**
     * param1 is the location client and param2 the task completion source. Kind 16 sends a
     * pending-intent based request; every other kind registers or re-registers a listener-based
     * location request.
     */
    @Override
    public void accept(Object param1, Object param2) {
        switch (kind) {
            // Kind 16 path: primary holds the request payload and secondary the PendingIntent that
            // receives the results.
            case 16: {
                app.tasks.TaskSource taskCompletionSource = (app.tasks.TaskSource) param2;
                LocationClient client = (LocationClient) param1;
                TypedHolder dispatch = app.location.ClientFeatures.FEATURE;

                app.compat.DynamicRangesCompat dynamicRangesCompat =
                        new app.compat.DynamicRangesCompat(taskCompletionSource, 8);
                app.locationapi.RequestPayload instrument = (app.locationapi.RequestPayload) primary;
                PendingIntent pendingIntent = (PendingIntent) secondary;

                // A null PendingIntent is rejected with this message before any parcel is built.
                Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
                app.remote.ListenerTransport land = new app.remote.ListenerTransport(dynamicRangesCompat);

                com.google.android.gms.internal.measurement.c0_2 sug =
                        (app.location.LocationService) client.getService();
                // Parcel contents are positional, so the write order here (payload, pending
                // intent, then the listener binder) must match what the receiving side reads.
                Parcel propTv = sug.r();
                app.location.ParcelWriter.writeParcelable(propTv, instrument);
                app.location.ParcelWriter.writeParcelable(propTv, pendingIntent);
                propTv.writeStrongBinder(land);
                // The parcel goes to the service with code 72; the outcome reaches the task
                // through the callback wrapped by the listener transport.
                sug.w(propTv, 72);
                break;
            }
            // Listener path: primary holds the listener holder and secondary the LocationRequest.
            // Registrations in client.listeners are keyed by the listener key.
            default: {
                app.tasks.TaskSource taskCompletionSource = (app.tasks.TaskSource) param2;
                app.location.FusedLocationClient client = (app.location.FusedLocationClient) param1;
                TypedHolder dispatch = app.location.LocationFeatures.FEATURE;

                app.support.ListenerHolder owuituClient = (app.support.ListenerHolder) primary;
                LocationRequest request = (LocationRequest) secondary;

                // The getClass calls in this file discard their result; each one only forces a
                // NullPointerException when the receiver is null.
                client.getClass();
                app.listeners.ListenerReference holder = owuituClient.getReference();
                app.remote.ListenerKey shit = (app.remote.ListenerKey) holder.key;
                Objects.requireNonNull(shit);

                // Whether the client supports this feature decides both how the registration map
                // is updated and which request format is sent.
                boolean bool = client.hasFeature(PriorityLevel.FEATURE);

                // The whole lookup, update and send sequence runs under the client's listener-map
                // lock, so concurrent registrations for the same key cannot interleave.
                synchronized (client.listeners) {
                    app.location.ListenerRegistration listener =
                            (app.location.ListenerRegistration) client.listeners.get(shit);
                    app.location.ListenerRegistration kss;

                    // A new registration is created when the key is unknown, or whenever the
                    // feature is present even if an entry exists. In the feature case the old
                    // entry stays in listener, so both old and new are sent.
                    if (listener == null || bool) {
                        kss = new app.location.ListenerRegistration(owuituClient);
                        client.listeners.put(shit, kss);
                    } else {
                        // Reuse the existing registration and point it at the current listener
                        synchronized (listener.holder) {
                            app.listeners.ListenerReference holder2 =
                                    (app.listeners.ListenerReference) listener.holder.reference;

                            // Rebinding the reused registration to the current reference. The old
                            // reference's listener and key are cleared so that it no longer
                            // delivers to its former target.
                            if (holder2 != holder) {
                                holder2.listener = null;
                                holder2.key = null;
                                listener.holder.reference = holder;
                            }
                            // Setting listener to null records that there is no old registration
                            // to replace, since the existing one was reused in place.
                            kss = listener;
                            listener = null;
                        }
                    }

                    // Feature path: sends a request carrying the old registration (null if none
                    // existed) and the new one, with code 88. A StatusCallback completes the task.
                    if (bool) {
                        com.google.android.gms.internal.measurement.c0_2 service =
                                (app.location.LocationService) client.getService();
                        // The tag is the listener type plus the identity hash of the listener, for
                        // example "LocationCallback@1234abcd". It does not depend on the
                        // listener's own hashCode.
                        int hashCode = System.identityHashCode(shit.listener);
                        String tag = shit.listenerType + "@" + hashCode;

                        app.location.RemovalRequest r2 =
                                new app.location.RemovalRequest(2, listener == null ? null : listener, kss, null, tag);
                        app.location.StatusCallback listener2 = new app.location.StatusCallback(null, taskCompletionSource);

                        Parcel propTv2 = service.r();
                        app.location.ParcelWriter.writeParcelable(propTv2, r2);
                        app.location.ParcelWriter.writeParcelable(propTv2, request);
                        propTv2.writeStrongBinder(listener2);
                        // Only this feature path sends the LocationRequest as a separate
                        // parcelable after the removal request.
                        service.w(propTv2, 88);
                    } else {
                        com.google.android.gms.internal.measurement.c0_2 service2 =
                                (app.location.LocationService) client.getService();
                        // Legacy path: the request is wrapped with all flags false and
                        // Long.MAX_VALUE as its final argument.
                        app.location.RequestWrapper t =
                                new app.location.RequestWrapper(request, null, false, false, false, false, Long.MAX_VALUE);
                        app.location.UpdateCallback j2 = new app.location.UpdateCallback(taskCompletionSource, kss);
                        int hashCode2 = System.identityHashCode(shit.listener);
                        String tag2 = shit.listenerType + "@" + hashCode2;

                        app.location.UpdateRequest v2 = new app.location.UpdateRequest(1, t, null, kss, null, j2, tag2);
                        Parcel propTv3 = service2.r();
                        app.location.ParcelWriter.writeParcelable(propTv3, v2);
                        // Legacy update request with code 59. The UpdateCallback ties the task
                        // completion source to the registration in kss.
                        service2.w(propTv3, 59);
                    }
                }
            }
        }
    }

    /**
     * Handles the install-referrer setup response code. Code 0 reads the referrer and marks it
     * updated, code 2 only marks it updated, and other codes do neither; the connection is then
     * ended.
     */
    public void handleReferrerSetup(int param1) {
        app.referrer.ReferrerClient referrerClient = (app.referrer.ReferrerClient) primary;
        CountDownLatch latch = (CountDownLatch) secondary;

        // Instances in the crash shield's disabled set return at once. On that path the latch is
        // not counted down.
        if (app.safety.CrashShield.disabledObjects.contains(this)) return;

        try {
            try {
                // On code 0, a referrer containing either of two marker substrings is forwarded to
                // the app-events logger before the preferences flag is set.
                if (param1 == 0) {
                    try {
                        ReferrerDetails referrerDetails = referrerClient.getInstallReferrer();
                        String installReferrer = referrerDetails.a.getString("install_referrer");
                        if (installReferrer != null && (app.text.Strings.contains(installReferrer, "fb")
                                || app.text.Strings.contains(installReferrer, "facebook"))) {
                            // Only a non-null referrer string that matches a marker is forwarded;
                            // other referrers still set the flag.
                            AppEventsLoggerImpl.a(installReferrer);
                        }
                        app.sdk.Sdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                                .edit().putBoolean("is_referrer_updated", true).apply();
                    } catch (RemoteException ignored) {
                        // A RemoteException leaves the flag unset and skips endConnection. The
                        // outer finally still counts down the latch.
                        return;
                    }
                } else if (param1 == 2) {
                    // Code 2 sets the same "is_referrer_updated" flag without reading any
                    // referrer.
                    app.sdk.Sdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .edit().putBoolean("is_referrer_updated", true).apply();
                }
                // Any exception from ending the connection is ignored, so latch release does not
                // depend on it.
                try {
                    referrerClient.endConnection();
                } catch (Exception ignored) {
                }
            } finally {
                // Counting down in finally releases any thread waiting on the latch on every path
                // past the disabled check, including the early return and thrown errors.
                if (latch != null) {
                    latch.countDown();
                }
            }
        } catch (Throwable e) {
            // Any Throwable, including one from a waiting thread's side, is handed to the crash
            // shield with this holder instead of propagating.
            app.safety.CrashShield.handleThrowable(e, this);
        }
    }

    /**
     * Parses an MPEG-TS program association section and registers a PMT reader for each newly
     * listed program PID.
     */
    @Override
    public void consume(app.util.ParsableByteArray param1) {
        app.ts.TsExtractor extractor = (app.ts.TsExtractor) secondary;
        SparseArray sparseArray = extractor.payloadReaders;

        app.util.ParsableBitArray bits = (app.util.ParsableBitArray) primary;

        // The first byte is the table id; any value other than 0 means the section is not a
        // program association table, and it is ignored.
        if (param1.readUnsignedByte() != 0) {
            return;
        }

        // The high bit of the second byte is the section syntax indicator; sections without it are
        // ignored.
        if ((param1.readUnsignedByte() & 128) == 0) {
            return;
        }

        // Skips the remaining six header bytes so the read position lands on the first program
        // entry.
        param1.skipBytes(6);

        // Each program entry takes four bytes: program number, then the PID
        int n = param1.bytesLeft() / 4;
        // Integer division drops a trailing partial entry: 14 bytes left give 3 entries, and the
        // last 2 bytes are never read.
        for (int i = 0; i < n; i++) {
            param1.readBytes(0, bits.data, 4);
            bits.setPosition(0);
            int k = bits.readBits(16);
            bits.skipBits(3);

            // Program number 0 carries a network PID rather than a PMT PID, so its 13 bits are
            // skipped.
            if (k == 0) {
                bits.skipBits(13);
            } else {
                int readBits = bits.readBits(13);
                // Only PIDs without a reader get one, so repeated sections never create duplicate
                // readers or double-count remainingPmts.
                if (sparseArray.get(readBits) == null) {
                    app.ts.SectionReader reader = new app.ts.SectionReader(new app.pmt.PmtReader(extractor, readBits));
                    sparseArray.put(readBits, reader);
                    extractor.remainingPmts++;
                }
            }
        }

        // Unless the extractor mode is 2, the PID 0 reader is dropped after one section, so the
        // association table is parsed only once.
        if (extractor.mode != 2) {
            sparseArray.remove(0);
        }
    }

    /**
     * Success and failure both end with the same completer call on the submission; success adds
     * nothing else.
     */
    @Override
    public void onSuccess(Object result) {
        ((CaptureSubmission) secondary).completer.G();
    }

    /**
     * Reports a failed capture submission to the session's error listener with the capture config
     * id, then completes the submission.
     */
    @Override
    public void onFailure(Throwable obj) {
        CaptureSubmission ctrl = (CaptureSubmission) secondary;

        app.requests.RequestBundle request = (app.requests.RequestBundle) primary;

        // For an aborted batch nothing is reported and the completer is not called.
        if (((RequestBatch) request.batch).aborted) {
            return;
        }
        // The id comes from the first capture config's tag bundle, so the config list must not be
        // empty or get(0) throws.
        Object configId = ((CaptureRequestInfo) ((ArrayList) request.captureConfigs).get(0)).tagBundle.tags
                .get("CAPTURE_CONFIG_ID_KEY");
        int id;
        // A missing tag gives id -1; otherwise the tag must be an Integer or the cast throws.
        if (configId == null) {
            id = -1;
        } else {
            id = (Integer) configId;
        }

        CaptureController controller = ctrl.controller;
        // A CaptureError is passed on unchanged; any other throwable is wrapped in a CaptureError
        // with code 2 and a fixed message, keeping the original as the cause.
        if (obj instanceof CaptureError) {
            CaptureFailure result = new CaptureFailure(id, (CaptureError) obj);
            controller.getClass();
            org.slf4j.helpers.q_2.o();
            controller.session.errorListener.accept(result);
        } else {
            CaptureError err = new CaptureError(2, "Failed to submit capture request", obj);
            CaptureFailure result2 = new CaptureFailure(id, err);
            controller.getClass();
            org.slf4j.helpers.q_2.o();
            controller.session.errorListener.accept(result2);
        }
        // Called only after the error is reported, so the listener sees the failure before the
        // submission completes.
        ctrl.completer.G();
    }

    /**
     * Parses with the wrapped parser, then narrows the manifest to the list in secondary.
     */
    @Override
    public Object parse(Uri obj, app.datasource.DataStream p1) throws IOException {
        app.manifest.FilterableManifest mp4Extr =
                (app.manifest.FilterableManifest) ((app.loadable.Factory) primary).parse(obj, p1);

        List metadataInject = (List) secondary;
        // A null or empty list returns the parsed manifest as is; copy is used only when there is
        // something to filter by.
        if (metadataInject == null || metadataInject.isEmpty()) {
            return mp4Extr;
        }

        // The delegate result must be a FilterableManifest, or the cast above throws before this
        // is reached.
        return (app.manifest.FilterableManifest) mp4Extr.copy(metadataInject);
    }

    /**
     * Wraps the delegate's parser in a kind-19 holder with the same list, so parse applies the
     * filter to every manifest it produces.
     */
    @Override
    public app.loadable.Factory createParser() {
        return new MultiHolder(19, ((app.playlist.DataProvider) primary).createParser(), (List) secondary);
    }

    /**
     * Same wrapping as createParser, for media playlists resolved against the given multivariant
     * playlist.
     */
    @Override
    public app.loadable.Factory createPlaylistParser(app.playlist.MultivariantPlaylist param1,
            app.playlist.MediaPlaylist param2) {
        return new MultiHolder(19, ((app.playlist.DataProvider) primary).createPlaylistParser(param1, param2),
                (List) secondary);
    }

    /**
     * Returns the cues active at time p1. Kind 3 keeps a sorted list of event times and a parallel
     * list of cue lists; other kinds use a sorted long array with a parallel Cue array.
     */
    @Override
    public List getCues(long p1) {
        switch (kind) {
            case 3: {
                ArrayList<Long> foundKindaList = (ArrayList<Long>) secondary;
                Long timeUs = p1;
                int sdkInt = app.util.Util.SDK_INT;
                // Needs ascending times. On a hit the index is moved back to the first equal time,
                // so duplicate times resolve to their earliest entry.
                int idx = Collections.binarySearch(foundKindaList, timeUs);
                if (idx >= 0) {
                    // Step back to the first event at this time
                    while (idx - 1 >= 0 && foundKindaList.get(idx - 1).compareTo(timeUs) == 0) {
                        idx--;
                    }
                } else {
                    // On a miss this gives the last index whose time is below p1. For times
                    // [0,10,20] and p1 15, binarySearch returns -3, and -(-3 + 2) = 1, the event
                    // at time 10.
                    idx = -(idx + 2);
                }
                // -1 means p1 is before the first event; for times [0,10,20], p1 -5 gives -1 and
                // an empty list.
                if (idx == -1) {
                    return Collections.emptyList();
                }
                return (List) ((ArrayList) primary).get(idx);
            }
            default: {
                // -1 from the floor search means no event at or before p1, so no cue is active.
                int i = app.util.Util.binarySearchFloor((long[]) secondary, p1, false);
                if (i == -1) {
                    return Collections.emptyList();
                }
                app.subtitle.Cue offLo = ((app.subtitle.Cue[]) primary)[i];
                // The EMPTY sentinel marks a gap between cues and maps to an empty list rather
                // than a list holding the sentinel.
                return (offLo == app.subtitle.Cue.EMPTY) ? Collections.emptyList() : Collections.singletonList(offLo);
            }
        }
    }

    /**
     * Returns the event time at position. Positions outside 0 to count - 1 fail the argument
     * assertions.
     */
    @Override
    public long getEventTime(int position) {
        switch (kind) {
            case 3: {
                ArrayList<Long> zaza = (ArrayList<Long>) secondary;
                // Both checks run before the lookup, so an out-of-range position fails here rather
                // than with an index exception.
                app.util.Assertions.checkArgument(position >= 0);
                app.util.Assertions.checkArgument(position < zaza.size());
                return zaza.get(position);
            }
            default: {
                long[] longyBoy = (long[]) secondary;
                app.util.Assertions.checkArgument(position >= 0);
                app.util.Assertions.checkArgument(position < longyBoy.length);
                return longyBoy[position];
            }
        }
    }

    @Override
    public int getEventTimeCount() {
        switch (kind) {
            case 3:
                return ((ArrayList<Long>) secondary).size();
            default:
                return ((long[]) secondary).length;
        }
    }

    /**
     * Returns the index of the first event strictly after data, or -1 when there is none.
     */
    @Override
    public int getNextEventTimeIndex(long data) {
        int index;
        switch (kind) {
            case 3: {
                Long tracks = data;
                ArrayList<Long> list = (ArrayList<Long>) secondary;
                int isSameGenderDude = app.util.Util.SDK_INT;
                // For [0,10,10,20] and data 10 the search lands on a 10, and the loop moves to
                // index 3. For data 5 the miss result -2 gives -1 - (-2) = 1.
                index = Collections.binarySearch(list, tracks);
                if (index < 0) {
                    index = (-1) - index;
                } else {
                    // Skip past every event at exactly this time
                    int next = index + 1;
                    int count = list.size();
                    while (next < count && list.get(next).compareTo(tracks) == 0) {
                        next++;
                    }
                    index = next;
                }
                // An index equal to the size, for example data 25 with the list above giving 4,
                // means no later event and returns -1.
                return index < list.size() ? index : -1;
            }
            default: {
                long timeUs = data;
                long[] longArray = (long[]) secondary;
                // The ceiling index equals the array length when every time is at or before data;
                // that case is mapped to -1.
                index = app.util.Util.binarySearchCeil(longArray, timeUs, false);
                return index < longArray.length ? index : -1;
            }
        }
    }

    /**
     * Returns the spannable built by handleEmoji, or null if no emoji was processed.
     */
    @Override
    public Object getResult() {
        return (app.emoji.EmojiSpannable) primary;
    }

    /**
     * Called for each emoji found in param1 between param2 and param3. It adds a span for the
     * emoji and returns true in every case.
     */
    @Override
    public boolean handleEmoji(CharSequence param1, int param2, int param3, app.emoji.EmojiMetadata param4) {
        // Emoji whose metadata has flag bit 4 set get no span, but true is still returned.
        if ((param4.flags & 4) > 0) return true;

        app.emoji.EmojiSpannable spannableText = (app.emoji.EmojiSpannable) primary;
        // The spannable is created on the first matched emoji only. A Spannable input is wrapped
        // directly; any other text is copied into a SpannableString.
        if (spannableText == null) {
            primary = new app.emoji.EmojiSpannable(
                    param1 instanceof Spannable ? (Spannable) param1 : new SpannableString(param1));
        }

        app.emoji.SpanFactory age = (app.emoji.SpanFactory) secondary;
        age.getClass();
        app.emoji.EmojiSpan spanWrapper = new app.emoji.EmojiSpan(param4);

        ((app.emoji.EmojiSpannable) primary).setSpan(spanWrapper, param2, param3, 33);
        // Returning true on every path means the caller is never told to stop scanning.
        return true;
    }

    /**
     * An item whose key is already present replaces the earlier item for that key.
     */
    public void register(app.registry.RegisteredItem item) {
        ((ConcurrentHashMap) primary).put(((app.keys.KeyExtractor) secondary).keyOf(item), item);
    }

    /**
     * Adds the session to the waiting set. Only the first session, while none is in flight, gets
     * its provision request fetched and posted.
     */
    public void provisionRequired(app.drm.DrmSession watcher) {
        ((HashSet) primary).add(watcher);
        // With sessions A then B, A starts the request and B is only added to the set until
        // onProvisionError or another handler clears secondary.
        if ((app.drm.DrmSession) secondary != null) {
            return;
        }

        // This session becomes the in-flight marker before its request is fetched, so a re-entrant
        // call will not start a second request.
        app.drm.DrmSession conditionWatcher = watcher;
        secondary = conditionWatcher;
        app.drm.ProvisionRequest poggers = conditionWatcher.mediaDrm.getProvisionRequest();
        conditionWatcher.currentProvisionRequest = poggers;

        Handler yadieee = conditionWatcher.requestHandler;
        String bai = app.media.LibraryInfo.NAME;
        poggers.getClass();
        yadieee.getClass();

        // Each task takes the next value from the shared load-id counter and records the current
        // elapsed time.
        app.drm.RequestTask babai = new app.drm.RequestTask(app.loading.LoadIds.COUNTER.getAndIncrement(), true,
                SystemClock.elapsedRealtime(), poggers);
        // Posted as message 1 to the session's request handler, so the request runs on that
        // handler's thread rather than here.
        yadieee.obtainMessage(1, babai).sendToTarget();
    }

    /**
     * Synchronized on this holder. The connection starts with a 0 delay only when at least one
     * listener is registered.
     */
    public synchronized void startIfNeeded() {
        if (!((LinkedHashSet) primary).isEmpty()) {
            ((app.realtime.RealtimeClient) secondary).startConnection(0L);
        }
    }

    /**
     * Clears the in-flight marker, then reports the error to every waiting session, using code 1
     * when retried and 3 otherwise.
     */
    public void onProvisionError(Exception exception, boolean isRetried) {
        // Cleared first so a session that calls provisionRequired from inside its onError starts a
        // fresh request.
        secondary = null;

        HashSet listeners = (HashSet) primary;
        // The set is copied, then cleared, before any callback runs, so callbacks that add to the
        // set do not disturb this iteration.
        app.immutable.AudioPolicy phat = app.immutable.AudioPolicy.copyOf(listeners);
        listeners.clear();

        app.immutable.ListCursor taia = phat.listIterator(0);
        while (taia.hasNext()) {
            app.drm.DrmSession listener3 = (app.drm.DrmSession) taia.next();
            listener3.getClass();
            // For example, isRetried true passes 1 to each session; false passes 3.
            listener3.onError(isRetried ? 1 : 3, exception);
        }
    }

    /**
     * Stores the raw padding in the card's d rectangle, then passes each side offset by the
     * matching side of its c rectangle to the static a call.
     */
    public void setShadowPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) secondary;
        cardView.d.set(left, top, right, bottom);
        Rect cardDimen = cardView.c;
        // Each side is summed separately: left 4 with c.left 2 gives 6.
        int padleft = left + cardDimen.left;
        int trop = top + cardDimen.top;
        int rigraw = right + cardDimen.right;
        int fettom = bottom + cardDimen.bottom;

        CardView.a(cardView, padleft, trop, rigraw, fettom);
    }

    /**
     * Converts an image row into a slot index by subtracting minY. There is no bounds check, so
     * rows outside the box give indexes outside the slot array.
     */
    public int imageRowToCodewordIndex(int param1) {
        app.barcode.BoundingBox savedManifest = (app.barcode.BoundingBox) primary;
        return param1 - savedManifest.minY;
    }

    /**
     * Returns the codeword for the row, or the nearest filled slot within four rows, or null.
     */
    public com.google.protobuf.k_2 getCodewordNearby(int param1) {
        com.google.protobuf.k_2[] beeArray = (com.google.protobuf.k_2[]) secondary;
        int initialQex = imageRowToCodewordIndex(param1);
        // The first lookup is unchecked, so the row must lie between minY and maxY.
        com.google.protobuf.k_2 kayvey = beeArray[initialQex];
        if (kayvey != null) {
            return kayvey;
        }

        // Look at up to four rows above and below for a filled slot
        int j = 1;
        // Offsets 1 to 4 are tried in turn, checking above before below. With minY 10 and row 20
        // the order is slots 9, 11, 8, 12, 7, 13, 6, 14.
        while (j < 5) {
            int leftQex = imageRowToCodewordIndex(param1) - j;

            // Both neighbours are bounds-checked, so searching near either edge skips the missing
            // side.
            if (leftQex >= 0) {
                com.google.protobuf.k_2 kayleft = beeArray[leftQex];
                if (kayleft != null) {
                    return kayleft;
                }
            }

            int rightQex = imageRowToCodewordIndex(param1) + j;
            if (rightQex < beeArray.length) {
                com.google.protobuf.k_2 kayright = beeArray[rightQex];
                if (kayright != null) {
                    return kayright;
                }
            }
            j++;
        }

        // No codeword within four rows in either direction.
        return null;
    }

    /**
     * Kind 26 prints one line per slot; other kinds use Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 26:
                try (Formatter formatter = new Formatter()) {
                    com.google.protobuf.k_2[] codewords = (com.google.protobuf.k_2[]) secondary;
                    int length = codewords.length;
                    int row = 0;
                    // Row numbers follow slot positions from 0, not image rows, because row
                    // increases in both branches.
                    for (int index = 0; index < length; index++) {
                        com.google.protobuf.k_2 codeword = codewords[index];
                        // An empty slot prints only the padded row number; a filled one prints two
                        // of the codeword's fields, each padded to three characters.
                        if (codeword == null) {
                            formatter.format("%3d:    |   %n", Integer.valueOf(row));
                            row++;
                        } else {
                            formatter.format("%3d: %3d|%3d%n", Integer.valueOf(row), Integer.valueOf(codeword.f),
                                    Integer.valueOf(codeword.e));
                            row++;
                        }
                    }
                    return formatter.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Chooses stream specs for the new use cases alongside the attached ones and returns them with
     * a frame rate limit. Each failed check calls a fail helper and then returns null.
     */
    public app.streamspec.StreamSpecResult getSuggestedStreamSpecs(int cameraMode, app.config.CameraDetails cameraInfo,
            ArrayList newUseCases, ArrayList attachedUseCases, app.config.ConfigOptions options, Range targetRange,
            boolean featureComboInvocation) {
        Integer zero = 0;
        cameraInfo.getClass();
        options.getClass();
        targetRange.getClass();
        // Attached use cases are first described as surfaces. These insertion-ordered maps keep
        // results in the order the use cases were given.
        ArrayList attachedSurfaces = new ArrayList<>();
        String cameraId = cameraInfo.getCameraId();
        cameraId.getClass();
        // Seeds the final result with each attached use case's current spec.
        Map useCaseToSpec = new LinkedHashMap<>();
        Map surfaceToUseCase = new LinkedHashMap<>();

        // Describe every already attached use case as a surface
        int attachedCount = attachedUseCases.size();
        for (int index = 0; index < attachedCount; index++) {
            UseCaseItem useCase = (UseCaseItem) attachedUseCases.get(index);
            SessionDefaults attachedSpec = useCase.attachedStreamSpec;
            // Attached use cases must already have a stream spec and a surface resolution; either
            // missing ends the whole call.
            if (attachedSpec == null) {
                ErrorLogger.fail("Attached stream spec cannot be null for already attached use cases.");
                return null;
            }
            // secondary must hold the supported-combination table; a null table fails inside the
            // loop, so the check is reached only when something is attached.
            app.combination.SupportedCombinations combinations = (app.combination.SupportedCombinations) secondary;
            if (combinations == null) {
                app.checkstate.StateChecks.fail("Required value was null.");
                return null;
            }
            int inputFormat = useCase.currentConfig.getInputFormat();
            Size resolution = useCase.getAttachedSurfaceResolution();
            if (resolution == null) {
                ErrorLogger.fail("Attached surface resolution cannot be null for already attached use cases.");
                return null;
            }
            StreamSpecHelper streamHelper = useCase.currentConfig.getHelper();
            // The camera id is checked for presence, then read under the table's lock. The second
            // null check covers removal between the check and the lock.
            boolean hasCamera = ((Map) combinations.cameraSpecs).containsKey(cameraId);
            app.checks.Checks.checkArgument("No such camera id in supported combination list: ".concat(cameraId),
                    hasCamera);
            CameraSpec cameraSpec;
            synchronized (combinations.lock) {
                cameraSpec = (CameraSpec) ((Map) combinations.cameraSpecs).get(cameraId);
            }
            if (cameraSpec == null) {
                ErrorLogger.fail("No such camera id in supported combination list: ".concat(cameraId));
                return null;
            }
            // The surface config is derived from the camera mode, input format, attached
            // resolution and stream helper of this use case.
            CameraSurfaceConfig surfaceConfig =
                    cameraSpec.transformSurfaceConfig(cameraMode, inputFormat, resolution, streamHelper);
            int format = useCase.currentConfig.getInputFormat();
            Size size = useCase.getAttachedSurfaceResolution();
            size.getClass();
            ApiRequest dynamicRange = attachedSpec.getDynamicRange();
            ArrayList captureTypes = new ArrayList<>();
            // A shared use case contributes the capture types of all its children; any other use
            // case contributes only its own.
            if (useCase instanceof app.sharing.SharedUseCase) {
                for (UseCaseItem child : (HashSet<UseCaseItem>) ((app.sharing.SharedUseCase) useCase).children.useCases) {
                    captureTypes.add(child.currentConfig.getCaptureType());
                }
            } else {
                captureTypes.add(useCase.currentConfig.getCaptureType());
            }
            OutputConfigHelper implementationOptions = attachedSpec.getImplementationOptions();
            // Session type defaults to 0 when the option is not set.
            int sessionType = (Integer) useCase.currentConfig.retrieveOption(StreamSpec.SESSION_TYPE, zero);
            UseCaseConfig useCaseConfig = useCase.currentConfig;
            Range unspecified = SessionDefaults.UNSPECIFIED_RANGE;
            // A missing target frame rate falls back to the unspecified range. Only an explicitly
            // stored null fails.
            Range frameRate = (Range) useCaseConfig.retrieveOption(StreamSpec.TARGET_FRAME_RATE, unspecified);
            if (frameRate == null) {
                ErrorLogger.fail("Required value was null.");
                return null;
            }
            // Strict frame rate defaults to false; a stored null throws from requireNonNull.
            Boolean strict = (Boolean) useCase.currentConfig.retrieveOption(StreamSpec.STRICT_FRAME_RATE, Boolean.FALSE);
            Objects.requireNonNull(strict);
            boolean strictFrameRate = strict;
            StreamSpec config = useCase.currentConfig;
            Size configSize = useCase.getAttachedSurfaceResolution();
            configSize.getClass();
            int priority = config.getPriorityFor(configSize);
            app.config.AttachedSurfaceInfo surfaceInfo = new app.config.AttachedSurfaceInfo(surfaceConfig, format, size,
                    dynamicRange, captureTypes, implementationOptions, sessionType, frameRate, strictFrameRate,
                    priority);
            // Each surface is linked back to its use case so the attached specs the resolver
            // returns can be mapped to use cases later.
            attachedSurfaces.add(surfaceInfo);
            surfaceToUseCase.put(surfaceInfo, useCase);
            useCaseToSpec.put(useCase, attachedSpec);
        }

        // first is the use-case-to-spec map used for the final result; second is the
        // surface-to-use-case map used after resolution.
        Pair pair = new Pair<>(useCaseToSpec, surfaceToUseCase);
        Object second = pair.second;
        second.getClass();
        Map attachedSurfaceMap = (Map) second;
        // Resolves the extended and default configs for each new use case, using the range
        // constraint from options or the default when unset.
        HashMap resolvedConfigs = app.streamspec.ConfigResolver.resolveConfigs(newUseCases,
                (RangeConstraint) options.retrieveOption(app.config.ConfigOptions.RANGE_CONSTRAINT, RangeConstraint.DEFAULT),
                (app.combination.CameraSource) primary, targetRange);
        String specCameraId = cameraInfo.getCameraId();
        specCameraId.getClass();
        Map suggestedSpecs = new LinkedHashMap<>();
        int frameRateLimit;
        // With no new use cases, resolution is skipped: the limit is Integer.MAX_VALUE and only
        // the attached specs are returned.
        if (!newUseCases.isEmpty()) {
            LinkedHashMap configToUseCase = new LinkedHashMap<>();
            LinkedHashMap configToSizes = new LinkedHashMap<>();
            Rect sensorRect = null;
            // A NullPointerException while reading the sensor rect is swallowed, leaving the
            // sensor size null for the output-size lookup.
            try {
                sensorRect = cameraInfo.getSensorRect();
            } catch (NullPointerException ignored) {
            }
            Size sensorSize = sensorRect != null ? app.geometry.Rects.toSize(sensorRect) : null;
            app.sizes.SupportedOutputSizes outputSizes = new app.sizes.SupportedOutputSizes(cameraInfo, sensorSize);
            int newCount = newUseCases.size();
            // Each new use case's merged config becomes the key for both its use case and its
            // candidate output sizes, so later steps work on configs only.
            for (int index = 0; index < newCount; index++) {
                UseCaseItem useCase = (UseCaseItem) newUseCases.get(index);
                Object resolved = resolvedConfigs.get(useCase);
                if (resolved == null) {
                    ErrorLogger.fail("Required value was null.");
                    return null;
                }
                app.streamspec.ResolvedConfig resolvedConfig = (app.streamspec.ResolvedConfig) resolved;
                StreamSpec mergedConfig = useCase.mergeConfigs(cameraInfo, resolvedConfig.extendedConfig,
                        resolvedConfig.defaultConfig);
                mergedConfig.getClass();
                configToUseCase.put(mergedConfig, useCase);
                configToSizes.put(mergedConfig, outputSizes.getSizes(mergedConfig));
            }
            // The stabilization mode is chosen from the new use cases using the resolved configs
            // and camera details.
            StabilizationMode stabilizationMode =
                    g2_2.t(newUseCases, new CallbackDispatcher2(15, resolvedConfigs, cameraInfo));
            app.combination.SupportedCombinations combinations = (app.combination.SupportedCombinations) secondary;
            if (combinations == null) {
                app.checkstate.StateChecks.fail("Required value was null.");
                return null;
            }
            Set attachedKeys = attachedSurfaceMap.keySet();
            ArrayList attachedSurfaceList = new ArrayList<>(attachedKeys);
            boolean hasVideoCapture = g2_2.f(newUseCases);
            stabilizationMode.getClass();
            boolean hasCamera = ((Map) combinations.cameraSpecs).containsKey(specCameraId);
            app.checks.Checks.checkArgument("No such camera id in supported combination list: ".concat(specCameraId),
                    hasCamera);
            CameraSpec cameraSpec;
            synchronized (combinations.lock) {
                cameraSpec = (CameraSpec) ((Map) combinations.cameraSpecs).get(specCameraId);
            }
            if (cameraSpec == null) {
                ErrorLogger.fail("No such camera id in supported combination list: ".concat(specCameraId));
                return null;
            }
            // The preview size is recomputed under the capture state's lock before it is used in
            // the size definition.
            CaptureState captureState = cameraSpec.captureState;
            synchronized (captureState.lock) {
                captureState.cachedPreviewSize = captureState.computePreviewSize();
            }
            // The first call builds the size definition. Later calls rebuild it keeping every
            // other size and replacing only the preview size.
            if (cameraSpec.surfaceSizeDefinition == null) {
                cameraSpec.initSurfaceSizeDefinition();
            } else {
                // Rebuild the size definition with the refreshed preview size
                Size previewSize = cameraSpec.captureState.getPreviewSize();
                Size analysisSize = cameraSpec.getSurfaceSizeDefinition().analysisSize;
                LinkedHashMap s720pSizeMap = cameraSpec.getSurfaceSizeDefinition().s720pSizeMap;
                LinkedHashMap s1440pSizeMap = cameraSpec.getSurfaceSizeDefinition().s1440pSizeMap;
                Size recordSize = cameraSpec.getSurfaceSizeDefinition().recordSize;
                LinkedHashMap maximumSizeMap = cameraSpec.getSurfaceSizeDefinition().maximumSizeMap;
                LinkedHashMap maximum4x3SizeMap = cameraSpec.getSurfaceSizeDefinition().maximum4x3SizeMap;
                LinkedHashMap ultraMaximumSizeMap = cameraSpec.getSurfaceSizeDefinition().ultraMaximumSizeMap;
                LinkedHashMap highResolutionSizeMap = cameraSpec.getSurfaceSizeDefinition().highResolutionSizeMap;
                cameraSpec.surfaceSizeDefinition = new app.config.SurfaceSizeDefinition(analysisSize, s720pSizeMap,
                        previewSize, s1440pSizeMap, recordSize, maximumSizeMap, maximum4x3SizeMap,
                        ultraMaximumSizeMap, highResolutionSizeMap);
            }
            Range defaultRange = app.support.HighSpeedResolver.DEFAULT_RANGE;
            Iterable newConfigKeys = configToSizes.keySet();
            newConfigKeys.getClass();
            // Collects session types from attached surfaces, then from new configs, so high-speed
            // mixing can be checked across both.
            int attachedCapacity = app.collections.CollectionSizes.sizeOrDefault(attachedSurfaceList, 10);
            ArrayList attachedSessionTypes = new ArrayList<>(attachedCapacity);
            int attachedSurfaceCount = attachedSurfaceList.size();
            for (int index = 0; index < attachedSurfaceCount; index++) {
                attachedSessionTypes.add(
                        Integer.valueOf(((app.config.AttachedSurfaceInfo) attachedSurfaceList.get(index)).sessionType));
            }
            int newCapacity = app.collections.CollectionSizes.sizeOrDefault(newConfigKeys, 10);
            ArrayList newSessionTypes = new ArrayList<>(newCapacity);
            for (StreamSpec config : (Iterable<StreamSpec>) newConfigKeys) {
                Integer sessionType = (Integer) config.retrieveOption(StreamSpec.SESSION_TYPE, zero);
                sessionType.intValue();
                newSessionTypes.add(sessionType);
            }
            // Any type equal to 1 marks the session high-speed, and then every type must be 1:
            // types [1, 0] fail.
            ArrayList allSessionTypes = app.collections.ListOps.plus(attachedSessionTypes, newSessionTypes);
            boolean highSpeed = false;
            int typeCount = allSessionTypes.size();
            for (int index = 0; index < typeCount; index++) {
                if (((Number) allSessionTypes.get(index)).intValue() == 1) {
                    highSpeed = true;
                    break;
                }
            }
            // allSessionTypes is non-empty whenever highSpeed is true, so this loop runs whenever
            // a high-speed type was found.
            if (highSpeed && !allSessionTypes.isEmpty()) {
                for (int index = 0; index < typeCount; index++) {
                    if (((Number) allSessionTypes.get(index)).intValue() != 1) {
                        ErrorLogger.fail("All sessionTypes should be high-speed when any of them is high-speed");
                        return null;
                    }
                }
            }
            Map filteredSizes;
            // High-speed sessions keep only sizes that every new config lists and that the
            // high-speed resolver supports.
            if (highSpeed) {
                // Keep only sizes that all streams share and that high-speed capture supports
                app.support.HighSpeedResolver highSpeedResolver = cameraSpec.highSpeedResolver;
                highSpeedResolver.getClass();
                // For candidates A [s1, s2, s3] and B [s2, s3] with supported [s3], the common
                // sizes are [s2, s3] and both configs keep [s3], in their own order.
                Iterable commonSizes = (Iterable) app.support.HighSpeedResolver.getCommonSizes(
                        app.collections.ListOps.toList((Iterable) configToSizes.values()));
                ArrayList supportedCommonSizes = new ArrayList<>();
                for (Object candidate : commonSizes) {
                    Size candidateSize = (Size) candidate;
                    if (((List) highSpeedResolver.supportedSizes.getValue()).contains(candidateSize)) {
                        supportedCommonSizes.add(candidate);
                    }
                }
                // The filtered map is presized from the config count and keeps the configs'
                // original order.
                int capacity = MathUtils.mapCapacity(configToSizes.size());
                filteredSizes = new LinkedHashMap<>(capacity);
                for (Map.Entry entry : (Set<Map.Entry>) configToSizes.entrySet()) {
                    Object key = entry.getKey();
                    Iterable sizes = (Iterable) (List) entry.getValue();
                    ArrayList keptSizes = new ArrayList<>();
                    for (Object candidate : sizes) {
                        if (supportedCommonSizes.contains((Size) candidate)) {
                            keptSizes.add(candidate);
                        }
                    }
                    filteredSizes.put(key, keptSizes);
                }
            } else {
                // Without high speed the candidate sizes are used unfiltered.
                filteredSizes = configToSizes;
            }
            // From here on, new configs are addressed by their position in this list.
            List newConfigs = app.collections.ListOps.toList(filteredSizes.keySet());
            ArrayList configOrder = new ArrayList<>();
            ArrayList priorities = new ArrayList<>();
            for (StreamSpec config : (List<StreamSpec>) newConfigs) {
                Integer priority = (Integer) config.retrieveOption(StreamSpec.SURFACE_PRIORITY, zero);
                priority.intValue();
                // Distinct surface priorities are collected; unset priorities count as 0.
                if (!priorities.contains(priority)) {
                    priorities.add(priority);
                }
            }
            // Sorting ascending and then reversing gives descending order; a single priority needs
            // no sort.
            if (priorities.size() > 1) {
                Collections.sort(priorities);
            }
            Collections.reverse(priorities);
            // Order the new configs from the highest priority down
            int priorityCount = priorities.size();
            // configOrder lists config positions from the highest priority down, with ties in list
            // order. Priorities [0, 2, 0] give the order [1, 0, 2].
            for (int index = 0; index < priorityCount; index++) {
                int priority = ((Number) priorities.get(index)).intValue();
                Iterator iterator = newConfigs.iterator();
                while (iterator.hasNext()) {
                    UseCaseConfig config = (StreamSpec) iterator.next();
                    if (priority == ((Integer) config.retrieveOption(StreamSpec.SURFACE_PRIORITY, zero)).intValue()) {
                        // indexOf returns the first equal config, so each position refers to the
                        // list as it stands after filtering.
                        configOrder.add(Integer.valueOf(newConfigs.indexOf(config)));
                    }
                }
            }
            // Dynamic ranges are resolved for attached surfaces and new configs, taking configs in
            // configOrder.
            LinkedHashMap resolvedDynamicRanges =
                    cameraSpec.dynamicRangeResolver.resolve(attachedSurfaceList, newConfigs, configOrder);
            if (app.logging.Logs.isDebugEnabled("CXCP")) {
                Log.d("CXCP", "resolvedDynamicRanges = " + resolvedDynamicRanges);
            }
            // 4101 is the JPEG_R image format
            boolean hasJpegR = false;
            // Attached surfaces are checked first; new configs are scanned only when no attached
            // surface uses that format.
            for (int index = 0; index < attachedSurfaceCount; index++) {
                if (((app.config.AttachedSurfaceInfo) attachedSurfaceList.get(index)).imageFormat == 4101) {
                    hasJpegR = true;
                    break;
                }
            }
            if (!hasJpegR) {
                Iterator iterator = filteredSizes.keySet().iterator();
                while (iterator.hasNext()) {
                    if (((StreamSpec) iterator.next()).getInputFormat() == 4101) {
                        hasJpegR = true;
                        break;
                    }
                }
            }
            // Every attached surface and new config must agree on strict frame rate; the first
            // disagreement fails the call.
            Boolean strictFpsRequired = null;
            for (int index = 0; index < attachedSurfaceCount; index++) {
                boolean required =
                        ((app.config.AttachedSurfaceInfo) attachedSurfaceList.get(index)).strictFrameRateRequired;
                if (strictFpsRequired != null && !strictFpsRequired.equals(required)) {
                    app.checkstate.StateChecks.fail("All isStrictFpsRequired should be the same");
                    return null;
                }
                strictFpsRequired = required;
            }
            for (StreamSpec config : (List<StreamSpec>) newConfigs) {
                Boolean required = (Boolean) config.retrieveOption(StreamSpec.STRICT_FRAME_RATE, Boolean.FALSE);
                Objects.requireNonNull(required);
                if (strictFpsRequired != null && !strictFpsRequired.equals(required)) {
                    app.checkstate.StateChecks.fail("All isStrictFpsRequired should be the same");
                    return null;
                }
                strictFpsRequired = required;
            }
            // With nothing to compare, strict frame rate defaults to false.
            boolean isStrictFpsRequired;
            if (strictFpsRequired != null) {
                isStrictFpsRequired = strictFpsRequired;
            } else {
                isStrictFpsRequired = false;
            }
            // Starting from the unspecified range, the attached ranges and then the new ones in
            // priority order are merged into one target.
            Range targetFrameRate = SessionDefaults.UNSPECIFIED_RANGE;
            targetFrameRate.getClass();
            for (int index = 0; index < attachedSurfaceCount; index++) {
                Range surfaceRange = ((app.config.AttachedSurfaceInfo) attachedSurfaceList.get(index)).targetFrameRate;
                surfaceRange.getClass();
                targetFrameRate = CameraSpec.mergeFrameRates(surfaceRange, targetFrameRate, isStrictFpsRequired);
            }
            // New configs are merged in configOrder, so higher-priority ranges go into the target
            // first.
            int orderCount = configOrder.size();
            for (int index = 0; index < orderCount; index++) {
                UseCaseConfig config = (StreamSpec) newConfigs.get(((Number) configOrder.get(index)).intValue());
                Range unspecified = SessionDefaults.UNSPECIFIED_RANGE;
                Range configRange = (Range) config.retrieveOption(StreamSpec.TARGET_FRAME_RATE, unspecified);
                configRange.getClass();
                targetFrameRate = CameraSpec.mergeFrameRates(configRange, targetFrameRate, isStrictFpsRequired);
            }
            boolean previewStabilization = stabilizationMode == StabilizationMode.PREVIEW;
            if (app.logging.Logs.isDebugEnabled("CXCP")) {
                Log.d("CXCP",
                        "getSuggestedStreamSpecifications: isPreviewStabilizationSupported = "
                        + cameraSpec.previewStabilizationSupported
                        + ", isFeatureComboInvocation = " + featureComboInvocation);
            }
            // Unsupported preview stabilization is an error only when this is a
            // feature-combination call; otherwise resolution goes on.
            if (previewStabilization && !cameraSpec.previewStabilizationSupported && featureComboInvocation) {
                ErrorLogger.fail("Preview stabilization is not supported by the camera.");
                return null;
            }
            targetFrameRate.getClass();
            // Bit depth is 10 if any resolved dynamic range has 10 bits, and 8 otherwise,
            // including when there are no ranges.
            Iterator rangeIterator = resolvedDynamicRanges.values().iterator();
            int bitDepth;
            while (true) {
                if (!rangeIterator.hasNext()) {
                    bitDepth = 8;
                    break;
                }
                if (((ApiRequest) rangeIterator.next()).bitDepth == 10) {
                    bitDepth = 10;
                    break;
                }
            }
            // Collects the session-wide settings the combination check needs.
            SessionConfig featureSettings = new SessionConfig(cameraMode, bitDepth, hasVideoCapture, stabilizationMode,
                    hasJpegR, highSpeed, featureComboInvocation, false, targetFrameRate, isStrictFpsRequired);
            // These settings are checked here, and each copy is checked again below before its
            // specs are resolved.
            cameraSpec.checkSettings(featureSettings);
            Collection dynamicRanges = resolvedDynamicRanges.values();
            CheckingMethod checkingMethod;
            // A non-feature-combination call always resolves without the combination. Otherwise
            // the requested features are counted to choose the method.
            if (!featureComboInvocation) {
                checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO;
            } else {
                // Count the requested features that need a feature combination
                int featureCount = dynamicRanges.contains(ApiRequest.HDR) ? 1 : 0;
                // Only an upper bound of exactly 60 counts, so a 30 to 60 range counts and a 30 to
                // 30 range does not.
                Integer upper = (Integer) targetFrameRate.getUpper();
                if (upper != null && upper.intValue() == 60) {
                    featureCount++;
                }
                if (stabilizationMode == StabilizationMode.ON || stabilizationMode == StabilizationMode.PREVIEW) {
                    featureCount++;
                }
                if (hasJpegR) {
                    featureCount++;
                }
                // HDR and a 60 upper bound give 2, which resolves with the combination. JPEG_R
                // alone gives 1, which tries without it first.
                if (featureCount > 1) {
                    checkingMethod = CheckingMethod.WITH_FEATURE_COMBO;
                } else if (featureCount == 1) {
                    checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT;
                } else {
                    checkingMethod = CheckingMethod.WITHOUT_FEATURE_COMBO;
                }
            }
            if (app.logging.Logs.isDebugEnabled("CXCP")) {
                Log.d("CXCP", "resolveSpecsByCheckingMethod: checkingMethod = " + checkingMethod);
            }
            SpecResult specResult;
            // The checking method decides which settings copy the spec resolution uses.
            switch (checkingMethod) {
                case WITHOUT_FEATURE_COMBO: {
                    // The copy turns the combination off and passes no frame range.
                    SessionConfig withoutCombo = SessionConfig.copy(featureSettings, false, null, 895);
                    cameraSpec.checkSettings(withoutCombo);
                    specResult = cameraSpec.resolveSpecs(withoutCombo, attachedSurfaceList, filteredSizes, newConfigs,
                            configOrder, resolvedDynamicRanges);
                    break;
                }
                case WITH_FEATURE_COMBO: {
                    if (featureComboInvocation) {
                        Range ignoredRange = SessionDefaults.UNSPECIFIED_RANGE;
                    }
                    SessionConfig withCombo = SessionConfig.copy(featureSettings, true, targetFrameRate, 639);
                    cameraSpec.checkSettings(withCombo);
                    specResult = cameraSpec.resolveSpecs(withCombo, attachedSurfaceList, filteredSizes, newConfigs,
                            configOrder, resolvedDynamicRanges);
                    break;
                }
                case WITHOUT_FEATURE_COMBO_FIRST_AND_THEN_WITH_IT: {
                    // The fallback runs only on IllegalArgumentException; any other exception from
                    // the first attempt propagates.
                    try {
                        SessionConfig withoutCombo = SessionConfig.copy(featureSettings, false, null, 895);
                        cameraSpec.checkSettings(withoutCombo);
                        specResult = cameraSpec.resolveSpecs(withoutCombo, attachedSurfaceList, filteredSizes,
                                newConfigs, configOrder, resolvedDynamicRanges);
                    } catch (IllegalArgumentException e) {
                        // Logs the failed first attempt with its exception before retrying.
                        if (app.logging.Logs.isDebugEnabled("CXCP")) {
                            Log.d("CXCP",
                                    "Failed to find a supported combination without feature combo, trying again with feature combo",
                                    e);
                        }
                        // The retry turns the combination on but still passes no range, unlike the
                        // WITH_FEATURE_COMBO branch, which passes the target range.
                        SessionConfig withCombo = SessionConfig.copy(featureSettings, true, null, 895);
                        cameraSpec.checkSettings(withCombo);
                        specResult = cameraSpec.resolveSpecs(withCombo, attachedSurfaceList, filteredSizes, newConfigs,
                                configOrder, resolvedDynamicRanges);
                    }
                    break;
                }
                default:
                    app.branches.Unreachable.fail();
                    return null;
            }
            // The resolver returns specs keyed by new config, specs keyed by attached surface, and
            // the frame rate limit.
            LinkedHashMap newSpecs = specResult.newUseCaseSpecs;
            LinkedHashMap attachedSpecs = specResult.attachedSpecs;
            frameRateLimit = specResult.frameRateLimit;
            // Maps each new spec back to its use case; any config without a spec fails the call.
            for (Map.Entry entry : (Set<Map.Entry>) configToUseCase.entrySet()) {
                Object useCase = entry.getValue();
                Object spec = newSpecs.get(entry.getKey());
                if (spec == null) {
                    ErrorLogger.fail("Required value was null.");
                    return null;
                }
                suggestedSpecs.put(useCase, spec);
            }
            // Attached specs are mapped back through the surface map; keys the map does not hold
            // are skipped.
            for (Map.Entry entry : (Set<Map.Entry>) attachedSpecs.entrySet()) {
                if (attachedSurfaceMap.containsKey(entry.getKey())) {
                    Object useCase = attachedSurfaceMap.get(entry.getKey());
                    if (useCase == null) {
                        ErrorLogger.fail("Required value was null.");
                        return null;
                    }
                    suggestedSpecs.put(useCase, entry.getValue());
                }
            }
        } else {
            // Without new use cases no limit applies, so Integer.MAX_VALUE is returned.
            frameRateLimit = Integer.MAX_VALUE;
        }
        Object first = pair.first;
        first.getClass();
        Map attachedSpecMap = (Map) first;
        // Attached specs go in first and suggestedSpecs overrides them. Replaced keys keep their
        // first position in the LinkedHashMap.
        AbstractMap allSpecs = new LinkedHashMap<>(attachedSpecMap);
        allSpecs.putAll(suggestedSpecs);
        return new app.streamspec.StreamSpecResult(frameRateLimit, allSpecs);
    }

    /**
     * Does nothing for this holder; the timestamp adjuster, extractor output and sink are not
     * kept.
     */
    @Override
    public void init(app.util.TimestampAdjuster param1, app.extractor.ExtractorOutput param2, OutputSink param3) {
    }
}
