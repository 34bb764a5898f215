/*
 * Packs many small deferred actions into one jo.a_2 implementation. The constructor fixes an
 * opcode and two untyped operands, and invoke casts first and second to the types that opcode
 * expects and runs its branch. Branches that only act (unregistering availability callbacks,
 * finishing a job, calling a dispatcher or a function) end at the shared return of Unit. Others
 * return a log String, an Integer track index or an h1.q_2 result. Any opcode outside 0 to 12
 * falls to the default branch, and an operand of the wrong type makes its cast throw
 * ClassCastException.
 */
package app.dispatch2;

import android.app.job.JobParameters;
import android.hardware.camera2.CameraManager;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Size;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.zalrobex.min.sdk.CameraAvailabilityListener;
import com.zalrobex.min.sdk.ConversionFunction;
import com.zalrobex.min.sdk.NetworkResourceTiming;
import com.zalrobex.min.sdk.PlainSaslClient;
import com.zalrobex.min.sdk.SignalSample;
import com.zalrobex.sdk.core.service.StartSdkJobService;
import com.google.android.gms.internal.measurement.r4_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

// Deferred action whose work is selected by the opcode.
public final class DispatchTask implements jo.a_2 {
    public final int opcode;

    public final Object first;

    public final Object second;

    @Override
    public final Object invoke() {
        int opcode2 = this.opcode;
        String str = null;
        un.u_2 unit = un.u_2.a;
        // obj2 is a local copy of second. Case 4 reuses it as a loop variable, which leaves the
        // field itself unchanged.
        Object obj = this.first;
        Object obj2 = this.second;
        switch (opcode2) {
            // Used by ActiveCamera's lease: hands the ActiveCamera in second to the dispatcher in
            // first.
            case 0:
                ((a0.d3_2) obj).invoke((ActiveCamera) obj2);
                break;
            // Cases 1 to 3 each unregister an availability callback. Case 1 takes a
            // CameraAvailabilityListener, case 2 reaches the CameraManager through a
            // CameraManagerHolder, and case 3 takes the manager directly.
            case 1:
                ((CameraManager) obj).unregisterAvailabilityCallback((CameraAvailabilityListener) obj2);
                break;
            case 2:
                CameraManagerHolder holder = (CameraManagerHolder) obj;
                CameraAvailabilityCallback callback = (CameraAvailabilityCallback) obj2;
                holder.cameraManager.unregisterAvailabilityCallback(callback);
                break;
            case 3:
                ((CameraManager) obj).unregisterAvailabilityCallback((CameraAvailabilityCallback) obj2);
                break;
            // Works out which requested features and which profiles this camera supports. Each
            // dead end (unknown camera, nothing required, no overlap, no usable profile size)
            // returns h1.q_2(0). Only a full match returns the supported set together with a
            // profile-to-size map.
            case 4:
                o1.d0_2 registry = (o1.d0_2) obj;
                h1.r_2 query = (h1.r_2) obj2;
                String cameraId = query.b;
                q0.k0_2 cameraCapabilities = query.c;
                registry.getClass();
                o1.c0_2 cameraInfo = o1.d0_2.a(cameraId);
                if (cameraInfo != null) {
                    Set required = cameraCapabilities.a();
                    required.getClass();
                    if (required.isEmpty()) {
                        return new h1.q_2(0);
                    }
                    LinkedHashMap featureRegistry = n1.g_2.a;
                    cameraId.getClass();
                    String featureTag = n1.c_2.a;
                    Set set = new LinkedHashSet();
                    // A feature counts as present only if some inner map holds a non-empty set for
                    // this cameraId; a null or empty set adds nothing to arrayList.
                    Iterator it2 = ((Map) n1.c_2.g.getValue()).entrySet().iterator();
                    while (it2.hasNext()) {
                        Map.Entry entry = (Map.Entry) it2.next();
                        k0.i0_2 feature = (k0.i0_2) entry.getKey();
                        n1.f_2 featureMap = (n1.f_2) entry.getValue();
                        featureMap.getClass();
                        List arrayList = new ArrayList();
                        Iterator it3 = featureMap.a.values().iterator();
                        while (it3.hasNext()) {
                            Set set2 = (Set) ((Map) it3.next()).get(cameraId);
                            if (set2 != null) {
                                arrayList.addAll(set2);
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            set.add(feature);
                        }
                    }
                    Set supported = vn.x_2.E(required, set);
                    if (supported.isEmpty()) {
                        return new h1.q_2(0);
                    }
                    // Output sizes for format 34 are put in a hash set, so each profile size test
                    // below is a set lookup.
                    List outputSizes = cameraCapabilities.q(34);
                    outputSizes.getClass();
                    int capacity = vn.g0_2.a(vn.p_2.m(outputSizes, 12));
                    Set sizeSet = new HashSet(capacity);
                    vn.x_2.V(outputSizes, sizeSet);
                    h1.g_2 profileCompanion = h1.u_2.a;
                    List allProfiles = h1.u_2.i;
                    List profiles = new ArrayList();
                    for (Object obj3 : allProfiles) {
                        if (obj3 instanceof h1.u_2) {
                            profiles.add(obj3);
                        }
                    }
                    List arrayList2 = new ArrayList();
                    Iterator it4 = profiles.iterator();
                    while (it4.hasNext()) {
                        h1.u_2 profile = (h1.u_2) it4.next();
                        List profileSizes = profile.d();
                        profileSizes.getClass();
                        // For each profile, the first size in the profile's own order that the
                        // camera both lists and accepts through cameraInfo.i wins. For example,
                        // sizes [A, B] where only B passes give the pair (profile, B). When no
                        // size passes, obj2 ends null and the profile is dropped.
                        Iterator it6 = profileSizes.iterator();
                        while (true) {
                            if (!it6.hasNext()) {
                                obj2 = null;
                                break;
                            }
                            obj2 = it6.next();
                            Size size = (Size) obj2;
                            if (sizeSet.contains(size) && cameraInfo.i(size.getWidth(), size.getHeight())) {
                                break;
                            }
                        }
                        un.m_2 pair = ((Size) obj2) != null ? new un.m_2(profile, (Size) obj2) : null;
                        if (pair != null) {
                            arrayList2.add(pair);
                        }
                    }
                    // If no profile kept a size, the result is h1.q_2(0) even though supported is
                    // non-empty.
                    Map map2 = vn.h0_2.g(arrayList2);
                    if (map2.isEmpty()) {
                        return new h1.q_2(0);
                    }
                    return new h1.q_2(supported, map2);
                }
                return new h1.q_2(0);
            case 5:
                // For example, name "X" and "Y" give "Returning settings of X -> Y".
                return "Returning settings of " + ((j9.c_2) obj).name() + " -> " + ((String) obj2);
            case 6:
                String str2 = (String) obj;
                ArrayList arrayList3 = (ArrayList) obj2;
                // Logs the current country ISO, whether the list is empty, and the list rendered
                // by vn.x_2.G with "," as separator.
                return LogBuilder.startBuilder("CurrentCountryIso: ", str2, ", ValidCountryListEmpty: ").append(arrayList3.isEmpty())
                        .append(", ValidCountryList: ").append(vn.x_2.G(arrayList3, ",", null, null, new ConversionFunction(22), 30))
                        .toString();
            case 7:
                List resources = (List) obj;
                NetworkResourceTiming timing = (NetworkResourceTiming) obj2;
                // The transfer size is divided by 1024 so it prints as KB.
                StringBuilder builder = new StringBuilder("ResourcesCount: ").append(resources.size()).append(", TransferSize: ");
                builder.append(timing.transferSizeTotal / 1024);
                builder.append("KB, Max Throughput: ");
                // scaledWeight over 1000000 is the figure printed as Mbps.
                double throughput = ((SignalSample) timing.detail).scaledWeight / 1000000;
                double rounded = -1.0;
                try {
                    // String.format uses the default locale, which can write a decimal comma, so
                    // the text goes through so.t_2.g with "," and "." before parsing. If parsing
                    // still throws, -1.0 is printed. For example, 12.3456 formats as "12.35" and
                    // prints 12.35.
                    rounded = Double.parseDouble(so.t_2.g(String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(throughput)}, 1)), ",", "."));
                } catch (Exception e) {
                }
                builder.append(rounded);
                builder.append(" Mbps");
                return builder.toString();
            case 8:
                // error and request may each be null. The code and description then print as
                // "null", and a missing request or URL leaves str null. p2, str and ')' go to
                // ni.b_2.m for the result.
                WebResourceError error = (WebResourceError) obj;
                WebResourceRequest request = (WebResourceRequest) obj2;
                StringBuilder p2 = new StringBuilder("Error on resource. [");
                p2.append(error != null ? Integer.valueOf(error.getErrorCode()) : null);
                p2.append("] ");
                p2.append(error != null ? (Object) error.getDescription() : null);
                p2.append(" (");
                if (request != null) {
                    Uri url = request.getUrl();
                    if (url != null) {
                        str = url.toString();
                    }
                }
                return ni.b_2.m(p2, str, ')');
            case 9:
                // Adds the track described by mediaFormat to the output reached through target.a
                // and returns its index. If q6.j_2 is thrown, it is passed to okhttp3.b_2.f and
                // the result is null.
                p1.b_2 target = (p1.b_2) obj;
                MediaFormat mediaFormat = (MediaFormat) obj2;
                q6.e_2 muxer = target.a;
                muxer.getClass();
                q6.g_2 trackDataOutput = (q6.g_2) muxer.d;
                org.slf4j.helpers.q_2.u(!muxer.a);
                int index;
                try {
                    // Keeps the catch clause below valid for the checked exception type.
                    if (false) {
                        throw (q6.j_2) null;
                    }
                    // -Float.MAX_VALUE serves as the absent-key default, so a missing
                    // "capture-rate" writes no metadata entry.
                    float f = e4.t_2.b(mediaFormat, "capture-rate", -Float.MAX_VALUE);
                    if (f != -Float.MAX_VALUE) {
                        String staticValue = e4.p0_2.a;
                        // The rate is stored as its float bits in 4 bytes, big-endian as
                        // ByteBuffer writes by default.
                        trackDataOutput.a(new f4.a_2("com.android.capture.fps", ByteBuffer.allocate(4).putInt(Float.floatToIntBits(f)).array(), 0, 23));
                    }
                    b4.s_2 format = e4.t_2.a(mediaFormat);
                    q6.i_2 tracks = trackDataOutput.c;
                    // Indices come from the counter f, post-incremented: with f at 2, the new
                    // track gets 2 and f becomes 3.
                    index = trackDataOutput.f;
                    trackDataOutput.f = index + 1;
                    tracks.getClass();
                    q6.k_2 track = new q6.k_2(index, format);
                    ArrayList trackList = tracks.c;
                    trackList.add(track);
                    // trackList is re-sorted after every add, so its order follows the ab.a_2(28)
                    // comparator rather than insertion.
                    Collections.sort(trackList, new ab.a_2(28));
                    trackDataOutput.d.add(track);
                } catch (q6.j_2 e) {
                    okhttp3.b_2.f(e);
                    return null;
                }
                return Integer.valueOf(index);
            case 10:
                so.k_2 regex = (so.k_2) obj;
                String input = (String) obj2;
                Matcher matcher = regex.a.matcher(input);
                // A Matcher of regex.a over input is handed, with 0 and input, to r4_2.a.
                return r4_2.a(matcher, 0, input);
            case 11:
                v.s0_2 source = (v.s0_2) obj;
                List items = (List) obj2;
                q0.g_2 defaultIniFileProvider = b0.h_2.a;
                return b0.h_2.a(source.a, items);
            case 12:
                StartSdkJobService service = (StartSdkJobService) obj;
                JobParameters params = (JobParameters) obj2;
                oj.a_2 companion = StartSdkJobService.Companion;
                // false tells JobScheduler that the job needs no reschedule.
                service.jobFinished(params, false);
                break;
            // For any other opcode, first is a one-argument function and second its event. Any
            // Throwable the function raises is printed and swallowed, and Unit is returned.
            default:
                jo.l function1 = (jo.l) obj;
                z9.a_2 event = (z9.a_2) obj2;
                try {
                    function1.invoke(event);
                    break;
                } catch (Throwable e2) {
                    e2.printStackTrace();
                    break;
                }
        }
        return unit;
    }

    /**
     * Fixes opcode 7, with the resource list and the timing as operands.
     */
    public DispatchTask(List list, NetworkResourceTiming networkResourceTiming, PlainSaslClient plainSaslClient) {
        this.opcode = 7;
        this.first = list;
        this.second = networkResourceTiming;
    }

    /**
     * General form; the caller must pair the opcode with operands of the types its case casts to.
     */
    public DispatchTask(int i, Object obj, Object obj2) {
        this.opcode = i;
        this.first = obj;
        this.second = obj2;
    }
}
