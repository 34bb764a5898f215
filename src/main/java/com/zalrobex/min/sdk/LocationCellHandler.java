package com.zalrobex.min.sdk;

import android.location.Location;

import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationCellEntity;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

/**
 * Pairs location fixes with the current or last covered cell and dispatches a geohash-tagged
 * event. Events are dispatched only if they have signal data and are not throttled.
 */
public final class LocationCellHandler extends EventConditionController {
    public NetworkEventRepository currentState;
    public FieldMetadata lastCoverageCell;
    public final ConnectionProvider2 connectionProvider;
    public final CellInfoCollector cellInfoCollector;
    public final DefaultProvider sync;

    public LocationCellHandler(ConnectionProvider2 context, CellInfoCollector settingsController, DefaultProvider sync, LocationController locationController, DependencyContainer dependencies) {
        super(MeasurementType.locationCell, context, locationController, dependencies, settingsController);
        this.connectionProvider = context;
        this.cellInfoCollector = settingsController;
        this.sync = sync;
        // Seeds state from the last stored event, so the first location fix can be paired before
        // any network event arrives.
        NetworkEventRepository cell = (NetworkEventRepository) dependencies.getCellSyncRepository().getLastEvent(context);
        if (cell != null) {
            this.currentState = cell;
            FieldMetadata coverageCell = cell.getCell();
            if (coverageCell != null) {
                this.lastCoverageCell = coverageCell;
            }
        }
    }

    @Override
    public final void onEvent(Object eventType) {
        // Every network event replaces currentState. lastCoverageCell changes only when cell or
        // network status is COVERAGE_ON and the event carries a cell.
        if (eventType instanceof NetworkEventRepository) {
            NetworkEventRepository state = (NetworkEventRepository) eventType;
            this.currentState = state;
            CoverageState coverageOn = CoverageState.COVERAGE_ON;
            if (state.getCellStatus().getCoverage() == coverageOn || state.getNetworkStatus().getCoverage() == coverageOn) {
                FieldMetadata lastState = state.getCell();
                if (lastState != null) {
                    SdkLog.log(null, new ProviderFunction(lastState, 23));
                    this.lastCoverageCell = lastState;
                    return;
                }
            }
        } else if (eventType instanceof SettingsProvider) {
            LocationWrapper settings = ((SettingsProvider) eventType).getSettings();
            if (settings != null) {
                ConnectionState3 setting2 = (ConnectionState3) settingsRepository.getSettings();
                "LocationCellSettings: ".concat(setting2.getDescription());
                // Only fixes with ageMillis under getCellId() and vertical accuracy under
                // getNetworkType() go further. Others are logged with code 22 below.
                if (settings.ageMillis < setting2.getCellId() && settings.getVerticalAccuracy() < setting2.getNetworkType()) {
                    NetworkEventRepository state = this.currentState;
                    // Without any network event yet, the fix is dropped.
                    if (state != null) {
                        NetworkSnapshot2 cellData = this.cellInfoCollector.getCellData();
                        FieldMetadata current = state.getCell();
                        UnknownCellInfo unknownCell = UnknownCellInfo.INSTANCE;
                        SnapshotBase active;
                        boolean coverage;
                        if (current != null) {
                            // The collected snapshot is used only when its cell id matches the
                            // event's cell. Otherwise a wrapper is built from the event's cell
                            // with UnknownCellInfo.
                            if (cellData == null || (active = cellData.cellSnapshot).store.getId() != current.getId()) {
                                active = SdkUtils4.createWrapper(current, null, unknownCell);
                            }
                            coverage = true;
                        } else {
                            // With no cell in the event, the collected snapshot is used as is and
                            // coverage is false.
                            if (cellData != null) {
                                active = cellData.cellSnapshot;
                            } else {
                                active = null;
                            }
                            coverage = false;
                        }
                        FieldMetadata lastState = this.lastCoverageCell;
                        SnapshotBase location;
                        // Falls back to the last cell seen with coverage when no current cell is known
                        fallback: {
                            // The fallback to lastCoverageCell applies only when no active cell
                            // was found. Network and cell coverage must both map to 3–6; a 1 or 2
                            // on either side skips it.
                            if (lastState != null && active == null) {
                                CoverageState networkCoverage = state.getNetworkStatus().getCoverage();
                                int[] switchMap = CoverageSwitchMap.$SwitchMap$com$zalrobex$min$sdk$CoverageState;
                                switch (switchMap[networkCoverage.ordinal()]) {
                                    case 1:
                                    case 2:
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        switch (switchMap[state.getCellStatus().getCoverage().ordinal()]) {
                                            case 1:
                                            case 2:
                                                break;
                                            case 3:
                                            case 4:
                                            case 5:
                                            case 6:
                                                {
                                                    location = SdkUtils4.createWrapper(lastState, null, unknownCell);
                                                    break fallback;
                                                }
                                            default:
                                                // An unmapped coverage ordinal ends handling with no
                                                // event.
                                                branching.WhenErrors.noBranchMatched();
                                                return;
                                        }
                                        break;
                                    default:
                                        branching.WhenErrors.noBranchMatched();
                                        return;
                                }
                            }
                            // Reached whenever the fallback does not apply.
                            location = null;
                        }
                        // Geohash length comes from getLac(). Values above 12 end in the
                        // illegal-argument call at the bottom.
                        int precision = setting2.getLac();
                        Location deviceLocation = new Location("geohash");
                        deviceLocation.setLatitude(settings.getLatitude());
                        deviceLocation.setLongitude(settings.getLongitude());
                        if (precision <= 12) {
                            // Each geohash character holds 5 bits
                            int requestedBits = precision * 5;
                            // With precision at most 12, this never exceeds 60. Example: precision
                            // 7 gives 35 bits, 18 for longitude and 17 for latitude.
                            int numberOfBits = requestedBits > 60 ? 60 : requestedBits;
                            double latitude = deviceLocation.getLatitude();
                            double longitude = deviceLocation.getLongitude();
                            geocoding.GeoHash hash = new geocoding.GeoHash();
                            hash.bits = 0L;
                            hash.bitCount = 0;
                            int maxBits = geocoding.GeoHash.MAX_BITS;
                            // Also kept within the hash's MAX_BITS.
                            int min = Math.min(numberOfBits, maxBits);
                            // These ranges are read back as the box corners after the loop, so
                            // addBit must narrow them in place.
                            double[] latitudeRange = {-90.0, 90.0};
                            double[] longitudeRange = {-180.0, 180.0};
                            // Bits alternate between longitude and latitude, starting with longitude
                            int longitudeBit = 1;
                            while (hash.bitCount < min) {
                                if (longitudeBit != 0) {
                                    hash.addBit(longitude, longitudeRange);
                                } else {
                                    hash.addBit(latitude, latitudeRange);
                                }
                                longitudeBit ^= 1;
                            }
                            Location lowerCorner = com.google.android.gms.internal.measurement.b5_2.o(latitudeRange[0], longitudeRange[0]);
                            Location upperCorner = com.google.android.gms.internal.measurement.b5_2.o(latitudeRange[1], longitudeRange[1]);
                            double lowerLatitude = lowerCorner.getLatitude();
                            double upperLatitude = upperCorner.getLatitude();
                            double lowerLongitude = lowerCorner.getLongitude();
                            double upperLongitude = upperCorner.getLongitude();
                            geocoding.BoundingBox box = new geocoding.BoundingBox();
                            // min and max make the box independent of which corner came out lower.
                            box.minLongitude = Math.min(lowerLongitude, upperLongitude);
                            box.maxLongitude = Math.max(lowerLongitude, upperLongitude);
                            box.minLatitude = Math.min(lowerLatitude, upperLatitude);
                            box.maxLatitude = Math.max(lowerLatitude, upperLatitude);
                            hash.bounds = box;
                            // Left-aligns the used bits within MAX_BITS before toString.
                            hash.bits <<= maxBits - min;
                            String geohash = hash.toString();
                            CallSnapshot snapshot = snapshotProvider.create(true);
                            LocationSnapshot locationSnapshot = settings;
                            ConnectionInfoWrapper event = new ConnectionInfoWrapper(cellData, locationSnapshot, state, coverage, location, geohash, snapshot);
                            SnapshotBase primary = event.getPrimaryCell();
                            // discardBuilder is true when the event is kept. An event is dropped,
                            // and logged with code 0, only when the primary cell has no signal
                            // strength and there is no fallback cell.
                            boolean discardBuilder = !((primary != null ? primary.signalStrength : null) == null && location == null);
                            if (!discardBuilder) {
                                SdkLog.log(null, new DiscardLogMessage(event, 0));
                            }
                            if (discardBuilder) {
                                DefaultProvider info = this.sync;
                                ConnectionProvider provider = this.connectionProvider;
                                // Minimum minutes between stored rows for the same cell, geohash
                                // and subscription. Zero or less turns throttling off.
                                int minElapsed = (int) setting2.getTimestamp();
                                boolean allowed;
                                if (minElapsed > 0) {
                                    SnapshotBase primaryCell = event.getPrimaryCell();
                                    long cellId;
                                    if (primaryCell != null) {
                                        cellId = primaryCell.store.getId();
                                    } else {
                                        // With no primary cell, Integer.MAX_VALUE stands in as the
                                        // cell id in the query.
                                        cellId = 2147483647L;
                                    }
                                    ZonedMoment windowStart = ((SyncPolicy) info.getSyncPolicy()).getWindow(snapshot.options).getStart();
                                    int windowLength = ((SyncPolicy) info.getSyncPolicy()).getWindowLength();
                                    sqlitesource.LocationCellSqlDataSource dataSource = info.factory;
                                    long from = windowStart.millis;
                                    long to = windowStart.minusMonths(windowLength).millis;
                                    boolean filterAltitude = setting2.isConnected();
                                    // Altitude band is ±getSignalLevel() around the fix, truncated
                                    // to int. Example: 120.7 m and 10 give 110..130. It is applied
                                    // only when isConnected() is true.
                                    int minAltitude = (int) locationSnapshot.getAltitude() - setting2.getSignalLevel();
                                    int altitude = (int) locationSnapshot.getAltitude();
                                    int maxAltitude = setting2.getSignalLevel() + altitude;
                                    cellmodel.CellEntity lastEntity = null;
                                    try {
                                        // Fetches only the newest matching row. A SQLException
                                        // leaves lastEntity null, so the event is allowed.
                                        Where where = dataSource.dao.queryBuilder().limit(1L).orderBy("timestamp", false).where()
                                                .between("timestamp", from, to).and().eq("subscription_id", provider.getSubscriptionId()).and()
                                                .eq("cell_id", cellId).and().eq("geohash", geohash);
                                        if (filterAltitude) {
                                            where.and().between("altitude", minAltitude, maxAltitude);
                                        }
                                        new StringBuilder("Query: ").append(where.getStatement());
                                        List list = where.query();
                                        SdkLog.log(null, new callbacks.ListLogMessage(list, 20));
                                        lastEntity = (LocationCellEntity) CollectionsKt.firstOrNull(list);
                                    } catch (SQLException e) {}
                                    if (lastEntity != null) {
                                        // Example: last row at 10:00 with minElapsed 15 allows
                                        // events only after 10:15.
                                        allowed = lastEntity.getDate().plusMinutes(minElapsed).isInPast();
                                    } else {
                                        allowed = true;
                                    }
                                } else {
                                    allowed = true;
                                }
                                // Throttled events are logged with code 1 and not dispatched.
                                if (!allowed) {
                                    SdkLog.log(null, new DiscardLogMessage(event, 1));
                                }
                                if (allowed) {
                                    dispatch(event);
                                    return;
                                }
                            }
                            return;
                        }
                        // Reached only when precision exceeds 12.
                        preconditions.Requirements.illegalArgument("A geohash can only be 12 character long.");
                    }
                    return;
                }
                // A fix rejected by the age or accuracy limits is logged with code 22.
                SdkLog.log(null, new ProviderFunction(settings, 22));
            }
        }
    }
}
