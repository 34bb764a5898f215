/*
 * Reads bit fields of up to 32 bits, most significant bit first, from a byte array, tracking the
 * read point as a byte index plus a bit index within that byte.
 */
package barcode;

import app.errors.InvalidArgument;

public final class BitSource {
    public final byte[] data;
    public int byteOffset;
    public int bitOffset;

    public BitSource(byte[] data, int byteOffset, int bitOffset) {
        this.data = data;
        this.byteOffset = byteOffset;
        this.bitOffset = bitOffset;
    }

    public BitSource(byte[] data) {
        this.data = data;
    }

    /**
     * @return number of bits that can still be read.
     */
    public int available() {
        // With 4 bytes, byteOffset 1 and bitOffset 3, this gives 8 * 3 - 3 = 21 bits.
        int bitsAvailable = 8 * (data.length - byteOffset) - bitOffset;
        return bitsAvailable;
    }

    /**
     * Reads `numBits` bits from the byte array.
     */
    public int readBits(int numBits) {
        // A bad count is reported and yields 0 without moving the read point.
        if (numBits < 1 || numBits > 32 || numBits > available()) {
            InvalidArgument.report(String.valueOf(numBits));
            return 0;
        }

        int result = 0;

        // First, read remainder from current byte
        if (bitOffset > 0) {
            int bitsLeft = 8 - bitOffset;
            int toRead = Math.min(numBits, bitsLeft);
            int bitsToNotRead = bitsLeft - toRead;
            // With bitOffset 3 and 4 bits wanted: bitsLeft 5, bitsToNotRead 1, mask 0x1E, so bits
            // 4 to 1 of the byte become the result and bitOffset moves to 7.
            int mask = (0xFF >> (8 - toRead)) << bitsToNotRead;
            result = (data[byteOffset] & mask) >> bitsToNotRead;
            numBits -= toRead;
            bitOffset += toRead;
            if (bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }

        // Next read whole bytes
        if (numBits > 0) {
            while (numBits >= 8) {
                result = (result << 8) | (data[byteOffset] & 0xFF);
                byteOffset++;
                numBits -= 8;
            }

            // Finally read a partial byte
            if (numBits > 0) {
                // bitOffset is 0 here, because the first step either did not run or ended on a
                // byte boundary; the top numBits bits of the next byte are appended.
                int bitsToNotRead = 8 - numBits;
                int mask = (0xFF >> bitsToNotRead) << bitsToNotRead;
                result = (result << numBits) | ((data[byteOffset] & mask) >> bitsToNotRead);
                bitOffset += numBits;
            }
        }

        return result;
    }
}
