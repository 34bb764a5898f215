/*
 * Builds a speed-test profile from a JSON object. Each setting is read from its key and falls back
 * to the matching value in defaults when the key is absent. chunkUnit is the exception: when it is
 * absent or has an unknown label it becomes DataUnit.MB, not the default's unit. All values are
 * fixed at construction; networkType just returns the SamplingConfig passed in.
 */
package com.zalrobex.min.sdk

import com.google.gson.JsonObject

internal class SpeedTestConfig(json: JsonObject, defaults: CellInfo3, val snapshotPercentageEndField: SamplingConfig) :
    CellInfo3 {
    override val networkType: SamplingConfig get() = snapshotPercentageEndField
    override val profileName: String
    override val chunkSize: Int
    override val chunkUnit: DataUnit
    override val maxChunks: Int
    override val parallelStreams: Int
    override val streamDelay: Long
    override val removeEvery: Int
    override val maxTimeSeconds: Int
    override val samplingMillis: Long
    override val timeAuto: Boolean
    override val snapshotsWindowCount: Int
    override val percentageThreshold: Double
    override val maxTimeReductionPerSnapshot: Long
    override val maxFollowingSnapshotsForceEnd: Int
    override val snapshotPercentageStart: Float
    override val snapshotPercentageEnd: Float

    init {
        profileName = json.x("profileName")?.asString ?: defaults.profileName
        chunkSize = json.x("chunkSize")?.asInt ?: defaults.chunkSize
        // Matches the enum by its label field, so a label that equals no DataUnit label gives MB.
        chunkUnit = json.x("chunkUnit")?.asString?.let { label ->
            enumValues<DataUnit>().find { it.label == label } ?: DataUnit.MB
        } ?: DataUnit.MB
        maxChunks = json.x("maxChunks")?.asInt ?: defaults.maxChunks
        parallelStreams = json.x("parallelStreams")?.asInt ?: defaults.parallelStreams
        streamDelay = json.x("streamDelay")?.asLong ?: defaults.streamDelay
        removeEvery = json.x("removeEvery")?.asInt ?: defaults.removeEvery
        maxTimeSeconds = json.x("maxTimeSeconds")?.asInt ?: defaults.maxTimeSeconds
        samplingMillis = json.x("samplingMillis")?.asLong ?: defaults.samplingMillis
        timeAuto = json.x("timeAuto")?.a() ?: defaults.timeAuto
        snapshotsWindowCount = json.x("snapshotsWindowCount")?.asInt ?: defaults.snapshotsWindowCount
        percentageThreshold = json.x("percentageThreshold")?.asDouble ?: defaults.percentageThreshold
        maxTimeReductionPerSnapshot =
            json.x("maxTimeReductionPerSnapshot")?.asLong ?: defaults.maxTimeReductionPerSnapshot
        maxFollowingSnapshotsForceEnd =
            json.x("maxFollowingSnapshotsForceEnd")?.asInt ?: defaults.maxFollowingSnapshotsForceEnd
        snapshotPercentageStart =
            json.x("snapshotPercentageStart")?.asFloat ?: defaults.snapshotPercentageStart
        snapshotPercentageEnd =
            json.x("snapshotPercentageEnd")?.asFloat ?: defaults.snapshotPercentageEnd
    }

    /**
     * Chunk size scaled by the unit's multiplier; for example, chunkSize 5 with a multiplier of
     * 1000 gives 5000.
     */
    override val rsrq: Int
        get() = chunkSize * chunkUnit.multiplier

}
