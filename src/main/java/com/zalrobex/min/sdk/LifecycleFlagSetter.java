/*
 * Passes one boolean to one of seventeen static methods of AppEventsManager$start$1, chosen by the
 * setterId fixed at construction, or to ActivityLifecycleTracker.c for any other id. Because the
 * class implements both FlagConsumer and FlagListener, the same instance can be registered under
 * either interface. The static as* helpers only cast an Object to an Android audio or telephony
 * type, and cellIdentityClass returns the CellIdentity class literal.
 */
package com.zalrobex.min.sdk;

import android.media.AudioManager;
import android.telephony.CellIdentity;
import android.telephony.CellSignalStrengthNr;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import flags.FlagConsumer;
import flags.FlagListener;

public final class LifecycleFlagSetter implements FlagConsumer, FlagListener {
    /**
     * Only the values 12 to 28 reach AppEventsManager$start$1, one method per value; every other
     * value, including 0, goes to the default branch.
     */
    public final int setterId;

    public LifecycleFlagSetter(int i) {
        this.setterId = i;
    }

    /**
     * Unchecked cast: an object of another type throws ClassCastException at this call, and null
     * passes through as null.
     */
    public static AudioManager.AudioPlaybackCallback asAudioPlaybackCallback(Object obj) {
        return (AudioManager.AudioPlaybackCallback) obj;
    }

    public static AudioManager.OnModeChangedListener asOnModeChangedListener(Object obj) {
        return (AudioManager.OnModeChangedListener) obj;
    }

    /**
     * Behaves like the audio helpers: a plain cast with no type check of its own, so a wrong
     * object type throws ClassCastException.
     */
    public static CellIdentity asCellIdentity(Object obj) {
        return (CellIdentity) obj;
    }

    public static CellSignalStrengthNr asCellSignalStrengthNr(Object obj) {
        return (CellSignalStrengthNr) obj;
    }

    /**
     * Returns the class literal itself, so callers that need a CellIdentity Class reference get it
     * without an instance.
     */
    public static Class cellIdentityClass() {
        return CellIdentity.class;
    }

    // setterId selects which flag receives the value
    @Override
    public void setFlag(boolean flag) {
        switch (setterId) {
            case 12:
                AppEventsManager$start$1.j(flag);
                break;
            case 13:
                AppEventsManager$start$1.n(flag);
                break;
            case 14:
                AppEventsManager$start$1.l(flag);
                break;
            case 15:
                AppEventsManager$start$1.i(flag);
                break;
            case 16:
                AppEventsManager$start$1.p(flag);
                break;
            case 17:
                AppEventsManager$start$1.c(flag);
                break;
            case 18:
                AppEventsManager$start$1.e(flag);
                break;
            case 19:
                AppEventsManager$start$1.a(flag);
                break;
            case 20:
                AppEventsManager$start$1.h(flag);
                break;
            case 21:
                AppEventsManager$start$1.d(flag);
                break;
            case 22:
                AppEventsManager$start$1.b(flag);
                break;
            case 23:
                AppEventsManager$start$1.g(flag);
                break;
            case 24:
                AppEventsManager$start$1.m(flag);
                break;
            case 25:
                AppEventsManager$start$1.f(flag);
                break;
            case 26:
                AppEventsManager$start$1.k(flag);
                break;
            case 27:
                AppEventsManager$start$1.q(flag);
                break;
            case 28:
                AppEventsManager$start$1.o(flag);
                break;
            // Ids below 12 or above 28, negatives included, all end up here, so a mistyped id
            // silently goes to ActivityLifecycleTracker.c.
            default:
                ActivityLifecycleTracker.c(flag);
                break;
        }
    }
}
