/*
 * Maps a single argument to a result, with an integer kind chosen at construction picking the
 * mapping, as a jo.l function. Most kinds null-check the argument and return un.u_2.a,
 * Boolean.TRUE, a label string built from the argument's fields, or a test against the default
 * data or voice subscription id. Kind 9 resolves a host name into a sorted address list. Any
 * throwable from a branch, checked exceptions from name resolution included, is passed through
 * rethrow unchanged, so invoke declares none.
 */
package app.camera;

import android.telephony.SubscriptionManager;
import android.util.Log;

import app.datetime.ZonedMoment;
import app.model.MatchedPair;
import app.text.SessionCodeFormatter;

import com.zalrobex.min.sdk.AddressComparator;
import com.zalrobex.min.sdk.ConfigProvider3;
import com.zalrobex.min.sdk.ConnectionKeyBase;
import com.zalrobex.min.sdk.ConnectionProvider2;
import com.zalrobex.min.sdk.IntProvider;
import com.zalrobex.min.sdk.IpVersion;
import com.zalrobex.min.sdk.MeasurementSource;
import com.zalrobex.min.sdk.MetricKey;
import com.zalrobex.min.sdk.PropertyBag;
import com.zalrobex.min.sdk.RadioCapabilities;
import com.zalrobex.min.sdk.SdkSettings;
import com.zalrobex.min.sdk.StatusReport;
import com.zalrobex.min.sdk.SubscriptionData;
import com.zalrobex.min.sdk.TerminationReason;
import com.zalrobex.min.sdk.UpnpArgument;
import com.zalrobex.min.sdk.WindowProvider;
import com.zalrobex.utils.init.android.AppStartActivity;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Function implementation that maps its argument to a value, selected by {@link #kind}.
 */
public final class ValueMapper implements jo.l {

    /**
     * Values 0 to 28 have their own case, and any other value formats a ConnectionProvider2.
     */
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (kind) {
            case 0: {
                d0.s0_2 res = (d0.s0_2) arg;
                Objects.requireNonNull(res);
                // Always TRUE once the argument is non-null.
                return Boolean.TRUE;
            }
            case 1: {
                Throwable err = (Throwable) arg;
                // The debug line is written only when u0.g_2.r reports the tag enabled. The
                // throwable is ignored and un.u_2.a is returned either way.
                if (u0.g_2.r("CXCP")) {
                    Log.d("CXCP", "setTorchIfRequired: torch control completed");
                }
                return un.u_2.a;
            }
            case 2: {
                Throwable err = (Throwable) arg;
                if (u0.g_2.r("CXCP")) {
                    Log.d("CXCP", "setExternalFlashAeModeAsync: state3AControl.updateSignal completed");
                }
                return un.u_2.a;
            }
            case 3: {
                d0.v1_2 comp = (d0.v1_2) arg;
                Objects.requireNonNull(comp);
                return un.u_2.a;
            }
            case 4: {
                so.h_2 labels = (so.h_2) arg;
                int kindVal = AppStartActivity.initialCount;
                Objects.requireNonNull(labels);
                // Builds the pair from the elements at indexes 1 and 2 of labels.a(), skipping
                // element 0.
                return new MatchedPair((String) ((so.g_2) labels.a()).get(1), (String) ((so.g_2) labels.a()).get(2));
            }
            case 5: {
                UpnpArgument arName = (UpnpArgument) arg;
                Objects.requireNonNull(arName);
                // Starts a line such as "\n - (name, direction, " and leaves the related state
                // variable and the ')' suffix to SessionCodeFormatter.appendWithSuffix.
                StringBuilder templateSb = new StringBuilder("\n - (").append(arName.name).append(", ").append(arName.direction).append(", ");
                return SessionCodeFormatter.appendWithSuffix(templateSb, arName.relatedStateVariable, ')');
            }
            case 6: {
                MeasurementSource source = (MeasurementSource) arg;
                Objects.requireNonNull(source);
                return String.valueOf(source.getStartTime());
            }
            case 7: {
                ConfigProvider3 config = (ConfigProvider3) arg;
                Objects.requireNonNull(config);
                return un.u_2.a;
            }
            case 8: {
                String val = (String) arg;
                Objects.requireNonNull(val);
                return val.toString();
            }
            case 9: {
                String hostName = (String) arg;
                Objects.requireNonNull(hostName);
                // getAllByName throws the checked UnknownHostException for an unresolvable name.
                // It reaches callers unchanged through the catch below.
                InetAddress[] resAddr = InetAddress.getAllByName(hostName);
                Objects.requireNonNull(resAddr);
                AddressComparator scorer = new AddressComparator();
                if (resAddr.length != 0) {
                    // Sorting a copy leaves the array from getAllByName in its own order. Arrays
                    // of one address skip the sort because there is nothing to reorder.
                    resAddr = Arrays.copyOf(resAddr, resAddr.length);
                    if (resAddr.length > 1) {
                        Arrays.sort(resAddr, scorer);
                    }
                }
                // Arrays.asList gives a fixed-size list backed by the sorted copy, so callers
                // cannot add or remove elements.
                List<InetAddress> asList = Arrays.asList(resAddr);
                Objects.requireNonNull(asList);
                return asList;
            }
            case 10: {
                String val = (String) arg;
                Objects.requireNonNull(val);
                return val;
            }
            case 11: {
                SdkSettings parent = (SdkSettings) arg;
                Objects.requireNonNull(parent);
                // Appends an underscore to the built key, so a key "abc" becomes "abc_".
                return ConnectionKeyBase.buildKey(parent).concat("_");
            }
            case 12: {
                SdkSettings params = (SdkSettings) arg;
                Objects.requireNonNull(params);
                return " - " + params;
            }
            case 13: {
                IpVersion version = (IpVersion) arg;
                Objects.requireNonNull(version);
                return version.name();
            }
            case 14: {
                // Unboxing a null argument here throws NullPointerException.
                int subId = (int) arg;
                boolean flag = false;
                // -1 is SubscriptionManager's invalid subscription id, meaning no default is set.
                // With default data id 3, subId 3 gives true and subId 4 gives false. With no
                // default, every subId gives true.
                if (SubscriptionManager.getDefaultDataSubscriptionId() == subId || SubscriptionManager.getDefaultDataSubscriptionId() == -1) {
                    flag = true;
                }
                return flag;
            }
            case 15: {
                int curId = (int) arg;
                boolean state = false;
                // The same rule as the data case, applied to the default voice subscription.
                if (SubscriptionManager.getDefaultVoiceSubscriptionId() == curId || SubscriptionManager.getDefaultVoiceSubscriptionId() == -1) {
                    state = true;
                }
                return state;
            }
            case 16: {
                StatusReport status = (StatusReport) arg;
                Objects.requireNonNull(status);
                // Indents the status key with four spaces and a dash, for example "    - key".
                return "    - ".concat(status.getKey());
            }
            case 17: {
                SubscriptionData plan = (SubscriptionData) arg;
                Objects.requireNonNull(plan);
                // One line holding the plan's label, id and two timestamps formatted by
                // ZonedMoment.formatTime. The next case builds exactly the same text.
                return new StringBuilder("RLP: ").append(plan.getLabel()).append(", ULID: ").append(plan.getId()).append(", StartDate: ").append(ZonedMoment.formatTime(plan.getEndTimestamp())).append(", CreationDate: ").append(ZonedMoment.formatTime(plan.getStartTimestamp())).toString();
            }
            case 18: {
                SubscriptionData plan = (SubscriptionData) arg;
                Objects.requireNonNull(plan);
                return new StringBuilder("RLP: ").append(plan.getLabel()).append(", ULID: ").append(plan.getId()).append(", StartDate: ").append(ZonedMoment.formatTime(plan.getEndTimestamp())).append(", CreationDate: ").append(ZonedMoment.formatTime(plan.getStartTimestamp())).toString();
            }
            case 19: {
                IpVersion version = (IpVersion) arg;
                Objects.requireNonNull(version);
                return version.name();
            }
            case 20: {
                String ipName = "";
                // There is no null check here, so a null argument throws NullPointerException. A
                // null host address yields an empty string.
                String udp = ((InetAddress) arg).getHostAddress();
                if (udp != null) {
                    ipName = udp;
                }
                return ipName;
            }
            case 21: {
                InetAddress ipAddr = (InetAddress) arg;
                // Unlike the previous case, the address is null-checked first. The same
                // empty-string fallback applies.
                Objects.requireNonNull(ipAddr);
                String udp = ipAddr.getHostAddress();
                String ipName = "";
                if (udp != null) {
                    ipName = udp;
                }
                return ipName;
            }
            case 22: {
                TerminationReason reason = (TerminationReason) arg;
                Objects.requireNonNull(reason);
                return un.u_2.a;
            }
            case 23: {
                PropertyBag prop = (PropertyBag) arg;
                Objects.requireNonNull(prop);
                return un.u_2.a;
            }
            case 24: {
                String thresholdStr;
                WindowProvider threshPolicy = (WindowProvider) arg;
                Objects.requireNonNull(threshPolicy);
                // Returns the window policy's threshold as a decimal string.
                thresholdStr = String.valueOf(threshPolicy.getPolicy().getThreshold());
                return thresholdStr;
            }
            case 25: {
                ConfigProvider3 config = (ConfigProvider3) arg;
                Objects.requireNonNull(config);
                return un.u_2.a;
            }
            case 26: {
                String rcStr;
                RadioCapabilities cap = (RadioCapabilities) arg;
                Objects.requireNonNull(cap);
                // Relies on the capabilities' toString after a newline-dash prefix.
                rcStr = (String) ("\n - " + cap);
                return rcStr;
            }
            case 27: {
                String builtStr;
                IntProvider capField = (IntProvider) arg;
                Objects.requireNonNull(capField);
                builtStr = (String) (" - " + capField);
                return builtStr;
            }
            case 28: {
                PropertyBag bag = (PropertyBag) arg;
                Objects.requireNonNull(bag);
                // Marks the measurement as neither successful nor available before returning.
                bag.putBoolean(MetricKey.Success, false);
                bag.putBoolean(MetricKey.Available, false);
                return un.u_2.a;
            }
            default: {
                String output;
                ConnectionProvider2 conn = (ConnectionProvider2) arg;
                Objects.requireNonNull(conn);
                // A slot 1 with RLP x gives "{Slot: 1, RLP: x}".
                output = (String) ("{Slot: " + conn.getSlot() + ", RLP: " + conn.getRlp() + "}");
                return output;
            }
            }
        } catch (Throwable t) {
            // rethrow never returns. The throw keyword only tells Java's flow analysis that invoke
            // ends here.
            throw rethrow(t);
        }
    }

    /**
     * The first parameter is not stored, and only kind is kept.
     */
    public ValueMapper(Object ignored, int kind) {
        this.kind = kind;
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves this
        // method as it is without being wrapped.
        throw (T) thrown;
    }
}
