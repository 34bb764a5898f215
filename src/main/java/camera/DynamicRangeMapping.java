/*
 * Fills two static lookup tables at class load that relate long dynamic range profile constants to
 * ApiRequest ranges, and uses them to pick a constant the device supports. The forward table maps
 * each constant to one range, while the reverse table maps each range to an ordered candidate
 * list. STANDARD, HLG_10_BIT, HDR10_10_BIT and HDR10_PLUS_10_BIT each get one constant; the two
 * Dolby Vision ranges get four each. findSupportedProfile searches a range's candidates in list
 * order against the device's supported set.
 */
package camera;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import lists.ListFactory;
import lists.SingleLists;

import request.ApiRequest;

public abstract class DynamicRangeMapping {
    /**
     * Insertion ordered; several constants share one range, which is why this direction is
     * many-to-one.
     */
    public static final LinkedHashMap<Long, ApiRequest> longToProfile = new LinkedHashMap();
    /**
     * Each list's order is the preference order used by findSupportedProfile.
     */
    public static final LinkedHashMap<ApiRequest, List<Long>> profileToLongs = new LinkedHashMap();

    // Returns the first profile constant for the given range that the device supports, or null.
    public static Long findSupportedProfile(ApiRequest profile, DynamicRangeProfiles supported) {
        // A range with no entry returns null without asking the device for its supported set.
        List candidates = (List) profileToLongs.get(profile);
        if (candidates != null) {
            Set<Long> supportedProfiles = supported.getSupportedProfiles();
            for (Number number : (List<Number>) candidates) {
                long longValue = number.longValue();
                // Example: for DOLBY_VISION_10_BIT the candidates are 64, 128, 16, 32; if the
                // device supports 16 and 128, the result is 128 because it comes first in the
                // list.
                if (supportedProfiles.contains(longValue)) {
                    return longValue;
                }
            }
        }
        return null;
    }

    static {
        Long key = 1L;
        ApiRequest range = ApiRequest.STANDARD;
        longToProfile.put(key, range);
        List profiles = (List) SingleLists.of(key);
        profileToLongs.put(range, profiles);
        key = 2L;
        range = ApiRequest.HLG_10_BIT;
        longToProfile.put(key, range);
        profiles = (List) SingleLists.of(key);
        // Looks the range up through the entry just stored, so it resolves to HLG_10_BIT like the
        // other blocks.
        profileToLongs.put(longToProfile.get(key), profiles);
        key = 4L;
        range = ApiRequest.HDR10_10_BIT;
        longToProfile.put(key, range);
        profiles = (List) SingleLists.of(key);
        profileToLongs.put(range, profiles);
        key = 8L;
        range = ApiRequest.HDR10_PLUS_10_BIT;
        longToProfile.put(key, range);
        profiles = (List) SingleLists.of(key);
        profileToLongs.put(range, profiles);
        // The order 64, 128, 16, 32 is the search order, not numeric order.
        profiles = ListFactory.of(new Long[]{64L, 128L, 16L, 32L});
        Iterator iterator = profiles.iterator();
        range = ApiRequest.DOLBY_VISION_10_BIT;

        while (iterator.hasNext()) {
            Number profile = (Number) iterator.next();
            longToProfile.put(profile.longValue(), range);
        }

        profileToLongs.put(range, profiles);
        profiles = ListFactory.of(new Long[]{1024L, 2048L, 256L, 512L});
        iterator = profiles.iterator();
        range = ApiRequest.DOLBY_VISION_8_BIT;

        while (iterator.hasNext()) {
            Object profile = iterator.next();
            longToProfile.put(((Number) profile).longValue(), range);
        }

        profileToLongs.put(range, profiles);
    }
}
