/*
 * Holds one upload measurement read from a Parcel. readFromParcel reads a longer field layout than
 * the download snapshot and keeps only the trailing eight numbers. peakBytes reports
 * cpuTotalDeltaMs, startTime reports sampleCount and endTime reports elapsedMillis.
 */
package com.zalrobex.min.sdk

import android.os.Parcel

class UploadSnapshot : SdkEventSource {

    override val startTime: Long get() = sampleCount
    override var speedMbps: Double = 0.0
    override var meanRate: Double = 0.0
    override var totalBytes: Long = 0L
    override var peakRate: Double = 0.0
    var elapsedMillis: Long = 0L
    var cpuTotalDeltaMs: Long = 0L
    override val peakBytes: Long get() = cpuTotalDeltaMs
    override var averageRate: Double = 0.0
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
        // A flag byte of 1 means a byte array follows; otherwise nothing is read for it.
        if (parcel.readByte().toInt() == 1) {
            parcel.createByteArray()
        }
        // An int flag of 1 means an int and a byte array follow.
        if (parcel.readInt() == 1) {
            parcel.readInt()
            parcel.createByteArray()
        }
        // Booleans, strings and ints are read only to move the Parcel position to the kept fields.
        parcel.readBoolean()
        parcel.readBoolean()
        parcel.readString()
        parcel.readString()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        parcel.readBoolean()
        // Longs and doubles alternate and must be read in this exact order; the third long is
        // cpuTotalDeltaMs.
        this.sampleCount = parcel.readLong()
        this.meanRate = parcel.readDouble()
        this.cpuTotalDeltaMs = parcel.readLong()
        this.peakRate = parcel.readDouble()
        this.totalBytes = parcel.readLong()
        this.averageRate = parcel.readDouble()
        this.elapsedMillis = parcel.readLong()
        this.speedMbps = parcel.readDouble()
    }
}
