package app.scandetect;

/** The centre of a found pattern and the module size measured across it. */
public final class FinderResult extends FloatPoint {
    public final float moduleSize;

    public FinderResult(float x, float y, float moduleSize) {
        super(x, y);
        this.moduleSize = moduleSize;
    }

    /** True when (x, y) lies within one module of this centre and the module sizes agree. */
    public boolean aboutEquals(float moduleSize, float y, float x) {
        if (Math.abs(y - this.y) <= moduleSize && Math.abs(x - this.x) <= moduleSize) {
            float difference = Math.abs(moduleSize - this.moduleSize);
            return difference <= 1.0f || difference <= this.moduleSize;
        }
        return false;
    }

    /** The mean of this centre and another sighting of it. */
    public FinderResult combine(float y, float x, float moduleSize) {
        return new FinderResult((this.x + x) / 2.0f, (this.y + y) / 2.0f, (this.moduleSize + moduleSize) / 2.0f);
    }
}
