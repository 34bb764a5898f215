/*
 * Gathers unrelated helpers in one class that implements five callback interfaces. Each instance
 * carries a kind number, and provide() uses it to pick which stored flag or setting to read and
 * box, so the shared KIND_ constants act as ready-made selectors. The static helpers copy a Uri's
 * bytes into a fresh cache subdirectory, using sanitizeFileName and getFileExtension to build the
 * target name. resolveFeatureGroup builds a camera feature group from a session config by checking
 * use cases, then required features, then preferred features, in that order.
 */
package app.analytics;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.MimeTypeMap;

import com.google.android.gms.internal.measurement.a8_2;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.b8_2;
import com.google.android.gms.internal.measurement.c8_2;
import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.d8_2;
import com.google.android.gms.internal.measurement.d9_2;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.n8_2;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.p8;
import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.gms.internal.measurement.t9_2;
import com.google.android.gms.internal.measurement.w8_2;
import com.google.android.gms.internal.measurement.x8_2;
import com.google.firebase.perf.session.SessionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

import async.Results;
import camera.CaptureSessionConfig;
import camera.CaptureUseCase;
import camerainfo.CameraDetails;
import check.Requirements;
import collect.KeyedMap;
import collect.LongKeyedMap;
import features.CaptureFeature;
import flags.FeatureFlags;
import group.FeatureGroup;
import group.UseCaseType;
import group.UseCaseTypes;
import inject.ValueProvider;
import limits.SessionLimits;
import lists.EmptyLists;
import logging.DebugLog;
import resolution.Supported;
import resolution.Unsupported;
import resolution.UnsupportedUseCase;
import app.usecase.UseCaseMissing;
import resolver.GroupResolver;
import runtime.Branches;
import settings.BackoffPolicy;
import settings.SettingsParser;
import supply.ValueSupplier;
import system.Clock;
import task.OperationInput;
import task.TaskListener;

public final class FlagProvider implements BackoffPolicyFactory, TaskListener, ValueProvider, ValueSupplier, SettingsParser {
    public static final FlagProvider KIND_0 = new FlagProvider(0);
    public static final FlagProvider KIND_1 = new FlagProvider(1);
    public static final FlagProvider KIND_2 = new FlagProvider(2);
    public static final FlagProvider KIND_3 = new FlagProvider(3);
    public static final FlagProvider KIND_4 = new FlagProvider(4);
    public static final FlagProvider KIND_5 = new FlagProvider(5);
    public static final FlagProvider KIND_6 = new FlagProvider(6);
    public static final FlagProvider KIND_7 = new FlagProvider(7);
    public static final FlagProvider KIND_8 = new FlagProvider(8);
    public static final FlagProvider KIND_9 = new FlagProvider(9);
    public static final FlagProvider KIND_10 = new FlagProvider(10);
    public static final FlagProvider KIND_11 = new FlagProvider(11);
    public static final FlagProvider KIND_12 = new FlagProvider(12);
    public static final FlagProvider KIND_13 = new FlagProvider(13);
    public static final FlagProvider KIND_14 = new FlagProvider(14);
    public static final FlagProvider KIND_15 = new FlagProvider(15);
    public static final FlagProvider KIND_16 = new FlagProvider(16);
    public static final FlagProvider KIND_17 = new FlagProvider(17);
    /**
     * Selects the branch in provide(). Values 0 to 16 each have their own case, and every other
     * value takes the default branch, including 17 and the 22 set by the no-argument constructor.
     */
    public final int kind;

    /**
     * Uses kind 22, which provide() handles in its default branch.
     */
    public FlagProvider() {
        this(22);
        new KeyedMap();
        new SparseArray();
        new LongKeyedMap();
        new KeyedMap();
    }

    public FlagProvider(int kind) {
        this.kind = kind;
    }

    /**
     * Only kind is recorded, exactly as in the single-argument constructor.
     */
    public FlagProvider(Object source, int kind) {
        this.kind = kind;
    }

    /**
     * The JSON argument plays no part in the result, which comes entirely from
     * newBackoffPolicy(clock).
     */
    @Override
    public final BackoffPolicy create(Clock clock, JSONObject json) {
        return newBackoffPolicy(clock);
    }

    /**
     * Builds a policy from fixed values: SessionLimits(8), FeatureFlags(true, false, false), the
     * numbers 10.0, 1.2 and 60, and a first argument of System.currentTimeMillis() plus 3600000
     * ms. A call at t = 1000 ms therefore passes 3601000, one hour later.
     */
    public static BackoffPolicy newBackoffPolicy(Clock clock) {
        SessionLimits sessionLimits = new SessionLimits(8);
        FeatureFlags featureFlags = new FeatureFlags(true, false, false);
        return new BackoffPolicy(System.currentTimeMillis() + 3600000, sessionLimits, featureFlags, 10.0d, 1.2d, 60);
    }

    @Override
    public final Object get() {
        SessionManager instance = SessionManager.getInstance();
        b5_2.c(instance);
        return instance;
    }

    @Override
    public final OperationInput onResult(Object result) {
        return Results.forResult(Boolean.TRUE);
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0: {
                List keys = ConfigKeys.all;
                c8_2.b.get();
                // The Long is narrowed to int with a plain cast, so a value outside the int range
                // keeps only its low 32 bits; for example, 4294967297L becomes 1.
                return Integer.valueOf((int) ((Long) d8_2.q.b()).longValue());
            }
            case 1: {
                List keys = ConfigKeys.all;
                c8_2.b.get();
                // Unlike cases 0 and 2, this case returns the Long unchanged instead of narrowing
                // it to int.
                return (Long) d8_2.e0.b();
            }
            case 2: {
                List keys = ConfigKeys.all;
                c8_2.b.get();
                return Integer.valueOf((int) ((Long) d8_2.p.b()).longValue());
            }
            case 3: {
                List keys = ConfigKeys.all;
                c8_2.b.get();
                return (String) d8_2.a0.b();
            }
            case 4: {
                List keys = ConfigKeys.all;
                c8_2.b.get();
                return (String) d8_2.w0.b();
            }
            case 5: {
                List keys = ConfigKeys.all;
                c8_2.b.get();
                return Integer.valueOf((int) ((Long) d8_2.r0.b()).longValue());
            }
            case 6: {
                List keys = ConfigKeys.all;
                c8_2.b.get();
                return Integer.valueOf((int) ((Long) d8_2.X.b()).longValue());
            }
            case 7: {
                List keys = ConfigKeys.all;
                c8_2.b.get();
                return (Boolean) d8_2.c.b();
            }
            case 8: {
                List keys = ConfigKeys.all;
                p8 flagSet = (p8) o8_2.b.a.a;
                return (Boolean) p8.b.b();
            }
            case 9: {
                List keys = ConfigKeys.all;
                p8 flagSet = (p8) o8_2.b.a.a;
                return (Boolean) p8.c.b();
            }
            case 10: {
                List keys = ConfigKeys.all;
                t9_2 flagSet = (t9_2) s9_2.b.a.a;
                return (Boolean) t9_2.a.b();
            }
            case 11: {
                List keys = ConfigKeys.all;
                n8_2 flagSet = (n8_2) m8_2.b.a.a;
                return (Boolean) n8_2.b.b();
            }
            case 12: {
                List keys = ConfigKeys.all;
                c9_2.b.get();
                return (Boolean) d9_2.f.b();
            }
            case 13: {
                List keys = ConfigKeys.all;
                c9_2.b.get();
                return (Boolean) d9_2.h.b();
            }
            case 14: {
                List keys = ConfigKeys.all;
                c9_2.b.get();
                return (Boolean) d9_2.e.b();
            }
            case 15: {
                List keys = ConfigKeys.all;
                b8_2 flagSet = (b8_2) a8_2.b.a.a;
                return (Boolean) b8_2.a.b();
            }
            case 16: {
                List keys = ConfigKeys.all;
                c8_2.b.get();
                return Integer.valueOf((int) ((Long) d8_2.n0.b()).longValue());
            }
            // Reached for kind 17, kind 22 and any value without its own case; the Boolean is
            // unboxed and boxed again before being returned.
            default: {
                x8_2 flagSet = (x8_2) w8_2.b.a.a;
                return Boolean.valueOf(((Boolean) x8_2.a.b()).booleanValue());
            }
        }
    }

    /**
     * Keeps only the text after the last slash and turns each ".." into "_". For "dir/a..b.jpg",
     * the first pass gives "a_b.jpg" and the second pass leaves it unchanged; null input returns
     * null.
     */
    public static String sanitizeFileName(String name) {
        if (name == null) {
            return null;
        }
        for (String pattern : new String[]{"..", "/"}) {
            String[] parts = name.split("/");
            name = parts[parts.length - 1];
            // String.replace scans left to right without overlap, so "..." becomes "_.".
            name = name.replace(pattern, "_");
        }
        return name;
    }

    /**
     * Returns the extension with a leading dot, or null when none is found or any exception is
     * thrown, for example by a Uri whose getScheme() is null.
     */
    public static String getFileExtension(Context context, Uri uri) {
        String fileExtensionFromUrl;
        try {
            if (uri.getScheme().equals("content")) {
                // For content Uris, the content resolver's MIME type is mapped to an extension, so
                // image/png gives png.
                fileExtensionFromUrl = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            } else {
                // For other Uris, the path is rebuilt as a file URL and the extension is read from
                // its end, so /sdcard/a.jpeg gives jpeg.
                fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
        } catch (Exception unused) {
            return null;
        }
        if (fileExtensionFromUrl == null || fileExtensionFromUrl.isEmpty()) {
            return null;
        }
        // The extension is passed through sanitizeFileName before the dot is prepended, so "png"
        // becomes ".png".
        return "." + sanitizeFileName(fileExtensionFromUrl);
    }

    /**
     * Copies the Uri's content to cacheDir/<random UUID>/<name> and returns that path, or null on
     * IOException, SecurityException or IllegalArgumentException. The input stream is closed by
     * try-with-resources on every exit.
     */
    public static String copyUriToCache(Context context, Uri uri) {
        try (InputStream openInputStream = context.getContentResolver().openInputStream(uri)) {
            String uuid = UUID.randomUUID().toString();
            // A new UUID-named directory for each call keeps copies with the same display name
            // apart and gives the containment check below a fixed root.
            File file = new File(context.getCacheDir(), uuid);
            file.mkdir();
            file.deleteOnExit();
            // Asks only for the display-name column; a name is taken only when a first row exists.
            Cursor query = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            String fileName = null;
            if (query != null) {
                try {
                    if (query.moveToFirst() && query.getColumnCount() >= 1) {
                        fileName = sanitizeFileName(query.getString(0));
                    }
                } catch (Throwable error) {
                    // Closes the cursor before rethrowing and attaches any close failure as
                    // suppressed, the same way try-with-resources would.
                    try {
                        query.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
            }
            if (query != null) {
                query.close();
            }
            // The detected extension is computed whether or not a display name was found, because
            // both branches below use it.
            String fileExtension = getFileExtension(context, uri);
            if (fileName == null) {
                Log.w("FileUtils", "Cannot get file name for " + uri);
                // Without a display name, the file is named image_picker plus the detected
                // extension, falling back to .jpg.
                fileName = "image_picker".concat(fileExtension == null ? ".jpg" : fileExtension);
            } else if (fileExtension != null) {
                // Replace the existing extension with the detected one.
                int lastIndexOf = fileName.lastIndexOf(46);
                // 46 is the char code of '.'. With ".jpg" detected, "photo.heic" becomes
                // "photo.jpg", and a name with no dot such as "scan" just gets the extension
                // appended: "scan.jpg".
                if (lastIndexOf >= 0) {
                    fileName = fileName.substring(0, lastIndexOf);
                }
                fileName = fileName + fileExtension;
            }
            String path = new File(file, fileName).getPath();
            // Canonical paths resolve any ".." or links left in the name, so the prefix test
            // compares where the file really lands against the UUID directory.
            String canonicalPath = file.getCanonicalPath();
            File outputFile = new File(path);
            // Only write inside the cache subdirectory created above.
            if (!outputFile.getCanonicalPath().startsWith(canonicalPath)) {
                com.fasterxml.jackson.core.a_2.r("Trying to open path outside of the expected directory. File: ",
                        outputFile.getCanonicalPath(), " was expected to be within directory: ", canonicalPath,
                        ".");
                outputFile = null;
            }
            // Copies in 4096-byte chunks until read returns -1, then flushes before returning the
            // path.
            try (OutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = openInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                return outputFile.getPath();
            }
        } catch (IOException | SecurityException | IllegalArgumentException unused) {
            return null;
        }
    }

    /**
     * Returns the feature group for the session's use cases and features, or null when the config
     * requests no features. An undefined use case, or a required feature without its use cases,
     * surfaces as an IllegalArgumentException.
     */
    public static FeatureGroup resolveFeatureGroup(CaptureSessionConfig sessionConfig, CameraDetails cameraDetails) {
        GroupResolver resolver = new GroupResolver(cameraDetails);
        List preferredFeatures = (List) sessionConfig.preferredFeatures;
        DebugLog.log("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + cameraDetails.getLensFacing());
        Set requiredFeatures = (Set) sessionConfig.requiredFeatures;
        // With neither required nor preferred features there is nothing to resolve.
        if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
            return null;
        }
        List useCases = (List) sessionConfig.useCases;
        if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
            Requirements.error("Must have at least one required or preferred feature");
            return null;
        }
        Object result = null;
        // Use cases are checked before any feature, so an undefined use case is reported even when
        // features also lack use cases; only the first such use case is kept.
        for (Object item : useCases) {
            CaptureUseCase useCase = (CaptureUseCase) item;
            if (UseCaseTypes.typeOf(useCase) == UseCaseType.UNDEFINED) {
                result = new UnsupportedUseCase(useCase);
                break;
            }
        }
        if (result == null) {
            // Every required feature must have all the use cases it depends on. The first one that
            // doesn't ends the search, and its UseCaseMissing becomes the result.
            for (Object feature : requiredFeatures) {
                UseCaseMissing missing = GroupResolver.findMissingUseCases((CaptureFeature) feature, useCases);
                if (missing != null) {
                    result = missing;
                    break;
                }
            }
        }
        if (result == null) {
            ArrayList filteredFeatures = new ArrayList<>();
            // Preferred features are optional: one whose use cases are missing is logged and
            // dropped rather than failing the call. For example, preferred [A, B] with B lacking a
            // use case resolves with [A].
            for (Object feature : preferredFeatures) {
                UseCaseMissing missing = GroupResolver.findMissingUseCases((CaptureFeature) feature, useCases);
                if (missing != null) {
                    DebugLog.log("DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to " + missing);
                } else {
                    filteredFeatures.add(feature);
                }
            }
            DebugLog.log("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = " + filteredFeatures);
            // Reached only when neither check produced a result; the resolver receives the
            // surviving preferred list, then 0 and an empty list.
            result = resolver.resolve(sessionConfig, filteredFeatures, 0, EmptyLists.EMPTY);
        }
        // Only Supported carries a group to return; every other result kind ends in an error
        // below.
        if (result instanceof Supported) {
            FeatureGroup group = ((Supported) result).featureGroup;
            DebugLog.log("ResolvedFeatureGroup", "resolvedFeatureGroup = " + group);
            return group;
        }
        // UnsupportedUseCase and UseCaseMissing become IllegalArgumentException, with a message
        // naming either the use case or the required use cases and the feature needing them. Any
        // other result that isn't Unsupported goes to Branches.error().
        if (!(result instanceof Unsupported)) {
            if (result instanceof UnsupportedUseCase) {
                throw new IllegalArgumentException(((UnsupportedUseCase) result).useCase + " is not supported");
            }
            if (result instanceof UseCaseMissing) {
                UseCaseMissing missing = (UseCaseMissing) result;
                throw new IllegalArgumentException(missing.requiredUseCases + " must be added for " + missing.featureRequiring);
            }
            Branches.error();
            return null;
        }
        // A plain Unsupported result goes to Requirements.error, and null is returned only if that
        // call returns.
        Requirements.error("Feature group is not supported");
        return null;
    }
}
