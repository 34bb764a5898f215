package app.scancommon;

/** One row of bits; a set bit is a black pixel. */
public final class BitRow {
    public final int size;
    public final int[] bits;

    public BitRow(int size) {
        this.size = size;
        this.bits = new int[(size + 31) / 32];
    }

    public boolean get(int i) {
        return (bits[i >> 5] & (1 << (i & 31))) != 0;
    }

    public void set(int i) {
        bits[i >> 5] |= 1 << (i & 31);
    }
}
