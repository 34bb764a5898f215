package com.zalrobex.min.sdk;


import java.lang.reflect.Type;
import java.util.List;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

/**
 * {@link NrCellIdentity2} read from a JSON object.
 */
public final class NrCellIdentity3 implements NrCellIdentity2 {

    /**
     * Exposed enum. [source]: Source of the info. [CellSourceType.Unknown] if unavailable
     */
    public final CellSourceType source;

    /**
     * Exposed field. [mcc]: Mobile Country Code, Integer.MAX_VALUE if unknown
     */
    public final int mcc;

    /**
     * Exposed field. [mnc]: Mobile Network Code, Integer.MAX_VALUE if unknown
     */
    public final int mnc;

    /**
     * Exposed field. [nci]: NR Cell Identity, Long.MAX_VALUE if unknown
     */
    public final long nci;

    /**
     * Exposed field. [nrArfcn]: NR ARFCN, Integer.MAX_VALUE if unknown
     */
    public final int nrArfcn;

    /**
     * Exposed field. [pci]: Physical Cell Id, Integer.MAX_VALUE if unknown
     */
    public final int pci;

    /**
     * Exposed field. [tac]: Tracking Area Code, Integer.MAX_VALUE if unknown
     */
    public final int tac;

    /**
     * Exposed field. [operatorNameShort]: short alpha operator name
     */
    public final String operatorNameShort;

    /**
     * Exposed field. [operatorNameLong]: long alpha operator name
     */
    public final String operatorNameLong;

    public final List bands;
    public final Lazy list$delegate;

    /**
     * Absent keys fall back instead of failing: source becomes Unknown, numeric fields their
     * MAX_VALUE sentinel, operator names null and bands an empty list. A partial JSON object
     * therefore still builds an instance.
     */
    public NrCellIdentity3(JsonObject json) {
        // A null json throws NullPointerException here, before any key is read.
        json.getClass();
        JsonElement sourceElement = json.get("source");
        CellSourceType cellSourceType;
        if (sourceElement != null) {
            int asInt = sourceElement.getAsInt();
            CellSourceType.Companion.getClass();
            cellSourceType = EnumByCodeLookup.fromCode(asInt);
            // A code with no matching CellSourceType maps to Unknown, so source is never null.
            if (cellSourceType == null) {
                cellSourceType = CellSourceType.Unknown;
            }
        } else {
            cellSourceType = CellSourceType.Unknown;
        }
        this.source = cellSourceType;
        JsonElement mccElement = json.get("mcc");
        this.mcc = mccElement != null ? mccElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement mncElement = json.get("mnc");
        this.mnc = mncElement != null ? mncElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement nciElement = json.get("nci");
        this.nci = nciElement != null ? nciElement.getAsLong() : Long.MAX_VALUE;
        JsonElement nrArfcnElement = json.get("nrArfcn");
        this.nrArfcn = nrArfcnElement != null ? nrArfcnElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement pciElement = json.get("pci");
        this.pci = pciElement != null ? pciElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement tacElement = json.get("tac");
        this.tac = tacElement != null ? tacElement.getAsInt() : Integer.MAX_VALUE;
        JsonElement shortNameElement = json.get("operatorNameShort");
        this.operatorNameShort = shortNameElement != null ? shortNameElement.getAsString() : null;
        JsonElement longNameElement = json.get("operatorNameLong");
        this.operatorNameLong = longNameElement != null ? longNameElement.getAsString() : null;
        List list;
        // Bands are decoded only when the key is present. If the decoded value is null, the
        // constructor throws instead of storing a null list, so getItems never returns null.
        if (json.has("bands")) {
            Type bandsType = CellInfoSerializer3.integerType;
            Object c2 = JsonSerializerFactory.getEventGson().fromJson(json.getAsJsonArray("bands"), bandsType);
            if (c2 == null) {
                throw new NullPointerException("Null cannot be cast to non-null type kotlin.collections.List<*>");
            }
            list = (List) c2;
        } else {
            list = CollectionsKt.emptyList();
        }
        this.bands = list;
        kotlin.LazyKt.lazy(new DispatchingProvider(this, 18));
        SignalParamSupplier func0 = new SignalParamSupplier(json, 0);
        // Entries are resolved through Lazy on getEntries. The supplier captures json, so the
        // parsed object stays reachable from this instance.
        this.list$delegate = kotlin.LazyKt.lazy(func0);
    }

    @Override
    public final CellSourceType getSource() {
        return this.source;
    }

    /**
     * getId and getTimestamp both return nci, which is Long.MAX_VALUE when the key was absent.
     */
    @Override
    public final long getId() {
        return getTimestamp();
    }

    @Override
    public final int getBatchSize() {
        // The interface accessors map onto cell fields: getBatchSize is pci, getCount is mcc,
        // getLevel and getPriority are mnc, getPriority2 is tac, and getRetryCount is nrArfcn.
        // Each returns Integer.MAX_VALUE when its key was absent.
        return this.pci;
    }

    @Override
    public final Class getClassType() {
        // The class comes from the class info of CellType.NR, because getType is fixed to NR.
        return (Class) getType().getClassInfo().first;
    }

    @Override
    public final List getItems() {
        return this.bands;
    }

    @Override
    public final CellType getType() {
        return CellType.NR;
    }

    @Override
    public final int getCount() {
        return this.mcc;
    }

    @Override
    public final int getPriority2() {
        return this.tac;
    }

    @Override
    public final int getRetryCount() {
        return this.nrArfcn;
    }

    @Override
    public final List getEntries() {
        return (List) this.list$delegate.getValue();
    }

    /**
     * getName returns the long operator name and getDescription the short one. Either is null when
     * its key was absent.
     */
    @Override
    public final String getName() {
        return this.operatorNameLong;
    }

    @Override
    public final String getDescription() {
        return this.operatorNameShort;
    }

    @Override
    public final int getPriority() {
        return getLevel();
    }

    @Override
    public final String getKey() {
        return NetworkMetricsUtils.formatLocalId(this);
    }

    @Override
    public final int getLevel() {
        return this.mnc;
    }

    @Override
    public final long getTimestamp() {
        return this.nci;
    }

    @Override
    public final boolean isNullable() {
        return SdkUtils.isValidValue(this);
    }
}
