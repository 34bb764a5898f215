/*
 * Extends the media3 EventLogger with load-statistics fields and a bitrate derived from an
 * accumulated byte rate and a sample count. Callers write the fields through setters and read them
 * back through getters. reset zeroes all six fields together, and toString prints them for
 * logging.
 */
package com.tallaren.superapp.ui.view.tab_video;

import android.annotation.SuppressLint;

import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

/**
 * Suppresses lint's opt-in error for the whole class, which subclasses a media3 utility that
 * requires opt-in.
 */
@SuppressLint("UnsafeOptInUsageError")
public class EventLogger extends androidx.media3.exoplayer.util.EventLogger {

    private long throughput = 0L;
    private double bytesLoadedSeconds = 0;
    private double bytesLoaded = 0;
    //Время полной загрузки
    private double totalTimeLoad = 0;
    /**
     * countLoadedData and totalByteRate feed getBitrate as the sample count and the summed
     * bytes-per-second rate.
     */
    private long countLoadedData = 0;
    private double totalByteRate = 0;

    public EventLogger(MappingTrackSelector trackSelector) {
        super(trackSelector);
    }

    /*
     * Битрейт.
     * Средняя скорость загрузки (байт/с), переведённая в биты
     * */
    public double getBitrate() {
        // Both values must be positive, which also avoids division by zero. Example: a
        // totalByteRate of 250000 over a countLoadedData of 2 gives 8*250000/2 = 1000000 bits per
        // second.
        if (countLoadedData > 0 && totalByteRate > 0) {
            return  (8 * totalByteRate) / countLoadedData;
        }
        return 0;
    }

    public double getBytesLoaded() {
        return bytesLoaded;
    }

    public double getBytesLoadedSeconds() {
        return bytesLoadedSeconds;
    }

    public long getThroughput() {
        return throughput;
    }

    public double getTotalTimeLoad() {
        return totalTimeLoad;
    }

    /**
     * Zeroes every counter, including the two that feed getBitrate, so getBitrate returns 0
     * afterwards.
     */
    public void reset() {
        throughput = 0L;
        bytesLoadedSeconds = 0;
        bytesLoaded = 0;
        totalTimeLoad = 0;
        countLoadedData = 0;
        totalByteRate = 0;
    }

    public void setBytesLoaded(double bytesLoaded) {
        this.bytesLoaded = bytesLoaded;
    }

    public void setBytesLoadedSeconds(double bytesLoadedSeconds) {
        this.bytesLoadedSeconds = bytesLoadedSeconds;
    }

    public void setThroughput(long throughput) {
        this.throughput = throughput;
    }

    public void setTotalTimeLoad(double totalTimeLoad) {
        this.totalTimeLoad = totalTimeLoad;
    }

    @Override
    public String toString() {
        return "{" +
                "throughput=" + throughput +
                ", totalTimeLoad=" + totalTimeLoad +
                ", bytesLoadedSeconds=" + bytesLoadedSeconds +
                ", bytesLoaded=" + bytesLoaded +
                ", countLoadedData=" + countLoadedData +
                ", totalByteRate=" + totalByteRate +
                '}';
    }
}
