/*
 * Cell snapshot that holds its seven constructor values in final fields and answers the SdkConfig2
 * queries from them or from fixed values. Identity, type, connection, band, radio technology and
 * roaming come from the stored fields. Category, radio type, coverage state, subscription,
 * bandwidth list and the virtual flag are constants. Policy lookups and JSON conversion pass the
 * object itself to SdkUtils helpers, so their results depend on the getters here.
 */
package com.zalrobex.min.sdk;


import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CellSnapshot4
    implements SdkConfig2
{

    /**
     * Parameter names differ from the fields they fill: duplexmode goes to source,
     * restrictionstate to cellIdentity, frequencyband to signal, networktypeinfo2 to radio and
     * roamingtype to cellType. Keep this mapping when changing the argument list.
     */
    public CellSnapshot4(int id, DuplexMode duplexmode, boolean isRoamingValue, RestrictionState restrictionstate, FrequencyBand frequencyband, NetworkTypeInfo2 networktypeinfo2, RoamingType roamingtype)
    {
        cellId = id;
        source = duplexmode;
        roaming = isRoamingValue;
        cellIdentity = restrictionstate;
        signal = frequencyband;
        radio = networktypeinfo2;
        cellType = roamingtype;
    }

    public final int getCellId()
    {
        return cellId;
    }

    public final RestrictionState getCellIdentity()
    {
        return cellIdentity;
    }

    public final RoamingType getCellType()
    {
        return cellType;
    }

    /**
     * The category is fixed at Unknown whatever cellType holds.
     */
    public final RoamingType getCellCategory()
    {
        return RoamingType.Unknown;
    }

    /**
     * Returns an empty list; this snapshot carries no bandwidth entries.
     */
    public final List getBandwidthList()
    {
        return CollectionsKt.emptyList();
    }

    public final DuplexMode getConnection()
    {
        return source;
    }

    public final ReportContext getCoverageState()
    {
        // Delegates to getDefaultCoverage, so the coverage state is always COVERAGE_UNKNOWN.
        return getDefaultCoverage();
    }

    /**
     * Unlike the coverage state, the coverage type is derived from the radio generation of the
     * stored technology.
     */
    public final ReportContext getCoverageType()
    {
        return radio.getRadioGeneration().getCoverage();
    }

    public final ReportContext getDefaultCoverage()
    {
        return ReportContext.COVERAGE_UNKNOWN;
    }

    /**
     * Returns the FrequencyBand passed to the constructor.
     */
    public final FrequencyBand getRetryPolicy()
    {
        return signal;
    }

    public final NetworkFlags getSubscription()
    {
        return NoSubscription.INSTANCE;
    }

    public final NetworkInfo4 getNetworkPolicy()
    {
        return SdkUtils.resolveDataCell(this);
    }

    public final NetworkInfo4 getUploadPolicy()
    {
        return SdkUtils.resolveCellWithFallback(this);
    }

    /**
     * Always reports the unknown technology constant; the stored technology is returned only by
     * getRadioTechnology.
     */
    public final NetworkTypeInfo2 getRadioType()
    {
        return NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
    }

    public final NetworkTypeInfo2 getRadioTechnology()
    {
        return radio;
    }

    public final NetworkInfo4 getSyncPolicy()
    {
        return SdkUtils.resolveSimCell(this);
    }

    public final boolean isRoaming()
    {
        return roaming;
    }

    public final boolean isVirtual()
    {
        return false;
    }

    public final String toJsonString()
    {
        return SdkUtils.serializeCell(this);
    }

    public final int cellId;
    public final RestrictionState cellIdentity;
    public final RoamingType cellType;
    public final DuplexMode source;
    public final FrequencyBand signal;
    public final boolean roaming;
    public final NetworkTypeInfo2 radio;
}
