/*
 * Finds the first ResolvedKind whose base equals the given one and whose format is the identical
 * instance, or returns ResolvedKind.Any.
 */
package com.zalrobex.min.sdk

object TypeResolver {
    @JvmStatic
    fun resolveKind(base: NamedBase?, format: BatchFormat): ResolvedKind =
        ResolvedKind.values().firstOrNull { it.base() == base && it.format() === format } ?: ResolvedKind.Any
}
