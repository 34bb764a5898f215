/*
 * Holds eight numeric values read from a Parcel and exposes them through the SdkEventSource
 * getters. readFromParcel must consume the Parcel in exactly the order written, so it reads and
 * discards the leading ints, optional byte arrays and strings before it stores the last eight
 * values. Each getter returns one field, and getter names and field names do not line up:
 * getStartTime returns firstTimestamp2, and getEndTime returns secondValue.
 */
package com.zalrobex.min.sdk

import android.os.Parcel

class ParcelableStats(): SdkEventSource {
    var firstValue: Double = 0.0
    var firstTimestamp: Long = 0
    var firstTimestamp2: Long = 0
    var thirdValue: Double = 0.0
    var secondValue: Long = 0
    var fourthValue: Double = 0.0
    var fourthTimestamp: Long = 0
    var fourthValue2: Double = 0.0

    override fun getStartTime(): Long {
        return firstTimestamp2
    }

    override fun getSecondValue(): Double {
        return fourthValue
    }

    override fun getElapsedMillis(): Long {
        return firstTimestamp
    }

    override fun getTotalBytes(): Long {
        return fourthTimestamp
    }

    override fun getFirstValue(): Double {
        return firstValue
    }

    override fun getEndTime(): Long {
        return secondValue
    }

    override fun getThirdValue(): Double {
        return thirdValue
    }

    override fun getFourthValue(): Double {
        return fourthValue2
    }

    /**
     * Every discarded read still advances the Parcel position. Removing or reordering one would
     * shift all later reads and put the wrong bytes into the stored values.
     */
    fun readFromParcel(parcel: Parcel) {
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()

        // A flag byte equal to 1 means a byte array follows. Any other value means nothing
        // follows, and the array read is skipped.
        val n = parcel.readByte()
        if (n == 1.toByte()) {
            parcel.createByteArray()
        }

        // An int equal to 1 means an int and then a byte array follow. Any other value skips both.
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
        parcel.readInt()
        parcel.readInt()
        parcel.readInt()
        // The stored values are read in stream order, long and double alternating, which is not
        // the order the fields are declared in.
        firstTimestamp2 = parcel.readLong()
        firstValue = parcel.readDouble()
        fourthTimestamp = parcel.readLong()
        fourthValue = parcel.readDouble()
        firstTimestamp = parcel.readLong()
        thirdValue = parcel.readDouble()
        secondValue = parcel.readLong()
        fourthValue2 = parcel.readDouble()
    }
}
