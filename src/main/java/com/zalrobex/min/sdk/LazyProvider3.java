/*
 * Builds values for a BaseSdkFeature when invoke is called, reading the owner's context, config,
 * dispatcher, entries or tasks at that moment, so each result reflects the owner's state at that
 * time. Results range from cell repository data and the shared store's contents to a new
 * CellDataManager, a MultiSim check and a per-task map.
 */
package com.zalrobex.min.sdk;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

/**
 * One Function0 class serving several lazy values of a BaseSdkFeature; switchIndex chooses which
 * value is built.
 */
public final class LazyProvider3 implements Function0 {
    /**
     * Indexes 0 to 6 each select their own branch, and any other value falls to the default
     * branch, which builds the per-task map.
     */
    public final int switchIndex;
    public final BaseSdkFeature owner;

    public LazyProvider3(BaseSdkFeature baseSdkFeature, int i) {
        this.switchIndex = i;
        this.owner = baseSdkFeature;
    }

    @Override
    public final Object invoke() {
        switch (switchIndex) {
            case 0:
                return TelephonyUtils.getCellRepository(this.owner.context).getData();
            case 1: {
                // Returns Unit only when entries is empty; otherwise MessageFormatter turns the
                // first entry into a throwable, which is thrown.
                Iterator iterator = this.owner.entries.iterator();
                if (iterator.hasNext()) {
                    throw MessageFormatter.nextAsError(iterator);
                }
                return Unit.INSTANCE;
            }
            case 2:
                BaseSdkFeature baseSdkFeature2 = this.owner;
                return new CellDataManager(baseSdkFeature2.context, baseSdkFeature2.config, baseSdkFeature2.eventDispatcher);
            case 3:
                BaseSdkFeature baseSdkFeature3 = this.owner;
                CollectorType[] values = CollectorType.values();
                ArrayList arrayList = new ArrayList();
                // Collects the keys of every CollectorType in the MultiSim category; for example,
                // two such types give a two-key list.
                for (CollectorType collectorType : values) {
                    if (collectorType.getCategory() == EventCategory2.MultiSim) {
                        arrayList.add(collectorType);
                    }
                }
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((CollectorType) it.next()).getKey());
                }
                Object obj;
                Iterator it2 = baseSdkFeature3.getTasks().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (arrayList2.contains(obj)) {
                        break;
                    }
                }
                // The result is a Boolean: true as soon as one of the owner's tasks is among those
                // MultiSim keys, and false when none is or when tasks is empty.
                return obj != null;
            case 4:
                return TelephonyUtils.getCellRepository(this.owner.context).getExtraData();
            case 5:
                return SdkUtils4.getSharedStore(this.owner.context).read();
            case 6:
                return new EventHandler2(this.owner, 4);
            default:
                HashMap hashMap = new HashMap();
                BaseSdkFeature baseSdkFeature4 = this.owner;
                // Casts getTasks to a list of EventCategory3 and maps each task to its stored
                // value plus a dispatcher for that category; a task that appears twice keeps only
                // its last pair.
                for (EventCategory3 eventCategory3 : (List<EventCategory3>) baseSdkFeature4.getTasks()) {
                    hashMap.put(eventCategory3, new NetworkStatePair(SdkUtils4.getSharedStore(baseSdkFeature4.context).readFor(eventCategory3), new EventDispatcher2(baseSdkFeature4, eventCategory3)));
                }
                return hashMap;
        }
    }
}
