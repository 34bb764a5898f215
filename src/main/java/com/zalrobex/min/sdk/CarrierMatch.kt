package com.zalrobex.min.sdk

class CarrierMatch(configuredCarriers: List<RadioCapabilities>, info: RadioCapabilities) :
    RadioCapabilities by info {
    private val info: RadioCapabilities
    private val carrierId: String
    private val carrierCode: String
    private val alias: String

    init {
        this.info = info
        // The first configured carrier with an equal simOperator wins, and with no match the three
        // overridden values are empty.
        val match = configuredCarriers
            .firstOrNull { it.simOperator == info.simOperator }
        carrierId = match?.simOperator ?: ""
        carrierCode = match?.networkName ?: ""
        alias = match?.operatorName ?: ""
    }

    /**
     * All other members delegate to info.
     */
    override val operatorName: String
        get() = alias

    override val simOperator: String
        get() = carrierId

    override val networkName: String
        get() = carrierCode
}
