/*
 * Maps integer ids to NetworkTypeInfo2 constants by linear search, falling back to
 * RIL_RADIO_TECHNOLOGY_UNKNOWN when nothing matches.
 */
package com.zalrobex.min.sdk;

public final class RadioTechMapper {

    /**
     * Matches on getRilCode, returning the first match in declaration order.
     */
    public static NetworkTypeInfo2 fromId(final int i) {
        NetworkTypeInfo2 radioTechnology = null;
        search : {
            for (NetworkTypeInfo2 radioTech : NetworkTypeInfo2.values()) {
                if (radioTech.getRilCode() == i) {
                    radioTechnology = radioTech;
                    break search;
                }
            }
        }
        return radioTechnology == null ? NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN : radioTechnology;
    }

    /**
     * Matches on the type id of each constant's network type, so when several constants share one
     * type the earliest declared is returned.
     */
    public static NetworkTypeInfo2 fromTypeId(final int i) {
        NetworkTypeInfo2 radioTechnology = null;
        search : {
            for (NetworkTypeInfo2 radioTech : NetworkTypeInfo2.values()) {
                if ((radioTech.getNetworkType().getTypeId()) == i) {
                    radioTechnology = radioTech;
                    break search;
                }
            }
        }
        return radioTechnology == null ? NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN : radioTechnology;
    }
}
