/*
 * Holds a name, read once from a reference holder, together with a list of items.
 */
package com.zalrobex.min.sdk

import kotlin.jvm.internal.Ref

internal class ItemsGroup(nameRef: Ref.ObjectRef<String>, items: ArrayList<Any?>) : NamedItemList {
    override val name: String = nameRef.element
    override val items: List<Any?> = items
}
