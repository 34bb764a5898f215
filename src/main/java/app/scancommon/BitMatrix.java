package app.scancommon;

/** A two-dimensional array of bits; a set bit is a black module or pixel. x is the column, y the row. */
public final class BitMatrix {
    public final int width;
    public final int height;
    private final int rowSize;
    private final int[] bits;

    public BitMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.rowSize = (width + 31) / 32;
        this.bits = new int[rowSize * height];
    }

    public boolean get(int x, int y) {
        return ((bits[y * rowSize + (x >> 5)] >>> (x & 31)) & 1) != 0;
    }

    public void set(int x, int y) {
        bits[y * rowSize + (x >> 5)] |= 1 << (x & 31);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(height * (width * 2 + 1));
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                text.append(get(x, y) ? "X " : "  ");
            }
            text.append('\n');
        }
        return text.toString();
    }
}
