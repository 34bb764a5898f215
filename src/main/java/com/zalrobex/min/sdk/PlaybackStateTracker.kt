/*
 * On each service-state event, builds a record from the current SIM data and connection status. It
 * passes the record to the sink only when a compared field differs from the last published record.
 * Every other callback publishes nothing.
 */
package com.zalrobex.min.sdk

/**
 * Publishes a new [SimConnectionStatus] whenever the SIM data or the connection status
 * differ from the last published record.
 */
class PlaybackStateTracker(
    private val source: CellInfoCollector,
    private val resolver: ConnectionProvider2,
    private val sink: TelephonyDataProvider
) : CellEventListener {

    private var lastState: NetworkInfo3 = UnknownCellInfo3.instance
    /**
     * Keeps the last non-empty mcc, so a later event with an empty mcc still carries the earlier
     * value in its record.
     */
    private var lastSourceName: String = ""

    override fun onMeasurement(measurement: Measurement3) {
    }

    override fun onServiceStateChanged(serviceState: ServiceStateWrapper) {
        val simInfo = source.simInfo
        val mcc = simInfo.mcc
        if (mcc.isNotEmpty()) {
            lastSourceName = mcc
        }

        val status = resolver.status

        val sourceName = lastSourceName

        val record = CellRecord2(simInfo, sourceName, status)
        val last = lastState
        // Compares field by field with the previous record. A change in any one field, including
        // the status, leads to publishing.
        val isSame = last.getProvider() == simInfo.provider &&
                last.getMnc() == simInfo.mnc &&
                last.getCountryCode() == simInfo.countryCode &&
                last.getMcc() == mcc &&
                last.getOperatorCode() == simInfo.operatorCode &&
                last.getSubscriberId() == simInfo.subscriberId &&
                last.getSimName() == simInfo.simName &&
                last.getStatus() == status

        if (isSame) return

        // Stored before publishing, so the next event is compared against this record.
        lastState = record

        val connectionStatus = SimConnectionStatus(record, resolver)
        sink.update(connectionStatus)
    }

    override fun onCallStateChanged(callState: CallState) {
    }

    override fun onConnectionChanged(connectionState: ConnectionState2, networkInfo: NetworkInfo4) {
        // Only hands its arguments to SdkUtils4.checkNotNullPair and publishes nothing.
        SdkUtils4.checkNotNullPair(connectionState, networkInfo)
    }

    override fun onDataActivity(dataActivity: DataActivity) {
    }
}
