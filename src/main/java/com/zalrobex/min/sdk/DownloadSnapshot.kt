/*
 * Holds one download measurement read from a Parcel. readFromParcel reads the fields in order and
 * throws away everything before the trailing eight numbers. startTime reports sampleCount and
 * endTime reports elapsedMillis.
 */
package com.zalrobex.min.sdk

import android.os.Parcel

class DownloadSnapshot : SdkEventSource {
    override val startTime: Long get() = sampleCount
    override var speedMbps: Double = 0.0
    override var meanRate: Double = 0.0
    override var totalBytes: Long = 0L
    override var peakRate: Double = 0.0
    var elapsedMillis: Long = 0L
    override var averageRate: Double = 0.0
    override var peakBytes: Long = 0L
    var sampleCount: Long = 0L
    override val endTime: Long get() = elapsedMillis

    fun readFromParcel(parcel: Parcel) {
        // Leading fields are read and skipped; only the trailing measurements are kept
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        // A flag byte of 1 means a byte array follows; any other value means nothing follows.
        if (parcel.readByte().toInt() == 1) {
            parcel.createByteArray()
        }
        // An int flag of 1 means an int and a byte array follow.
        if (parcel.readInt() == 1) {
            parcel.readInt()
            parcel.createByteArray()
        }
        parcel.readString()
        parcel.readString()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        // The kept values must be read in the writer's order: long, double, long, double, and so
        // on four times.
        this.sampleCount = parcel.readLong()
        this.meanRate = parcel.readDouble()
        this.peakBytes = parcel.readLong()
        this.peakRate = parcel.readDouble()
        this.totalBytes = parcel.readLong()
        this.averageRate = parcel.readDouble()
        this.elapsedMillis = parcel.readLong()
        this.speedMbps = parcel.readDouble()
    }
}
