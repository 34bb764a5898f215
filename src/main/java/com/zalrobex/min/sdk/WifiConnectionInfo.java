/*
 * Wraps the WifiInfo of one connected Wi-Fi network together with values resolved once at
 * construction. These are an identity triple from SdkUtils, a status source for carrier, network
 * type, SSID and connection state, raw and masked SSID text, and an object read back from the
 * WifiInfo parcel. RSSI, frequency and link speeds are read from the wrapped WifiInfo on each
 * call; the newer link speed and subscription getters return null below the Android release that
 * added the platform method. Wi-Fi standard and security type are computed once, on first use,
 * through lazies. Other getters return constructor arguments or delegate to SdkUtils, SdkUtils4
 * and TelephonyUtils.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Parcel;
import app.camera.ExecutorProvider;
import values.StringValue;
import kotlin.Lazy;

public final class WifiConnectionInfo
    implements ConnectionInfo7
{

    public WifiConnectionInfo(Context context, SessionLocator sessionlocator, WifiInfo wifiinfo, boolean anonymize, boolean isSavedNetwork, String bssidValue, String ssidValue, String mutableBssidValue, WifiNetworkDetails details, 
            NetworkSnapshot9 networksnapshot9)
    {
        // getClass() makes a null context or session locator fail at once with
        // NullPointerException; wifiinfo is used without such a check.
        context.getClass();
        sessionlocator.getClass();
        wifiInfo = wifiinfo;
        saved = isSavedNetwork;
        bssid = bssidValue;
        ssid = ssidValue;
        mutableBssid = mutableBssidValue;
        networkInfo = details;
        ipConfig = networksnapshot9;
        // The identity triple feeds three values: its first element drives the masked SSID, its
        // second the raw SSID, and its third the identity name.
        identity = SdkUtils.getWifiConnectionInfo(wifiinfo, context);
        NetworkStatusSource session = sessionlocator.findSession(identity);
        // Prefers the session the locator already tracks for this identity; otherwise a
        // WifiInfoAdapter over the identity and the locator's session config is created, so
        // pingSource is never null.
        pingSource = session == null ? new WifiInfoAdapter(identity, sessionlocator.getSessionConfig(), 0) : session;
        // With anonymize set, the raw SSID is suppressed; otherwise it is the identity's second
        // element.
        rawSsid = !anonymize ? (String) identity.second : "";
        String name = (String) identity.first;
        // When anonymizing, the last character is replaced with "x"
        maskedSsid = anonymize ? name.length() > 0 ? name.substring(0, Math.max(0, name.length() - 1)).concat("x") : "" : name;
        SdkEventSource parsedInfo = null;
        // Reads hidden WifiInfo fields by replaying its parcel with the layout of the running API level
        if (Build.VERSION.SDK_INT <= 33)
        {
            try
            {
                Parcel parcel = null;
                SdkEventSource source = null;
                if (OsVersion.isAtLeastTiramisu())
                {
                    parcel = Parcel.obtain();
                    parcel.setDataPosition(0);
                    wifiinfo.writeToParcel(parcel, 0);
                    // The position is reset after writing so the reader starts at the beginning of
                    // the written data.
                    parcel.setDataPosition(0);
                    new StringBuilder("WifiInfo: ").append(wifiinfo);
                    UploadSnapshot uploadsnapshot = new UploadSnapshot();
                    source = uploadsnapshot;
                    uploadsnapshot.readFromParcel(parcel);
                } else
                if (OsVersion.isAtLeastS())
                {
                    parcel = Parcel.obtain();
                    parcel.setDataPosition(0);
                    wifiinfo.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    ParcelableStats parcelablestats = new ParcelableStats();
                    source = parcelablestats;
                    parcelablestats.readFromParcel(parcel);
                } else
                if (OsVersion.isAtLeastQ())
                {
                    parcel = Parcel.obtain();
                    parcel.setDataPosition(0);
                    wifiinfo.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    DownloadSnapshot downloadsnapshot = new DownloadSnapshot();
                    source = downloadsnapshot;
                    downloadsnapshot.readFromParcel(parcel);
                } else
                if (OsVersion.isAtLeastPie())
                {
                    parcel = Parcel.obtain();
                    parcel.setDataPosition(0);
                    wifiinfo.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    ParcelableLocation parcelablelocation = new ParcelableLocation();
                    source = parcelablelocation;
                    parcelablelocation.readFromParcel(parcel);
                }
                // The reader is kept only when a parcel was used and neither writing nor reading
                // threw.
                if (parcel != null)
                {
                    parcel.recycle();
                    parsedInfo = source;
                }
            }
            catch (Exception exception)
            {
                // Any failure while reading the parcel leaves parcelInfo null instead of failing
                // construction.
                parsedInfo = null;
            }
        }
        parcelInfo = parsedInfo;
        // Standard and security type are resolved on first access, not here.
        wifiStandardLazy = kotlin.LazyKt.lazy(new SupplierTask(this, 0));
        securityTypeLazy = kotlin.LazyKt.lazy(new SupplierTask(this, 1));
    }

    /**
     * Finds the first WifiSecurityType whose value equals getCurrentSecurityType by linear scan;
     * below Android S, or when nothing matches, it returns UNKNOWN.
     */
    public static WifiSecurityType resolveSecurityType(WifiConnectionInfo info)
    {
        if (OsVersion.isAtLeastS())
        {
            EmptyStub emptystub = WifiSecurityType.parser;
            int currentSecurityType = info.wifiInfo.getCurrentSecurityType();
            emptystub.getClass();
            for (WifiSecurityType wifisecuritytype : WifiSecurityType.values())
            {
                if (wifisecuritytype.getValue() == currentSecurityType)
                {
                    return wifisecuritytype;
                }
            }
            return WifiSecurityType.UNKNOWN;
        }
        return WifiSecurityType.UNKNOWN;
    }

    /**
     * Same lookup for getWifiStandard, available from Android R; otherwise, or without a match, it
     * returns WS_UNKNOWN.
     */
    public static WifiStandard resolveWifiStandard(WifiConnectionInfo info)
    {
        if (OsVersion.isAtLeastR())
        {
            EmptyMarker5 emptymarker5 = WifiStandard.parser;
            int wifiStandard = info.wifiInfo.getWifiStandard();
            emptymarker5.getClass();
            for (WifiStandard standard : WifiStandard.values())
            {
                if (standard.getValue() == wifiStandard)
                {
                    return standard;
                }
            }
            return WifiStandard.WS_UNKNOWN;
        }
        return WifiStandard.WS_UNKNOWN;
    }

    public final String getMaskedSsid()
    {
        return maskedSsid;
    }

    public final String getRawSsid()
    {
        return rawSsid;
    }

    public final boolean hasDescription()
    {
        return TelephonyUtils.hasDescription(this);
    }

    /**
     * Carrier, network type, connection state and getSsid come from pingSource, not from the
     * wrapped WifiInfo.
     */
    public final String getCarrierName()
    {
        return pingSource.getCarrierName();
    }

    public final String getNetworkType()
    {
        return pingSource.getNetworkType();
    }

    /**
     * The identity's third element must be a StringValue; any other type fails the cast.
     */
    public final String getIdentityName()
    {
        return ((StringValue)identity.third).value;
    }

    public final boolean isConnected()
    {
        return pingSource.isConnected();
    }

    public final boolean isUnknownMac()
    {
        return SdkUtils4.isUnknownMac(this);
    }

    public final boolean isVirtual()
    {
        return false;
    }

    /**
     * RSSI, frequency and link speed are not cached here; each call queries the wrapped WifiInfo.
     */
    public final int getRssi()
    {
        return wifiInfo.getRssi();
    }

    public final WifiBand getBand()
    {
        return SdkUtils.getWifiBand(this);
    }

    public final int getFrequency()
    {
        return wifiInfo.getFrequency();
    }

    public final boolean isSaved()
    {
        return saved;
    }

    public final int getLinkSpeed()
    {
        return wifiInfo.getLinkSpeed();
    }

    /**
     * Converted by a JsonConverter held lazily in CacheLookup.cache.
     */
    public final String toJsonString()
    {
        DEFAULT.getClass();
        return ((JsonConverter)CacheLookup.cache.getValue()).toJson(this);
    }

    /**
     * Returns the public, non-final cachedHash field, which stays null until other code assigns
     * it.
     */
    public final String getCachedHash()
    {
        return cachedHash;
    }

    public final int getChannel()
    {
        return SdkUtils.getWifiChannel(this);
    }

    public final String getConnectionSsid()
    {
        return ssid;
    }

    public final WifiNetworkDetails getNetworkInfo()
    {
        return networkInfo;
    }

    public final Integer getMaxSupportedTxLinkSpeed()
    {
        if (OsVersion.isAtLeastR())
        {
            return wifiInfo.getMaxSupportedTxLinkSpeedMbps();
        } else
        {
            return null;
        }
    }

    /**
     * Needs hasSubscription to be true. Its null result below Android S and its false result when
     * the platform reports -1 both give null here.
     */
    public final Integer getSubscriptionId()
    {
        Boolean hasSubscriptionValue = hasSubscription();
        if (hasSubscriptionValue != null && hasSubscriptionValue.booleanValue() && OsVersion.isAtLeastS())
        {
            return wifiInfo.getSubscriptionId();
        } else
        {
            return null;
        }
    }

    public final Integer getTxLinkSpeed()
    {
        if (OsVersion.isAtLeastQ())
        {
            return wifiInfo.getTxLinkSpeedMbps();
        } else
        {
            return null;
        }
    }

    public final String getConnectionBssid()
    {
        return bssid;
    }

    public final Integer getRxLinkSpeed()
    {
        if (OsVersion.isAtLeastQ())
        {
            return wifiInfo.getRxLinkSpeedMbps();
        } else
        {
            return null;
        }
    }

    /**
     * Returns the parcel-read object as TimeMetrics only from Android Q; it is still null when
     * parsing did not run or failed.
     */
    public final TimeMetrics getTimeMetrics()
    {
        if (OsVersion.isAtLeastQ())
        {
            return parcelInfo;
        }
        return null;
    }

    public final Integer getMaxSupportedRxLinkSpeed()
    {
        if (OsVersion.isAtLeastR())
        {
            return wifiInfo.getMaxSupportedRxLinkSpeedMbps();
        } else
        {
            return null;
        }
    }

    /**
     * Comes from pingSource, whereas getConnectionSsid returns the constructor value, and
     * getMaskedSsid and getRawSsid derive from the identity triple.
     */
    public final String getSsid()
    {
        return pingSource.getSsid();
    }

    public final WifiStandard getWifiStandard()
    {
        return (WifiStandard)wifiStandardLazy.getValue();
    }

    /**
     * From Android S this is true unless the subscription id is -1; earlier releases give null
     * rather than false.
     */
    public final Boolean hasSubscription()
    {
        if (OsVersion.isAtLeastS())
        {
            return wifiInfo.getSubscriptionId() != -1;
        } else
        {
            return null;
        }
    }

    /**
     * Returns the same parcel-read object as GeoPoint with no API check, so it can be non-null on
     * Pie, where getTimeMetrics returns null.
     */
    public final GeoPoint getGeoPoint()
    {
        return parcelInfo;
    }

    public final NetworkSnapshot9 getIpConfig()
    {
        return ipConfig;
    }

    public final WifiSecurityType getSecurityType()
    {
        return (WifiSecurityType)securityTypeLazy.getValue();
    }

    public String cachedHash;
    public final NetworkStatusSource pingSource;
    public final ExecutorProvider identity;
    public final SdkEventSource parcelInfo;
    public String mutableBssid;
    public final boolean saved;
    public final String bssid;
    public final String ssid;
    public final Lazy securityTypeLazy;
    public final NetworkSnapshot9 ipConfig;
    public final String rawSsid;
    public final String maskedSsid;
    public final Lazy wifiStandardLazy;
    public final WifiNetworkDetails networkInfo;
    public final WifiInfo wifiInfo;
}
