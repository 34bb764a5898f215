/*
 * Lazily resolves a repository from a DependencyContainer, choosing it by the integer type fixed
 * at construction. Several types map to the same repository. Type 12 builds a list instead, and
 * every type outside 0 to 22 returns the call repository.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;

public final class ManagerAccessor implements Function0 {
    public final int type;
    public final DependencyContainer container;

    public ManagerAccessor(DependencyContainer dependencyContainer, int i) {
        this.type = i;
        this.container = dependencyContainer;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.container.getCellSyncRepository();
            case 1:
                return this.container.getPhoneRepository();
            case 2:
                // Types 2, 6, 15 and 17 read the container's lazy fields directly instead of
                // calling a getter, which initializes them on first access.
                return (ServiceMarker) this.container.appRepository.getValue();
            case 3:
                return this.container.getCellRepository();
            case 4:
                return this.container.getAppUsageRepository();
            case 5:
                return this.container.getSdkKernel();
            case 6:
                return (RoamingRepository) this.container.roamingRepository.getValue();
            case 7:
                return this.container.getScreenRepository();
            case 8:
                return this.container.getPhoneRepository();
            case 9:
                return this.container.getScreenRepository();
            case 10:
                return this.container.getCallRepository();
            case 11:
                return this.container.getPhoneRepository();
            case 12:
                // Walks the repository kinds in the Entry category, looks each one up by key and
                // keeps only PausableWorker instances; a new list is built on every call.
                DependencyContainer dependencyContainer = this.container;
                ArrayList arrayList = new ArrayList();
                Iterator it = RepositoryKindLookup.byCategory(RepositoryCategory.Entry).iterator();
                while (it.hasNext()) {
                    ServiceMarker repository = dependencyContainer.getRepository(((RepositoryKind) it.next()).getKey());
                    if (repository instanceof PausableWorker) {
                        arrayList.add(repository);
                    }
                }
                return arrayList;
            case 13:
                return this.container.getSdkKernel();
            case 14:
                return this.container.getCellRepository();
            case 15:
                return (ServiceMarker) this.container.throughputRepository.getValue();
            case 16:
                return this.container.getScreenRepository();
            case 17:
                return (ServiceMarker) this.container.appRepository.getValue();
            case 18:
                return this.container.getCallRepository();
            case 19:
                return this.container.getPhoneRepository();
            case 20:
                return this.container.getCellSyncRepository();
            case 21:
                return this.container.getScreenRepository();
            case 22:
                return this.container.getScreenRepository();
            // Type 23, any larger value and any negative value end up here.
            default:
                return this.container.getCallRepository();
        }
    }
}
