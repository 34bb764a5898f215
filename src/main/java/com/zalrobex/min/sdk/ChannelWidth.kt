/*
 * Maps integer codes to channel-width constants, and each constant prints its label through
 * toString.
 */
package com.zalrobex.min.sdk

enum class ChannelWidth(
    private val code: Int,
    private val label: String,
    private val nonContiguous: Boolean = false
) {

    ChannelWidthUnknown(-1, "Unknown"),
    ChannelWidth20Mhz(0, "20Mhz"),
    ChannelWidth40Mhz(1, "40Mhz"),
    ChannelWidth80Mhz(2, "80Mhz"),
    ChannelWidth160Mhz(3, "160Mhz"),
    ChannelWidth80MhzPlusMhz(4, "80Mhz+80Mhz", nonContiguous = true),
    ChannelWidth320Mhz(5, "320Mhz");

    fun getCode(): Int = code

    override fun toString(): String {
        return label
    }

    companion object {
        /**
         * Null or unmatched codes fall back to ChannelWidthUnknown: fromCode(4) gives the
         * "80Mhz+80Mhz" constant, while fromCode(7) gives ChannelWidthUnknown.
         */
        fun fromCode(code: Int?): ChannelWidth = values().firstOrNull { it.code == code } ?: ChannelWidthUnknown
    }
}
