package com.bradania.android.sdk.VoIP.Rtp;

import com.bradania.android.sdk.Public.PayloadType;

import java.nio.ByteOrder;

/**
 *  @brief Class for work with basic RTP structures
 *
 */
public class RealtimeTransportProtocol {

    /**
     * Creates fixed RTP Header as array of bytes
     * @param version RTP version
     * @param padding padding bit
     * @param extension extension bit
     * @param csrcCount csrc count
     * @param marker marker
     * @param payloadType payload type
     * @param sequenceNumber sequence number
     * @param timestamp timestamp
     * @param ssrc ssrc
     * @return the 12-byte header
     */
    public static byte[] buildHeader(RtpVersion version, boolean padding, boolean extension, int csrcCount,
                              boolean marker, PayloadType payloadType,
                              int sequenceNumber, long timestamp, long ssrc) {

        // The fixed RTP header is 12 bytes. Byte 0 holds flags, byte 1 the marker and payload
        // type, bytes 2–3 the sequence number, 4–7 the timestamp and 8–11 the SSRC.
        byte[] tmp = new byte[12];

        // Version goes in the top 2 bits, padding in bit 5, extension in bit 4 and the CSRC count
        // in the low 4 bits.
        tmp[0] = BitUtils.setLowBits(BitUtils.setBit(BitUtils.setBit(BitUtils.setHighBits(tmp[0],
                2, version.getValue()),
                5, padding),
                4, extension),
                4, csrcCount);

        // The marker goes in bit 7 and the payload type in the low 7 bits.
        tmp[1] = BitUtils.setLowBits(BitUtils.setBit(tmp[1],
                7, marker),
                7, payloadType.getValue());

        BitUtils.putInt(tmp, 2,
                3,
                sequenceNumber, ByteOrder.BIG_ENDIAN);

        // Timestamp and SSRC are longs so unsigned 32-bit values fit. Each still occupies only 4
        // bytes.
        BitUtils.putLong(tmp, 4,
                7,
                timestamp, ByteOrder.BIG_ENDIAN);

        BitUtils.putLong(tmp, 8,
                11,
                ssrc, ByteOrder.BIG_ENDIAN);
        return tmp;
    }


    /**
     * Converts array of long into byte array
     * @param numbers values written as 4 big-endian bytes each
     * @return the bytes, or null for a null or empty array
     */
    public static byte[] longsToBytes(long[] numbers) {
        // A null or empty input yields null, not an empty array.
        if(numbers == null || numbers.length <= 0) return null;

        // Each value takes 4 bytes, so 3 values give 12 bytes.
        byte[] tmp = new byte[numbers.length * 4];
        for(int i = 0; i < numbers.length; i++) {
            int offset = i * 4;
            BitUtils.putLong(tmp, offset, offset + 3, numbers[i], ByteOrder.BIG_ENDIAN);
        }
        return tmp;
    }

    /**
     *  @brief Supported RTP versions
     *
     */
    public enum RtpVersion {
        VER0(0),VER1(1),VER2(2),UNKNOWN(-1);

        /**
         * Unmatched values return UNKNOWN instead of throwing, and -1 matches UNKNOWN itself.
         */
        public static RtpVersion fromValue(int value) {
            for(RtpVersion v : RtpVersion.values()) {
                if(v.getValue()==value) return v;
            }
            return UNKNOWN;
        }

        private RtpVersion(int value) { this.value = value; }

        public int getValue() { return value; }

        final int value;
    }

    /**
     *  @brief Class for RTP exceptions
     *
     */
    public static class RtpException extends Exception {
        public enum RtpErrorCode{
            PACKET_SIZE_TOO_SMALL, INVALID_HEADER
        }

        protected RtpErrorCode code;

        public RtpException(RtpErrorCode code) {
            this.code = code;
        }
    }
}
