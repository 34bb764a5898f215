/*
 * Bundles several callbacks for a BaseSdkFeature into one Invokable, with kind choosing the
 * behaviour. Kind 0 builds an EventDispatcher for a transport. Kind 1 enables the feature and,
 * once its log event is done, chains a kind 2 handler that refreshes it. Kind 3 picks an uploader
 * for a session context by batch format. Kind 4 stores a condition checker and pauses or resumes
 * the feature, and every other kind stores an incoming CollectionConfig that kind 3 later prefers
 * over the default.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import com.google.gson.Gson;
import common.TaggedValue;
import core.NoResult;
import events.LogEvent;
import events.LogEventCallbacks;
import functions.Invokable;
import app.share.SharePlusHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.google.gson.GsonBuilder;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class SdkEventHandler implements Invokable {
    public final int kind;
    public final BaseSdkFeature owner;

    @Override
    public final Object invoke(Object input) {
        switch (this.kind) {
            case 0: {
                ConnectionProvider2 transport = (ConnectionProvider2) input;
                // Each call creates its own single-thread executor, shared by the
                // CellInfoCollector and the EventDispatcher built from the same call.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                BaseSdkFeature sdkFeatureBase = this.owner;
                Context context = sdkFeatureBase.context;
                SdkDataProvider sdkDataProvider = sdkFeatureBase.config;
                SdkComponents components = TelephonyUtils.getComponents(context);
                // The transport reaches SdkTaskHolder only for the old provider path; otherwise
                // the holder gets null.
                ConnectionProvider2 listeningController = sdkFeatureBase.isOldProvider() ? transport : null;
                String featureName = sdkDataProvider.getFeature().name;
                Context context2 = components.context;
                CellMonitorBase cell = SdkUtils4.getRepositoryProvider(context2).getCellMonitor();
                SdkTaskHolder sdkTaskHolder = new SdkTaskHolder(listeningController, cell);
                ListenerCallbacks async = sdkFeatureBase.createCallbacks(transport, new CellInfoCollector(context2, sdkTaskHolder, newSingleThreadExecutor, featureName));
                SdkDataProvider sdkDataProvider2 = sdkFeatureBase.config;
                LazyProvider3 wifiScanNotifier = new LazyProvider3(sdkFeatureBase, 1);
                SharePlusHolder sharePlusHolder = new SharePlusHolder(context, transport, async, sdkDataProvider2, wifiScanNotifier);
                String featureName2 = sdkDataProvider.getFeature().name;
                return new EventDispatcher(sharePlusHolder, newSingleThreadExecutor, featureName2);
            }
            case 1: {
                BaseSdkFeature receiver = this.owner;
                Lazy lazy = receiver.dataHolder;
                LogEvent it = (LogEvent) input;
                List sources;
                // The snapshot's own sources are used only for the old provider and only when
                // non-empty; in every other case a one-element list with the default source is
                // used.
                if (!receiver.isOldProvider() || (sources = ((SnapshotHolder) lazy.getValue()).getSnapshot().getSources()).isEmpty()) {
                    sources = CollectionsKt.listOf(((SnapshotHolder) lazy.getValue()).getSnapshot().getDefaultSource());
                }
                receiver.setSources(sources);
                // Each controller is cast to DefaultNetworkController and given the listener
                // stored beside it in the same pair.
                for (NetworkStatePair pair : (Collection<NetworkStatePair>) ((Map) receiver.controllers.getValue()).values()) {
                    NetworkController controller = pair.controller;
                    NetworkListener listener = pair.listener;
                    ((DefaultNetworkController) controller).addListener(listener);
                }
                // The feature is marked enabled only after its sources are set and all listeners
                // are attached.
                receiver.enabled = true;
                new StringBuilder("Enabled ").append(receiver.config.getFeature().name);
                // The kind 2 handler runs when the log event completes, so refreshing follows
                // enabling.
                LogEventCallbacks.onDone(it, new SdkEventHandler(receiver, 2));
                return NoResult.INSTANCE;
            }
            case 2: {
                BaseSdkFeature receiver2 = this.owner;
                receiver2.refresh();
                // Returns NoResult only when observers is empty; otherwise whatever nextAsError
                // builds from the first element is thrown.
                Iterator iterator = receiver2.observers.iterator();
                if (iterator.hasNext()) {
                    throw MessageFormatter.nextAsError(iterator);
                }
                return NoResult.INSTANCE;
            }
            case 3: {
                SessionContextHolder holder = (SessionContextHolder) input;
                ProfileHolder profileHolder = holder.profile;
                List handlers = holder.handlers;
                BaseSdkFeature receiver3 = this.owner;
                SdkDataProvider sdkDataProvider4 = receiver3.config;
                DefaultSdkDataProvider defaultProvider = (DefaultSdkDataProvider) sdkDataProvider4;
                // A config stored earlier by the default kind takes precedence; otherwise the
                // provider's default collection config is used.
                CollectionConfig collectionConfig = defaultProvider.collectionConfig;
                if (collectionConfig == null) {
                    collectionConfig = defaultProvider.getDefaultCollectionConfig();
                }
                BatchFormat batchFormat = collectionConfig.getBatchFormat();
                switch (batchFormat) {
                    // Unknown is replaced by the default config's format and then falls through
                    // into the shared block, while the wrapper below still receives
                    // collectionConfig.
                    case Unknown:
                        batchFormat = sdkDataProvider4.getDefaultCollectionConfig().getBatchFormat();
                    case AsArrayEvents:
                    case AsBatch: {
                        CellInfoWrapper2 wrapper = new CellInfoWrapper2(collectionConfig, batchFormat);
                        Iterator iterator2 = handlers.iterator();
                        while (iterator2.hasNext()) {
                            ((ActivityTypeHolder) iterator2.next()).applyConfig(wrapper);
                        }
                        SdkComponents components = TelephonyUtils.getComponents(receiver3.context);
                        TaggedValue uploaderHolder = components.uploaderCache;
                        // The uploader holder is built on demand and cached on the components only
                        // when the settings are valid, so with invalid settings a new one is built
                        // on every call.
                        if (uploaderHolder == null) {
                            SdkSettings settings = components.getSettingsRepository().getSettings();
                            Context context3 = components.context;
                            UploadPolicy uploadPolicy = components.getUploadPolicy();
                            SdkTaskHolder sdkTaskHolder = new SdkTaskHolder(context3, uploadPolicy);
                            GsonBuilder gsonSource = SdkUtils4.createGsonFactory();
                            GsonHolder2 gsonHolder2 = new GsonHolder2(context3, sdkTaskHolder, gsonSource);
                            uploaderHolder = new TaggedValue(gsonHolder2, 26);
                            // Only cache the holder once the settings are valid
                            if (settings.isValid()) {
                                components.uploaderCache = uploaderHolder;
                            }
                        }
                        SdkFeatureInfo feature = sdkDataProvider4.getFeature();
                        GsonHolder2 gsonHolder = (GsonHolder2) uploaderHolder.value;
                        Context context5 = gsonHolder.context;
                        TelephonyUtils.logDebug(null, new LazyLogMessage(6, feature, batchFormat));
                        // A format still Unknown after the fallback returns a CancelableHolder,
                        // and any unlisted value logs and ends in the null return below.
                        switch (batchFormat) {
                            case AsArrayEvents: {
                                boolean enabled = gsonHolder.taskHolder.isEnabled();
                                Context context6 = holder.context;
                                ProfileHolder profileHolder3 = holder.profile;
                                NetworkSnapshot9Helper snapshotHelper = new NetworkSnapshot9Helper(context6, enabled);
                                SessionSource simSourceInfo = holder.simSource;
                                SlotInfo subscriptionInfo = holder.subscription;
                                SlotInfo2 slotInfo = holder.slot;
                                List handlerList = handlers;
                                CellDataPayload provider = new CellDataPayload<>(context6, handlerList, profileHolder3, simSourceInfo, snapshotHelper, subscriptionInfo, slotInfo);
                                // An uploader is built only when the profile id is non-empty and
                                // there is at least one handler; otherwise a CancelableHolder is
                                // returned.
                                if (profileHolder.id.length() > 0 && !handlers.isEmpty()) {
                                    BatchFormat arrayFormat = BatchFormat.AsArrayEvents;
                                    ConfigDescriptor descriptor = ChildInfo.forFeature(feature, arrayFormat);
                                    // When the descriptor for this feature reports a format other
                                    // than the one requested, the payload is wrapped in an
                                    // AbortableTask instead of a FirehoseUploader.
                                    if (descriptor.getBatchFormat() != arrayFormat) {
                                        Gson gson = gsonHolder.getGson();
                                        List payloads = CollectionsKt.listOf(provider);
                                        SharePlusHolder share = new SharePlusHolder(gson, descriptor, payloads);
                                        return new AbortableTask(descriptor, share);
                                    }
                                    SdkFeatureInfo descriptorFeature = descriptor.getFeature();
                                    Gson gson = gsonHolder.getGson();
                                    List payloads = CollectionsKt.listOf(provider);
                                    SharePlusHolder share = new SharePlusHolder(gson, descriptor, payloads);
                                    return new FirehoseUploader(context5, descriptorFeature, share);
                                }
                                return new CancelableHolder();
                            }
                            case AsBatch: {
                                // The batch path takes its Gson from the per-feature factory and
                                // its payloads from holder.handlerList(), instead of one
                                // CellDataPayload.
                                gsonHolder.taskHolder.isEnabled();
                                if (profileHolder.id.length() > 0 && !handlers.isEmpty()) {
                                    JsonFactory gsonFactory = gsonHolder.gsonFactory;
                                    BatchFormat batchOnly = BatchFormat.AsBatch;
                                    ConfigDescriptor descriptor = ChildInfo.forFeature(feature, batchOnly);
                                    if (descriptor.getBatchFormat() != batchOnly) {
                                        Gson gson = (Gson) gsonFactory.invoke(feature);
                                        ArrayList sessionContext = holder.handlerList();
                                        SharePlusHolder share = new SharePlusHolder(gson, descriptor, sessionContext);
                                        return new AbortableTask(descriptor, share);
                                    }
                                    Gson gson = (Gson) gsonFactory.invoke(feature);
                                    ArrayList sessionContext = holder.handlerList();
                                    SharePlusHolder share = new SharePlusHolder(gson, descriptor, sessionContext);
                                    return new FirehoseUploader(context5, feature, share);
                                }
                                return new CancelableHolder();
                            }
                            case Unknown:
                                return new CancelableHolder();
                            default:
                                Logger2.unexpectedBranch();
                                break;
                        }
                        break;
                    }
                    default:
                        Logger2.unexpectedBranch();
                        break;
                }
                return null;
            }
            case 4: {
                ConditionChecker conditionChecker = (ConditionChecker) input;
                BaseSdkFeature receiver4 = this.owner;
                TelephonyUtils.logDebug(null, new DeferredLogMessage(10, receiver4, conditionChecker));
                DefaultSdkDataProvider provider = (DefaultSdkDataProvider) receiver4.config;
                // The checker is stored on the provider before the state change, and its current
                // isMet result decides between resume and pause.
                provider.listener = conditionChecker;
                if (conditionChecker.isMet()) {
                    receiver4.resume();
                } else {
                    receiver4.pause();
                }
                return NoResult.INSTANCE;
            }
            default: {
                ScanSource scanSource = (ScanSource) input;
                // Only CollectionConfig inputs are stored; any other ScanSource is ignored and
                // still returns NoResult.
                if (scanSource instanceof CollectionConfig) {
                    SdkDataProvider sdkDataProvider6 = this.owner.config;
                    CollectionConfig config = (CollectionConfig) scanSource;
                    DefaultSdkDataProvider provider = (DefaultSdkDataProvider) sdkDataProvider6;
                    provider.collectionConfig = config;
                }
                return NoResult.INSTANCE;
            }
        }
    }

    public SdkEventHandler(BaseSdkFeature baseSdkFeature, int kind) {
        this.kind = kind;
        this.owner = baseSdkFeature;
    }
}
