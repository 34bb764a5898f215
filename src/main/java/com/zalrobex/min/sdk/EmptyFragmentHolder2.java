/*
 * Extends l and passes both constructor arguments to it unchanged; EMPTY is one shared instance
 * made from Unit.INSTANCE and 1.
 */
package com.zalrobex.min.sdk;

import androidx.fragment.app.l;
import kotlin.Unit;


public final class EmptyFragmentHolder2 extends l {

    public EmptyFragmentHolder2(final Object p0, final int p1) {
        super(p0, p1);
    }

    public static final EmptyFragmentHolder2 EMPTY = new EmptyFragmentHolder2(Unit.INSTANCE, 1);
}
