/*
 * Implements one Function1 whose behaviour is chosen by a fixed kind number. Each kind casts its
 * argument to a different type, and either converts it to a label, returns it unchanged, reports
 * an error or returns a constant.
 */
package com.zalrobex.min.sdk;

import android.content.Context;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConversionFunction implements Function1 {
    /**
     * Selects the branch in invoke. It is set once in a constructor and never changes afterwards.
     */
    public final int kind;

    public ConversionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Object result;
        // Each cast throws ClassCastException for the wrong argument type. Each getClass call
        // throws NullPointerException for a null argument before any work is done.
        switch (this.kind) {
            case 0:
                ConnectionMetrics metrics = (ConnectionMetrics) obj;
                metrics.getClass();
                // Kind 0 maps connection metrics to the label of their connection.
                result = metrics.getConnection().getLabel();
                break;
            case 1:
                String text = (String) obj;
                text.getClass();
                result = text;
                break;
            case 2:
                String name = (String) obj;
                name.getClass();
                result = name;
                break;
            case 3:
                NetworkCapability capability = (NetworkCapability) obj;
                capability.getClass();
                result = capability.name();
                break;
            case 4:
                String key = (String) obj;
                key.getClass();
                result = key;
                break;
            case 5:
                String label = (String) obj;
                label.getClass();
                result = label;
                break;
            case 6:
                ConnectionProvider2 provider = (ConnectionProvider2) obj;
                provider.getClass();
                // The name is suffixed with "*" only for the primary provider. For example, "wifi"
                // becomes "wifi*" when isPrimary is true and stays "wifi" otherwise.
                result = provider.getName() + (provider.isPrimary() ? "*" : "");
                break;
            case 7:
                ((ConfigProvider3) obj).getClass();
                // Kinds 7, 8, 14 and 24 only null-check their argument and then return Unit.
                result = Unit.INSTANCE;
                break;
            case 8:
                ((Throwable) obj).getClass();
                result = Unit.INSTANCE;
                break;
            case 9:
                SummaryItem item = (SummaryItemImpl) obj;
                item.getClass();
                // For primary text "A" and secondary text "B", the result is " - A - B".
                result = " - " + item.getPrimaryText() + " - " + item.getSecondaryText();
                break;
            case 10:
                // Kinds 10 and 11 turn a Long into its decimal text, for example 42L into "42". A
                // null Long fails when it is unboxed.
                result = String.valueOf(((Long) obj).longValue());
                break;
            case 11:
                result = String.valueOf(((Long) obj).longValue());
                break;
            case 12:
                ((Unit) obj).getClass();
                // Kind 12 accepts only Unit and always answers Boolean.TRUE.
                result = Boolean.TRUE;
                break;
            case 13:
                result = g0.f_2.b(obj);
                break;
            case 14:
                ((List) obj).getClass();
                result = Unit.INSTANCE;
                break;
            case 15:
                // Kind 15 ignores its argument and returns the static value g1.h_2.b.
                result = g1.h_2.b;
                break;
            case 16: {
                gn.k2_2 outcome = (gn.k2_2) obj;
                // Kinds 16 to 20 share one pattern. When the outcome's d flag is set, its c error
                // must be non-null, or requireNonNull throws. That error is passed to gn.b2.a
                // together with a context label specific to the kind. Every such kind returns
                // null.
                if (outcome.d) {
                    Throwable error = outcome.c;
                    Objects.requireNonNull(error);
                    gn.b2.a("Analyzer.analyze", error);
                }
                result = null;
                break;
            }
            case 17: {
                gn.k2_2 outcome = (gn.k2_2) obj;
                if (outcome.d) {
                    Throwable error = outcome.c;
                    Objects.requireNonNull(error);
                    gn.b2.a("DeviceOrientationManager.onDeviceOrientationChanged", error);
                }
                result = null;
                break;
            }
            case 18: {
                gn.k2_2 outcome = (gn.k2_2) obj;
                if (outcome.d) {
                    Throwable error = outcome.c;
                    Objects.requireNonNull(error);
                    gn.b2.a("Observer.onChanged", error);
                }
                result = null;
                break;
            }
            case 19: {
                gn.k2_2 outcome = (gn.k2_2) obj;
                if (outcome.d) {
                    Throwable error = outcome.c;
                    Objects.requireNonNull(error);
                    gn.b2.a("SystemServicesManager.onCameraError", error);
                }
                result = null;
                break;
            }
            case 20: {
                gn.k2_2 outcome = (gn.k2_2) obj;
                if (outcome.d) {
                    Throwable error = outcome.c;
                    Objects.requireNonNull(error);
                    gn.b2.a("VideoRecordEventListener.onEvent", error);
                }
                result = null;
                break;
            }
            case 21:
                Context applicationContext = (Context) obj;
                applicationContext.getClass();
                // Kind 21 expects a Context and returns the current value of the cell repository
                // obtained for it.
                result = TelephonyUtils.getCellRepository(applicationContext).getCurrent();
                break;
            case 22:
                String entry = (String) obj;
                entry.getClass();
                result = entry;
                break;
            case 23:
                // Kinds 23 and 25 ignore the argument, which may even be null, and return Unit.
                result = Unit.INSTANCE;
                break;
            case 24:
                ((Integer) obj).getClass();
                result = Unit.INSTANCE;
                break;
            case 25:
                result = Unit.INSTANCE;
                break;
            case 26:
                result = null;
                break;
            case 27:
                int ignoredFirst = qn.u0_2.h;
                result = null;
                break;
            case 28:
                int ignoredSecond = qn.y0_2.c;
                result = null;
                break;
            // The default branch covers kind 29 and every other number not listed, including
            // negative ones, and returns null.
            default:
                int ignoredThird = qn.c1_2.d;
                result = null;
                break;
        }
        return result;
    }

    public ConversionFunction(gn.b2 owner, int kind) {
        this.kind = kind;
    }
}
