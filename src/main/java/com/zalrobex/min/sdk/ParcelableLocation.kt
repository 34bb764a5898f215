/*
 * Reads a location out of a Parcel and keeps only the four coordinates; every time getter returns
 * 0.
 */
package com.zalrobex.min.sdk

import android.os.Parcel

class ParcelableLocation() : SdkEventSource {

    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    private var accuracy: Double = 0.toDouble()
    private var altitude: Double = 0.toDouble()

    override fun getAccuracy(): Double = accuracy
    override fun getAltitude(): Double = altitude
    override fun getLatitude(): Double = latitude
    override fun getLongitude(): Double = longitude
    override fun getElapsedTime(): Long = 0
    override fun getTimestamp(): Long = 0
    override fun getUpdateTime(): Long = 0
    override fun getExpirationTime(): Long = 0

    /**
     * Reads must follow the writer's layout exactly. A flag byte of 1 is followed by a byte array,
     * and an int flag of 1 by an int and a byte array. Two strings and three ints then come before
     * latitude, longitude, accuracy and altitude, and one read out of place shifts every later
     * value.
     */
    fun readFromParcel(parcel: Parcel) = with(parcel) {
        // The values before the coordinates are read and discarded
        readInt()
        readInt()
        readInt()
        readInt()

        if (readByte().toInt() == 1) {
            createByteArray()
        }
        if (readInt() == 1) {
            readInt()
            createByteArray()
        }
        readString()
        readString()

        readInt()
        readInt()
        readInt()
        latitude = readDouble()
        longitude = readDouble()
        accuracy = readDouble()
        altitude = readDouble()

    }
}
