/*
 * Placeholder connection info that reports only the name, signal, network type, service-state text
 * and operator code it was built with. Most other getters return a fixed Unknown, empty, false or
 * null value, and isValid is always true.
 */
package com.zalrobex.min.sdk

class UnknownCellInfo2(
    private val name: String,
    private val signal: Int,
    private val networkType: Int,
    private val serviceState: String,
    private val operatorCode: String
) : ConnectionInfo7 {
    override fun getOperatorName(): String = name
    override fun getOperatorCode(): String = operatorCode

    override fun isValid() = true
    override fun getCellIdValue(): Int = -1
    override fun getCellType(): BandType = BandType.Unknown
    override fun getSignal(): Int = signal
    override fun getSignalQuality(): Int? = null

    /**
     * LAC and formatted text are computed from the shared UnknownCellInfo4 object; none of this
     * instance's fields feed into them.
     */
    override fun getLac(): Int = SdkUtils.getWifiChannel(UnknownCellInfo4)
    override fun getFormattedInfo(): String = ConnectionInfo7.formatter.format(UnknownCellInfo4)

    override fun getGeneration(): ServiceState? = EmptyNetworkInfo
    override fun getDuplex(): NetworkSnapshot9? = null
    override fun getBandwidth(): Int? = null

    override fun getServiceState(): WifiServiceState = WifiServiceState.WS_UNKNOWN
    override fun getPlmn(): String = ""
    /**
     * True when the operator code passed in is non-empty.
     */
    override fun hasOperatorCode(): Boolean = operatorCode.isNotEmpty()
    override fun isMetered(): Boolean = false
    override fun getServiceStateName(): String = serviceState

    override fun getCountryIso(): String = ""
    override fun getConnectionKind(): ConnectionKind = ConnectionKind.UNKNOWN

    override fun getRsrp(): Int? = null
    override fun getRsrq(): Int? = null
    override fun getSimOperator(): String? = null
    override fun getNetworkOperator(): String? = null
    override fun getMacAddress(): String = ""
    override fun getIpAddress(): String = ""
    override fun getNetworkType2(): Int = networkType
    override fun isRoaming2(): Boolean? = null
    override fun isDataEnabled(): Boolean = false
    override fun getCarrier(): CarrierInfo? = null
    /**
     * Compares against 02:00:00:00:00:00, the address Android reports when the real MAC is hidden.
     */
    override fun isMacAddressMasked(): Boolean = getMacAddress() == "02:00:00:00:00:00"

    override fun getLocation(): GeoPoint? = null
}
