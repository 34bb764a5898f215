/*
 * Serves configuration values chosen by an integer type through getValue, and builds log bundles.
 * Types 9 to 29 have shared static instances. getValue returns Boolean for types 9 to 12, String
 * for 15 and 27, and Long for 16, 17, 19 to 26 and 28. Types 13, 14 and 18, plus every unlisted
 * type, go through the default branch and return Long values narrowed to Integer. The MessageBus
 * constructor uses type 3, which has no case of its own.
 */
package app.geolocator;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.a9_2;
import com.google.android.gms.internal.measurement.b9_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.d9_2;
import com.google.android.gms.internal.measurement.g8_2;
import com.google.android.gms.internal.measurement.g9_2;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.h9_2;
import com.google.android.gms.internal.measurement.q8;
import com.google.android.gms.internal.measurement.r8;

import auth.AuthLogger;

import app.analytics.ConfigKeys;
import app.analytics.FlagSupplier;

import contexts.ContinuationContext;

import handlers.ChannelHandler;

import injection.AppInjector;

import messaging.MessageBus;

import plugins.ChannelCodec;
import plugins.MessageChannel;

import java.util.HashMap;
import java.util.List;

public final class MeasurementFlags implements ContinuationContext, FlagSupplier {
    public static MeasurementFlags cachedInstance;
    public static MeasurementFlags lastInstance;
    /**
     * One shared instance per type from 9 to 29; type 29 has no case and reads the default branch.
     */
    public static final MeasurementFlags flagNine = new MeasurementFlags(9);
    public static final MeasurementFlags flagTen = new MeasurementFlags(10);
    public static final MeasurementFlags flagEleven = new MeasurementFlags(11);
    public static final MeasurementFlags flagTwelve = new MeasurementFlags(12);
    public static final MeasurementFlags flagThirteen = new MeasurementFlags(13);
    public static final MeasurementFlags flagFourteen = new MeasurementFlags(14);
    public static final MeasurementFlags flagFifteen = new MeasurementFlags(15);
    public static final MeasurementFlags flagSixteen = new MeasurementFlags(16);
    public static final MeasurementFlags flagSeventeen = new MeasurementFlags(17);
    public static final MeasurementFlags flagEighteen = new MeasurementFlags(18);
    public static final MeasurementFlags flagNineteen = new MeasurementFlags(19);
    public static final MeasurementFlags flagTwenty = new MeasurementFlags(20);
    public static final MeasurementFlags flagTwentyOne = new MeasurementFlags(21);
    public static final MeasurementFlags flagTwentyTwo = new MeasurementFlags(22);
    public static final MeasurementFlags flagTwentyThree = new MeasurementFlags(23);
    public static final MeasurementFlags flagTwentyFour = new MeasurementFlags(24);
    public static final MeasurementFlags flagTwentyFive = new MeasurementFlags(25);
    public static final MeasurementFlags flagTwentySix = new MeasurementFlags(26);
    public static final MeasurementFlags flagTwentySeven = new MeasurementFlags(27);
    public static final MeasurementFlags flagTwentyEight = new MeasurementFlags(28);
    public static final MeasurementFlags flagTwentyNine = new MeasurementFlags(29);
    /**
     * Set once by a constructor and never validated; it only selects the getValue branch.
     */
    public final int type;



    /**
     * Registers a {@link ChannelHandler} on the "flutter/deferredcomponent" channel.
     */
    public MeasurementFlags(MessageBus messenger) {
        // Type 3 has no case in getValue, so this instance reads the default branch.
        this.type = 3;
        ChannelHandler handler = new ChannelHandler(this, 3);
        // The handler is attached to the "flutter/deferredcomponent" channel with
        // ChannelCodec.INSTANCE, so messages on that channel reach it.
        MessageChannel channel = new MessageChannel(messenger, "flutter/deferredcomponent", ChannelCodec.INSTANCE, null);
        channel.setHandler(handler);
        AppInjector componentRegistry = AppInjector.getInstance();
        componentRegistry.getClass();
        new HashMap();
    }

    /**
     * Builds a bundle with digit-prefixed keys. Only the timestamp and the given id carry data;
     * the method, result, error and extras keys are set to empty strings.
     */
    public static final Bundle createLogBundle(String originalAppId) {
        // Reading the field makes sure AuthLogger is initialized.
        int loggerStatus = AuthLogger.status;
        Bundle logBundle = new Bundle();
        // Taken when the method is called, in milliseconds since the epoch.
        logBundle.putLong("1_timestamp_ms", System.currentTimeMillis());
        logBundle.putString("0_auth_logger_id", originalAppId);
        logBundle.putString("3_method", "");
        logBundle.putString("2_result", "");
        logBundle.putString("5_error_message", "");
        logBundle.putString("4_error_code", "");
        logBundle.putString("6_extras", "");

        return logBundle;
    }

    /**
     * Returns the flag value selected by {@link #type}.
     */
    @Override
    public Object getValue() {
        switch (this.type) {
            case 9:
                h8_2 vFlagB9 = (h8_2) g8_2.b.a.a;
                // Unboxing the Boolean throws NullPointerException if b() yields null, so this
                // branch never returns null.
                boolean value9 = (Boolean) h8_2.a.b();
                Boolean vBool9 = new Boolean(value9);

                return vBool9;


            case 10:
                r8 vFlagB10 = (r8) q8.b.a.a;
                boolean value10 = (Boolean) r8.a.b();
                Boolean vBool10 = new Boolean(value10);

                return vBool10;


            case 11:
                List keys11 = ConfigKeys.KEYS;
                c9_2.b.get();
                Boolean value11 = (Boolean) d9_2.c.b();
                // getClass() throws NullPointerException on null, so the branches using this
                // pattern never return null.
                value11.getClass();

                return value11;


            case 12:
                List keys12 = ConfigKeys.KEYS;
                h9_2 vFlagB12 = (h9_2) g9_2.b.a.a;
                Boolean value12 = (Boolean) h9_2.a.b();
                value12.getClass();

                return value12;


            case 13:
                List keys13 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long vLong13 = (Long) d8_2.l0.b();
                // Narrowing keeps only the low 32 bits; for example 4294967297L becomes 1 and
                // 2147483648L becomes -2147483648.
                int intVal = (int) vLong13.longValue();
                return Integer.valueOf(intVal);



            case 14:
                List keys14 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long vLong14 = (Long) d8_2.q0.b();
                int intVal14 = (int) vLong14.longValue();
                return Integer.valueOf(intVal14);


            case 15:
                List keys15 = ConfigKeys.KEYS;
                c8_2.b.get();
                // Returned without a null check, unlike the Long and Boolean branches.
                String value15 = (String) d8_2.n.b();

                return value15;



            case 16:
                List keys16 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long value16 = (Long) d8_2.T.b();
                value16.getClass();

                return value16;


            case 17:
                List keys17 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long value17 = (Long) d8_2.J.b();
                value17.getClass();

                return value17;


            case 18:
                List keys18 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long vLong18 = (Long) d8_2.P.b();
                int intVal18 = (int) vLong18.longValue();
                return Integer.valueOf(intVal18);



            case 19:
                List keys19 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long value19 = (Long) d8_2.R.b();
                value19.getClass();

                return value19;


            case 20:
                List keys20 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long value20 = (Long) d8_2.f.b();
                value20.getClass();

                return value20;


            case 21:
                List keys21 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long value21 = (Long) d8_2.h0.b();
                value21.getClass();

                return value21;


            case 22:
                List keys22 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long value22 = (Long) d8_2.z.b();
                value22.getClass();

                return value22;


            case 23:
                List keys23 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long value23 = (Long) d8_2.F.b();
                value23.getClass();

                return value23;


            case 24:
                List keys24 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long value24 = (Long) d8_2.t0.b();
                value24.getClass();

                return value24;



            case 25:
                List keys25 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long value25 = (Long) d8_2.m.b();
                value25.getClass();

                return value25;


            case 26:
                List keys26 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long value26 = (Long) d8_2.G.b();
                value26.getClass();

                return value26;


            case 27:
                List keys27 = ConfigKeys.KEYS;
                a9_2.b.get();
                String value27 = (String) b9_2.f.b();

                return value27;


            case 28:
                List keys28 = ConfigKeys.KEYS;
                a9_2.b.get();
                Long value28 = (Long) b9_2.b.b();
                value28.getClass();

                return value28;


            // Handles type 3 from the MessageBus constructor, type 29 and any type without its own
            // case.
            default:
                List keys3 = ConfigKeys.KEYS;
                c8_2.b.get();
                Long vLong = (Long) d8_2.s.b();
                int intVal30 = (int) vLong.longValue();
                return Integer.valueOf(intVal30);

        }

    }

    /**
     * Accepts any int; values with no case in getValue read the default branch.
     */
    public MeasurementFlags(int type) {
        this.type = type;
    }
}
