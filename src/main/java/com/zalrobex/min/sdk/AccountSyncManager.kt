package com.zalrobex.min.sdk

import android.content.Context
import async.doAsync
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Synchronizes the current SDK account and publishes it to its listeners.
 */
internal class AccountSyncManager(
    private val context: Context) : ListeningSource() {

    /**
     * Changes to this marker reach SdkAutoSyncListener while at least one listener is registered.
     */
    private val accountSource: ServiceMarker
            = SdkUtils4.getSharedStore(context).serviceMarker.value

    init {
        SdkUtils4.getSharedStore(context)
    }

    private val syncTarget: ServiceMarker = NoOpLifecycle2
    private val prefs: SimSyncChecker
            = TelephonyUtils.getCellRepository(context).getSimSyncChecker()

    /**
     * The account used when no current account could be loaded.
     */
    private val fallbackAccount = lazy {
        CellAccount(context)
    }
    private val appSyncer = lazy {
        CellMonitorBase(context)
    }

    /**
     * Lazy, so onLastListener unregisters the same instances that onFirstListener registered.
     */
    private val sdkManualSync = lazy {
        SdkManualSyncListener(syncTarget, prefs)
    }
    private val sdkAutoSync = lazy {
        SdkAutoSyncListener(accountSource, prefs)
    }

    //To leave a trace of the last synced accounts, they get written here.
    private var lastSyncedAccounts = ""

    private val appSyncListener = lazy {
        AppSyncListener(this)
    }

    override fun getData(): DeviceSimStatus = loadCurrentAccount()

    override fun onFirstListener() {
        //Register to detect auto and manual sync triggers.
        (syncTarget as ListeningSource).register(sdkManualSync.value)

        (accountSource as ListeningSource).register(sdkAutoSync.value)


        //Register listener for App sync triggers.
        appSyncer.value.register(appSyncListener.value)

        //Attempt to sync the current account.
        val currentAccount = loadCurrentAccount()
        StringBuilder("Current SdkAccount: ").append(currentAccount)
        // The current account is synced once, when the first listener arrives.
        syncAccounts(SyncRequest(currentAccount, 1))
    }

    override fun onLastListener() {
        //Stop detecting sync triggers.
        (syncTarget as ListeningSource).unregister(sdkManualSync.value)
        (accountSource as ListeningSource).unregister(sdkAutoSync.value)

        //Stop listening for App sync triggers.
        appSyncer.value.unregister(appSyncListener.value)
    }


    /**
     * Publishes the request's account unless all of its valid entries are already in the stored account.
     * @param request The sync request holding the account to synchronize.
     */
    fun syncAccounts(request: SyncRequest) {
        // Entries with an empty key are ignored. The sync is skipped only when the stored count
        // equals the valid count and every valid entry's primary and secondary ids appear among
        // the stored ones. The two ids are checked separately, not as pairs. Example: stored [A,B]
        // with incoming [A] has a different count, so it publishes.
        val account = request.account

        //Filter out entries without a key.
        val dataList = account.getSims().filter { it.getKey().isNotEmpty() }

        //Primary ids of the stored account.
        val storedPrimaryIds = (getReference() as DeviceSimStatus?)?.getSims()?.map { it.getPrimaryId() }
            ?: emptyList()
        //Secondary ids of the stored account.
        val storedSecondaryIds = (getReference() as DeviceSimStatus?)?.getSims()?.map { it.getSecondaryId() }
            ?: emptyList()

        //Already synced if every valid entry is in the stored account.
        val alreadySynced = storedPrimaryIds.size == dataList.size
                && dataList.all { it.getPrimaryId() in storedPrimaryIds }
                && dataList.all { it.getSecondaryId() in storedSecondaryIds }

        StringBuilder("Synced: ").append(alreadySynced).append(" Forced: false")

        if (alreadySynced) {
            return
        }

        // The trace includes every entry, including those with empty keys.
        lastSyncedAccounts = account.getSims().sortedWith(SimEntryComparator()).joinToString {
            it.getSecondaryId().toString()
        }
        setReference(request)
    }

    /**
     * Waits at most 3 s for the async read. On timeout or interrupt it returns the fallback
     * snapshot, and the interrupt flag is restored.
     */
    fun loadCurrentAccount(): DeviceSimStatus {
        var currentAccount: DeviceSimStatus? = null
        val latch = CountDownLatch(1)

        doAsync {
            currentAccount = prefs.getCurrentStatus()
            latch.countDown()
        }

        try {
            latch.await(3L, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
        }

        return currentAccount ?: fallbackAccount.value.getSnapshot()
    }
}
