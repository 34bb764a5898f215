/*
 * Turns a UPnP device JSON object into a ServiceState. All values are parsed once, at
 * construction, and the getters return them unchanged. String fields that are missing become empty
 * strings, and device type and service labels are matched against the enums' labels.
 */
package com.zalrobex.min.sdk

import com.google.gson.JsonObject

class UpnpDeviceDescription(deviceJsonObject: JsonObject) : ServiceState {

    /**
     * A missing deviceType key, or a label that matches no UpnpDeviceType, gives Unknown.
     */
    private val deviceType = deviceJsonObject.get("deviceType")?.asString?.let { type ->
        UpnpDeviceType.values().firstOrNull{ it.label == type } ?: UpnpDeviceType.Unknown
    } ?: UpnpDeviceType.Unknown
    private val friendlyName = deviceJsonObject.get("friendlyName")?.asString.orEmpty()
    private val manufacturer = deviceJsonObject.get("manufacturer")?.asString.orEmpty()
    private val manufacturerUrl = deviceJsonObject.get("manufacturerUrl")?.asString.orEmpty()
    private val modelName = deviceJsonObject.get("modelName")?.asString.orEmpty()
    private val modelDescription = deviceJsonObject.get("modelDescription")?.asString.orEmpty()
    private val modelUrl = deviceJsonObject.get("modelUrl")?.asString.orEmpty()
    private val modelNumber = deviceJsonObject.get("modelNumber")?.asString.orEmpty()
    /**
     * The array is read as strings through the shared gson and stringType, and each label is
     * mapped to a UpnpServiceType with unmatched labels removed. So an array of only unknown
     * labels gives an empty list, as does a missing key.
     */
    private val serviceList = deviceJsonObject.get("serviceList")?.let {
        gson.fromJson<List<String>>(it.asJsonArray, stringType)
            .map {
                UpnpServiceType.values().firstOrNull { type -> type.label == it } ?: UpnpServiceType.Unknown }
                .filter { it != UpnpServiceType.Unknown}
    } ?: emptyList()
    /**
     * Null when the key is absent; otherwise gson maps the object onto IdentifiedSnapshot.
     */
    private val commonLinkProperties = deviceJsonObject.get("commonLinkProperties")?.let {
        gson.fromJson(it.asJsonObject, IdentifiedSnapshot::class.java)
    }

    /**
     * Always false here, since an instance only exists once a JSON object has been parsed.
     */
    override fun isEmpty(): Boolean = false

    override fun getModelDescription(): String = modelDescription

    override fun getManufacturer(): String = manufacturer

    override fun getManufacturerUrl(): String = manufacturerUrl

    override fun getModelName(): String = modelName

    override fun getModelNumber(): String = modelNumber

    override fun getFriendlyName(): String = friendlyName

    override fun getModelUrl(): String = modelUrl

    override fun getCommonLinkProperties(): IdentifiedSnapshot? = commonLinkProperties

    override fun getDeviceType(): UpnpDeviceType = deviceType

    override fun getServiceList(): List<UpnpServiceType> = serviceList
}
