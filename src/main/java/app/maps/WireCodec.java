/*
 * Converts the map layer's message and option objects to and from a tagged binary form by
 * extending BaseCodec. encode writes one tag byte per type, then a payload it produces by calling
 * itself again: an enum becomes its raw value widened to a long, and a composite object becomes a
 * wrapped array of its fields in a fixed order. decode reverses this. It reads the payload with
 * readValue, turns an enum's long back into a constant, and rebuilds each composite from list
 * indexes that must match encode's order. Values and tags that neither method recognizes go to the
 * superclass, so every new type needs a matching tag and field order in both methods.
 */
package app.maps;

import codec.BaseCodec;
import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;
import util.ErrorWrapper;
import util.ResultWrapper;

/**
 * Both methods fall back to the superclass for anything outside their own types, and both recurse
 * into themselves for payloads. This class therefore only adds a framing tag in front of content
 * that the superclass writes and reads.
 */
public class WireCodec extends BaseCodec {
    // Custom types are written with tags 129..180, which read back as the signed bytes -127..-76.
    @Override
    public final Object decode(byte tag, ByteBuffer buffer) {
        // Dispatches on the tag through a chain of comparisons. The list variable is shared by
        // every composite branch and stays null unless readValue returned a List. A recognized tag
        // whose payload is not a List yields null, either through an early return or by dropping
        // to the final return at the end. Any tag outside -127..-76 reaches super.decode. Calling
        // getClass() on an entry acts as a null check: a null entry throws NullPointerException at
        // once. Entries read without that call may be null, unless they are unboxed immediately.
        List list = null;
        // Tag 129 (-127) is MapType. The payload must read back as a Long, because the cast throws
        // ClassCastException for any other boxed type.
        if (tag == -127) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                // Narrowing to int keeps only the low 32 bits. A raw value of 4294967297L becomes
                // 1 and matches the constant whose getRaw() is 1. Every enum branch below narrows
                // the same way.
                int value = (int) raw.longValue();
                // values() yields the constants in declaration order, and the loop returns the
                // first whose raw value matches. If two constants shared a raw value, the later
                // one could never be decoded.
                for (MapType mapType : MapType.values()) {
                    if (mapType.getRaw() == value) {
                        return mapType;
                    }
                }
            }
            // Reached for a null payload or for a raw value that no constant carries. The caller
            // receives null rather than an exception, so callers must handle a null enum.
            return null;
        }
        // Tag 130 (-126) is LayerType, decoded with the same Long-to-constant lookup as MapType.
        if (tag == -126) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int value = (int) raw.longValue();
                for (LayerType layerType : LayerType.values()) {
                    if (layerType.getRaw() == value) {
                        return layerType;
                    }
                }
            }
            return null;
        }
        // Tag 131 (-125) is CollisionBehavior. It uses the same lookup and returns null for an
        // unknown raw value. The -101 marker branch expects this result as its last entry.
        if (tag == -125) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int value = (int) raw.longValue();
                for (CollisionBehavior collisionBehavior : CollisionBehavior.values()) {
                    if (collisionBehavior.getRaw() == value) {
                        return collisionBehavior;
                    }
                }
            }
            return null;
        }
        // Tag 132 (-124) is JointType. The -99 polyline branch casts its entry 4 to this type, so
        // that entry must come back through this branch.
        if (tag == -124) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int value = (int) raw.longValue();
                for (JointType jointType : JointType.values()) {
                    if (jointType.getRaw() == value) {
                        return jointType;
                    }
                }
            }
            return null;
        }
        // Tag 133 (-123) is CapType. The -98 Cap branch requires this constant as its first entry.
        if (tag == -123) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int value = (int) raw.longValue();
                for (CapType capType : CapType.values()) {
                    if (capType.getRaw() == value) {
                        return capType;
                    }
                }
            }
            return null;
        }
        // Tag 134 (-122) is CameraOwner. The -97 branch needs it as a non-null first entry.
        if (tag == -122) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int value = (int) raw.longValue();
                for (CameraOwner cameraOwner : CameraOwner.values()) {
                    if (cameraOwner.getRaw() == value) {
                        return cameraOwner;
                    }
                }
            }
            return null;
        }
        // Tag 135 (-121) is MarkerType. It appears as entry 18 of the map configuration list,
        // where null is also accepted.
        if (tag == -121) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int value = (int) raw.longValue();
                for (MarkerType markerType : MarkerType.values()) {
                    if (markerType.getRaw() == value) {
                        return markerType;
                    }
                }
            }
            return null;
        }
        // Tag 136 (-120) is LevelPickerMode, the last enum tag. Every tag after this one carries a
        // list payload instead of a bare long.
        if (tag == -120) {
            Long raw = (Long) readValue(buffer);
            if (raw != null) {
                int value = (int) raw.longValue();
                for (LevelPickerMode levelPickerMode : LevelPickerMode.values()) {
                    if (levelPickerMode.getRaw() == value) {
                        return levelPickerMode;
                    }
                }
            }
            return null;
        }
        // Tag 137 (-119) is CameraPosition, built from four required entries in the order encode
        // writes them: bearing at 0, target at 1, tilt at 2, zoom at 3.
        if (tag == -119) {
            Object readValue = readValue(buffer);
            // Only a List is accepted. Any other payload leaves list null, and for this branch
            // control drops through to the final return null instead of returning early.
            if (readValue instanceof List) {
                list = (List) readValue;
            }
            if (list != null) {
                Object obj2 = list.get(0);
                // getClass() is used only for its NullPointerException on a null entry, which
                // fails the decode before the cast and unboxing run.
                obj2.getClass();
                double doubleValue = ((Double) obj2).doubleValue();
                Object obj3 = list.get(1);
                obj3.getClass();
                // The cast works only when readValue has already handed back entry 1 rebuilt as a
                // MeasurementComponents object. A raw list at that position throws
                // ClassCastException.
                MeasurementComponents measurementComponents = (MeasurementComponents) obj3;
                Object obj4 = list.get(2);
                obj4.getClass();
                double doubleValue2 = ((Double) obj4).doubleValue();
                Object obj5 = list.get(3);
                obj5.getClass();
                return new CameraPosition(doubleValue, measurementComponents, doubleValue2, ((Double) obj5).doubleValue());
            }
        } else {
            // Tag 138 (-118) is CameraMoveMessage. Entry 0 is passed on as a plain Object, so any
            // non-null element type is accepted here.
            if (tag == -118) {
                Object readValue2 = readValue(buffer);
                if (readValue2 instanceof List) {
                    list = (List) readValue2;
                }
                // Unlike the -119 branch, these branches return null directly on a missing list
                // rather than falling through. The result is the same.
                if (list == null) {
                    return null;
                }
                Object obj6 = list.get(0);
                obj6.getClass();
                return new CameraMoveMessage(obj6);
            }
            // Tag 139 (-117) is CameraPositionUpdateMessage. Its one entry must already be a
            // CameraPosition, meaning it was written with tag 137 inside the payload.
            if (tag == -117) {
                Object readValue3 = readValue(buffer);
                if (readValue3 instanceof List) {
                    list = (List) readValue3;
                }
                if (list == null) {
                    return null;
                }
                Object obj7 = list.get(0);
                obj7.getClass();
                return new CameraPositionUpdateMessage((CameraPosition) obj7);
            }
            // Tag 140 (-116) is CameraUpdateNewLatLngMessage, wrapping one required
            // MeasurementComponents entry.
            if (tag == -116) {
                Object readValue4 = readValue(buffer);
                if (readValue4 instanceof List) {
                    list = (List) readValue4;
                }
                if (list == null) {
                    return null;
                }
                Object obj8 = list.get(0);
                obj8.getClass();
                return new CameraUpdateNewLatLngMessage((MeasurementComponents) obj8);
            }
            // Tag 141 (-115) is Logger2: bounds at index 0, padding at index 1, both required. A
            // missing list drops out of this else-if chain to the final return null.
            if (tag == -115) {
                Object readValue5 = readValue(buffer);
                if (readValue5 instanceof List) {
                    list = (List) readValue5;
                }
                if (list != null) {
                    Object obj9 = list.get(0);
                    obj9.getClass();
                    // The alias only holds entry 0 while entry 1 is checked. Both checks run
                    // before the constructor, so a null padding fails without building anything.
                    Object obj10 = obj9;
                    Object obj11 = list.get(1);
                    obj11.getClass();
                    return new Logger2((LatLngBounds) obj10, ((Double) obj11).doubleValue());
                }
            } else if (tag == -114) {
                Object readValue6 = readValue(buffer);
                if (readValue6 instanceof List) {
                    list = (List) readValue6;
                }
                if (list != null) {
                    Object obj12 = list.get(0);
                    obj12.getClass();
                    Object obj13 = obj12;
                    Object obj14 = list.get(1);
                    obj14.getClass();
                    return new CameraNewLatLngZoom((MeasurementComponents) obj13, ((Double) obj14).doubleValue());
                }
            } else if (tag == -113) {
                Object readValue7 = readValue(buffer);
                if (readValue7 instanceof List) {
                    list = (List) readValue7;
                }
                if (list != null) {
                    Object obj15 = list.get(0);
                    obj15.getClass();
                    Object obj16 = obj15;
                    Object obj17 = list.get(1);
                    obj17.getClass();
                    return new Listener(((Double) obj16).doubleValue(), ((Double) obj17).doubleValue());
                }
            } else if (tag == -112) {
                Object readValue8 = readValue(buffer);
                if (readValue8 instanceof List) {
                    list = (List) readValue8;
                }
                if (list != null) {
                    Object obj18 = list.get(0);
                    obj18.getClass();
                    return new CameraZoomAt(((Double) obj18).doubleValue(), (PlatformPoint) list.get(1));
                }
            } else if (tag == -111) {
                Object readValue9 = readValue(buffer);
                if (readValue9 instanceof List) {
                    list = (List) readValue9;
                }
                if (list != null) {
                    Object obj19 = list.get(0);
                    obj19.getClass();
                    return new CameraZoomUpdate(((Boolean) obj19).booleanValue());
                }
            } else if (tag == -110) {
                Object readValue10 = readValue(buffer);
                if (readValue10 instanceof List) {
                    list = (List) readValue10;
                }
                if (list != null) {
                    Object obj20 = list.get(0);
                    obj20.getClass();
                    return new CameraZoomTo(((Double) obj20).doubleValue());
                }
            } else if (tag == -109) {
                Object readValue11 = readValue(buffer);
                if (readValue11 instanceof List) {
                    list = (List) readValue11;
                }
                if (list != null) {
                    Object obj21 = list.get(0);
                    obj21.getClass();
                    Object obj22 = obj21;
                    Object obj23 = list.get(1);
                    obj23.getClass();
                    Object obj24 = obj23;
                    Object obj25 = list.get(2);
                    obj25.getClass();
                    Object obj26 = obj25;
                    Object obj27 = list.get(3);
                    obj27.getClass();
                    Object obj28 = obj27;
                    Object obj29 = list.get(4);
                    obj29.getClass();
                    Object obj30 = obj29;
                    Object obj31 = list.get(5);
                    obj31.getClass();
                    Object obj32 = obj31;
                    Object obj33 = list.get(6);
                    obj33.getClass();
                    Object obj34 = obj33;
                    Object obj35 = list.get(7);
                    obj35.getClass();
                    Object obj36 = obj35;
                    Object obj37 = list.get(8);
                    obj37.getClass();
                    return new PlatformTileOptions(((Boolean) obj22).booleanValue(), (PlatformColor) obj24, (PlatformColor) obj26, ((Boolean) obj28).booleanValue(), ((Long) obj30).longValue(), ((Double) obj32).doubleValue(), (MeasurementComponents) obj34, ((Double) obj36).doubleValue(), (String) obj37);
                }
            } else if (tag == -108) {
                Object readValue12 = readValue(buffer);
                if (readValue12 instanceof List) {
                    list = (List) readValue12;
                }
                if (list != null) {
                    Object obj38 = list.get(0);
                    obj38.getClass();
                    Object obj39 = obj38;
                    Object obj40 = list.get(1);
                    obj40.getClass();
                    Object obj41 = obj40;
                    // Entry 2 skips the getClass() check, so a null shape passes through while its
                    // neighbours may not be null.
                    Object obj42 = list.get(2);
                    Object obj43 = list.get(3);
                    obj43.getClass();
                    Object obj44 = obj43;
                    Object obj45 = list.get(4);
                    obj45.getClass();
                    return new PlatformCircleOptions((String) obj39, (List) obj41, (PlatformShape) obj42, ((Double) obj44).doubleValue(), ((Long) obj45).longValue(), (Double) list.get(5));
                }
            } else if (tag == -107) {
                Object readValue13 = readValue(buffer);
                if (readValue13 instanceof List) {
                    list = (List) readValue13;
                }
                if (list != null) {
                    Object obj46 = list.get(0);
                    obj46.getClass();
                    Object obj47 = obj46;
                    Object obj48 = list.get(1);
                    obj48.getClass();
                    return new PlatformShape((List) obj47, (List) obj48, ((Long) list.get(2)).longValue());
                }
            } else if (tag == -106) {
                Object readValue14 = readValue(buffer);
                if (readValue14 instanceof List) {
                    list = (List) readValue14;
                }
                if (list != null) {
                    Object obj49 = list.get(0);
                    obj49.getClass();
                    Object obj50 = list.get(1);
                    obj50.getClass();
                    return new CameraLookAt((MeasurementComponents) obj49, ((Double) obj50).doubleValue());
                }
            } else if (tag == -105) {
                Object readValue15 = readValue(buffer);
                if (readValue15 instanceof List) {
                    list = (List) readValue15;
                }
                if (list != null) {
                    Object obj51 = list.get(0);
                    obj51.getClass();
                    return new MarkerId((String) obj51);
                }
            } else if (tag == -104) {
                Object readValue16 = readValue(buffer);
                if (readValue16 instanceof List) {
                    list = (List) readValue16;
                }
                if (list != null) {
                    Object obj52 = list.get(0);
                    obj52.getClass();
                    Object obj53 = list.get(1);
                    obj53.getClass();
                    return new PlatformPoint(((Double) obj52).doubleValue(), ((Double) obj53).doubleValue());
                }
            } else if (tag == -103) {
                Object readValue17 = readValue(buffer);
                if (readValue17 instanceof List) {
                    list = (List) readValue17;
                }
                if (list != null) {
                    Object obj54 = list.get(0);
                    obj54.getClass();
                    return new PlatformColor(((Long) obj54).longValue());
                }
            } else if (tag == -102) {
                Object readValue18 = readValue(buffer);
                if (readValue18 instanceof List) {
                    list = (List) readValue18;
                }
                if (list != null) {
                    Object obj55 = list.get(0);
                    Object obj56 = list.get(1);
                    Object obj57 = list.get(2);
                    obj57.getClass();
                    return new PlatformInfoWindow((String) obj55, (String) obj56, (PlatformPoint) obj57);
                }
            } else if (tag == -101) {
                Object readValue19 = readValue(buffer);
                if (readValue19 instanceof List) {
                    list = (List) readValue19;
                }
                if (list != null) {
                    Object obj58 = list.get(0);
                    obj58.getClass();
                    Object obj59 = obj58;
                    Object obj60 = list.get(1);
                    obj60.getClass();
                    Object obj61 = obj60;
                    Object obj62 = list.get(2);
                    obj62.getClass();
                    Object obj63 = obj62;
                    Object obj64 = list.get(3);
                    obj64.getClass();
                    Object obj65 = obj64;
                    Object obj66 = list.get(4);
                    obj66.getClass();
                    Object obj67 = obj66;
                    Object obj68 = list.get(5);
                    obj68.getClass();
                    Object obj69 = obj68;
                    Object obj70 = list.get(6);
                    obj70.getClass();
                    Object obj71 = obj70;
                    Object obj72 = list.get(7);
                    obj72.getClass();
                    Object obj73 = obj72;
                    Object obj74 = list.get(8);
                    obj74.getClass();
                    Object obj75 = obj74;
                    Object obj76 = list.get(9);
                    obj76.getClass();
                    Object obj77 = obj76;
                    Object obj78 = list.get(10);
                    obj78.getClass();
                    Object obj79 = obj78;
                    Object obj80 = list.get(11);
                    obj80.getClass();
                    Object obj81 = obj80;
                    // Entry 12 is the only unchecked entry here, so the string at this position
                    // may be null while entry 13 may not.
                    Object obj82 = list.get(12);
                    Object obj83 = list.get(13);
                    obj83.getClass();
                    return new PlatformMarkerOptions(((Double) obj59).doubleValue(), (PlatformPoint) obj61, ((Boolean) obj63).booleanValue(), ((Boolean) obj65).booleanValue(), ((Boolean) obj67).booleanValue(), (PlatformBitmap) obj69, (PlatformInfoWindow) obj71, (MeasurementComponents) obj73, ((Double) obj75).doubleValue(), ((Boolean) obj77).booleanValue(), ((Double) obj79).doubleValue(), (String) obj81, (String) obj82, (CollisionBehavior) obj83);
                }
            } else if (tag == -100) {
                Object readValue20 = readValue(buffer);
                if (readValue20 instanceof List) {
                    list = (List) readValue20;
                }
                if (list != null) {
                    Object obj84 = list.get(0);
                    obj84.getClass();
                    Object obj85 = obj84;
                    Object obj86 = list.get(1);
                    obj86.getClass();
                    Object obj87 = obj86;
                    Object obj88 = list.get(2);
                    obj88.getClass();
                    Object obj89 = obj88;
                    Object obj90 = list.get(3);
                    obj90.getClass();
                    Object obj91 = obj90;
                    Object obj92 = list.get(4);
                    obj92.getClass();
                    Object obj93 = obj92;
                    Object obj94 = list.get(5);
                    obj94.getClass();
                    Object obj95 = obj94;
                    Object obj96 = list.get(6);
                    obj96.getClass();
                    Object obj97 = obj96;
                    Object obj98 = list.get(7);
                    obj98.getClass();
                    Object obj99 = obj98;
                    Object obj100 = list.get(8);
                    obj100.getClass();
                    Object obj101 = obj100;
                    Object obj102 = list.get(9);
                    obj102.getClass();
                    return new PlatformPolygonOptions((String) obj85, ((Boolean) obj87).booleanValue(), (PlatformColor) obj89, ((Boolean) obj91).booleanValue(), (List) obj93, (List) obj95, ((Boolean) obj97).booleanValue(), (PlatformColor) obj99, ((Long) obj101).longValue(), ((Long) obj102).longValue());
                }
            } else if (tag == -99) {
                Object readValue21 = readValue(buffer);
                if (readValue21 instanceof List) {
                    list = (List) readValue21;
                }
                if (list != null) {
                    Object obj103 = list.get(0);
                    obj103.getClass();
                    Object obj104 = obj103;
                    Object obj105 = list.get(1);
                    obj105.getClass();
                    Object obj106 = obj105;
                    Object obj107 = list.get(2);
                    obj107.getClass();
                    Object obj108 = obj107;
                    Object obj109 = list.get(3);
                    obj109.getClass();
                    Object obj110 = obj109;
                    Object obj111 = list.get(4);
                    obj111.getClass();
                    Object obj112 = obj111;
                    Object obj113 = list.get(5);
                    obj113.getClass();
                    Object obj114 = obj113;
                    Object obj115 = list.get(6);
                    obj115.getClass();
                    Object obj116 = obj115;
                    Object obj117 = list.get(7);
                    obj117.getClass();
                    Object obj118 = obj117;
                    Object obj119 = list.get(8);
                    obj119.getClass();
                    Object obj120 = obj119;
                    Object obj121 = list.get(9);
                    obj121.getClass();
                    Object obj122 = obj121;
                    Object obj123 = list.get(10);
                    obj123.getClass();
                    Object obj124 = obj123;
                    Object obj125 = list.get(11);
                    obj125.getClass();
                    return new PlatformPolylineOptions((String) obj104, ((Boolean) obj106).booleanValue(), (PlatformColor) obj108, ((Boolean) obj110).booleanValue(), (JointType) obj112, (List) obj114, (List) obj116, (Cap) obj118, (Cap) obj120, ((Boolean) obj122).booleanValue(), ((Long) obj124).longValue(), ((Long) obj125).longValue());
                }
            } else if (tag == -98) {
                Object readValue22 = readValue(buffer);
                if (readValue22 instanceof List) {
                    list = (List) readValue22;
                }
                if (list != null) {
                    Object obj126 = list.get(0);
                    obj126.getClass();
                    return new Cap((CapType) obj126, (PlatformBitmap) list.get(1), (Double) list.get(2));
                }
            } else if (tag == -97) {
                Object readValue23 = readValue(buffer);
                if (readValue23 instanceof List) {
                    list = (List) readValue23;
                }
                if (list != null) {
                    Object obj127 = list.get(0);
                    obj127.getClass();
                    return new CameraOwnerUpdate((CameraOwner) obj127, (Double) list.get(1));
                }
            } else if (tag == -96) {
                Object readValue24 = readValue(buffer);
                if (readValue24 instanceof List) {
                    list = (List) readValue24;
                }
                if (list != null) {
                    Object obj128 = list.get(0);
                    obj128.getClass();
                    Object obj129 = obj128;
                    Object obj130 = list.get(1);
                    obj130.getClass();
                    return new ImageBytes(((Long) obj129).longValue(), ((Long) obj130).longValue(), (byte[]) list.get(2));
                }
            } else if (tag == -95) {
                Object readValue25 = readValue(buffer);
                if (readValue25 instanceof List) {
                    list = (List) readValue25;
                }
                if (list != null) {
                    Object obj131 = list.get(0);
                    obj131.getClass();
                    Object obj132 = obj131;
                    Object obj133 = list.get(1);
                    obj133.getClass();
                    Object obj134 = obj133;
                    Object obj135 = list.get(2);
                    obj135.getClass();
                    Object obj136 = obj135;
                    Object obj137 = list.get(3);
                    obj137.getClass();
                    Object obj138 = obj137;
                    Object obj139 = list.get(4);
                    obj139.getClass();
                    Object obj140 = obj139;
                    Object obj141 = list.get(5);
                    obj141.getClass();
                    return new PlatformTileOverlayOptions((String) obj132, ((Boolean) obj134).booleanValue(), ((Double) obj136).doubleValue(), ((Long) obj138).longValue(), ((Boolean) obj140).booleanValue(), ((Long) obj141).longValue());
                }
            } else if (tag == -94) {
                Object readValue26 = readValue(buffer);
                if (readValue26 instanceof List) {
                    list = (List) readValue26;
                }
                if (list != null) {
                    Object obj142 = list.get(0);
                    obj142.getClass();
                    Object obj143 = obj142;
                    Object obj144 = list.get(1);
                    obj144.getClass();
                    Object obj145 = obj144;
                    Object obj146 = list.get(2);
                    obj146.getClass();
                    Object obj147 = obj146;
                    Object obj148 = list.get(3);
                    obj148.getClass();
                    return new PlatformPadding(((Double) obj143).doubleValue(), ((Double) obj145).doubleValue(), ((Double) obj147).doubleValue(), ((Double) obj148).doubleValue());
                }
            } else if (tag == -93) {
                Object readValue27 = readValue(buffer);
                if (readValue27 instanceof List) {
                    list = (List) readValue27;
                }
                if (list != null) {
                    Object obj149 = list.get(0);
                    obj149.getClass();
                    Object obj150 = obj149;
                    Object obj151 = list.get(1);
                    obj151.getClass();
                    return new MeasurementComponents(((Double) obj150).doubleValue(), ((Double) obj151).doubleValue());
                }
            } else if (tag == -92) {
                Object readValue28 = readValue(buffer);
                if (readValue28 instanceof List) {
                    list = (List) readValue28;
                }
                if (list != null) {
                    Object obj152 = list.get(0);
                    obj152.getClass();
                    Object obj153 = obj152;
                    Object obj154 = list.get(1);
                    obj154.getClass();
                    return new LatLngBounds((MeasurementComponents) obj153, (MeasurementComponents) obj154);
                }
            } else if (tag == -91) {
                Object readValue29 = readValue(buffer);
                if (readValue29 instanceof List) {
                    list = (List) readValue29;
                }
                if (list != null) {
                    Object obj155 = list.get(0);
                    obj155.getClass();
                    Object obj156 = obj155;
                    Object obj157 = list.get(1);
                    obj157.getClass();
                    Object obj158 = obj157;
                    Object obj159 = list.get(2);
                    obj159.getClass();
                    Object obj160 = obj159;
                    Object obj161 = list.get(3);
                    obj161.getClass();
                    return new PrefsHolder((String) obj156, (MeasurementComponents) obj158, (LatLngBounds) obj160, (List) obj161);
                }
            } else if (tag == -90) {
                Object readValue30 = readValue(buffer);
                if (readValue30 instanceof List) {
                    list = (List) readValue30;
                }
                if (list != null) {
                    Object obj162 = list.get(0);
                    obj162.getClass();
                    Object obj163 = obj162;
                    Object obj164 = list.get(1);
                    obj164.getClass();
                    return new PlatformGroundOverlayOptions((String) obj163, (PlatformBitmap) obj164, (MeasurementComponents) list.get(2), (LatLngBounds) list.get(3), (Double) list.get(4), (Double) list.get(5), (PlatformPoint) list.get(6), ((Double) list.get(7)).doubleValue(), ((Double) list.get(8)).doubleValue(), ((Long) list.get(9)).longValue(), ((Boolean) list.get(10)).booleanValue(), ((Boolean) list.get(11)).booleanValue());
                }
            } else {
                // Tag 167 (-89) is CameraTargetBounds. Its single bounds entry is not checked, so
                // a null bounds is accepted.
                if (tag == -89) {
                    Object readValue31 = readValue(buffer);
                    if (readValue31 instanceof List) {
                        list = (List) readValue31;
                    }
                    if (list == null) {
                        return null;
                    }
                    return new CameraTargetBounds((LatLngBounds) list.get(0));
                }
                // Tag 168 (-88) is MapCreationMessage, built from ten required entries. Entries 0
                // and 1 must already be a CameraPosition and a MapConfigurationMessage. The other
                // eight must be lists.
                if (tag == -88) {
                    Object readValue32 = readValue(buffer);
                    if (readValue32 instanceof List) {
                        list = (List) readValue32;
                    }
                    if (list != null) {
                        Object obj165 = list.get(0);
                        obj165.getClass();
                        Object obj166 = obj165;
                        Object obj167 = list.get(1);
                        obj167.getClass();
                        Object obj168 = obj167;
                        Object obj169 = list.get(2);
                        obj169.getClass();
                        Object obj170 = obj169;
                        Object obj171 = list.get(3);
                        obj171.getClass();
                        Object obj172 = obj171;
                        Object obj173 = list.get(4);
                        obj173.getClass();
                        Object obj174 = obj173;
                        Object obj175 = list.get(5);
                        obj175.getClass();
                        Object obj176 = obj175;
                        Object obj177 = list.get(6);
                        obj177.getClass();
                        Object obj178 = obj177;
                        Object obj179 = list.get(7);
                        obj179.getClass();
                        Object obj180 = obj179;
                        Object obj181 = list.get(8);
                        obj181.getClass();
                        Object obj182 = obj181;
                        Object obj183 = list.get(9);
                        obj183.getClass();
                        return new MapCreationMessage((CameraPosition) obj166, (MapConfigurationMessage) obj168, (List) obj170, (List) obj172, (List) obj174, (List) obj176, (List) obj178, (List) obj180, (List) obj182, (List) obj183);
                    }
                } else {
                    // Tag 169 (-87) is MapConfigurationMessage. None of its 21 entries is checked,
                    // and all are kept as boxed or object types, so any setting may be null. The
                    // list must still have all 21 positions.
                    if (tag == -87) {
                        Object readValue33 = readValue(buffer);
                        if (readValue33 instanceof List) {
                            list = (List) readValue33;
                        }
                        if (list == null) {
                            return null;
                        }
                        return new MapConfigurationMessage((Boolean) list.get(0), (CameraTargetBounds) list.get(1), (MapType) list.get(2), (ZoomPreference) list.get(3), (Boolean) list.get(4), (Boolean) list.get(5), (Boolean) list.get(6), (Boolean) list.get(7), (Boolean) list.get(8), (Boolean) list.get(9), (Boolean) list.get(10), (Boolean) list.get(11), (Boolean) list.get(12), (PlatformPadding) list.get(13), (Boolean) list.get(14), (Boolean) list.get(15), (Boolean) list.get(16), (Boolean) list.get(17), (MarkerType) list.get(18), (String) list.get(19), (String) list.get(20));
                    }
                    // Tag 170 (-86) is PlatformSize, built from two required longs, width then
                    // height.
                    if (tag == -86) {
                        Object readValue34 = readValue(buffer);
                        if (readValue34 instanceof List) {
                            list = (List) readValue34;
                        }
                        if (list == null) {
                            return null;
                        }
                        Object obj184 = list.get(0);
                        obj184.getClass();
                        Object obj185 = obj184;
                        Object obj186 = list.get(1);
                        obj186.getClass();
                        return new PlatformSize(((Long) obj185).longValue(), ((Long) obj186).longValue());
                    }
                    // Tag 171 (-85) is PlatformOverlayState: clickable and visible as booleans,
                    // then bearing and transparency as doubles, all required.
                    if (tag == -85) {
                        Object readValue35 = readValue(buffer);
                        if (readValue35 instanceof List) {
                            list = (List) readValue35;
                        }
                        if (list == null) {
                            return null;
                        }
                        Object obj187 = list.get(0);
                        obj187.getClass();
                        Object obj188 = obj187;
                        Object obj189 = list.get(1);
                        obj189.getClass();
                        Object obj190 = obj189;
                        Object obj191 = list.get(2);
                        obj191.getClass();
                        Object obj192 = obj191;
                        Object obj193 = list.get(3);
                        obj193.getClass();
                        return new PlatformOverlayState(((Boolean) obj188).booleanValue(), ((Boolean) obj190).booleanValue(), ((Double) obj192).doubleValue(), ((Double) obj193).doubleValue());
                    }
                    // Tag 172 (-84) is ZoomPreference. Min and max are kept as boxed Doubles, and
                    // either may be null.
                    if (tag == -84) {
                        Object readValue36 = readValue(buffer);
                        if (readValue36 instanceof List) {
                            list = (List) readValue36;
                        }
                        if (list == null) {
                            return null;
                        }
                        return new ZoomPreference((Double) list.get(0), (Double) list.get(1));
                    }
                    // Tag 173 (-83) is PlatformBitmap. Its payload is required but passed as a
                    // plain Object, so the element's type is not checked here.
                    if (tag == -83) {
                        Object readValue37 = readValue(buffer);
                        if (readValue37 instanceof List) {
                            list = (List) readValue37;
                        }
                        if (list == null) {
                            return null;
                        }
                        Object obj194 = list.get(0);
                        obj194.getClass();
                        return new PlatformBitmap(obj194);
                    }
                    // Tag 174 (-82) is CameraZoomLevel, holding one boxed Double that may be null.
                    if (tag == -82) {
                        Object readValue38 = readValue(buffer);
                        if (readValue38 instanceof List) {
                            list = (List) readValue38;
                        }
                        if (list == null) {
                            return null;
                        }
                        return new CameraZoomLevel((Double) list.get(0));
                    }
                    // Tag 175 (-81) is PlatformBitmapAnchored. The byte array is required and the
                    // anchor point may be null.
                    if (tag == -81) {
                        Object readValue39 = readValue(buffer);
                        if (readValue39 instanceof List) {
                            list = (List) readValue39;
                        }
                        if (list == null) {
                            return null;
                        }
                        Object obj195 = list.get(0);
                        obj195.getClass();
                        return new PlatformBitmapAnchored((byte[]) obj195, (PlatformPoint) list.get(1));
                    }
                    // Tag 176 (-80) is PlatformText. The title is required and the snippet may be
                    // null.
                    if (tag == -80) {
                        Object readValue40 = readValue(buffer);
                        if (readValue40 instanceof List) {
                            list = (List) readValue40;
                        }
                        if (list == null) {
                            return null;
                        }
                        Object obj196 = list.get(0);
                        obj196.getClass();
                        return new PlatformText((String) obj196, (String) list.get(1));
                    }
                    // Tag 177 (-79) is PlatformClusterItem. The id and alpha are required. The
                    // position at index 2 may be null.
                    if (tag == -79) {
                        Object readValue41 = readValue(buffer);
                        if (readValue41 instanceof List) {
                            list = (List) readValue41;
                        }
                        if (list == null) {
                            return null;
                        }
                        Object obj197 = list.get(0);
                        obj197.getClass();
                        Object obj198 = obj197;
                        Object obj199 = list.get(1);
                        obj199.getClass();
                        return new PlatformClusterItem((String) obj198, ((Double) obj199).doubleValue(), (PlatformPoint) list.get(2));
                    }
                    // Tag 178 (-78) is PlatformLevelPickerOptions. Id, mode and alpha are
                    // required. minZoom and maxZoom are boxed and may be null. Tag 179 has the
                    // same shape, except that entry 0 is a byte array instead of a String.
                    if (tag == -78) {
                        Object readValue42 = readValue(buffer);
                        if (readValue42 instanceof List) {
                            list = (List) readValue42;
                        }
                        if (list == null) {
                            return null;
                        }
                        Object obj200 = list.get(0);
                        obj200.getClass();
                        Object obj201 = obj200;
                        Object obj202 = list.get(1);
                        obj202.getClass();
                        Object obj203 = obj202;
                        Object obj204 = list.get(2);
                        obj204.getClass();
                        return new PlatformLevelPickerOptions((String) obj201, (LevelPickerMode) obj203, ((Double) obj204).doubleValue(), (Double) list.get(3), (Double) list.get(4));
                    }
                    // Tag 179 (-77) is PlatformLevelPickerData. The byte array at entry 0 is
                    // required, and the two zoom limits are optional.
                    if (tag == -77) {
                        Object readValue43 = readValue(buffer);
                        if (readValue43 instanceof List) {
                            list = (List) readValue43;
                        }
                        if (list == null) {
                            return null;
                        }
                        Object obj205 = list.get(0);
                        obj205.getClass();
                        Object obj206 = obj205;
                        Object obj207 = list.get(1);
                        obj207.getClass();
                        Object obj208 = obj207;
                        Object obj209 = list.get(2);
                        obj209.getClass();
                        return new PlatformLevelPickerData((byte[]) obj206, (LevelPickerMode) obj208, ((Double) obj209).doubleValue(), (Double) list.get(3), (Double) list.get(4));
                    }
                    // Tag 180 (-76) is PlatformClusterOptions. All six entries are cast without
                    // checks, so each may be null.
                    if (tag == -76) {
                        Object readValue44 = readValue(buffer);
                        if (readValue44 instanceof List) {
                            list = (List) readValue44;
                        }
                        if (list == null) {
                            return null;
                        }
                        return new PlatformClusterOptions((PlatformColor) list.get(0), (PlatformColor) list.get(1), (PlatformColor) list.get(2), (PlatformBitmap) list.get(3), (String) list.get(4), (PlatformColor) list.get(5));
                    }
                    // Reached only by tags outside -127..-76. These include the superclass's own
                    // tags for the long, double, string and list payloads that the branches above
                    // read through readValue.
                    return super.decode(tag, buffer);
                }
            }
        }
        // The shared exit for the -119 branch and the else-if chains whose payload was not a List.
        return null;
    }

    /**
     * Writes the tag with write(int), which keeps the low eight bits, so 137 becomes the byte that
     * decode sees as -119. The first matching instanceof wins; if a listed type extended one
     * listed earlier, it would be written under the earlier tag. Each branch then recurses with
     * its payload, and that payload's own type decides how it is written.
     */
    @Override
    public final void encode(ByteArrayOutputStream stream, Object value) {
        // getClass() throws NullPointerException for a null stream before any byte is written.
        stream.getClass();
        // An enum goes out as its raw int widened to long. The boxed Long matches none of the
        // checks below and ends at super.encode, and decode reads it back with a (Long) cast.
        if (value instanceof MapType) {
            stream.write(129);
            encode(stream, (long) ((MapType) value).getRaw());
            return;
        }
        if (value instanceof LayerType) {
            stream.write(130);
            encode(stream, (long) ((LayerType) value).getRaw());
            return;
        }
        if (value instanceof CollisionBehavior) {
            stream.write(131);
            encode(stream, (long) ((CollisionBehavior) value).getRaw());
            return;
        }
        if (value instanceof JointType) {
            stream.write(132);
            encode(stream, (long) ((JointType) value).getRaw());
            return;
        }
        if (value instanceof CapType) {
            stream.write(133);
            encode(stream, (long) ((CapType) value).getRaw());
            return;
        }
        if (value instanceof CameraOwner) {
            stream.write(134);
            encode(stream, (long) ((CameraOwner) value).getRaw());
            return;
        }
        if (value instanceof MarkerType) {
            stream.write(135);
            encode(stream, (long) ((MarkerType) value).getRaw());
            return;
        }
        if (value instanceof LevelPickerMode) {
            stream.write(136);
            encode(stream, (long) ((LevelPickerMode) value).getRaw());
            return;
        }
        // The field order here fixes the list indexes that decode's -119 branch reads: bearing 0,
        // target 1, tilt 2, zoom 3. Reordering either side breaks the other side.
        if (value instanceof CameraPosition) {
            stream.write(137);
            Object[] objArr = new Object[4];
            CameraPosition cameraPosition = (CameraPosition) value;
            objArr[0] = cameraPosition.bearing;
            objArr[1] = cameraPosition.target;
            objArr[2] = cameraPosition.tilt;
            objArr[3] = cameraPosition.zoom;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // Single-field types go through ResultWrapper.wrap rather than ErrorWrapper.wrap. decode
        // still reads the value at list index 0, so the wrapped form must come back as a list
        // whose first element is this field.
        if (value instanceof CameraMoveMessage) {
            stream.write(138);
            encode(stream, ResultWrapper.wrap(((CameraMoveMessage) value).value));
            return;
        }
        if (value instanceof CameraPositionUpdateMessage) {
            stream.write(139);
            encode(stream, ResultWrapper.wrap(((CameraPositionUpdateMessage) value).cameraPosition));
            return;
        }
        if (value instanceof CameraUpdateNewLatLngMessage) {
            stream.write(140);
            encode(stream, ResultWrapper.wrap(((CameraUpdateNewLatLngMessage) value).latLng));
            return;
        }
        // Tag 141 writes bounds then padding, matching indexes 0 and 1 in the -115 decode branch.
        if (value instanceof Logger2) {
            stream.write(141);
            Object[] objArr = new Object[2];
            Logger2 logger = (Logger2) value;
            objArr[0] = logger.bounds;
            objArr[1] = logger.padding;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        if (value instanceof CameraNewLatLngZoom) {
            stream.write(142);
            Object[] objArr = new Object[2];
            CameraNewLatLngZoom newLatLngZoom = (CameraNewLatLngZoom) value;
            objArr[0] = newLatLngZoom.latLng;
            objArr[1] = newLatLngZoom.zoom;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // Listener is written as a Double pair, exactly like PlatformPoint under tag 152. Only the
        // tag byte separates the two types on the wire.
        if (value instanceof Listener) {
            stream.write(143);
            Double[] dArr = new Double[2];
            Listener listener = (Listener) value;
            dArr[0] = listener.x;
            dArr[1] = listener.y;
            encode(stream, ErrorWrapper.wrap(dArr));
            return;
        }
        if (value instanceof CameraZoomAt) {
            stream.write(144);
            Object[] objArr = new Object[2];
            CameraZoomAt zoomAt = (CameraZoomAt) value;
            objArr[0] = zoomAt.amount;
            objArr[1] = zoomAt.focus;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        if (value instanceof CameraZoomUpdate) {
            stream.write(145);
            encode(stream, ResultWrapper.wrap(((CameraZoomUpdate) value).out));
            return;
        }
        if (value instanceof CameraZoomTo) {
            stream.write(146);
            encode(stream, ResultWrapper.wrap(((CameraZoomTo) value).zoom));
            return;
        }
        // Nine fields, visible through id, in the order the -109 branch unpacks them. The center
        // at index 6 recurses as a nested MeasurementComponents value.
        if (value instanceof PlatformTileOptions) {
            stream.write(147);
            Object[] objArr = new Object[9];
            PlatformTileOptions platformTileOptions = (PlatformTileOptions) value;
            objArr[0] = platformTileOptions.visible;
            objArr[1] = platformTileOptions.fillColor;
            objArr[2] = platformTileOptions.strokeColor;
            objArr[3] = platformTileOptions.clickable;
            objArr[4] = platformTileOptions.cacheSize;
            objArr[5] = platformTileOptions.transparency;
            objArr[6] = platformTileOptions.center;
            objArr[7] = platformTileOptions.zIndex;
            objArr[8] = platformTileOptions.id;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // Shape and radius are written even when null. The -108 branch accepts null at those two
        // indexes only.
        if (value instanceof PlatformCircleOptions) {
            stream.write(148);
            Object[] objArr = new Object[6];
            PlatformCircleOptions platformCircleOptions = (PlatformCircleOptions) value;
            objArr[0] = platformCircleOptions.id;
            objArr[1] = platformCircleOptions.points;
            objArr[2] = platformCircleOptions.shape;
            objArr[3] = platformCircleOptions.width;
            objArr[4] = platformCircleOptions.color;
            objArr[5] = platformCircleOptions.radius;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // Points, holes, then color. decode unboxes index 2 as a long, so the color must not be
        // null.
        if (value instanceof PlatformShape) {
            stream.write(149);
            Object[] objArr = new Object[3];
            PlatformShape platformShape = (PlatformShape) value;
            objArr[0] = platformShape.points;
            objArr[1] = platformShape.holes;
            objArr[2] = platformShape.color;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        if (value instanceof CameraLookAt) {
            stream.write(150);
            Object[] objArr = new Object[2];
            CameraLookAt cameraLookAt = (CameraLookAt) value;
            objArr[0] = cameraLookAt.center;
            objArr[1] = cameraLookAt.bearing;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        if (value instanceof MarkerId) {
            stream.write(151);
            encode(stream, ResultWrapper.wrap(((MarkerId) value).id));
            return;
        }
        if (value instanceof PlatformPoint) {
            stream.write(152);
            Double[] dArr = new Double[2];
            PlatformPoint platformPoint = (PlatformPoint) value;
            dArr[0] = platformPoint.x;
            dArr[1] = platformPoint.y;
            encode(stream, ErrorWrapper.wrap(dArr));
            return;
        }
        if (value instanceof PlatformColor) {
            stream.write(153);
            encode(stream, ResultWrapper.wrap(((PlatformColor) value).argb));
            return;
        }
        if (value instanceof PlatformInfoWindow) {
            stream.write(154);
            Object[] objArr = new Object[3];
            PlatformInfoWindow platformInfoWindow = (PlatformInfoWindow) value;
            objArr[0] = platformInfoWindow.title;
            objArr[1] = platformInfoWindow.snippet;
            objArr[2] = platformInfoWindow.anchor;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // markerId, clusterManagerId and collisionBehavior are copied to locals before being
        // stored. They still land at 11, 12 and 13, where the -101 branch expects them.
        if (value instanceof PlatformMarkerOptions) {
            stream.write(155);
            Object[] objArr = new Object[14];
            PlatformMarkerOptions platformMarkerOptions = (PlatformMarkerOptions) value;
            objArr[0] = platformMarkerOptions.alpha;
            objArr[1] = platformMarkerOptions.anchor;
            objArr[2] = platformMarkerOptions.consumeTapEvents;
            objArr[3] = platformMarkerOptions.draggable;
            objArr[4] = platformMarkerOptions.flat;
            objArr[5] = platformMarkerOptions.icon;
            objArr[6] = platformMarkerOptions.infoWindow;
            objArr[7] = platformMarkerOptions.position;
            objArr[8] = platformMarkerOptions.rotation;
            objArr[9] = platformMarkerOptions.visible;
            objArr[10] = platformMarkerOptions.zIndex;
            String str = platformMarkerOptions.markerId;
            String str2 = platformMarkerOptions.clusterManagerId;
            CollisionBehavior collisionBehavior = platformMarkerOptions.collisionBehavior;
            objArr[11] = str;
            objArr[12] = str2;
            objArr[13] = collisionBehavior;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // Ten polygon fields. Width and zIndex at 8 and 9 must come back as Long for the -100
        // branch.
        if (value instanceof PlatformPolygonOptions) {
            stream.write(156);
            Object[] objArr = new Object[10];
            PlatformPolygonOptions platformPolygonOptions = (PlatformPolygonOptions) value;
            objArr[0] = platformPolygonOptions.id;
            objArr[1] = platformPolygonOptions.visible;
            objArr[2] = platformPolygonOptions.fillColor;
            objArr[3] = platformPolygonOptions.clickable;
            objArr[4] = platformPolygonOptions.points;
            objArr[5] = platformPolygonOptions.holes;
            objArr[6] = platformPolygonOptions.geodesic;
            objArr[7] = platformPolygonOptions.strokeColor;
            objArr[8] = platformPolygonOptions.width;
            objArr[9] = platformPolygonOptions.zIndex;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // The start and end caps at 7 and 8 each recurse as tag 158 values, which the -99 branch
        // then casts to Cap.
        if (value instanceof PlatformPolylineOptions) {
            stream.write(157);
            Object[] objArr = new Object[12];
            PlatformPolylineOptions platformPolylineOptions = (PlatformPolylineOptions) value;
            objArr[0] = platformPolylineOptions.id;
            objArr[1] = platformPolylineOptions.visible;
            objArr[2] = platformPolylineOptions.color;
            objArr[3] = platformPolylineOptions.clickable;
            objArr[4] = platformPolylineOptions.jointType;
            objArr[5] = platformPolylineOptions.points;
            objArr[6] = platformPolylineOptions.patterns;
            objArr[7] = platformPolylineOptions.startCap;
            objArr[8] = platformPolylineOptions.endCap;
            objArr[9] = platformPolylineOptions.geodesic;
            objArr[10] = platformPolylineOptions.width;
            objArr[11] = platformPolylineOptions.zIndex;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        if (value instanceof Cap) {
            stream.write(158);
            Object[] objArr = new Object[3];
            Cap cap = (Cap) value;
            objArr[0] = cap.type;
            objArr[1] = cap.bitmap;
            objArr[2] = cap.refWidth;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        if (value instanceof CameraOwnerUpdate) {
            stream.write(159);
            Object[] objArr = new Object[2];
            CameraOwnerUpdate cameraOwnerUpdate = (CameraOwnerUpdate) value;
            objArr[0] = cameraOwnerUpdate.owner;
            objArr[1] = cameraOwnerUpdate.value;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // A Serializable array holds the two numbers and the byte data together, in the width,
        // height, data order that the -96 branch reads.
        if (value instanceof ImageBytes) {
            stream.write(160);
            ImageBytes imageBytes = (ImageBytes) value;
            encode(stream, ErrorWrapper.wrap(new Serializable[]{imageBytes.width, imageBytes.height, imageBytes.data}));
            return;
        }
        if (value instanceof PlatformTileOverlayOptions) {
            stream.write(161);
            Object[] objArr = new Object[6];
            PlatformTileOverlayOptions platformTileOverlayOptions = (PlatformTileOverlayOptions) value;
            objArr[0] = platformTileOverlayOptions.id;
            objArr[1] = platformTileOverlayOptions.visible;
            objArr[2] = platformTileOverlayOptions.transparency;
            objArr[3] = platformTileOverlayOptions.zIndex;
            objArr[4] = platformTileOverlayOptions.fadeIn;
            objArr[5] = platformTileOverlayOptions.memoryCacheSize;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // Padding is written left, top, right, bottom. For example, left 8 and bottom 0 decode
        // back to indexes 0 and 3.
        if (value instanceof PlatformPadding) {
            stream.write(162);
            Double[] dArr = new Double[4];
            PlatformPadding platformPadding = (PlatformPadding) value;
            dArr[0] = platformPadding.left;
            dArr[1] = platformPadding.top;
            dArr[2] = platformPadding.right;
            dArr[3] = platformPadding.bottom;
            encode(stream, ErrorWrapper.wrap(dArr));
            return;
        }
        if (value instanceof MeasurementComponents) {
            stream.write(163);
            Double[] dArr = new Double[2];
            MeasurementComponents measurementComponents = (MeasurementComponents) value;
            dArr[0] = measurementComponents.latitude;
            dArr[1] = measurementComponents.longitude;
            encode(stream, ErrorWrapper.wrap(dArr));
            return;
        }
        // Both corners recurse as tag 163 values, with southwest first, matching the -92 branch.
        if (value instanceof LatLngBounds) {
            stream.write(164);
            MeasurementComponents[] measurementComponentsArr = new MeasurementComponents[2];
            LatLngBounds latLngBounds = (LatLngBounds) value;
            measurementComponentsArr[0] = latLngBounds.southwest;
            measurementComponentsArr[1] = latLngBounds.northeast;
            encode(stream, ErrorWrapper.wrap(measurementComponentsArr));
            return;
        }
        if (value instanceof PrefsHolder) {
            stream.write(165);
            Object[] objArr = new Object[4];
            PrefsHolder prefsHolder = (PrefsHolder) value;
            objArr[0] = prefsHolder.name;
            objArr[1] = prefsHolder.center;
            objArr[2] = prefsHolder.bounds;
            objArr[3] = prefsHolder.tags;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // Twelve fields. The optional position, bounds, width, height and anchor sit at 2 to 6,
        // the only ground overlay indexes that decode allows to be null.
        if (value instanceof PlatformGroundOverlayOptions) {
            stream.write(166);
            Object[] objArr = new Object[12];
            PlatformGroundOverlayOptions platformGroundOverlayOptions = (PlatformGroundOverlayOptions) value;
            objArr[0] = platformGroundOverlayOptions.id;
            objArr[1] = platformGroundOverlayOptions.icon;
            objArr[2] = platformGroundOverlayOptions.position;
            objArr[3] = platformGroundOverlayOptions.bounds;
            objArr[4] = platformGroundOverlayOptions.width;
            objArr[5] = platformGroundOverlayOptions.height;
            objArr[6] = platformGroundOverlayOptions.anchor;
            objArr[7] = platformGroundOverlayOptions.alpha;
            objArr[8] = platformGroundOverlayOptions.rotation;
            objArr[9] = platformGroundOverlayOptions.zIndex;
            objArr[10] = platformGroundOverlayOptions.visible;
            objArr[11] = platformGroundOverlayOptions.flat;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        if (value instanceof CameraTargetBounds) {
            stream.write(167);
            encode(stream, ResultWrapper.wrap(((CameraTargetBounds) value).bounds));
            return;
        }
        if (value instanceof MapCreationMessage) {
            stream.write(168);
            Object[] objArr = new Object[10];
            MapCreationMessage mapCreationMessage = (MapCreationMessage) value;
            objArr[0] = mapCreationMessage.initialCamera;
            objArr[1] = mapCreationMessage.config;
            objArr[2] = mapCreationMessage.markers;
            objArr[3] = mapCreationMessage.polygons;
            objArr[4] = mapCreationMessage.polylines;
            objArr[5] = mapCreationMessage.circles;
            objArr[6] = mapCreationMessage.groundOverlays;
            objArr[7] = mapCreationMessage.tileOverlays;
            objArr[8] = mapCreationMessage.clusters;
            objArr[9] = mapCreationMessage.others;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // The 21 settings are copied to locals and then stored, compassEnabled at 0 through style
        // at 20. The -87 branch reads every index positionally, so a new setting must be added at
        // the same index on both sides.
        if (value instanceof MapConfigurationMessage) {
            stream.write(169);
            Object[] objArr = new Object[21];
            MapConfigurationMessage mapConfigurationMessage = (MapConfigurationMessage) value;
            Boolean bool = mapConfigurationMessage.compassEnabled;
            CameraTargetBounds cameraTargetBounds = mapConfigurationMessage.cameraTargetBounds;
            MapType mapType = mapConfigurationMessage.mapType;
            ZoomPreference zoomPreference = mapConfigurationMessage.minMaxZoomPreference;
            Boolean bool2 = mapConfigurationMessage.mapToolbarEnabled;
            Boolean bool3 = mapConfigurationMessage.rotateGesturesEnabled;
            Boolean bool4 = mapConfigurationMessage.scrollGesturesEnabled;
            Boolean bool5 = mapConfigurationMessage.tiltGesturesEnabled;
            Boolean bool6 = mapConfigurationMessage.trackCameraPosition;
            Boolean bool7 = mapConfigurationMessage.zoomControlsEnabled;
            Boolean bool8 = mapConfigurationMessage.zoomGesturesEnabled;
            Boolean bool9 = mapConfigurationMessage.myLocationEnabled;
            Boolean bool10 = mapConfigurationMessage.myLocationButtonEnabled;
            PlatformPadding platformPadding3 = mapConfigurationMessage.padding;
            Boolean bool11 = mapConfigurationMessage.indoorViewEnabled;
            Boolean bool12 = mapConfigurationMessage.trafficEnabled;
            Boolean bool13 = mapConfigurationMessage.buildingsEnabled;
            Boolean bool14 = mapConfigurationMessage.liteModeEnabled;
            MarkerType markerType = mapConfigurationMessage.markerType;
            String str3 = mapConfigurationMessage.mapId;
            String str4 = mapConfigurationMessage.style;
            objArr[0] = bool;
            objArr[1] = cameraTargetBounds;
            objArr[2] = mapType;
            objArr[3] = zoomPreference;
            objArr[4] = bool2;
            objArr[5] = bool3;
            objArr[6] = bool4;
            objArr[7] = bool5;
            objArr[8] = bool6;
            objArr[9] = bool7;
            objArr[10] = bool8;
            objArr[11] = bool9;
            objArr[12] = bool10;
            objArr[13] = platformPadding3;
            objArr[14] = bool11;
            objArr[15] = bool12;
            objArr[16] = bool13;
            objArr[17] = bool14;
            objArr[18] = markerType;
            objArr[19] = str3;
            objArr[20] = str4;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // PlatformSize is written as a Long pair, width then height, for the -86 branch.
        if (value instanceof PlatformSize) {
            stream.write(170);
            Long[] lArr = new Long[2];
            PlatformSize platformSize = (PlatformSize) value;
            lArr[0] = platformSize.width;
            lArr[1] = platformSize.height;
            encode(stream, ErrorWrapper.wrap(lArr));
            return;
        }
        if (value instanceof PlatformOverlayState) {
            stream.write(171);
            Object[] objArr = new Object[4];
            PlatformOverlayState platformOverlayState = (PlatformOverlayState) value;
            objArr[0] = platformOverlayState.clickable;
            objArr[1] = platformOverlayState.visible;
            objArr[2] = platformOverlayState.bearing;
            objArr[3] = platformOverlayState.transparency;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        if (value instanceof ZoomPreference) {
            stream.write(172);
            Double[] dArr = new Double[2];
            ZoomPreference zoomPreference2 = (ZoomPreference) value;
            dArr[0] = zoomPreference2.min;
            dArr[1] = zoomPreference2.max;
            encode(stream, ErrorWrapper.wrap(dArr));
            return;
        }
        // The bitmap payload goes out unchanged, and decode passes whatever comes back at index 0
        // to the constructor.
        if (value instanceof PlatformBitmap) {
            stream.write(173);
            encode(stream, ResultWrapper.wrap(((PlatformBitmap) value).payload));
            return;
        }
        if (value instanceof CameraZoomLevel) {
            stream.write(174);
            encode(stream, ResultWrapper.wrap(((CameraZoomLevel) value).zoom));
            return;
        }
        if (value instanceof PlatformBitmapAnchored) {
            stream.write(175);
            Object[] objArr = new Object[2];
            PlatformBitmapAnchored platformBitmapAnchored = (PlatformBitmapAnchored) value;
            objArr[0] = platformBitmapAnchored.bytes;
            objArr[1] = platformBitmapAnchored.anchor;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        if (value instanceof PlatformText) {
            stream.write(176);
            String[] strArr = new String[2];
            PlatformText platformText2 = (PlatformText) value;
            strArr[0] = platformText2.title;
            strArr[1] = platformText2.snippet;
            encode(stream, ErrorWrapper.wrap(strArr));
            return;
        }
        if (value instanceof PlatformClusterItem) {
            stream.write(177);
            Object[] objArr = new Object[3];
            PlatformClusterItem platformClusterItem2 = (PlatformClusterItem) value;
            objArr[0] = platformClusterItem2.id;
            objArr[1] = platformClusterItem2.alpha;
            objArr[2] = platformClusterItem2.position;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        if (value instanceof PlatformLevelPickerOptions) {
            stream.write(178);
            Object[] objArr = new Object[5];
            PlatformLevelPickerOptions platformLevelPickerOptions = (PlatformLevelPickerOptions) value;
            objArr[0] = platformLevelPickerOptions.id;
            objArr[1] = platformLevelPickerOptions.mode;
            objArr[2] = platformLevelPickerOptions.alpha;
            objArr[3] = platformLevelPickerOptions.minZoom;
            objArr[4] = platformLevelPickerOptions.maxZoom;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // Level picker data puts its byte array first. Options under tag 178 put a String id
        // there, and that first entry is the only difference between the two layouts.
        if (value instanceof PlatformLevelPickerData) {
            stream.write(179);
            PlatformLevelPickerData platformLevelPickerData = (PlatformLevelPickerData) value;
            encode(stream, ErrorWrapper.wrap(new Serializable[]{platformLevelPickerData.bytes, platformLevelPickerData.mode, platformLevelPickerData.alpha, platformLevelPickerData.minZoom, platformLevelPickerData.maxZoom}));
            return;
        }
        // Cluster options use the last custom tag, 180, which decode sees as -76. Any further type
        // needs 181 here and -75 there.
        if (value instanceof PlatformClusterOptions) {
            stream.write(180);
            Object[] objArr = new Object[6];
            PlatformClusterOptions platformClusterOptions = (PlatformClusterOptions) value;
            objArr[0] = platformClusterOptions.fillColor;
            objArr[1] = platformClusterOptions.outlineColor;
            objArr[2] = platformClusterOptions.strokeColor;
            objArr[3] = platformClusterOptions.icon;
            objArr[4] = platformClusterOptions.text;
            objArr[5] = platformClusterOptions.textColor;
            encode(stream, ErrorWrapper.wrap(objArr));
            return;
        }
        // Values that match none of the types above, including the boxed longs from the enum
        // branches and the wrapped field arrays, are written by the superclass.
        super.encode(stream, value);
    }
}
