/*
 * Callback that ends each result in one call to AccountSyncManager.syncAccounts, picking the
 * status to pass by the kind given at construction. Kind 0 reads a SimSubscriptionState and
 * handles an empty subscription list specially. Kind 1 ignores the data. Any other kind reads a
 * SimMonitoringReport and sorts and joins its repository keys before syncing.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class ResultHandler implements NamedCallback {
    /**
     * Selects the branch in onResult: 0, 1, or any other value for the monitoring report branch.
     */
    public final int kind;
    public final AccountSyncManager owner;

    @Override
    public final void onResult(Object data) {
        int i = kind;
        AccountSyncManager owner = this.owner;
        switch (i) {
            case 0: {
                SimSubscriptionState simSubscriptionState = (SimSubscriptionState) data;
                boolean empty = simSubscriptionState.subscriptions.isEmpty();
                SwitchableSimStatus status;
                if (empty) {
                    // With no subscriptions, the current account is wrapped twice, first with 0
                    // and then with 1. The other branches wrap it once, with 1.
                    status = new SwitchableSimStatus(new SwitchableSimStatus(owner.loadCurrentAccount(), 0), 1);
                } else if (owner.prefs.isSyncReady()) {
                    status = new SwitchableSimStatus(owner.loadCurrentAccount(), 1);
                } else {
                    status = new SwitchableSimStatus(owner.loadCurrentAccount(), 1);
                }
                AccountSyncManager.syncAccounts(owner, status);
                break;
            }
            case 1:
                AccountSyncManager.syncAccounts(owner, new SwitchableSimStatus(owner.loadCurrentAccount(), 1));
                break;
            default: {
                SimMonitoringReport simMonitoringReport = (SimMonitoringReport) data;
                Iterable subscriptions = simMonitoringReport.subscriptions;
                // Presized to the subscription count, or to 10 when the iterable is not a
                // Collection.
                ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subscriptions, 10));
                for (NetworkEventRepository repository : (Iterable<NetworkEventRepository>) subscriptions) {
                    keys.add(repository.getKey());
                }
                // The keys are ordered with SortByTimestamp before joining, so the joined text
                // follows that comparator's order rather than the report's iteration order.
                String joinedKeys = CollectionUtils.joinToString(CollectionsKt.sortedWith(keys, new SortByTimestamp()), null, null, null, new ConversionFunction(6), 31);
                // The comparison result is not used; accounts are synced either way.
                joinedKeys.equals(owner.lastSyncedAccounts);
                AccountSyncManager.syncAccounts(owner, new SwitchableSimStatus(owner.loadCurrentAccount(), 1));
                break;
            }
        }
    }

    /**
     * Returns null for every kind.
     */
    @Override
    public final String getName() {
        int i = kind;
        if (i == 0) {
            return null;
        }
        if (i == 1) {
            return null;
        }
        return null;
    }

    public ResultHandler(AccountSyncManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
