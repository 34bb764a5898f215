/*
 * Produces one of many unrelated objects on demand: invoke switches on the id fixed at
 * construction and builds the matching value. These range from a codec, a tier-to-profile map,
 * MIME-type lists, a configured parser, a timestamp and several module and entity instances to
 * camera stream-combination lists and a boolean brand check. Any id without its own case,
 * including negative ones, falls to the default branch, which reads a system property and returns
 * the set of bit indices it encodes. Most cases allocate a new object per call and nothing is
 * cached in the provider, so a caller that needs one shared instance must keep the result itself.
 */
package app.maps;

import android.os.Build;

import androidx.camera.core.internal.compat.quirk.BackportedFixQuirk;

import camera.config.ConfigHolder;
import camera.config.FixSource;

import app.datetime.ZonedMoment;
import app.service.SdkService;
import app.telemetry.NetworkInfoDeserializer;
import app.telemetry.ResourceTimingDeserializer;

import base.ClassBinding;
import base.Done;
import base.LazyValue;
import builders.GrowableList;
import builders.GrowableListIterator;
import builders.GrowableSet;
import cache.CacheModule;
import codec.MimeTable;
import codec.ProfileMap;
import codec.ProfileMapBuilder;
import collect.ArrayLists;
import collect.EmptyResultSet;
import collect.ErrorWrapper;
import collect.MapUtils;
import collect.ResultWrapper;
import collect.SetResults;
import combos.StreamCombo;
import combos.StreamDefaults;
import combos.StreamFormat;
import combos.StreamSize;

import com.zalrobex.min.sdk.ConnectivityReceiver;
import com.zalrobex.min.sdk.Measurement2;
import com.zalrobex.min.sdk.PageTimings;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.GlobalThroughputEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.IndoorEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LatencyHttpEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationCellEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PhoneCallEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PingEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SpeedTestEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.TraceRouteEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.VideoEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WebEntity;
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.YoutubeEntity;

import functions.Producer;
import index.IndexModule;
import profiles.GroupEditor;
import quality.Tier;
import queue.QueueModule;
import session.SessionCodeFormatter;
import state.StateModule;
import streams.StreamConfigs;
import surfaces.SurfaceCombos;
import text.StringUtils2;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ServiceProvider implements Producer {
    /**
     * Branch selector read by invoke; 0 to 26 have their own cases, and every other value,
     * negative ones included, reaches the default branch.
     */
    public final int id;

    // Always builds the backported-fix index set (default branch).
    public ServiceProvider(FixSource fixSource) {
        this.id = 27;
    }

    /**
     * No range check is made, so an unknown id only shows its effect when invoke runs the default
     * branch.
     */
    public ServiceProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Declared up front but used only by the bit-scanning loop of the default branch.
        int nextSetBit;
        int kind = this.id;
        switch (kind) {
            case 0:
                return new WireCodec();
            case 1:
                // Builds six tier bindings, each a ClassBinding of a Tier and a ProfileMap
                // assembled from a fresh ProfileMapBuilder. Every builder follows the same steps:
                // fetch group 0, and sometimes group 1, from its LinkedHashMap; create and store
                // an empty group map if none is there; then let a GroupEditor for that group key
                // put a MIME list with its profile set. The LinkedHashMap keeps group 0 ahead of
                // group 1 in iteration order.
                String baseMime = MimeTable.MIME_BASE;
                ProfileMapBuilder fullBuilder = new ProfileMapBuilder();
                Integer fullPrimaryKey = 0;
                LinkedHashMap fullGroups = fullBuilder.groups;
                Object fullPrimary = fullGroups.get(fullPrimaryKey);
                if (fullPrimary == null) {
                    fullPrimary = new LinkedHashMap();
                    fullGroups.put(fullPrimaryKey, fullPrimary);
                }
                Map fullPrimaryMap = (Map) fullPrimary;
                GroupEditor fullPrimaryEditor = new GroupEditor(0, fullPrimaryMap, 13);
                // The full tier's primary group lists three literal video types before the shared
                // base, restricted, common and extended MIME constants, and maps all of them to
                // the base profiles.
                List fullPrimaryMimes = ArrayLists.of(new String[]{"video/avc", "video/mp4v-es", "video/3gpp", MimeTable.MIME_BASE, MimeTable.MIME_RESTRICTED, MimeTable.MIME_COMMON, MimeTable.MIME_EXTENDED});
                String baseMime1 = MimeTable.MIME_BASE;
                fullPrimaryEditor.put(fullPrimaryMimes, MimeTable.baseProfiles());
                Integer fullAlternateKey = 1;
                Object fullAlternate = fullGroups.get(fullAlternateKey);
                if (fullAlternate == null) {
                    fullAlternate = new LinkedHashMap();
                    fullGroups.put(fullAlternateKey, fullAlternate);
                }
                Map fullAlternateMap = (Map) fullAlternate;
                GroupEditor fullAlternateEditor = new GroupEditor(1, fullAlternateMap, 13);
                // Group 1 of the full tier pairs a literal VP8 type and the alternate constant
                // with the alternate profiles.
                List fullAlternateMimes = ArrayLists.of(new String[]{"video/x-vnd.on2.vp8", MimeTable.MIME_ALTERNATE});
                String baseMime2 = MimeTable.MIME_BASE;
                fullAlternateEditor.put(fullAlternateMimes, MimeTable.alternateProfiles());
                ProfileMap fullProfiles = new ProfileMap(fullGroups);
                ClassBinding fullBinding = new ClassBinding(Tier.FULL, fullProfiles);
                ProfileMapBuilder standardBuilder = new ProfileMapBuilder();
                Integer standardPrimaryKey = 0;
                LinkedHashMap standardGroups = standardBuilder.groups;
                Object standardPrimary = standardGroups.get(standardPrimaryKey);
                if (standardPrimary == null) {
                    standardPrimary = new LinkedHashMap();
                    standardGroups.put(standardPrimaryKey, standardPrimary);
                }
                Map standardPrimaryMap = (Map) standardPrimary;
                GroupEditor standardPrimaryEditor = new GroupEditor(0, standardPrimaryMap, 13);
                // The standard tier keeps only base, common and extended in group 0 and has no
                // group 1.
                List standardPrimaryMimes = ArrayLists.of(new String[]{MimeTable.MIME_BASE, MimeTable.MIME_COMMON, MimeTable.MIME_EXTENDED});
                String baseMime3 = MimeTable.MIME_BASE;
                standardPrimaryEditor.put(standardPrimaryMimes, MimeTable.baseProfiles());
                ProfileMap standardProfiles = new ProfileMap(standardGroups);
                ClassBinding standardBinding = new ClassBinding(Tier.STANDARD, standardProfiles);
                ProfileMapBuilder standardAlternateBuilder = new ProfileMapBuilder();
                Integer standardAlternatePrimaryKey = 0;
                LinkedHashMap standardAlternateGroups = standardAlternateBuilder.groups;
                Object standardAlternatePrimary = standardAlternateGroups.get(standardAlternatePrimaryKey);
                if (standardAlternatePrimary == null) {
                    standardAlternatePrimary = new LinkedHashMap();
                    standardAlternateGroups.put(standardAlternatePrimaryKey, standardAlternatePrimary);
                }
                Map standardAlternatePrimaryMap = (Map) standardAlternatePrimary;
                GroupEditor standardAlternatePrimaryEditor = new GroupEditor(0, standardAlternatePrimaryMap, 13);
                List standardAlternatePrimaryMimes = ArrayLists.of(new String[]{MimeTable.MIME_BASE, MimeTable.MIME_COMMON, MimeTable.MIME_EXTENDED});
                String baseMime4 = MimeTable.MIME_BASE;
                standardAlternatePrimaryEditor.put(standardAlternatePrimaryMimes, MimeTable.baseProfiles());
                Integer standardAlternateSecondKey = 1;
                Object standardAlternateSecond = standardAlternateGroups.get(standardAlternateSecondKey);
                if (standardAlternateSecond == null) {
                    standardAlternateSecond = new LinkedHashMap();
                    standardAlternateGroups.put(standardAlternateSecondKey, standardAlternateSecond);
                }
                Map standardAlternateSecondMap = (Map) standardAlternateSecond;
                // Standard-alternate repeats the standard primary group and adds a group 1 that
                // holds only the alternate MIME constant.
                GroupEditor standardAlternateSecondEditor = new GroupEditor(1, standardAlternateSecondMap, 13);
                List standardAlternateSecondMimes = ErrorWrapper.singleList(MimeTable.MIME_ALTERNATE);
                String baseMime5 = MimeTable.MIME_BASE;
                standardAlternateSecondEditor.put(standardAlternateSecondMimes, MimeTable.alternateProfiles());
                ProfileMap standardAlternateProfiles = new ProfileMap(standardAlternateGroups);
                ClassBinding standardAlternateBinding = new ClassBinding(Tier.STANDARD_ALTERNATE, standardAlternateProfiles);
                ProfileMapBuilder basicBuilder = new ProfileMapBuilder();
                Integer basicPrimaryKey = 0;
                LinkedHashMap basicGroups = basicBuilder.groups;
                Object basicPrimary = basicGroups.get(basicPrimaryKey);
                if (basicPrimary == null) {
                    basicPrimary = new LinkedHashMap();
                    basicGroups.put(basicPrimaryKey, basicPrimary);
                }
                Map basicPrimaryMap = (Map) basicPrimary;
                GroupEditor basicPrimaryEditor = new GroupEditor(0, basicPrimaryMap, 13);
                // Basic narrows group 0 to base and common.
                List basicPrimaryMimes = ArrayLists.of(new String[]{MimeTable.MIME_BASE, MimeTable.MIME_COMMON});
                String baseMime6 = MimeTable.MIME_BASE;
                basicPrimaryEditor.put(basicPrimaryMimes, MimeTable.baseProfiles());
                ProfileMap basicProfiles = new ProfileMap(basicGroups);
                ClassBinding basicBinding = new ClassBinding(Tier.BASIC, basicProfiles);
                ProfileMapBuilder restrictedBuilder = new ProfileMapBuilder();
                Integer restrictedPrimaryKey = 0;
                LinkedHashMap restrictedGroups = restrictedBuilder.groups;
                Object restrictedPrimary = restrictedGroups.get(restrictedPrimaryKey);
                if (restrictedPrimary == null) {
                    restrictedPrimary = new LinkedHashMap();
                    restrictedGroups.put(restrictedPrimaryKey, restrictedPrimary);
                }
                Map restrictedPrimaryMap = (Map) restrictedPrimary;
                GroupEditor restrictedPrimaryEditor = new GroupEditor(0, restrictedPrimaryMap, 13);
                // Restricted maps only the restricted constant to the base profiles.
                List restrictedPrimaryMimes = ErrorWrapper.singleList(MimeTable.MIME_RESTRICTED);
                restrictedPrimaryEditor.put(restrictedPrimaryMimes, MimeTable.baseProfiles());
                ProfileMap restrictedProfiles = new ProfileMap(restrictedGroups);
                ClassBinding restrictedBinding = new ClassBinding(Tier.RESTRICTED, restrictedProfiles);
                ProfileMapBuilder fallbackBuilder = new ProfileMapBuilder();
                Integer fallbackPrimaryKey = 0;
                LinkedHashMap fallbackGroups = fallbackBuilder.groups;
                Object fallbackPrimary = fallbackGroups.get(fallbackPrimaryKey);
                if (fallbackPrimary == null) {
                    fallbackPrimary = new LinkedHashMap();
                    fallbackGroups.put(fallbackPrimaryKey, fallbackPrimary);
                }
                Map fallbackPrimaryMap = (Map) fallbackPrimary;
                // The fallback profile content is identical to the restricted tier's; only the
                // Tier key differs.
                new GroupEditor(0, fallbackPrimaryMap, 13).put(ErrorWrapper.singleList(MimeTable.MIME_RESTRICTED), MimeTable.baseProfiles());
                ProfileMap fallbackProfiles = new ProfileMap(fallbackGroups);
                // The six bindings are passed to MapUtils.fromPairs in order, from full to
                // restricted fallback.
                return MapUtils.fromPairs(new ClassBinding[]{fullBinding, standardBinding, standardAlternateBinding, basicBinding, restrictedBinding, new ClassBinding(Tier.RESTRICTED_FALLBACK, fallbackProfiles)});
            case 2:
                // Cases 2 and 3 return fixed audio MIME lists: a primary set here and an alternate
                // set in case 3.
                return ArrayLists.of(new String[]{"audio/mp4a-latm", "audio/3gpp", "audio/amr-wb"});
            case 3:
                return ArrayLists.of(new String[]{"audio/vorbis", MimeTable.MIME_AUDIO_ALTERNATE});
            case 4:
                com.google.gson.e_2 gsonConfig = new com.google.gson.e_2();
                gsonConfig.e(PageTimings.class, new NetworkInfoDeserializer());
                gsonConfig.e(Measurement2.class, new ResourceTimingDeserializer());
                return new com.google.gson.d_2(gsonConfig);
            case 5:
                // Only the millis value of a freshly built ZonedMoment is returned, boxed because
                // invoke returns Object.
                return new ZonedMoment(true).millis;
            case 6:
                return new StateModule();
            case 7:
                return new CacheModule();
            case 8:
                return new QueueModule();
            case 9:
                return new IndexModule();
            case 10:
                // Cases 10 to 20 each return a new, default-constructed entity instance, one
                // entity type per case.
                return new GlobalThroughputEntity();
            case 11:
                return new IndoorEntity();
            case 12:
                return new LatencyHttpEntity();
            case 13:
                return new LocationCellEntity();
            case 14:
                return new PhoneCallEntity();
            case 15:
                return new PingEntity();
            case 16:
                return new SpeedTestEntity();
            case 17:
                return new TraceRouteEntity();
            case 18:
                return new VideoEntity();
            case 19:
                return new WebEntity();
            case 20:
                return new YoutubeEntity();
            case 21:
                // Stream-combination list: two single PRIV streams at 1080p and 720p in 16:9 come
                // first. The SurfaceCombos.pairs results for nine size pairings follow, appended
                // in the order written, so list positions follow these lines.
                LazyValue lazyValue = SurfaceCombos.cached;
                ArrayList arrayList = new ArrayList();
                StreamCombo fullHdCombo = new StreamCombo();
                fullHdCombo.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamDefaults.DEFAULT_MODE));
                arrayList.add(fullHdCombo);
                StreamCombo hdCombo = new StreamCombo();
                hdCombo.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S720P_16_9, StreamDefaults.DEFAULT_MODE));
                arrayList.add(hdCombo);
                arrayList.addAll(SurfaceCombos.pairs(StreamSize.S1080P_16_9, StreamSize.MAXIMUM_16_9));
                arrayList.addAll(SurfaceCombos.pairs(StreamSize.S1080P_16_9, StreamSize.UHD));
                arrayList.addAll(SurfaceCombos.pairs(StreamSize.S1080P_16_9, StreamSize.S1440P_16_9));
                arrayList.addAll(SurfaceCombos.pairs(StreamSize.S1080P_16_9, StreamSize.S1080P_16_9));
                arrayList.addAll(SurfaceCombos.pairs(StreamSize.S720P_16_9, StreamSize.MAXIMUM_16_9));
                arrayList.addAll(SurfaceCombos.pairs(StreamSize.S720P_16_9, StreamSize.UHD));
                arrayList.addAll(SurfaceCombos.pairs(StreamSize.S720P_16_9, StreamSize.S1080P_16_9));
                // The last two pairings use 4:3 sizes against the 4:3 maximum and come after all
                // 16:9 pairings.
                arrayList.addAll(SurfaceCombos.pairs(StreamSize.X_VGA, StreamSize.MAXIMUM_4_3));
                arrayList.addAll(SurfaceCombos.pairs(StreamSize.S1080P_4_3, StreamSize.MAXIMUM_4_3));
                return arrayList;
            case 22:
                ArrayList arrayList2 = new ArrayList();
                StreamCombo pairCombo = new StreamCombo();
                // The first combo receives its PRIV 1080p config through
                // SessionCodeFormatter.addWithConfig, which is also given the same format, size
                // and mode as separate arguments.
                SessionCodeFormatter.addWithConfig(pairCombo, StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamDefaults.DEFAULT_MODE), StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamDefaults.DEFAULT_MODE);
                // nextCombo is the combo returned by addAndStartNext, which is handed the result
                // list and the first combo; the two PRIV streams added next go into nextCombo, not
                // into pairCombo.
                StreamCombo nextCombo = SessionCodeFormatter.addAndStartNext(arrayList2, pairCombo);
                nextCombo.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamDefaults.DEFAULT_MODE));
                nextCombo.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1440P_16_9, StreamDefaults.DEFAULT_MODE));
                arrayList2.add(nextCombo);
                // Two-stream combo pairing 1080p with UHD, both PRIV.
                StreamCombo uhdCombo = new StreamCombo();
                uhdCombo.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamDefaults.DEFAULT_MODE));
                uhdCombo.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.UHD, StreamDefaults.DEFAULT_MODE));
                arrayList2.add(uhdCombo);
                StreamCombo yuvCombo = new StreamCombo();
                yuvCombo.add(StreamConfigs.create(StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamDefaults.DEFAULT_MODE));
                // The YUV stream is added through addWithConfig after the PRIV stream, so this
                // combo mixes formats at the same 1080p size.
                SessionCodeFormatter.addWithConfig(yuvCombo, StreamConfigs.create(StreamFormat.YUV, StreamSize.S1080P_16_9, StreamDefaults.DEFAULT_MODE), StreamFormat.PRIV, StreamSize.S1080P_16_9, StreamDefaults.DEFAULT_MODE);
                arrayList2.add(yuvCombo);
                return arrayList2;
            case 23:
                LazyValue lazyValue2 = BackportedFixQuirk.a;
                return new ConfigHolder();
            case 24:
                int serviceFlag = SdkService.DEFAULT_FLAG;
                return new ConnectivityReceiver();
            case 25:
                int serviceFlag2 = SdkService.DEFAULT_FLAG;
                // Returns the shared Done.INSTANCE rather than a new object.
                return Done.INSTANCE;
            case 26:
                // Compares Build.BRAND with a fixed brand string, and the boolean is boxed for the
                // Object return.
                return Build.BRAND.equals("google");
            default:
                // Reads the comma-separated bit words of the backported-fix aliases and turns them into the set of set bit indices.
                String aliasList = "";
                // android.os.SystemProperties is not part of the public SDK, so its static
                // get(key, default) is reached by reflection. Any failure, including a missing
                // class or method, leaves aliasList at its initial value.
                try {
                    Class<?> systemProperties = Class.forName("android.os.SystemProperties");
                    Object property = systemProperties.getMethod("get", String.class, String.class)
                            .invoke(systemProperties, "ro.build.backported_fixes.alias_bitset.long_list", "");
                    // A null result is ignored, so aliasList keeps its starting value and the cast
                    // never sees null.
                    if (property != null) {
                        aliasList = (String) property;
                    }
                } catch (Exception e) {
                    // property not readable: keep the empty list
                }
                GrowableList values = ResultWrapper.newListBuilder();
                // The value is split on commas, and each part is parsed as a signed 64-bit word.
                List<String> parts = (List<String>) StringUtils2.split(new String(new char[]{','}), aliasList, 0);
                for (String part : parts) {
                    try {
                        values.add(Long.valueOf(Long.parseLong(part)));
                    } catch (NumberFormatException parseError) {
                        // The first part that does not parse stops the loop and keeps the words
                        // before it: for example, parts 5, x, 3 yield only the word 5.
                        break;
                    }
                }
                GrowableList built = ResultWrapper.build(values);
                // The array is sized from the built list's count and filled in list order by the
                // iterator loop below, which returns once the iterator is exhausted.
                long[] words = new long[built.count()];
                GrowableListIterator iterator = (GrowableListIterator) built.listIterator(0);
                int wordIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        // BitSet.valueOf is little-endian, so bit i of words[k] becomes index 64*k
                        // + i. For example, words 5 and 1 give indices 0, 2 and 64, and a word of
                        // -1 sets all 64 bits of its slot.
                        BitSet bits = BitSet.valueOf(words);
                        int size = bits.size();
                        // valueOf drops trailing zero words, so no words, or only zero words, give
                        // size 0 and return the shared EmptyResultSet instead of a new set;
                        // otherwise size, the bit capacity, sizes the GrowableSet.
                        if (size != 0) {
                            GrowableSet indices = new GrowableSet(size);
                            for (nextSetBit = bits.nextSetBit(0); nextSetBit >= 0; nextSetBit = bits.nextSetBit(nextSetBit + 1)) {
                                if (bits.get(nextSetBit)) {
                                    indices.add(Integer.valueOf(nextSetBit));
                                }
                                // Stops the loop before nextSetBit + 1 would overflow to a
                                // negative start index.
                                if (nextSetBit == Integer.MAX_VALUE) {
                                    break;
                                }
                            }
                            return SetResults.build(indices);
                        }
                        return EmptyResultSet.INSTANCE;
                    }
                    // Elements are read through Number.longValue into consecutive slots of words.
                    words[wordIndex] = ((Number) iterator.next()).longValue();
                    wordIndex++;
                }
        }
    }
}
