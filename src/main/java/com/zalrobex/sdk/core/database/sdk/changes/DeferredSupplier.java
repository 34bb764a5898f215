/*
 * A Function0 whose invoke result is chosen by kind; the four Object fields carry arguments whose
 * types depend on kind and are cast back in invoke. The Class/String constructor always sets kind
 * 0 and is the one ColumnAddingChange uses, while the five-argument constructor takes kind
 * explicitly. The non-zero kinds wrap their work in an android.os.Trace section and time it with
 * SystemClock.elapsedRealtimeNanos. They log the elapsed milliseconds under tag CXCP when
 * u0.g_2.r("CXCP") returns true.
 */
package com.zalrobex.sdk.core.database.sdk.changes;

import app.camera.q_2;

import android.content.Context;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import com.zalrobex.min.sdk.SdkUtilExt;

import d0.f0_2;
import d0.h0_2;
import d0.i0_2;
import d0.j0_2;

import e4.g0_2;

import g0.o_2;

import java.util.Arrays;
import java.util.concurrent.Executor;

import k0.d0_2;

import q0.v0_2;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

// Lazily computed value; kind 0 builds the column-adding log message, kind 1 the camera
// factory adapter and any other kind the camera pipe.
public final class DeferredSupplier implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;

    /**
     * Slot order is not argument order: the column goes to first, sqlType to second, the default
     * to third and the table class to fourth. Case 0 of invoke reads the same slots, so both
     * places must change together.
     */
    public DeferredSupplier(Class tableClass, String column, String sqlType, String defaultValue) {
        kind = 0;
        first = column;
        second = sqlType;
        fourth = tableClass;
        third = defaultValue;
    }

    /**
     * The caller must pass objects of the types that the chosen kind casts to in invoke, otherwise
     * invoke throws ClassCastException.
     */
    public DeferredSupplier(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    String column = (String) first;
                    String sqlType = (String) second;
                    Class tableClass = (Class) fourth;
                    String defaultValue = (String) third;
                    // The table name is looked up with SdkUtilExt.getTableName only when invoke
                    // runs, so building the supplier does no lookup until the message is
                    // requested.
                    return e0.c_2.q("Adding field '", column, "' of type ", sqlType, " to table ")
                            .append(SdkUtilExt.getTableName(tableClass))
                            .append(" with default value of ").append(defaultValue).toString();
                }
            case 1:
                {
                    Context context = (Context) first;
                    v0_2 cameraConfig = (v0_2) second;
                    g0_2 pipeHolder = (g0_2) third;
                    q_2 interopConfig = (q_2) fourth;
                    o_2 timeSource = g0.f_2.a;
                    Trace.beginSection("CameraFactoryAdapter#appComponent");
                    new o_2();
                    // Timing starts before the Lazy below is read, so a first-time initialisation
                    // of that value counts toward the logged time.
                    long startNanos = SystemClock.elapsedRealtimeNanos();
                    i0_2 cameraPipe = (i0_2) ((Lazy) pipeHolder.a).getValue();
                    v.e_2 cameraState = (v.e_2) pipeHolder.e;
                    d0_2 scheduler = (d0_2) pipeHolder.d;
                    ar.i_2 appComponent = new ar.i_2(context, cameraConfig, cameraPipe, interopConfig, cameraState,
                            scheduler);
                    z.a_2 cameraFactoryAdapter = new z.a_2(appComponent);
                    if (u0.g_2.r("CXCP")) {
                        Log.d("CXCP",
                                "Created CameraFactoryAdapter in "
                                .concat(String.format(null, "%.3f ms",
                                Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos()
                                - startNanos) / 1E06)}, 1))));
                    }
                    Trace.endSection();
                    return cameraFactoryAdapter;
                }
            default:
                {
                    v.f_2 pipeConfig = (v.f_2) first;
                    Context context = (Context) second;
                    q0.f_2 executorHolder = (q0.f_2) third;
                    g0.g_2 cameraOptions = (g0.g_2) fourth;
                    o_2 timeSource = g0.f_2.a;
                    i0_2 cameraPipe;
                    try {
                        Trace.beginSection("Create CameraPipe");
                        new o_2();
                        long startNanos = SystemClock.elapsedRealtimeNanos();
                        Context appContext = t0.f_2.a(context);
                        Executor executor = executorHolder.a;
                        u0.i_2 wrappedExecutor = new u0.i_2(executor);
                        h0_2 threadConfig = new h0_2(wrappedExecutor, 119);
                        q_2 interopConfig = pipeConfig.a;
                        q_2.a_2 sessionConfig = interopConfig.a;
                        q_2.b_2 captureConfig = interopConfig.b;
                        d0.d0_2 pipeDependencies = new d0.d0_2(sessionConfig, captureConfig, cameraOptions);
                        cameraPipe = j0_2.a(new f0_2(appContext, threadConfig, pipeDependencies));
                        if (u0.g_2.r("CXCP")) {
                            Log.d("CXCP",
                                    "Created CameraPipe in "
                                    .concat(String.format(null, "%.3f ms",
                                    Arrays.copyOf(new Object[]{Double.valueOf((SystemClock.elapsedRealtimeNanos()
                                    - startNanos) / 1E06)}, 1))));
                        }
                    } finally {
                        // endSection sits in finally, so the trace section opened above is closed
                        // even if creating the pipe throws.
                        Trace.endSection();
                    }
                    return cameraPipe;
                }
        }
    }
}
