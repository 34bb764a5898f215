/*
 * Steps a long index through the closed range from lowerBound to upperBound. The index starts one
 * below lowerBound, so checkInBounds fails until the first next().
 */
package media.extractor;

import checks.Failures;

public abstract class BoundedLongIterator implements ChunkIterator {
    public final long lowerBound;
    public final long upperBound;
    public long currentIndex;

    public BoundedLongIterator(long lowerBound, long upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.currentIndex = lowerBound - 1;
    }

    public final void checkInBounds() {
        long value = this.currentIndex;
        if (value < lowerBound || value > upperBound) {
            Failures.throwOutOfBounds();
        }
    }

    @Override
    public final boolean next() {
        long num = currentIndex;
        long nextNum = num + 1;
        currentIndex = nextNum;
        
        // Returns false once the index passes upperBound. For example, bounds 3 to 4 give true,
        // true, then false.
        return !(nextNum > upperBound);
    }
}
