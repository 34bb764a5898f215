/*
 * Presents a list of connection sessions as one session by forwarding every ConnectionSession
 * method to the first entry, and builds one worker per entry. The constructor resolves the SIM for
 * the delegate's level and creates a CellScanner, an MccMncPair filter, a device snapshot and an
 * app-info snapshot once. createWorkers hands these same instances to every worker, so that state
 * is shared across all workers.
 */
package com.zalrobex.min.sdk;

import android.content.Context;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class CompositeCellSource implements ConnectionSession {
    public final Context context;
    public final ConnectionSession delegate;
    public final AppInfoSnapshot provider;
    public final MccMncPair filter;
    public final CellScanner scanner;
    public final DeviceSnapshot repository;
    public final List sources;

    public CompositeCellSource(Context context, List sources) {
        ConnectionSession connectionSession = (ConnectionSession) CollectionsKt.firstOrNull(sources);
        // An empty list falls back to SdkVersionInfo.INSTANCE. The delegate is set before anything
        // else because the following steps read its level and snapshot.
        this.delegate = connectionSession == null ? SdkVersionInfo.INSTANCE : connectionSession;
        this.context = context;
        this.sources = sources;
        DeviceSimStatus telephonyRepository = TelephonyUtils.getAccountRepository(context).getSimStatus();
        // The delegate's level is used as the slot key for the SIM entry that both the scanner and
        // the filter receive.
        SdkEventListener repositoryPhoneInfo = telephonyRepository.getSimBySlot(this.delegate.getLevel());
        this.scanner = new CellScanner(context, telephonyRepository, repositoryPhoneInfo, this);
        this.filter = new MccMncPair(repositoryPhoneInfo, this.delegate.getSnapshot());
        DeviceSnapshot repository = new DeviceSnapshot(context);
        this.repository = repository;
        this.provider = new AppInfoSnapshot(context);
    }

    @Override
    public final String getSource() {
        return this.delegate.getSource();
    }

    @Override
    public final int getPriority() {
        return this.delegate.getPriority();
    }

    @Override
    public final ZonedMoment getSampler() {
        return this.delegate.getSampler();
    }

    @Override
    public final int getLevel() {
        return this.delegate.getLevel();
    }

    @Override
    public final void register(CellInfoWrapper2 cellInfoWrapper) {
        this.delegate.register(cellInfoWrapper);
    }

    @Override
    public final boolean isEnabled() {
        return this.delegate.isEnabled();
    }

    @Override
    public final NetworkInfo3 getSnapshot() {
        return this.delegate.getSnapshot();
    }

    public final ArrayList createWorkers() {
        // All workers from one call share a single new WorkerConfig. A later call creates another
        // config but reuses the same scanner, filter and snapshots, and an empty source list gives
        // an empty list.
        WorkerConfig workerConfig = new WorkerConfig(this.context, true);
        Iterable iterable = this.sources;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(new CompositeSdkInfo((ConnectionSession) it.next(), this.scanner, workerConfig, this.filter, this.repository, this.provider));
        }
        return arrayList;
    }
}
