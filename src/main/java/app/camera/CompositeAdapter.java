/*
 * Gathers small unrelated callbacks and static exception helpers in one class, with kind choosing
 * the branch in d and apply_2. a builds a p4.a0_2 for a scheme UUID and sets securityLevel to L3;
 * when construction fails it returns a p4.s_2. v logs settings-fetch errors, and accept shuts down
 * an ExecutorService. The int constructor sets kind; the a6.n_2 constructor fixes it to 6.
 */
package app.camera;

import android.graphics.Bitmap;
import android.media.AudioFocusRequest;
import android.media.UnsupportedSchemeException;
import android.os.SystemClock;
import android.util.Log;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.PreferenceUtils;

import com.amazonaws.AmazonClientException;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.time.Clock;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

// Implements several callback interfaces at once; kind selects which behaviour is used.
public final class CompositeAdapter implements lf.l, zf.d_2, r.a_2, p4.v_2, kf.f_2, e4.i_2 {
    public final int kind;

    /**
     * Bitmap.Config.RGBA_F16 exists only from API level 26.
     */
    public static Bitmap.Config rgba16FConfig() {
        return Bitmap.Config.RGBA_F16;
    }

    public static AudioFocusRequest toAudioFocusRequest(Object obj) {
        return (AudioFocusRequest) obj;
    }

    /**
     * SystemClock.currentNetworkTimeClock exists from API level 33, and the returned clock throws
     * DateTimeException when no network time is available.
     */
    public static Clock networkClock() {
        return SystemClock.currentNetworkTimeClock();
    }

    public static void throwUnsupported(String msg) {
        throw new UnsupportedOperationException(msg);
    }

    public static void throwIllegalState(String prefix, int suffix, Object value) {
        // Example: prefix "size=", value 5 and suffix ')' give the message "size=5)"; suffix is an
        // int that is cast to a char.
        throw new IllegalStateException(new StringBuilder(prefix).append(value).append((char) suffix).toString());
    }

    public static void throwIllegalArgument(String prefix, Object value1, Object value2) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(value1).append(value2).toString());
    }

    public static void throwIllegalStateTriple(String prefix, Object value1, Object value2, Object value3) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value1).append(value2).append(value3).toString());
    }

    public static void throwIllegalArgumentQuintet(String prefix, Object value1, Object value2, Object value3,
            Object value4, Object value5) {
        throw new IllegalArgumentException(new StringBuilder(prefix)
                .append(value1).append(value2).append(value3).append(value4).append(value5).toString());
    }

    public static void throwIllegalStateFromBuilder(StringBuilder shared, Object value) {
        // Appends to the caller's own builder, so that builder is left changed after the throw.
        throw new IllegalStateException(shared.append(value).toString());
    }

    public static void throwAmazonClientException(Throwable cause, Object value, String prefix) {
        throw new AmazonClientException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    @Override
    public p4.x_2 a(UUID uuid) {
        // A null UUID fails here with NullPointerException before any construction is tried.
        Objects.requireNonNull(uuid);
        try {
            p4.a0_2 drm;
            try {
                drm = new p4.a0_2(uuid);
            } catch (UnsupportedSchemeException e) {
                // Both an unsupported scheme and any other construction exception are wrapped in
                // p4.g0_2 so that the single outer catch handles them.
                throw new p4.g0_2(e);
            } catch (Exception e2) {
                throw new p4.g0_2(e2);
            }
            drm.b.setPropertyString("securityLevel", "L3");
            return drm;
        } catch (p4.g0_2 e) {
            // The scheme could not be opened; hand out the fallback instance instead.
            return new p4.s_2();
        }
    }

    @Override
    public Object d(zf.s_2 container) {
        // Kinds 9, 10 and 11 return get() of ExecutorsRegistrar.a, c and b respectively; any other
        // kind returns ag.o_2.INSTANCE.
        switch (this.kind) {
            case 9:
                return ExecutorsRegistrar.a.get();
            case 10:
                return ExecutorsRegistrar.c.get();
            case 11:
                return ExecutorsRegistrar.b.get();
            default:
                zf.l executors = ExecutorsRegistrar.a;
                return ag.o_2.INSTANCE;
        }
    }

    @Override
    public void v(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    public CompositeAdapter(int kind) {
        this.kind = kind;
    }

    public CompositeAdapter(a6.n_2 source) {
        this.kind = 6;
    }

    @Override
    public void accept(Object obj) {
        ((ExecutorService) obj).shutdown();
    }

    @Override
    public Object apply_2(Object obj) {
        // Kinds 4 and 5 pick field b or c of a d6.d_2, 6 and 7 return the cast argument unchanged,
        // and 17 and 19 delegate to WorkSpec.a and PreferenceUtils.a. Any other kind formats a
        // b4.v_2 as a, ": ", b, so a="x" and b=1 give "x: 1".
        switch (this.kind) {
            case 4: {
                d6.d_2 item = (d6.d_2) obj;
                mf.e0_2 companion = a5.c_2.b;
                return item.b;
            }
            case 5: {
                d6.d_2 item = (d6.d_2) obj;
                mf.e0_2 companion = a5.c_2.b;
                return item.c;
            }
            case 6:
                return (a6.w_2) obj;
            case 7: {
                a6.w_2 value = (a6.w_2) obj;
                int flag = a6.r_2.G;
                return value;
            }
            case 17:
                return WorkSpec.a((List) obj);
            case 19:
                return PreferenceUtils.a((Long) obj);
            default:
                b4.v_2 pair = (b4.v_2) obj;
                return pair.a + ": " + pair.b;
        }
    }
}
