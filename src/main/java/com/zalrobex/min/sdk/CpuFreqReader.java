/*
 * Reads per-core CPU frequency numbers from the Linux cpufreq sysfs files, and any failure to
 * open, read, parse or close the file yields 0. CpuFreqType chooses which file is read. The
 * constructor also sets up two lazily created values from ServiceFactory.
 */
package com.zalrobex.min.sdk;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import kotlin.Lazy;
import kotlin.enums.EnumEntries;

public final class CpuFreqReader {
    public final Lazy minSource;
    public final Lazy maxSource;

    public CpuFreqReader() {
        ServiceFactory minFactory = new ServiceFactory(20);
        this.minSource = kotlin.LazyKt.lazy(minFactory);
        ServiceFactory maxFactory = new ServiceFactory(21);
        this.maxSource = kotlin.LazyKt.lazy(maxFactory);
    }

    // Reads a cpufreq sysfs value of the given core; any failure yields 0.
    public static int readFrequency(int coreNumber, CpuFreqType freqParam) {
        BufferedReader reader;
        try {
            // For core 2 and Max the path is
            // /sys/devices/system/cpu/cpu2/cpufreq/cpuinfo_max_freq; the reader buffer holds 1000
            // characters.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/sys/devices/system/cpu/cpu" + coreNumber
                    + "/cpufreq/" + freqParam.getFileName())), 1000);
        } catch (Exception e) {
            return 0;
        }
        int frequency;
        try {
            // Only the first line is parsed; an empty file makes readLine return null, and
            // parseInt then throws NumberFormatException, which ends as 0.
            frequency = Integer.parseInt(reader.readLine());
        } catch (Throwable error) {
            try {
                // The reader and the error are handed to closeAfter before the rethrow, and the
                // catch below turns a rethrown Exception into 0.
                streams.Closeables.closeAfter(reader, error);
                throw error;
            } catch (Exception e) {
                return 0;
            }
        }
        try {
            reader.close();
            return frequency;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Each type names a file under the core's cpufreq directory; Current reads the scaling file
     * rather than a cpuinfo limit.
     */
    public enum CpuFreqType {
        Min("cpuinfo_min_freq"),
        Max("cpuinfo_max_freq"),
        Current("scaling_cur_freq");

        private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
        private final String fileName;

        CpuFreqType(String str) {
            this.fileName = str;
        }

        public final String getFileName() {
            return this.fileName;
        }
    }
}
