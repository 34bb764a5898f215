/*
 * Immutable value holding a service's type, id and SCPD URL; equals and hashCode both use all
 * three fields, so equal descriptors hash alike.
 */
package com.zalrobex.min.sdk

class ServiceDescriptor(
    @JvmField val type: String,
    @JvmField val serviceId: String,
    @JvmField val scpdUrl: String
) {

    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is ServiceDescriptor) false
        else
            type == other.type && serviceId == other.serviceId && scpdUrl == other.scpdUrl

    }

    override fun hashCode(): Int {
        return (type.hashCode() * 31 + serviceId.hashCode()) * 31 + scpdUrl.hashCode()
    }

    override fun toString(): String {
        // type is left out here, so unequal descriptors can print the same.
        return "ServiceId: $serviceId, SCPDURL: $scpdUrl"
    }
}
