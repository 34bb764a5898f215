/*
 * Computes one telephony attribute of a wrapped ServiceState on demand. An operation number from 0
 * to 12 selects the attribute, and any other number takes the data radio technology path. Most
 * cases take the wrapper's ServiceStateParcel and check its serviceInfo. They read a field
 * directly from one of four known parcel types, or else call a hidden ServiceState method through
 * reflection, with a fallback when that fails. Case 0 builds the ServiceStateParcel itself, and
 * case 2 and the default case resolve radio technology per domain, CS for voice and PS for data.
 * Results are returned as Object, so each caller must cast to the type its operation yields.
 */
package com.zalrobex.min.sdk;

import android.os.Parcelable;
import android.telephony.ServiceState;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class TelephonyValueSupplier implements Function0 {
    /**
     * Fixed at construction; it selects the branch that invoke runs.
     */
    public final int operation;
    public final ServiceStateWrapper source;


    public TelephonyValueSupplier(ServiceStateWrapper serviceStateClass, int operation) {
        this.operation = operation;
        this.source = serviceStateClass;
    }

    /**
     * Each call recomputes from the wrapper's current state, and this supplier keeps no cached
     * result.
     */
    @Override
    public final Object invoke() {
        switch (this.operation) {
            case 0:
                // Builds a new parcel around the wrapper's ServiceState on every call.
                return new ServiceStateParcel(source.serviceState);
            case 1: {
                // Voice registration state. It is taken from whichever of the four known parcel
                // types serviceInfo is, or else from the platform state.
                ServiceStateParcel cellInfo = source.getCellInfo();
                ServiceState serviceState = cellInfo.serviceState;
                Parcelable serviceInfo = cellInfo.serviceInfo;
                int voiceRegState;
                // The instanceof checks run in this order, and a null serviceInfo fails all of
                // them and falls through to reflection.
                if (serviceInfo instanceof CellSignalSnapshotList) {
                    voiceRegState = ((CellSignalSnapshotList) serviceInfo).voiceRegState;
                } else if (serviceInfo instanceof CellSnapshot) {
                    voiceRegState = ((CellSnapshot) serviceInfo).voiceRegState;
                } else if (serviceInfo instanceof NetworkSnapshotParcel) {
                    voiceRegState = ((NetworkSnapshotParcel) serviceInfo).voiceRegState;
                } else if (serviceInfo instanceof NetworkInfoParcel) {
                    voiceRegState = ((NetworkInfoParcel) serviceInfo).voiceRegState;
                } else {
                    // hidden method read by reflection, falls back to the overall state
                    try {
                        Method declaredMethod = ServiceStateParcel.class.getDeclaredMethod("getVoiceRegState", null);
                        declaredMethod.setAccessible(true);
                        // A null return would throw on unboxing and be caught, so it also ends
                        // with the overall state.
                        voiceRegState = (Integer) declaredMethod.invoke(serviceState, null);
                    } catch (Exception e) {
                        voiceRegState = serviceState.getState();
                    }
                }
                // Whichever branch produced the int, RegStateCodec turns it into the returned
                // value.
                return RegStateCodec.fromState(voiceRegState);
            }
            case 2: {
                // On Android R and later the voice technology comes only from the CS WWAN
                // connection. Earlier versions try the hidden RIL getter first and look at the
                // connection only when that gives unknown.
                boolean modernRadio = OsVersion.isAtLeastR();
                ServiceStateWrapper wrapper = this.source;
                NetworkTypeInfo2 radioTechnology;
                if (modernRadio) {
                    SdkServices connection = TelephonyUtils.findWwanConnection(wrapper, DomainType.CS);
                    // A missing connection and a null technology both end as
                    // RIL_RADIO_TECHNOLOGY_UNKNOWN, so this case never returns null.
                    if (connection != null) {
                        radioTechnology = connection.getRadioTechnology();
                        if (radioTechnology != null) {
                            return radioTechnology;
                        }
                    }
                    radioTechnology = NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
                } else {
                    ServiceState serviceState = wrapper.serviceState;
                    int rilCode;
                    // hidden method read by reflection
                    try {
                        Method declaredMethod = serviceState.getClass().getDeclaredMethod("getRilVoiceRadioTechnology", null);
                        declaredMethod.setAccessible(true);
                        rilCode = (Integer) declaredMethod.invoke(serviceState, null);
                    } catch (Exception e) {
                        // When the getter is missing or fails, the unknown RIL code is used, and
                        // the mapping below then decides whether to try the connection.
                        rilCode = NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN.getRilCode();
                    }
                    radioTechnology = RadioTechMapper.fromRilCode(rilCode);
                    // The connection is tried only for an unknown result. Any other technology
                    // mapped from the RIL code is returned as it is, and the connection is not
                    // consulted.
                    if (radioTechnology == NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN) {
                        SdkServices connection = TelephonyUtils.findWwanConnection(wrapper, DomainType.CS);
                        if (connection != null) {
                            radioTechnology = connection.getRadioTechnology();
                            if (radioTechnology != null) {
                                return radioTechnology;
                            }
                        }
                        radioTechnology = NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
                    }
                }
                return radioTechnology;
            }
            case 3:
                // Cell bandwidths are read by a static helper of the wrapper.
                return ServiceStateWrapper.readCellBandwidths(source);
            case 4: {
                // Emergency-only flag, returned boxed as a Boolean.
                ServiceStateParcel cellInfo = source.getCellInfo();
                boolean emergencyOnly = false;
                // hidden method read by reflection, stays false when unavailable
                try {
                    Method declaredMethod = ServiceStateParcel.class.getDeclaredMethod("isEmergencyOnly", null);
                    declaredMethod.setAccessible(true);
                    // A null return would throw on unboxing and be swallowed, so the flag stays
                    // false in that case too.
                    emergencyOnly = (Boolean) declaredMethod.invoke(cellInfo.serviceState, null);
                } catch (Exception e) {
                }
                return emergencyOnly;
            }
            case 5: {
                // Voice roaming. Each of the three snapshot types exposes a registration per
                // domain, and the CS registration supplies the roaming value.
                ServiceStateParcel cellInfo = source.getCellInfo();
                Parcelable serviceInfo = cellInfo.serviceInfo;
                RoamingType roamingType;
                int roamingCode;
                if (serviceInfo instanceof CellSignalSnapshotList) {
                    SignalSnapshotRegistration registration = ((CellSignalSnapshotList) serviceInfo).registrationFor(DomainType.CS);
                    // A missing registration and a roaming value that the converter maps to null
                    // both give Unknown, whose code is then used.
                    if (registration != null) {
                        roamingType = RoamingTypeConverter.fromValue(registration.roamingType);
                        if (roamingType == null) {
                            roamingType = RoamingType.Unknown;
                        }
                    } else {
                        roamingType = RoamingType.Unknown;
                    }
                    roamingCode = roamingType.getCode();
                } else if (serviceInfo instanceof CellSnapshot) {
                    CellSnapshotRegistration registration = ((CellSnapshot) serviceInfo).registrationFor(DomainType.CS);
                    if (registration != null) {
                        roamingType = RoamingTypeConverter.fromValue(registration.roamingType);
                        if (roamingType == null) {
                            roamingType = RoamingType.Unknown;
                        }
                    } else {
                        roamingType = RoamingType.Unknown;
                    }
                    roamingCode = roamingType.getCode();
                } else if (serviceInfo instanceof NetworkSnapshotParcel) {
                    NetworkSnapshotRegistration registration = ((NetworkSnapshotParcel) serviceInfo).registrationFor(DomainType.CS);
                    if (registration != null) {
                        roamingType = RoamingTypeConverter.fromValue(registration.roamingType);
                        if (roamingType == null) {
                            roamingType = RoamingType.Unknown;
                        }
                    } else {
                        roamingType = RoamingType.Unknown;
                    }
                    roamingCode = roamingType.getCode();
                } else if (!(serviceInfo instanceof NetworkInfoParcel)) {
                    // hidden method read by reflection
                    try {
                        Method declaredMethod = ServiceStateParcel.class.getDeclaredMethod("getVoiceRoamingType", null);
                        declaredMethod.setAccessible(true);
                        roamingCode = (Integer) declaredMethod.invoke(cellInfo.serviceState, null);
                    } catch (Exception e) {
                        roamingCode = RoamingType.Unknown.getRawCode();
                    }
                } else {
                    // the registration is looked up, but the result is always unknown
                    ((NetworkInfoParcel) serviceInfo).registrationFor(DomainType.CS);
                    roamingType = RoamingType.Unknown;
                    roamingCode = roamingType.getCode();
                }
                // Every branch first produces an int, and this single conversion turns it into the
                // returned RoamingType.
                return RoamingTypeConverter.fromValue(roamingCode);
            }
            case 6: {
                // Data roaming. It follows the voice roaming case, but uses the PS registration
                // and the hidden data roaming getter.
                ServiceStateParcel cellInfo = source.getCellInfo();
                Parcelable serviceInfo = cellInfo.serviceInfo;
                RoamingType roamingType;
                int roamingCode;
                if (serviceInfo instanceof CellSignalSnapshotList) {
                    SignalSnapshotRegistration registration = ((CellSignalSnapshotList) serviceInfo).registrationFor(DomainType.PS);
                    if (registration != null) {
                        roamingType = RoamingTypeConverter.fromValue(registration.roamingType);
                        if (roamingType == null) {
                            roamingType = RoamingType.Unknown;
                        }
                    } else {
                        roamingType = RoamingType.Unknown;
                    }
                    roamingCode = roamingType.getCode();
                } else if (serviceInfo instanceof CellSnapshot) {
                    CellSnapshotRegistration registration = ((CellSnapshot) serviceInfo).registrationFor(DomainType.PS);
                    if (registration != null) {
                        roamingType = RoamingTypeConverter.fromValue(registration.roamingType);
                        if (roamingType == null) {
                            roamingType = RoamingType.Unknown;
                        }
                    } else {
                        roamingType = RoamingType.Unknown;
                    }
                    roamingCode = roamingType.getCode();
                } else if (serviceInfo instanceof NetworkSnapshotParcel) {
                    NetworkSnapshotRegistration registration = ((NetworkSnapshotParcel) serviceInfo).registrationFor(DomainType.PS);
                    if (registration != null) {
                        roamingType = RoamingTypeConverter.fromValue(registration.roamingType);
                        if (roamingType == null) {
                            roamingType = RoamingType.Unknown;
                        }
                    } else {
                        roamingType = RoamingType.Unknown;
                    }
                    roamingCode = roamingType.getCode();
                } else if (!(serviceInfo instanceof NetworkInfoParcel)) {
                    // hidden method read by reflection
                    try {
                        Method declaredMethod = ServiceStateParcel.class.getDeclaredMethod("getDataRoamingType", null);
                        declaredMethod.setAccessible(true);
                        TelephonyUtils.safeRun(null, new DeferredInvocation(7, declaredMethod, cellInfo));
                        roamingCode = (Integer) declaredMethod.invoke(cellInfo.serviceState, null);
                    } catch (Exception e) {
                        roamingCode = RoamingType.Unknown.getRawCode();
                    }
                } else {
                    // the registration is looked up, but the result is always unknown
                    ((NetworkInfoParcel) serviceInfo).registrationFor(DomainType.PS);
                    roamingType = RoamingType.Unknown;
                    roamingCode = roamingType.getCode();
                }
                return RoamingTypeConverter.fromValue(roamingCode);
            }
            case 7: {
                // Data connection state. Only a NetworkInfoParcel can give an explicit
                // networkAuthorized value; every other type leaves null here.
                ServiceStateWrapper wrapper = this.source;
                Parcelable serviceInfo = wrapper.getCellInfo().serviceInfo;
                Boolean networkAuthorized;
                if (serviceInfo instanceof NetworkInfoParcel) {
                    networkAuthorized = ((NetworkInfoParcel) serviceInfo).networkAuthorized;
                } else {
                    networkAuthorized = null;
                }
                boolean dataConnected;
                // An explicit value wins. Otherwise the PS WWAN connection's isDataConnected
                // decides, and no connection means false; a NetworkInfoParcel whose value is null
                // also takes the connection path.
                if (networkAuthorized != null) {
                    dataConnected = networkAuthorized;
                } else {
                    SdkServices connection = TelephonyUtils.findWwanConnection(wrapper, DomainType.PS);
                    dataConnected = connection != null ? connection.isDataConnected() : false;
                }
                return dataConnected;
            }
            case 8: {
                // Frequency band. It is read from the three snapshot types.
                Parcelable serviceInfo = source.getCellInfo().serviceInfo;
                // For a NetworkInfoParcel or a null serviceInfo, bandCode is
                // FrequencyBand.Unknown's code, and the lookup receives that code.
                int bandCode = serviceInfo instanceof CellSignalSnapshotList ? ((CellSignalSnapshotList) serviceInfo).frequencyBand
                        : serviceInfo instanceof CellSnapshot ? ((CellSnapshot) serviceInfo).frequencyBand
                        : serviceInfo instanceof NetworkSnapshotParcel ? ((NetworkSnapshotParcel) serviceInfo).frequencyBand
                        : FrequencyBand.Unknown.getCode();
                return FrequencyBandLookup.fromCode(bandCode);
            }
            case 9:
                // The duplex mode is read by a static helper of the wrapper.
                return ServiceStateWrapper.readDuplexMode(source);
            case 10: {
                // The channel number is taken directly from the current parcel.
                return source.getCellInfo().getChannelNumber();
            }
            case 11: {
                Parcelable serviceInfo = source.getCellInfo().serviceInfo;
                Object list;
                // Each parcel type keeps its list in a differently named field, and the list is
                // returned as an untyped Object that callers must cast.
                if (serviceInfo instanceof CellSignalSnapshotList) {
                    list = ((CellSignalSnapshotList) serviceInfo).list;
                } else if (serviceInfo instanceof CellSnapshot) {
                    list = ((CellSnapshot) serviceInfo).list;
                } else if (serviceInfo instanceof NetworkSnapshotParcel) {
                    list = ((NetworkSnapshotParcel) serviceInfo).subscriptionList;
                } else if (serviceInfo instanceof NetworkInfoParcel) {
                    list = ((NetworkInfoParcel) serviceInfo).cellInfoList;
                } else {
                    list = null;
                }
                // A missing list is replaced by CollectionsKt.emptyList() instead of returning null.
                return list == null ? CollectionsKt.emptyList() : list;
            }
            case 12: {
                // Data registration state. It works like the voice case above, but reads
                // dataRegState fields and the hidden data getter.
                ServiceStateParcel cellInfo = source.getCellInfo();
                ServiceState serviceState = cellInfo.serviceState;
                Parcelable serviceInfo = cellInfo.serviceInfo;
                int dataRegState;
                if (serviceInfo instanceof CellSignalSnapshotList) {
                    dataRegState = ((CellSignalSnapshotList) serviceInfo).dataRegState;
                } else if (serviceInfo instanceof CellSnapshot) {
                    dataRegState = ((CellSnapshot) serviceInfo).dataRegState;
                } else if (serviceInfo instanceof NetworkSnapshotParcel) {
                    dataRegState = ((NetworkSnapshotParcel) serviceInfo).dataRegState;
                } else if (serviceInfo instanceof NetworkInfoParcel) {
                    dataRegState = ((NetworkInfoParcel) serviceInfo).dataRegState;
                } else {
                    // hidden method read by reflection, falls back to the overall state
                    try {
                        Method declaredMethod = ServiceStateParcel.class.getDeclaredMethod("getDataRegState", null);
                        declaredMethod.setAccessible(true);
                        // A null return would throw on unboxing and be caught, so it falls back to
                        // the overall state as well.
                        dataRegState = (Integer) declaredMethod.invoke(serviceState, null);
                    } catch (Exception e) {
                        dataRegState = serviceState.getState();
                    }
                }
                // The same codec as the voice case, so voice and data states share one
                // representation.
                return RegStateCodec.fromState(dataRegState);
            }
            default: {
                // Operation numbers outside 0 to 12 land here and give the data radio technology.
                // It follows case 2, but uses the PS domain and the hidden data RIL getter, and it
                // also never returns null.
                boolean modernRadio = OsVersion.isAtLeastR();
                ServiceStateWrapper wrapper = this.source;
                NetworkTypeInfo2 radioTechnology;
                if (modernRadio) {
                    SdkServices connection = TelephonyUtils.findWwanConnection(wrapper, DomainType.PS);
                    if (connection != null) {
                        radioTechnology = connection.getRadioTechnology();
                        if (radioTechnology != null) {
                            return radioTechnology;
                        }
                    }
                    radioTechnology = NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
                } else {
                    ServiceState serviceState = wrapper.serviceState;
                    int rilCode;
                    // hidden method read by reflection
                    try {
                        Method declaredMethod = serviceState.getClass().getDeclaredMethod("getRilDataRadioTechnology", null);
                        declaredMethod.setAccessible(true);
                        rilCode = (Integer) declaredMethod.invoke(serviceState, null);
                    } catch (Exception e) {
                        rilCode = NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN.getRilCode();
                    }
                    radioTechnology = RadioTechMapper.fromRilCode(rilCode);
                    if (radioTechnology == NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN) {
                        SdkServices connection = TelephonyUtils.findWwanConnection(wrapper, DomainType.PS);
                        if (connection != null) {
                            radioTechnology = connection.getRadioTechnology();
                            if (radioTechnology != null) {
                                return radioTechnology;
                            }
                        }
                        radioTechnology = NetworkTypeInfo2.RIL_RADIO_TECHNOLOGY_UNKNOWN;
                    }
                }
                return radioTechnology;
            }
        }
    }
}
