/*
 * Computes one of four camera values on request, chosen by the fixed kind passed at construction,
 * from data held by the owner. Kind 0 scans the capability list for constant 9, kind 1 picks the
 * largest entry of the owner's high speed video sizes, and kind 2 wraps the scaler stream
 * configuration map in a holder with an output size filter. Any other kind reads the map back
 * through the owner's holder value and returns its high speed video sizes. Kinds 1 and higher
 * depend on values the owner exposes, so those must be obtainable when invoke runs.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import d0.b0_2;

import errors.Errors;

import geometry.SizeUtils;

import java.util.Iterator;
import java.util.List;

import jo.a_2;

import logging.CameraLog;

import metadata.CharacteristicsMetadata;

import output.OutputSizeFilter;

import streams.CameraCharacteristicsHolder;

import vn.m_2;
import vn.z_2;

public final class CameraSupplier implements a_2 {
    /**
     * Fixed per instance; 0, 1 and 2 pick their own branch and every other value takes the default
     * branch.
     */
    public final int kind;
    public final HighSpeedFpsRanges owner;

    public CameraSupplier(HighSpeedFpsRanges owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Whether the capabilities include 9 (constrained high speed video).
                b0_2 characteristics = this.owner.characteristics;
                CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
                int[] capabilities = (int[]) ((CharacteristicsMetadata) characteristics).get(key);
                boolean supported = false;
                // A device that reports no capability array yields false instead of failing.
                if (capabilities != null) {
                    for (int capability : capabilities) {
                        if (capability == 9) {
                            supported = true;
                            break;
                        }
                    }
                }
                return supported;
            }
            case 1: {
                // Largest high speed video size by area, or null when there is none.
                List sizes = (List) this.owner.highSpeedVideoSizes.getValue();
                boolean empty = sizes.isEmpty();
                Size largest = null;
                // An empty list is treated like a missing one, so the result is null rather than a
                // size.
                if (empty) {
                    sizes = null;
                }
                if (sizes != null) {
                    Iterator iterator = sizes.iterator();
                    if (iterator.hasNext()) {
                        Object maxElement = iterator.next();
                        // A single-element list returns that element without computing any area;
                        // with several, replacement needs a strictly larger area, so among equal
                        // areas the earliest element wins, e.g. two sizes with the same area keep
                        // the first one listed.
                        if (iterator.hasNext()) {
                            int maxArea = SizeUtils.area((Size) maxElement);
                            do {
                                Object element = iterator.next();
                                int area = SizeUtils.area((Size) element);
                                if (maxArea < area) {
                                    maxElement = element;
                                    maxArea = area;
                                }
                            } while (iterator.hasNext());
                        }
                        largest = (Size) maxElement;
                    } else {
                        Errors.noSuchElement();
                        largest = null;
                    }
                }
                return largest;
            }
            case 2: {
                b0_2 characteristics = this.owner.characteristics;
                CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                StreamConfigurationMap map = (StreamConfigurationMap) ((CharacteristicsMetadata) characteristics).get(key);
                CameraCharacteristicsHolder holder;
                // Without a map no filter is built and the caller receives null, so consumers of
                // this value must handle null.
                if (map != null) {
                    holder = new CameraCharacteristicsHolder(map, new OutputSizeFilter(characteristics));
                } else {
                    // The failure is only logged; nothing is thrown.
                    CameraLog.error("Cannot retrieve SCALER_STREAM_CONFIGURATION_MAP");
                    holder = null;
                }
                return holder;
            }
            default: {
                // High speed video sizes from the stream configuration map, empty when unavailable.
                StreamConfigurationMap map = (StreamConfigurationMap) ((CameraCharacteristicsHolder) this.owner.streamConfigurationMap.getValue()).config.map;
                Size[] highSpeedVideoSizes;
                if (map != null) {
                    highSpeedVideoSizes = map.getHighSpeedVideoSizes();
                } else {
                    highSpeedVideoSizes = null;
                }
                // A null array from the map, or a missing map, gives z_2.a instead of null.
                return highSpeedVideoSizes != null ? m_2.s(highSpeedVideoSizes) : z_2.a;
            }
        }
    }
}
