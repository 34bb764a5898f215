/*
 * Creates temporal ids and finds stored ones that have aged out. createTemporalId builds an id
 * from a moment and random seed bytes, appends the record to any pending list for its key and
 * saves it through the DAO. getOldTemporalIds takes the earliest timestamp among lazily loaded
 * provider entries and returns the stored rows whose end lies at least the configured number of
 * years before that day's start.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.repository.sqlite.user.model.TemporalIdEntity;
import app.datetime.ZonedMoment;
import app.camera.ValueMapper;
import repository.SubscriptionSource;
import storage.TemporalIdDao;
import util.IdStrings;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;

public final class TemporalIdManager {
    public final ServiceContainer settings;
    public final RemoteConfigManager sdkContext;
    /**
     * Initialized through ProviderFunction selector 27 on the first getOldTemporalIds call and
     * reused afterwards, so entries added later are not seen.
     */
    public final Lazy temporalIdsLazy;
    /**
     * This class only reads lists from the map; a record is appended only when a list is already
     * stored for its key.
     */
    public final HashMap pendingByKey;
    public final SubscriptionSource database;

    public TemporalIdManager(SubscriptionSource subscriptionSource, ServiceContainer serviceContainer, RemoteConfigManager remoteConfigManager) {
        this.database = subscriptionSource;
        this.settings = serviceContainer;
        this.sdkContext = remoteConfigManager;
        ProviderFunction providerFunction = new ProviderFunction(this, 27);
        this.temporalIdsLazy = kotlin.LazyKt.lazy(providerFunction);
        this.pendingByKey = new HashMap();
    }

    public final List getOldTemporalIds() {
        ZonedMoment next;
        ZonedMoment timestamp;

        ArrayList arrayList = new ArrayList();
        Iterator it = ((List) this.temporalIdsLazy.getValue()).iterator();
        while (true) {
            next = null;
            if (!it.hasNext()) {
                break;
            }
            // Entries whose first pair element, or that element's timestamp, is null are skipped.
            SdkStatusSource first = ((DataProviderEntry) it.next()).pair.getFirst();
            if (first != null) {
                timestamp = first.getTimestamp();
            } else {
                timestamp = null;
            }
            if (timestamp != null) {
                arrayList.add(timestamp);
            }
        }

        // Earliest of the collected timestamps
        Iterator iterator = arrayList.iterator();
        if (iterator.hasNext()) {
            next = (ZonedMoment) iterator.next();
            if (iterator.hasNext()) {
                long earliestMillis = (next).millis;
                do {
                    ZonedMoment candidate = (ZonedMoment) iterator.next();
                    long candidateMillis = (candidate).millis;
                    // The strict comparison keeps the first of several equal timestamps.
                    if (earliestMillis > candidateMillis) {
                        next = candidate;
                        earliestMillis = candidateMillis;
                    }
                } while (iterator.hasNext());
            }
        }

        ZonedMoment zonedMoment = next;
        List list = CollectionsKt.emptyList();

        // With no usable timestamp there is no reference day, so the result is empty and the
        // database is not queried.
        if (zonedMoment != null) {
            ZonedMoment startOfDay = zonedMoment.withDefaultZone().startOfDay();
            int yearsBack = this.sdkContext.getConfig().getTemporalIdConfig().getYears();
            TemporalIdDao temporalIdDao = this.database;

            List queryForAll;
            try {
                queryForAll = temporalIdDao.dao.queryForAll();
            } catch (Exception exception) {
                // A failing query counts as no rows, so the method returns an empty list instead
                // of throwing.
                queryForAll = CollectionsKt.emptyList();
            }

            // Debug text; the result is not used
            "ALL: ->\n".concat(CollectionUtils.joinToString(queryForAll, "\n", null, null, new ValueMapper(17), 30));
            ArrayList arrayList2 = new ArrayList();

            for (Object obj : queryForAll) {
                ZonedMoment year = ((SubscriptionData) obj).getEndTimestamp().minusYears(yearsBack);

                // Subtracting 1 ms makes the test inclusive: with years = 2, a row whose end minus
                // 2 years falls exactly at startOfDay gives startOfDay minus 1 ms and is kept,
                // while one a millisecond later is dropped.
                Long lastMillis = (year).millis - 1;
                String zone = (year).zoneName;
                ZonedMoment lastMoment = new ZonedMoment(zone, lastMillis);
                if (lastMoment.millis < startOfDay.millis) {
                    arrayList2.add(obj);
                }
            }

            "oldTemporalIdList: ->\n".concat(CollectionUtils.joinToString(arrayList2, "\n", null, null, new ValueMapper(18), 30));
            return arrayList2;
        }
        return list;
    }

    public final synchronized IdentityRecord createTemporalId(ZonedMoment zonedMoment, String str) {
        long millis = zonedMoment.millis;

        SecureRandom secureRandom = new SecureRandom();
        // Ten seed bytes from SecureRandom are combined with the millisecond timestamp by
        // IdStrings.create.
        byte[] seed = secureRandom.generateSeed(10);
        String temporalId = IdStrings.create(millis, seed);
        IdentityRecord record = new IdentityRecord(zonedMoment, str, temporalId);
        List list = (List) this.pendingByKey.get(str);
        if (list != null) {
            list.add(record);
        }
        TemporalIdDao temporalIdDao = this.database;
        TemporalIdEntity entity = new TemporalIdEntity();
        entity.setKey(str);
        entity.setTemporalId(temporalId);
        entity.setTimestamp(zonedMoment.millis);
        // The entity is saved whether or not a pending list exists for the key.
        temporalIdDao.save(entity);
        return record;
    }
}
