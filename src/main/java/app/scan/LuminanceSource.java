package app.scan;

/** Greyscale luminance values of an image, one byte per pixel. */
public abstract class LuminanceSource {
    public final int width;
    public final int height;

    protected LuminanceSource(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** Row y; row is reused when it is long enough. */
    public abstract byte[] getRow(int y, byte[] row);

    /** All rows, row after row. */
    public abstract byte[] getMatrix();
}
