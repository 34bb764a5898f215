/*
 * Builds native objects from decoded argument lists and turns incoming replies into callback
 * results. The int kind chosen at construction selects the branch in both g and t, and it decides
 * what target is cast to, so each kind must be paired with a target of the matching class or the
 * cast throws ClassCastException. g reads a List whose entry at index 0 is an identifier and
 * rebuilds one object from the remaining entries. It registers that object with the registrar's
 * InstanceManager, then passes reply.t either vn.n_2.c(null) or a three-entry error list. t reads
 * a reply: a List with more than one entry is an error, a shorter List is a success, and anything
 * else is a channel-error. The outcome goes to the target callback or, for kind 1, only to the
 * log.
 */
package bridge;

import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Display;

import java.util.List;
import java.util.Map;

/**
 * Both fields are final and set once, so a handler's behaviour is fixed for its whole life. One
 * instance serves both implemented interfaces, so its kind must make sense for whichever of g or t
 * is actually called on it.
 */
public final class BridgeHandler implements bn.c_2, bn.b_2 {
    /**
     * Branch selector read by both g and t. In g, only 2, 12, 16 and 22 are handled explicitly,
     * and every other value needs an AppConfig target. In t, 1, 3 to 11, 13 to 15, 17 to 21, 23
     * and 25 to 28 are explicit. Any other value, such as 2, 12, 16, 22, 24 or anything above 28,
     * reaches t's default and needs a ResultCallback target.
     */
    public final int kind;
    /**
     * Holds a CameraApiHolder, AppConfig, InstanceRef, ResultCallback or ReplyCallback depending
     * on kind. It is stored as Object and cast inside each branch, so a wrong pairing surfaces
     * only when that branch runs.
     */
    public final Object target;

    /**
     * The target comes first and the kind second. Nothing here checks that the two belong
     * together; the casts in g and t are the only check.
     */
    public BridgeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Every decoding cast and getClass check runs before the try block. A null argument list, a
     * null entry or an entry of the wrong type therefore throws NullPointerException or
     * ClassCastException out of g, and reply.t is not called. Only failures raised while building
     * or registering the object are caught and answered. Each branch that returns normally calls
     * reply.t exactly once.
     */
    @Override
    public void g(Object obj, a1.x_2 reply) {
        // Receives vn.n_2.c(null) after a successful registration, or the list built by vn.o_2.g
        // after a failure. Every branch assigns it on both paths before reply.t reads it.
        List errorMap;
        switch (this.kind) {
            // Kind 2 expects a single-entry list holding only the identifier. It registers a new
            // ApiHolderInstance built around the CameraApiHolder target.
            case 2: {
                CameraApiHolder cameraApiHolder = (CameraApiHolder) this.target;
                // Called only for its side effect: it throws NullPointerException when obj is
                // null, before the List cast is tried.
                obj.getClass();
                Object obj3 = ((List) obj).get(0);
                // Rejects a null identifier at the element itself, before the Long cast and the
                // unboxing to long.
                obj3.getClass();
                // The entry must be a Long. An Integer here throws ClassCastException, because a
                // reference cast never widens.
                long longValue = (Long) obj3;
                try {
                    // Building the ApiHolderInstance and calling addInstance both happen inside
                    // the try, so a Throwable from either becomes an error reply.
                    cameraApiHolder.registrar.instanceManager.addInstance(longValue, new ApiHolderInstance(cameraApiHolder));
                    // Reached only when addInstance returned normally.
                    errorMap = vn.n_2.c(null);
                } catch (Throwable th) {
                    // A PigeonError keeps its own code, message and details, placed in that order
                    // in the array.
                    if (th instanceof PigeonError) {
                        PigeonError pigeonError = (PigeonError) th;
                        errorMap = vn.o_2.g(new Object[]{pigeonError.code, pigeonError.message, pigeonError.details});
                    } else {
                        // Any other Throwable is described by three strings. For example, an
                        // IllegalArgumentException with message bad and no cause gives
                        // IllegalArgumentException, then java.lang.IllegalArgumentException: bad,
                        // then Cause: null, Stacktrace: followed by the trace. String
                        // concatenation renders a null cause as the text null.
                        errorMap = vn.o_2.g(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)});
                    }
                }
                // One reply on either path, sent after the try so that the success and error cases
                // share it.
                reply.t(errorMap);
                return;
            }

            // Kind 12 expects three Long entries: the identifier, a lower bound and an upper
            // bound. It registers an android.util.Range of Integer.
            case 12: {
                CameraApiHolder cameraApiHolder = (CameraApiHolder) this.target;
                obj.getClass();
                List list = (List) obj;
                Object obj7 = list.get(0);
                obj7.getClass();
                long longValue = (Long) obj7;
                // Read by index, so the order on the wire fixes the meaning: index 1 is the lower
                // bound.
                Object obj8 = list.get(1);
                obj8.getClass();
                // Both bounds arrive as Long and are narrowed to int in the constructor call. Only
                // the low 32 bits survive, so 4294967297 becomes 1 and 2147483648 becomes
                // -2147483648.
                long lower = (Long) obj8;
                // Index 2 is the upper bound. A list with only two entries throws
                // IndexOutOfBoundsException here, outside the try.
                Object obj9 = list.get(2);
                obj9.getClass();
                long upper = (Long) obj9;
                try {
                    // Range throws IllegalArgumentException when lower is greater than upper. That
                    // happens inside the try, so a request with lower 30 and upper 15 gets an
                    // error reply and nothing is registered. The comparison runs on the narrowed
                    // values, so lower 4294967297 (which becomes 1) and upper 2 is accepted.
                    cameraApiHolder.registrar.instanceManager.addInstance(longValue, new Range<>((int) lower, (int) upper));
                    errorMap = vn.n_2.c(null);
                } catch (Throwable th) {
                    if (th instanceof PigeonError) {
                        PigeonError pigeonError = (PigeonError) th;
                        errorMap = vn.o_2.g(new Object[]{pigeonError.code, pigeonError.message, pigeonError.details});
                    } else {
                        errorMap = vn.o_2.g(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)});
                    }
                }
                reply.t(errorMap);
                return;
            }

            // Kind 16 expects the identifier, a width and a height, all Long, and registers an
            // android.util.Size.
            case 16: {
                CameraApiHolder cameraApiHolder = (CameraApiHolder) this.target;
                obj.getClass();
                List list = (List) obj;
                Object obj12 = list.get(0);
                obj12.getClass();
                long longValue = (Long) obj12;
                Object obj13 = list.get(1);
                obj13.getClass();
                // Narrowed to int in the constructor call below, with the same low-32-bit
                // truncation as the range bounds. For example, 4294967936 becomes 640.
                long width = (Long) obj13;
                Object obj14 = list.get(2);
                obj14.getClass();
                // Index 2 is the height, so swapping the two entries produces a transposed Size
                // without any error.
                long height = (Long) obj14;
                try {
                    // This code makes no range check on width or height; the narrowed int values
                    // go to Size as they are.
                    cameraApiHolder.registrar.instanceManager.addInstance(longValue, new Size((int) width, (int) height));
                    errorMap = vn.n_2.c(null);
                } catch (Throwable th) {
                    if (th instanceof PigeonError) {
                        PigeonError pigeonError = (PigeonError) th;
                        errorMap = vn.o_2.g(new Object[]{pigeonError.code, pigeonError.message, pigeonError.details});
                    } else {
                        errorMap = vn.o_2.g(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)});
                    }
                }
                reply.t(errorMap);
                return;
            }

            // Kind 22 expects the identifier and a Map. It registers whatever
            // CameraApiHolder.fromMap builds from that map.
            case 22: {
                CameraApiHolder cameraApiHolder = (CameraApiHolder) this.target;
                obj.getClass();
                List list = (List) obj;
                Object obj17 = list.get(0);
                obj17.getClass();
                long longValue = (Long) obj17;
                Object obj18 = list.get(1);
                obj18.getClass();
                // Only a null check and a Map cast happen here; the keys and value types inside
                // the map are left for fromMap to read.
                Map map = (Map) obj18;
                try {
                    // fromMap runs inside the try, so an exception it raises on unexpected map
                    // contents comes back as an error reply instead of leaving g.
                    cameraApiHolder.registrar.instanceManager.addInstance(longValue, CameraApiHolder.fromMap(map));
                    errorMap = vn.n_2.c(null);
                } catch (Throwable th) {
                    if (th instanceof PigeonError) {
                        PigeonError pigeonError = (PigeonError) th;
                        errorMap = vn.o_2.g(new Object[]{pigeonError.code, pigeonError.message, pigeonError.details});
                    } else {
                        errorMap = vn.o_2.g(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)});
                    }
                }
                reply.t(errorMap);
                return;
            }

            // Reached by every kind other than 2, 12, 16 and 22, and needs an AppConfig target. It
            // expects four entries: the identifier as a Long, a k0.t_2 value, and two Doubles.
            default: {
                AppConfig appConfig = (AppConfig) this.target;
                obj.getClass();
                List list = (List) obj;
                Object obj19 = list.get(0);
                obj19.getClass();
                long longValue = (Long) obj19;
                Object obj20 = list.get(1);
                obj20.getClass();
                // The second entry must already be a k0.t_2 object; it is cast directly rather
                // than looked up by identifier.
                k0.t_2 cameraInfo = (k0.t_2) obj20;
                Object obj21 = list.get(2);
                obj21.getClass();
                // Both Doubles are narrowed to float when passed on. A value such as 0.1 becomes
                // the nearest float, and doubles beyond float range become infinity.
                double doubleValue = (Double) obj21;
                Object obj22 = list.get(3);
                obj22.getClass();
                double doubleValue2 = (Double) obj22;
                try {
                    // The registrar and its InstanceManager are read inside the try, so a failure
                    // at this point is reported through the error list too.
                    CameraActivity cameraActivity = appConfig.registrar;
                    InstanceManager instanceManager = cameraActivity.instanceManager;
                    // The display is looked up through the registrar on every call; this class
                    // keeps no copy of it.
                    Display display = cameraActivity.findDisplay();
                    // A null display becomes an IllegalStateException, which the catch reports as
                    // IllegalStateException, then java.lang.IllegalStateException: A Display could
                    // not be retrieved., then Cause: null, Stacktrace: followed by the trace.
                    // Because the check comes before construction, nothing is registered in that
                    // case.
                    if (display == null) {
                        throw new IllegalStateException("A Display could not be retrieved.");
                    }
                    // The object is built from the display, the k0.t_2 value and the two floats in
                    // that order, then registered under the identifier read from index 0.
                    instanceManager.addInstance(longValue, new k0.h0_2(display, cameraInfo, (float) doubleValue, (float) doubleValue2));
                    errorMap = vn.n_2.c(null);
                } catch (Throwable th) {
                    if (th instanceof PigeonError) {
                        PigeonError pigeonError = (PigeonError) th;
                        errorMap = vn.o_2.g(new Object[]{pigeonError.code, pigeonError.message, pigeonError.details});
                    } else {
                        errorMap = vn.o_2.g(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)});
                    }
                }
                reply.t(errorMap);
                return;
            }
        }
    }

    /**
     * A List with more than one entry is an error: code and message come from indices 0 and 1 and
     * are null-checked, while details at index 2 may be null. A List with zero or one entry is a
     * success. Anything that is not a List, including null because instanceof is false for null,
     * means the channel could not be reached. Nothing here is inside a try, so a null code, a null
     * message or a non-String entry throws out of t.
     */
    @Override
    public void t(Object obj) {
        switch (this.kind) {
            // Kind 1 has no callback to notify. The target is an InstanceRef whose identifier is
            // used only in the log text. Both failure paths log at error level under the tag
            // PigeonProxyApiRegistrar, and a list of size zero or one logs nothing.
            case 1: {
                // The identifier is read before the reply is examined, so a target that is not an
                // InstanceRef throws ClassCastException even when the reply is a success.
                long identifier = ((InstanceRef) this.target).identifier;
                if (obj instanceof List) {
                    List list = (List) obj;
                    // The error test is more than one entry; a single-entry list falls through and
                    // logs nothing.
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        // details has no getClass guard, so a null at index 2 is accepted and
                        // passed to PigeonError as null.
                        String details = (String) list.get(2);
                        PigeonError pigeonError = new PigeonError(code, message, details);
                        new un.n_2(pigeonError);
                        // The message ends with the identifier, so identifier 42 produces a log
                        // line ending in 42; the error code and message received are not included.
                        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
                    }
                } else {
                    // For a non-List reply, the error uses code channel-error, a message quoting
                    // the channel name, and empty details. Only the identifier line is logged.
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.PigeonInternalInstanceManager.removeStrongReference'.",
                            "");
                    new un.n_2(pigeonError);
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + identifier);
                }
                return;
            }

            // Kind 3, like every kind whose target is a ResultCallback, gives callback.invoke each
            // outcome wrapped in un.o_2. An error is wrapped in un.n_2 around the PigeonError, and
            // a success is un.u_2.a. Every reply that does not throw leads to exactly one invoke.
            case 3: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    // An error needs more than one entry; the contents of a shorter list are never
                    // read.
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        // For example, the reply list E, msg, null becomes a PigeonError with code
                        // E, message msg and null details, delivered inside un.n_2 inside un.o_2.
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        // An empty or single-entry list counts as success whatever it contains.
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    // A non-List reply, null included, becomes a channel-error with empty details;
                    // the message quotes the channel for this kind.
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.AspectRatioStrategy.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 4 produces the same three outcomes as the ResultCallback kinds, but its target
            // must be a ReplyCallback. The cast comes first, so a ResultCallback target throws
            // ClassCastException before the reply is even read.
            case 4: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    // For example, a one-entry list is a success here, so the callback receives
                    // un.o_2 wrapping un.u_2.a.
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    // The channel-error path sets the code and empty details exactly as the other
                    // kinds do; only the channel quoted in the message changes.
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 5 uses a ReplyCallback target, and its error, success and channel-error
            // handling is the same as for kind 4.
            case 5: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        // Code and message must both be non-null Strings, or getClass or the cast
                        // throws before invoke is reached.
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraControl.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 6 uses a ReplyCallback target, with one invoke per reply on each of the three
            // paths.
            case 6: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        // The PigeonError is built from three entries, so its details field comes
                        // straight from index 2.
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.Camera2CameraInfo.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 7 uses a ReplyCallback target. For example, a null reply takes the
            // channel-error path because the instanceof test fails.
            case 7: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristics.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 8 uses a ReplyCallback target. An empty list is a success, and its absence of
            // entries is never inspected.
            case 8: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraCharacteristicsKey.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 9 uses a ResultCallback target and wraps each outcome in un.o_2 as kind 3 does.
            case 9: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        // For example, the reply list E, msg, d delivers un.o_2 wrapping un.n_2
                        // around a PigeonError with code E, message msg and details d.
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraControl.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 10 uses a ReplyCallback target; a ResultCallback here would fail at the cast.
            case 10: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraInfo.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 11 uses a ResultCallback target, with the same outcome rules as kind 3.
            case 11: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraIntegerRange.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 13 uses a ReplyCallback target, with the same outcome rules as kind 4.
            case 13: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraPermissionsError.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 14 uses a ReplyCallback target, with one invoke per reply.
            case 14: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraSelector.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 15 uses a ResultCallback target. Kind 16 has no branch in this method and
            // reaches the default.
            case 15: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraSize.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 17 uses a ResultCallback target.
            case 17: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraState.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 18 uses a ResultCallback target; a single-entry list is a success.
            case 18: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CameraStateStateError.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 19 uses a ResultCallback target, and its details at index 2 may be null.
            case 19: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CaptureRequest.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 20 uses a ResultCallback target.
            case 20: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CaptureRequestKey.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 21 uses a ResultCallback target. Kind 22 has no branch in this method and
            // reaches the default.
            case 21: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.CaptureRequestOptions.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 23 uses a ReplyCallback target, the last kind in this method with that type.
            case 23: {
                ReplyCallback callback = (ReplyCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.DisplayOrientedMeteringPointFactory.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 25 uses a ResultCallback target. Kind 24 has no branch in this method and
            // reaches the default.
            case 25: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.ExposureState.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 26 uses a ResultCallback target.
            case 26: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.FallbackStrategy.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 27 uses a ResultCallback target.
            case 27: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.FocusMeteringAction.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Kind 28 uses a ResultCallback target.
            case 28: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.FocusMeteringActionBuilder.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }

            // Every kind not listed above reaches this branch and casts the target to
            // ResultCallback; this includes 2, 12, 16, 22, 24, zero, negatives and anything above
            // 28. Its channel-error message quotes one fixed channel whatever the kind was.
            default: {
                ResultCallback callback = (ResultCallback) this.target;
                if (obj instanceof List) {
                    List list = (List) obj;
                    if (list.size() > 1) {
                        Object first = list.get(0);
                        first.getClass();
                        String code = (String) first;
                        Object second = list.get(1);
                        second.getClass();
                        String message = (String) second;
                        String details = (String) list.get(2);
                        callback.invoke(new un.o_2(new un.n_2(new PigeonError(code, message, details))));
                    } else {
                        callback.invoke(new un.o_2(un.u_2.a));
                    }
                } else {
                    // The code and empty details match the other branches, so callers cannot tell
                    // these failures apart by code alone, only by the message.
                    PigeonError pigeonError = new PigeonError("channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.camera_android_camerax.FocusMeteringResult.pigeon_newInstance'.",
                            "");
                    callback.invoke(new un.o_2(new un.n_2(pigeonError)));
                }
                return;
            }
        }
    }
}
