/*
 * Maps one row of the speedtest table to a SpeedTestSource, flattening a test's state, config,
 * server and opinion score into string columns. populate casts its argument to SdkRuntime and
 * copies each part, calling getState once for each of the four state values. getState rebuilds a
 * MetricsBuilder from those four columns, read through the public static accessors: pingIcmp
 * through LazyLookup, ping through KeyedRegistry, and download and upload through two different
 * converters. getConfig and getServer parse their columns and fall back to shared default
 * instances when the column or the parse result is null.
 */
package com.zalrobex.sdk.core.repository.sqlite.sdk.model;

import com.zalrobex.min.sdk.ConfigProvider;
import com.zalrobex.min.sdk.ContextInfo;
import com.zalrobex.min.sdk.ConverterHolder;
import com.zalrobex.min.sdk.DefaultSdkConfig;
import com.zalrobex.min.sdk.ItemsProvider;
import com.zalrobex.min.sdk.JsonConverter;
import com.zalrobex.min.sdk.KeyedRegistry;
import com.zalrobex.min.sdk.LazyLookup;
import com.zalrobex.min.sdk.MetricsProvider;
import com.zalrobex.min.sdk.NetworkIdentity2;
import com.zalrobex.min.sdk.ProfileSource;
import com.zalrobex.min.sdk.ProviderInfo4;
import com.zalrobex.min.sdk.ScoreParser;
import com.zalrobex.min.sdk.SdkConfig;
import com.zalrobex.min.sdk.SdkRuntime;
import com.zalrobex.min.sdk.SdkStatusSource;
import com.zalrobex.min.sdk.SdkUtils4;
import com.zalrobex.min.sdk.ServiceLocator3;
import com.zalrobex.min.sdk.SharedCacheHolder;
import com.zalrobex.min.sdk.SpeedTestCdnConfig;
import com.zalrobex.min.sdk.SpeedTestSettings;
import com.zalrobex.min.sdk.SpeedTestSource;
import com.zalrobex.min.sdk.SyncTrigger;
import com.zalrobex.min.sdk.ResultCodeLookup;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import metrics.MetricsBuilder;

import entity.BaseEntity;

@DatabaseTable(tableName = "speedtest")
public final class SpeedTestEntity extends BaseEntity implements SpeedTestSource {

    @DatabaseField(columnName = "upload")
    private String upload;

    @DatabaseField(columnName = "download")
    private String download;

    @DatabaseField(columnName = "ping")
    private String ping;

    @DatabaseField(columnName = "config")
    private String config;

    @DatabaseField(columnName = "server")
    private String server;

    @DatabaseField(columnName = "opinion_score")
    private String opinionScore;

    /**
     * Empty string rather than null until populate or a database load replaces it.
     */
    @DatabaseField(columnName = "hostTestId")
    private String hostTestId = "";

    /**
     * Holds the int code of a SyncTrigger, starting at Unknown's code; getOrigin maps it back
     * through ResultCodeLookup.
     */
    @DatabaseField(columnName = "origin")
    private int origin = SyncTrigger.Unknown.getCode();

    @DatabaseField(columnName = "ping_icmp")
    private String pingIcmp;

    /**
     * Public static accessors return the raw stored strings of a given entity without parsing
     * them; getState reads its own columns through them.
     */
    public static final String getPingIcmp(SpeedTestEntity entity) {
        return entity.pingIcmp;
    }

    public static final String getUpload(SpeedTestEntity entity) {
        return entity.upload;
    }

    public static final String getDownload(SpeedTestEntity entity) {
        return entity.download;
    }

    public static final String getPing(SpeedTestEntity entity) {
        return entity.ping;
    }

    @Override
    public NetworkIdentity2 getOpinionScore() {
        return ScoreParser.parseScore(opinionScore);
    }

    @Override
    public MetricsProvider getState() {
        // Each column is converted on its own, and a null column leaves the matching builder field
        // null rather than setting a default.
        MetricsBuilder serializer = new MetricsBuilder();

        String pingIcmp = getPingIcmp(this);
        serializer.profile = pingIcmp != null ? LazyLookup.lookup(pingIcmp) : null;

        ContextInfo contextInfo = null;
        String contextInfoString = getPing(this);

        if (contextInfoString != null) {
            // The ping column holds the device state's title written by populate, so it is
            // resolved as a KeyedRegistry key.
            contextInfo = KeyedRegistry.findByKey(contextInfoString);
        }

        serializer.context = contextInfo;
        String download = getDownload(this);

        ProviderInfo4 providerInfo4 = null;
        if (download != null) {
            // Download goes through the ServiceLocator3 serializer and upload through the
            // ConfigProvider config, each parsing the description string that populate stored for
            // that part.
            providerInfo4 = (ProviderInfo4) ServiceLocator3.getSerializer().fromJson(download);
        }
        String upload = getUpload(this);

        ItemsProvider itemsProvider = null;
        if (upload != null) {
            itemsProvider = (ItemsProvider) ConfigProvider.getConfig().fromJson(upload);
        }

        serializer.download = providerInfo4;
        serializer.upload = itemsProvider;

        return serializer;
    }

    @Override
    public SdkConfig getConfig() {
        // A null column or a null parse result gives DefaultSdkConfig.INSTANCE, so getConfig never
        // returns null.
        if (config == null) {
            return DefaultSdkConfig.INSTANCE;
        }
        SdkConfig fromJson = (SdkConfig) ((JsonConverter) ConverterHolder.lazyConverter.getValue()).fromJson(config);
        return fromJson == null ? DefaultSdkConfig.INSTANCE : fromJson;
    }

    @Override
    public String getHostTestId() {
        return hostTestId;
    }

    @Override
    public void populate(SdkStatusSource sdkStatus) {
        // Any SdkStatusSource that is not an SdkRuntime throws ClassCastException here, before any
        // field is written.
        SdkRuntime serializer = (SdkRuntime) sdkStatus;

        hostTestId = serializer.getHostTestId();
        // getOrigin, getServer and getConfig are not null-checked, so a null from any of them
        // throws NullPointerException partway through and leaves the earlier fields already set.
        origin = serializer.getOrigin().getCode();

        String label;
        NetworkIdentity2 opinion = serializer.getOpinionScore();
        // A null score is stored as a null column, which getOpinionScore hands to ScoreParser as
        // it stands.
        opinionScore = opinion == null ? null : opinion.getLabel();
        server = serializer.getServer().getDescription();

        config = serializer.getConfig().getVersion();

        // getState is called again for each of the four parts rather than held once, so each read
        // sees whatever the source returns at that moment.
        ProfileSource signalState = serializer.getState().getSignalState();

        // The signal state's session id goes into the pingIcmp column and the device state's title
        // into ping; getState reads them back in that same pairing.
        pingIcmp = signalState == null ? null : signalState.getSessionId();

        ContextInfo deviceState = serializer.getState().getDeviceState();
        ping = deviceState == null ? null : deviceState.getTitle();
        ProviderInfo4 networkState = serializer.getState().getNetworkState();
        download = networkState == null ? null : networkState.getDescription();

        ItemsProvider description = serializer.getState().getCellState();
        // The if/else applies the same null-to-null mapping as the ternaries above, routed through
        // label.
        if (description == null) {
            label = null;
        } else {
            label = description.getDescription();
        }
        upload = label;
    }

    @Override
    public SyncTrigger getOrigin() {
        return ResultCodeLookup.fromCode(origin);
    }

    @Override
    public SpeedTestSettings getServer() {
        // A null column or a null parse result gives SpeedTestCdnConfig.INSTANCE instead of null.
        if (server == null) {
            return SpeedTestCdnConfig.INSTANCE;
        }

        Object obj = ((JsonConverter) SharedCacheHolder.lazyConverter.getValue()).fromJson(server);

        return obj == null ? SpeedTestCdnConfig.INSTANCE : (SpeedTestSettings) obj;
    }

    @Override
    public long getTotalBytes() {
        // The count is computed by SdkUtils4 from this entity as a whole.
        return SdkUtils4.getTotalTrafficBytes(this);
    }
}
