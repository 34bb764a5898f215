/*
 * Function0 that holds many unrelated deferred computations, picking one by caseIndex and casting
 * payload to the type that case expects. Many cases build message strings, which are therefore
 * produced only when invoke runs. Others compute values derived from samples, or create listeners,
 * handlers, Gson output, capability lists or preferences. A payload of the wrong type for its
 * index fails with ClassCastException. Any index not listed falls to the default case, which
 * expects a StreamPlaybackController.
 */
package com.zalrobex.min.sdk;

import android.net.NetworkCapabilities;
import android.telephony.CellIdentity;

import com.google.gson.Gson;
import app.share.SharePlusHolder;
import listeners.BatteryStatusListener;
import app.camera.ValueMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ProviderFunction implements Function0 {
    public final int caseIndex;
    public final Object payload;

    /**
     * The payload comes first and the index second; both are fixed for the lifetime of the object.
     */
    public ProviderFunction(Object obj, int i) {
        this.caseIndex = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                ClientCredentials credentials = ((CredentialsConfig) this.payload).credentials;
                // The client secret is masked so it never reaches the log output
                return "Save config:\n - ClientId: " + credentials.clientId + "\n - ClientSecret: ****";
            }
            case 1: {
                UpnpAction upnpAction = (UpnpAction) this.payload;
                // Each argument is rendered through ValueMapper(5) before the list is joined.
                return "Action: " + upnpAction.name + ", arguments: "
                        + CollectionUtils.joinToString((Iterable) upnpAction.arguments, null, null, null, new ValueMapper(5), 31);
            }
            case 2: {
                // Locale.ROOT keeps the upper-casing independent of the device locale, so the same
                // enum name always produces the same text.
                String name = ((TransferType) this.payload).name().toUpperCase(Locale.ROOT);
                return "FORCE END OF STREAM " + name + " TEST";
            }
            case 3:
                return "Starting SpeedTest over '" + ((SpeedTestRunner) this.payload).testConfig.getHost() + "'";
            case 4: {
                SampleSeries series = (SampleSeries) this.payload;
                ArrayList differences = new ArrayList<>();
                ArrayList values = series.values;
                // For values [1, 4, 2] the result is [3.0, 2.0]; with fewer than two values the
                // loop never runs and the list is empty.
                int last = values.size() - 1;
                int index = 0;
                // Absolute difference between each pair of consecutive values
                while (index < last) {
                    double value = ((Number) values.get(index)).doubleValue();
                    index++;
                    differences.add(Double.valueOf(Math.abs(value - ((Number) values.get(index)).doubleValue())));
                }
                return differences;
            }
            case 5: {
                int size = ((List) this.payload).size();
                StringBuilder sb = new StringBuilder("Notifying change to ");
                sb.append(size);
                sb.append(" callback");
                // The list size is read twice. One callback gives "Notifying change to 1
                // callback", two give "2 callbacks", and zero gives "0 callback".
                sb.append(((List) this.payload).size() > 1 ? "s" : "");
                return sb.toString();
            }
            case 6: {
                AdminLevelSignals signals = (AdminLevelSignals) this.payload;
                return "Adding Administrative Level Signals: " + signals.getAdminLevel1() + ", " + signals.getAdminLevel2()
                        + ", " + signals.getAdminLevel3() + ", " + signals.getAdminLevel4() + ", "
                        + signals.getAdminLevel5() + ", " + signals.getAdminLevel6();
            }
            case 7:
                return TelephonyUtils.getCellRepository(((CredentialSyncer) this.payload).context).getCellState();
            case 8:
                // Cases 8 to 10 wrap the payload in a new handler or listener object and return
                // it.
                return new EventHandler2((CellRegistry) this.payload, 1);
            case 9:
                return new OpChangeListener((NetworkMonitor) this.payload);
            case 10:
                return new AudioPlaybackListener((PlaybackConfigSource) this.payload);
            case 11: {
                ConnectionFlags flags = (ConnectionFlags) this.payload;
                return "Updating trigger status -> scanWifi: " + flags.shouldScanWifi() + ", badAccuracy: "
                        + flags.hasBadAccuracy();
            }
            case 12: {
                ArrayList samples = ((AggregatedSamples) this.payload).samples;
                // Walking back from the end, [5, 0, -2, 0] returns 3 because the walk stops at 5,
                // and an empty list returns 0.
                int index = samples.size() - 1;
                int count = 0;
                // Counts the trailing samples that are not positive
                for (; -1 < index && ((Number) samples.get(index)).longValue() <= 0L; index--) {
                    count++;
                }
                return count;
            }
            case 13:
                return TelephonyUtils.getCellRepository(((UserAgentInterceptor) this.payload).context).getCellInfoList();
            case 14:
                return new BatteryStatusListener((BatteryStatusProvider) this.payload, 1);
            case 15:
                return ((GsonHolder2) this.payload).gsonBuilder.create();
            case 16: {
                SharePlusHolder holder = (SharePlusHolder) this.payload;
                Iterable items = (List) holder.callback;
                // Pre-sized to the list's size, or 10 when it is not a Collection; each item is
                // converted by the Gson held in source, keeping order.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Object obj : items) {
                    arrayList.add(((Gson) holder.source).toJsonTree(obj));
                }
                return arrayList;
            }
            case 17: {
                AbortableTask abortableTask = (AbortableTask) this.payload;
                String target = abortableTask.target;
                // The list is read from a Lazy, so this may trigger its first initialization;
                // elements are joined with a comma and newline inside square brackets.
                return "Sending to " + target + ": \n" + CollectionUtils.joinToString((List) ((Lazy) abortableTask.holder.content).getValue(), ",\n", "[", "]", null, 56);
            }
            case 18: {
                NetworkCapabilities networkCapabilities = (NetworkCapabilities) this.payload;
                ArrayList capabilities = new ArrayList<>();
                // UNKNOWN is removed first; each remaining capability is kept when the Android
                // NetworkCapabilities reports its code, in enum declaration order.
                NetworkCapability[] values = NetworkCapability.values();
                ArrayList<NetworkCapability> list = new ArrayList<>();
                for (NetworkCapability networkCapability : values) {
                    if (networkCapability != NetworkCapability.UNKNOWN) {
                        list.add(networkCapability);
                    }
                }
                for (NetworkCapability networkCapability2 : list) {
                    if (networkCapabilities.hasCapability(networkCapability2.getCode())) {
                        capabilities.add(networkCapability2);
                    }
                }
                return capabilities;
            }
            case 19:
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is readable only by this
                // app.
                return ((CredentialSyncer) this.payload).context.getSharedPreferences("WeplanSdkPreferences", 0);
            case 20:
                return new EventHandler2((CoverageNotification2) this.payload, 3);
            case 21: {
                EventDispatcher dispatcher = (EventDispatcher) this.payload;
                // The dispatcher's state provider is cast to ConnectionProvider2 to read the SIM
                // name.
                return "Shutting down ExecutorService in " + dispatcher.name + " for sim " + ((ConnectionProvider2) dispatcher.state.provider).getSimName();
            }
            case 22:
                return "Location event discarded by bad location [" + ((LocationSnapshot) this.payload).getVerticalAccuracy() + "](" + ((LocationSnapshot) this.payload).getTimestamp() + ")";
            case 23: {
                FieldMetadata metadata = (FieldMetadata) this.payload;
                return "Cell Event in LocationCellAcquisitionController: [" + metadata.getType() + "] (" + metadata.getDescription() + ")";
            }
            case 24: {
                CellIdentity cellIdentity = ((CellStatusParcel) this.payload).cellIdentity;
                FieldMetadata fieldMetadata;
                if (cellIdentity != null) {
                    // Without a cell identity in the parcel the result is null; otherwise metadata
                    // is built from the identity with NetworkRegistration as its source.
                    fieldMetadata = (FieldMetadata.DEFAULT).create(cellIdentity, CellSourceType.NetworkRegistration);
                } else {
                    fieldMetadata = null;
                }
                return fieldMetadata;
            }
            case 25:
                return SdkUtils.createCellCounter(TelephonyUtils.getCellRepository(((CredentialSyncer) this.payload).context), null, 7);
            case 26: {
                SessionHolder sessionHolder = (SessionHolder) this.payload;
                HashMap map = new HashMap<>();
                // One entry per service kind, mapping the kind to its marker and a new
                // EventHandler2 over the same holder; a repeated kind keeps only its last entry.
                for (ServiceKind kind : (List<ServiceKind>) sessionHolder.kinds) {
                    ServiceMarker marker = sessionHolder.markerProvider.getMarker(kind);
                    EventHandler2 handler = new EventHandler2(sessionHolder, 5);
                    map.put(kind, new ServiceStateEntry(marker, handler));
                }
                return map;
            }
            case 27: {
                TemporalIdManager manager = (TemporalIdManager) this.payload;
                ArrayList<Object> collection9 = new ArrayList<>();
                // Collects the persisted value for each supported test type, in the order
                // getSupported yields them.
                for (Object supported : SupportedEventFilter.getSupported(TestType.Companion)) {
                    TestType testType = (TestType) supported;
                    collection9.add(manager.settings.getPersistedValue(testType.getType()));
                }
                return collection9;
            }
            case 28: {
                Map.Entry entry = (Map.Entry) this.payload;
                // The text is built only from the entry's value; the key is ignored.
                return "Settings analytics user property -> " + ((TruncatedText) entry.getValue()).name + ": "
                        + ((TruncatedText) entry.getValue()).value;
            }
            default:
                // Every index above 28, and any negative index, lands here and expects a
                // StreamPlaybackController payload.
                return "Calculating Ping Info for Carrier " + ((StreamPlaybackController) this.payload).cellData.getCarrierName() + "...";
        }
    }
}
