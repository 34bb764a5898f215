/*
 * Lazily computes one of two results over a shared list, chosen by the type fixed at construction.
 * Type 0 keeps the request/response pairs whose response is both enabled and available, and
 * returns just those responses. Any other type builds a text summary of the list.
 */
package com.zalrobex.min.sdk;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ConnectionsSupplier implements Function0 {
    public final int type;
    public final ArrayList connections;

    public ConnectionsSupplier(int i, ArrayList arrayList) {
        this.type = i;
        this.connections = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ArrayList arrayList = new ArrayList();
                // For example, three pairs where one response is disabled yield a two-element list
                // of responses.
                for (Object obj : this.connections) {
                    RequestResponsePair requestResponsePair = (RequestResponsePair) obj;
                    if (requestResponsePair.response.isEnabled() && requestResponsePair.response.isAvailable()) {
                        arrayList.add(obj);
                    }
                }
                // Sized to the filtered count; 10 is used only when the size cannot be read from a
                // collection.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(((RequestResponsePair) it.next()).response);
                }
                return arrayList2;
            default:
                StringBuilder sb3 = new StringBuilder("ListSize: ");
                // The size counts every entry in the shared list, filtered or not.
                sb3.append(this.connections.size());
                sb3.append(", Connection types: [");
                return ni.b_2.m(sb3, CollectionUtils.joinToString(this.connections, null, null, null, new ConversionFunction(0), 31), ']');
        }
    }
}
