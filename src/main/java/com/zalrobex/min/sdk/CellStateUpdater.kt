/*
 * Keeps one network type's entry in a shared registry map current and then republishes the
 * registry's selected state. The initial limits and status are taken only when the given info's
 * settings is this same key object, compared by identity. commit stores a full entry only when
 * both values are present and active is true; otherwise it stores the empty marker.
 */
package com.zalrobex.min.sdk

class CellStateUpdater(
    val key: NetworkType,
    pq: ConnectivityInfo?,
    val registry: ConnectivityStateRegistry,
) : SdkMarker2 {

    var leftRef: ItemLimits? = if (key === pq?.settings) pq?.source else null
    var rightRef: NetworkStatus2? = if (key === pq?.settings) pq?.policy else null
    var active: Boolean = false

    fun commit() {
        val stateMap = registry.stateMap
        val isActive = active
        val limits = leftRef
        val status = rightRef
        val info: PCSerializedConnectivityInfo? = if (limits != null && status != null && isActive) {
            PCSerializedConnectivityInfo(key, limits, status)
        } else {
            null
        }
        val empty = EmptyConnectivityInfo.INSTANCE
        stateMap[key] = info ?: empty
        val value = stateMap.values
        // The first non-empty entry wins; otherwise the registry falls back to the empty state.
        var selected: ConnectivityInfo = empty
        // Selection follows the map's iteration order, so which non-empty entry wins depends on
        // that order.
        search@ for (element in value) {
            if (element != empty) { selected = element; break@search }
        }
        // update is only called when the selection actually changes.
        if (registry.current() != selected) {
            registry.update(selected)
        }
    }
}
