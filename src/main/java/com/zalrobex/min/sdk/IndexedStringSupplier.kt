/*
 * Returns the string at the shared position and advances that position on each call, ignoring its
 * argument; once the position reaches limit it returns an empty string.
 */
package com.zalrobex.min.sdk

import kotlin.jvm.internal.Ref

internal class IndexedStringSupplier(
    val positionRef: Ref.IntRef,
    val limit: Int,
    val items: ItemsGroup
) : Function1<Int, String?> {
    override fun invoke(arg1: Int): String? {
        val s = positionRef
        if (s.element < limit) {
            val r = items.items[s.element] as String;
            s.element = s.element + 1;
            return r;
        }
        return "";
    }
}
