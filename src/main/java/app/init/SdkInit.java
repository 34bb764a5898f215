/*
 * Decides whether the SDK may run on this device by combining a stored enable flag, the OS level,
 * a stored country list and location permission. It also reports whether a notification is shown,
 * whether the current process is the service or heartbeat process, and whether the security patch
 * date passes a cached check. isSdkAvailable chains the individual checks in order and stops at
 * the first false one. logError and logInitialized write a summary to the system log and then post
 * a runnable to the main looper; logInitialized instead hands work to the executor when the enable
 * flag is off. The static fields processCheckDone and securityPatchValid carry state between
 * calls.
 */
package app.init;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.callOverlay.CallbackRunnable;
import app.datetime.ZonedMoment;
import app.notification.NotificationState;
import app.receiver.SdkJobAction;
import app.tasks2.TaggedRunnable;
import executor.SdkExecutor;

import com.zalrobex.min.sdk.ConversionFunction;
import com.zalrobex.min.sdk.InvalidCredentialsException;
import com.zalrobex.min.sdk.Logger2;
import com.zalrobex.min.sdk.NotificationSettings;
import com.zalrobex.min.sdk.NotificationSettingsProvider;
import com.zalrobex.min.sdk.OsVersion;
import com.zalrobex.min.sdk.PreferenceStore;
import com.zalrobex.min.sdk.PreferencesLazy;
import com.zalrobex.min.sdk.SdkCredentials;
import com.zalrobex.min.sdk.SdkException;
import com.zalrobex.min.sdk.SdkPlaceholder;
import com.zalrobex.min.sdk.SdkProvider;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Iterator;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public final class SdkInit {
    /**
     * Set to true by isServiceProcessRunning whenever it is called with bypassSdkVersion false;
     * nothing in this class resets it.
     */
    public static boolean processCheckDone;
    /**
     * Cache for isSecurityPatchValid: null until the first successful computation, then reused for
     * the life of the process.
     */
    public static Boolean securityPatchValid;
    public static final SdkInit INSTANCE = new SdkInit();
    public static final SdkInit instance = INSTANCE;
    /**
     * Invoked with a Context and cast to PreferenceStore wherever the "sdk_enabled" flag is read;
     * SdkInitAction writes the flag through the same object.
     */
    public static final ConversionFunction preferences = new ConversionFunction(21);
    public static final ArrayList callbacks = new ArrayList<>();

    /**
     * True only when the SDK is enabled, the OS level is supported, the country is allowed, and
     * coarse or fine location is granted (checkPermission returns 0 for granted); the && chain
     * skips the later checks once one fails.
     */
    public static boolean isSdkAvailable(Context context) {
        return isSdkEnabled(context) && isOsVersionSupported(context) && isCountryAllowed(context)
                && (context.checkPermission("android.permission.ACCESS_COARSE_LOCATION", android.os.Process.myPid(),
                android.os.Process.myUid()) == 0 || context.checkPermission("android.permission.ACCESS_FINE_LOCATION",
                android.os.Process.myPid(), android.os.Process.myUid()) == 0);
    }

    public static boolean isSdkEnabled(Context context) {
        // Defaults to false, so the SDK counts as disabled until something stores true under
        // "sdk_enabled".
        return ((PreferenceStore) SdkInit.preferences.invoke(context)).getBoolean("sdk_enabled", false);
    }

    /**
     * Maps the stored notification type to whether a notification is visible: None and Start fall
     * through to false, CustomForeground uses the app-host visibility, and the remaining listed
     * types depend on the OS level and background permission.
     */
    public static boolean isNotificationShown(Context context) {
        NotificationSettings notificationSettings = NotificationSettingsProvider.get(context);
        NotificationState notificationType = notificationSettings.getNotificationType();
        new StringBuilder("Notification Type: ").append(notificationType);
        // The case order matches the 1-based positions in SwitchMapHolder's NotificationType table
        // (None 1 through Throughput 10).
        switch (notificationType) {
            case None:
            case Start:
                break;
            case CustomForeground: {
                boolean appHostVisible = notificationSettings.isAppHostNotificationVisible();
                new StringBuilder("AppHost notification visible: ").append(appHostVisible);
                return appHostVisible;
            }
            case Custom:
            case Background:
            case CoverageDefault:
            case CoverageInfo:
            case CoverageAdvanced:
            case CoverageCustom:
            case Throughput:
                // True on Android 12 and later, before Oreo, or on Android 10 and later without
                // background location. Otherwise false.
                if (OsVersion.isAtLeastS() || !OsVersion.isAtLeastOreo() || OsVersion.isAtLeastQ()
                        && context.checkPermission("android.permission.ACCESS_BACKGROUND_LOCATION",
                        android.os.Process.myPid(), android.os.Process.myUid()) != 0) {
                    return true;
                }
                // Reached when no condition above holds, e.g. Android 11 with background location
                // granted: not S, at least Oreo and at least Q, but the permission check returns
                // 0, so the whole test is false and the method returns false.
                break;
            default:
                // Any constant without a case logs an unexpected branch and yields false.
                Logger2.unexpectedBranch();
                return false;
        }
        return false;
    }

    /**
     * Finds this process's entry among the running app processes by pid, then checks whether its
     * name ends with the service or heartbeat name from resources. It returns false if the list,
     * the entry or the name is missing; bypassSdkVersion only decides whether processCheckDone is
     * set.
     */
    public static boolean isServiceProcessRunning(Context context, boolean bypassSdkVersion) {
        if (!bypassSdkVersion) {
            processCheckDone = true;
        }
        Object systemService = context.getSystemService("activity");
        ActivityManager am = (ActivityManager) systemService;
        Iterable runningProcesses = am.getRunningAppProcesses();
        // The system can return null here instead of a list.
        if (runningProcesses == null) {
            return false;
        }
        int myPid = android.os.Process.myPid();
        Iterator processIterator = runningProcesses.iterator();
        Object current;
        // Linear search for the first entry whose pid matches; current stays null when none does.
        while (true) {
            if (!processIterator.hasNext()) {
                current = null;
                break;
            }
            Object element = processIterator.next();
            if (((ActivityManager.RunningAppProcessInfo) element).pid == myPid) {
                current = element;
                break;
            }
        }
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) current;
        if (runningAppProcessInfo == null) {
            return false;
        }
        String runningProcess = runningAppProcessInfo.processName;
        if (runningProcess == null) {
            return false;
        }
        String serviceName = context.getString(R.string.service_name);
        // This is a suffix match, so a full name such as "pkg:svc" matches a resource value of
        // "svc" or ":svc".
        if (runningProcess.endsWith(serviceName)) {
            return true;
        }
        String heartbeatName = context.getString(R.string.heartbeat_name);
        return runningProcess.endsWith(heartbeatName);
    }

    /**
     * Reads a comma-separated list of country codes, drops empty entries and compares the result
     * with the network country ISO code.
     */
    public static boolean isCountryAllowed(Context context) {
        Object systemService = context.getSystemService("phone");
        TelephonyManager manager = (TelephonyManager) systemService;
        PreferenceStore store = (PreferenceStore) new PreferencesLazy(context, 0).lazyValue.getValue();
        String myCountry = "";
        // With nothing stored the list is the empty default.
        String[] countries = store.getString("LimitedCountryList", "").split(",", -1);
        // A limit of -1 keeps trailing empty strings, so "ar,,br," splits into ["ar", "", "br",
        // ""]; the loop below keeps only "ar" and "br".
        ArrayList enabledCountries = new ArrayList<>();
        for (Object country : countries) {
            if (((String) country).length() > 0) {
                enabledCountries.add(country);
            }
        }
        // If the lookup throws, myCountry keeps its initial value, which the filtered list can
        // never contain because empty entries were removed, so only an empty list then allows the
        // country.
        try {
            myCountry = manager.getNetworkCountryIso();
        } catch (Exception unused) {
        }
        // A lambda can only capture effectively final locals, and myCountry is reassigned, so it
        // is copied first.
        final String countryCode = myCountry;
        Logger2.debug(() -> "Country: " + countryCode + ", enabled countries: " + enabledCountries);
        // An empty list means that every country is allowed
        return enabledCountries.isEmpty() || enabledCountries.contains(myCountry);
    }

    /**
     * Below API 26 the result is false and above 27 it is true; API 26 and 27 need the stored
     * "InitOsPolicyAllowAndroid8" flag, so API 27 with nothing stored gives false.
     */
    public static boolean isOsVersionSupported(Context context) {
        if (Build.VERSION.SDK_INT < 26) {
            return false;
        }
        if (Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27) {
            return true;
        }
        return ((PreferenceStore) new PreferencesLazy(context, 0).lazyValue.getValue()).getBoolean("InitOsPolicyAllowAndroid8", false);
    }

    /**
     * Computes the result once and caches it in securityPatchValid. Before Marshmallow no patch
     * date is read and the result is true. Otherwise the patch date is compared with the reference
     * moment plus one year, and a date at or past that threshold makes the result false. A parse
     * failure throws before the cache is written, so the next call tries again.
     */
    public static boolean isSecurityPatchValid(Context context) {
        Boolean bool = securityPatchValid;
        if (bool != null) {
            return bool.booleanValue();
        }
        boolean valid = true;
        if (OsVersion.isAtLeastMarshmallow()) {
            Long referenceMillis = 1622505600000L;
            // The threshold is the fixed reference instant moved forward one year in UTC.
            ZonedMoment minPatchDate = new ZonedMoment("UTC", referenceMillis).plusYears(1);
            String securityPatchDateString = Build.VERSION.SECURITY_PATCH;
            // Parse the security patch date with an offset-parsing formatter; a date it cannot
            // parse whole throws IllegalArgumentException.
            DateTime time = ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(securityPatchDateString);
            Long patchMillis = time.getMillis();
            // The two values are compared in epoch milliseconds.
            if (new ZonedMoment(patchMillis, null, 2).millis >= minPatchDate.millis) {
                valid = false;
            }
            new StringBuilder("Security Patch Date Valid: ").append(valid);
        }
        securityPatchValid = valid;
        return valid;
    }

    /**
     * Builds a multi-line warning with the OS level, client id, package and a reason. Invalid
     * credentials get a specific message naming the package and client id; any other error uses
     * its message, or "Unknown" when that is null. A TaggedRunnable carrying the exception is then
     * posted to the main thread, whatever thread calls this method.
     */
    public static void logError(Context context, String clientId, SdkException exception) {
        String exceptionMessage;
        String tag = "WeplanSdk ".concat(exception.getClass().getSimpleName());
        StringBuilder builder = new StringBuilder("WeplanSdk not initialized\n - osVersion: ")
                .append(Build.VERSION.SDK_INT).append("\n - sdkVersion: 5.0.9\n - clientId: ").append(clientId)
                .append("\n - package: ").append(context.getApplicationInfo().packageName).append("\n - reason: ");
        // Matched against the shared invalidCredentials instance.
        if (exception.equals(InvalidCredentialsException.invalidCredentials)) {
            exceptionMessage = "Credentials not valid. Please ensure " + context.getApplicationInfo().packageName
                    + " is registered in our portal, with its own clientId/clientSecret\n - ClientId used: " + clientId;
        } else {
            exceptionMessage = exception.getMessage();
            if (exceptionMessage == null) {
                exceptionMessage = "Unknown";
            }
        }
        Log.w("WeplanSdk", builder.append(exceptionMessage).append('\n').toString(), null);
        new Handler(Looper.getMainLooper()).post(new TaggedRunnable(exception, 2));
    }

    /**
     * When the enable flag is off, this schedules SdkJobAction type 3 on the executor and logs
     * nothing. Otherwise it logs "apiKey:clientId", adding ":appUserId" when a non-empty user id
     * is stored: key "k", client "c" and user "u" give "k:c:u", and without a user they give
     * "k:c". It then posts CallbackRunnable(15) to the main thread.
     */
    public final void logInitialized(Context context, String clientId) {
        if (!isSdkEnabled(context)) {
            SdkExecutor.execute(this, new SdkJobAction(context, 3));
            return;
        }
        StringBuilder builder = new StringBuilder("WeplanSdk has been initialized successfully\n - osVersion: ")
                .append(Build.VERSION.SDK_INT).append("\n - sdkVersion: 5.0.9\n - clientId: ").append(clientId)
                .append("\n - package: ").append(context.getApplicationInfo().packageName).append("\n - info: ");
        SdkCredentials credentials = SdkProvider.getAccountRepository(context).getSdkAccount().getCredentials();
        Object value = new PreferencesLazy(context, 1).lazyValue.getValue();
        SharedPreferences accountPreferences = (SharedPreferences) value;
        String appUserId = "";
        String storedUserId = accountPreferences.getString("app_user_id", "");
        // Keeps appUserId non-null even if a null string was stored, so the length check below
        // cannot fail.
        if (storedUserId != null) {
            appUserId = storedUserId;
        }
        new SdkPlaceholder();
        String info = credentials.getApiKey() + ":" + credentials.getClientId();
        Log.i("WeplanSdk", builder.append(appUserId.length() > 0 ? info + ":" + appUserId : info).toString());
        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(15));
    }
}
