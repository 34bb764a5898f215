/*
 * Decides whether an incoming event reaches the callback by suppressing events that show no change
 * against persisted state. The constructor indexes the persisted cells by identity key and reads
 * the persisted location once, and s compares each event against these captured values. Cell
 * events pass only off Wi-Fi and when the cell differs from the stored one. Location events pass
 * only after moving beyond the configured distance, and connection events pass only when they are
 * not Wi-Fi.
 */
package com.zalrobex.min.sdk;

import androidx.fragment.app.l;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.collections.CollectionsKt;

public final class CellChangeFilter extends l {
    public final Object cellsByKey;
    public final LocationSnapshot lastLocation;
    public final ServiceMarker state;
    public final ChangeSettings settings;

    public CellChangeFilter(final DependencyContainer dependencyContainer, final ChangeSettings settings) {
        super(ActivityType.STILL, 2);
        this.settings = settings;
        this.state = dependencyContainer.getScreenRepository();
        SimTypeListener simTypeListener = (SimTypeListener) dependencyContainer.getCellSyncRepository().getPersistedValue();
        Map cells;
        if (simTypeListener != null) {
            Iterable subscriptions = simTypeListener.subscriptions;
            // Sizes the map the way Kotlin's associateBy does: ten subscriptions give a
            // mapCapacity of 14, which is then raised to the floor of 16.
            int capacity = kotlin.collections.MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(subscriptions, 10));
            cells = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            // Known cells indexed by their identity key
            for (Object subscription : subscriptions) {
                // A later subscription with the same key replaces the earlier one, so the map
                // keeps the last entry per key.
                cells.put(((NetworkEventRepository) subscription).getIdentity().getKey(), subscription);
            }
        } else {
            // Without persisted cells there is no previous entry, so every cell event seen off
            // Wi-Fi counts as new.
            cells = kotlin.collections.MapsKt.emptyMap();
        }
        this.cellsByKey = cells;
        final SettingsProvider settingsProvider = (SettingsProvider) dependencyContainer.getAppRepository().getPersistedValue();
        // Null when no settings are persisted, in which case every location event passes.
        this.lastLocation = settingsProvider != null ? settingsProvider.getSettings() : null;
    }

    @Override 
    public final void s(final Object o, final FilterCallback filterCallback) {
        // Events pass by default, and each branch below can only clear this flag.
        boolean notify = true;
        if (o instanceof NetworkEventRepository) {
            ConnectionType connection = (ConnectionType) this.state.getPersistedValue();
            // A null persisted connection counts as not Wi-Fi, so the cell is still compared.
            if (connection == null || !connection.isWifi()) {
                NetworkEventRepository cellEvent = (NetworkEventRepository) o;
                FieldMetadata metadata = cellEvent.getMetadata();
                if (metadata == null) {
                    // A cell without metadata is compared using the id of UnknownCell.
                    metadata = UnknownCell.INSTANCE;
                }
                final String key = cellEvent.getIdentity().getKey();
                NetworkEventRepository previous = (NetworkEventRepository) ((Map) this.cellsByKey).get(key);
                boolean sameCell = false;
                if (previous != null) {
                    FieldMetadata previousMetadata = previous.getMetadata();
                    // A match needs a stored entry under this key whose metadata has an equal id;
                    // a stored entry without metadata never matches.
                    if (previousMetadata != null && previousMetadata.getId() == metadata.getId()) {
                        sameCell = true;
                    }
                }
                notify = !sameCell;
            } else {
                notify = false;
            }
        } else if (o instanceof LocationSnapshot) {
            final LocationSnapshot lastLocation = this.lastLocation;
            // Suppressed when the distance is at or below the threshold. With a threshold of 100,
            // a move of exactly 100 is dropped and a move of 100.5 passes.
            if (lastLocation != null && !(TelephonyUtils.distanceBetween(lastLocation, (LocationSnapshot) o) > this.settings.getDistanceThreshold())) {
                notify = false;
            }
        } else if (!(o instanceof ConnectionType) || ((ConnectionType) o).isWifi()) {
            notify = false;
        }
        if (notify) {
            filterCallback.accept();
        }
    }
}
