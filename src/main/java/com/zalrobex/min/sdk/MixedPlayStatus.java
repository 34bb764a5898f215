/*
 * Key for the PlayMixed audio state that carries a list of items. Equality compares the items as
 * sets, so order and repeats do not count. toString prints the simple class name and then one
 * mapped item per line.
 */
package com.zalrobex.min.sdk;

import app.camera.ValueMapper;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MixedPlayStatus extends ConnectionKeyBase {
    public final List items;

    public MixedPlayStatus(List items) {
        super(AudioPlayState.PlayMixed);
        this.items = items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MixedPlayStatus)) {
            return false;
        }
        List list = this.items;
        List list2 = ((MixedPlayStatus) obj).items;
        // Both lists become sets, so [a, b, a] equals [b, a]. Any object that is not a
        // MixedPlayStatus compares unequal.
        return CollectionsKt.toSet(list).equals(CollectionsKt.toSet(list2));
    }

    @Override
    public final String toString() {
        String simpleName = MixedPlayStatus.class.getSimpleName();
        ValueMapper mapper = new ValueMapper(12);
        List list = this.items;
        // Items are joined with newlines and formatted through ValueMapper variant 12.
        return simpleName + " -> " + ("\n" + CollectionUtils.joinToString(list, "\n", null, null, mapper, 30));
    }
}
