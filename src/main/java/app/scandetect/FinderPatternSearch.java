package app.scandetect;

import app.scan.ResultPointCallback;
import app.scancommon.BitMatrix;

import java.util.ArrayList;

/**
 * Searches a window of the image for a small square pattern: a black square one module wide
 * framed by white, i.e. runs of white, black and white of one module each on a row and a column.
 * A centre seen on one row only is kept in possibleCenters; seen twice, it is confirmed.
 */
public final class FinderPatternSearch {
    public final BitMatrix image;
    public final int left;
    public final int top;
    public final int width;
    public final int height;
    public final float moduleSize;
    public final ArrayList possibleCenters = new ArrayList();
    private final ResultPointCallback callback;
    private final int[] crossCheckStateCount = new int[3];

    public FinderPatternSearch(BitMatrix image, int left, int top, int width, int height, float moduleSize,
            ResultPointCallback callback) {
        this.image = image;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.callback = callback;
    }

    /** Each of the three runs is within half a module of the module size. */
    public boolean isValidRatio(int[] stateCount) {
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks the column through a row candidate that ends at endX. Returns the confirmed centre when
     * an earlier candidate lies at the same place, else stores this one and returns null.
     */
    public FinderResult confirmCenter(int y, int endX, int[] stateCount) {
        int total = stateCount[0] + stateCount[1] + stateCount[2];
        float centerX = endX - stateCount[2] - stateCount[1] / 2.0f;
        float centerY = crossCheckVertical(y, (int) centerX, stateCount[1] * 2, total);
        if (Float.isNaN(centerY)) {
            return null;
        }
        float estimatedModuleSize = total / 3.0f;
        for (Object candidate : possibleCenters) {
            FinderResult center = (FinderResult) candidate;
            if (center.aboutEquals(estimatedModuleSize, centerY, centerX)) {
                return center.combine(centerY, centerX, estimatedModuleSize);
            }
        }
        FinderResult point = new FinderResult(centerX, centerY, estimatedModuleSize);
        possibleCenters.add(point);
        if (callback != null) {
            callback.foundPossibleResultPoint(point);
        }
        return null;
    }

    /** The vertical centre of the black run through (centerX, startY), or NaN when the column does not fit. */
    private float crossCheckVertical(int startY, int centerX, int maxCount, int originalTotal) {
        int maxY = image.height;
        int[] counts = crossCheckStateCount;
        counts[0] = 0;
        counts[1] = 0;
        counts[2] = 0;
        int y = startY;
        while (y >= 0 && image.get(centerX, y) && counts[1] <= maxCount) {
            counts[1]++;
            y--;
        }
        if (y < 0 || counts[1] > maxCount) {
            return Float.NaN;
        }
        while (y >= 0 && !image.get(centerX, y) && counts[0] <= maxCount) {
            counts[0]++;
            y--;
        }
        if (counts[0] > maxCount) {
            return Float.NaN;
        }
        y = startY + 1;
        while (y < maxY && image.get(centerX, y) && counts[1] <= maxCount) {
            counts[1]++;
            y++;
        }
        if (y == maxY || counts[1] > maxCount) {
            return Float.NaN;
        }
        while (y < maxY && !image.get(centerX, y) && counts[2] <= maxCount) {
            counts[2]++;
            y++;
        }
        if (counts[2] > maxCount) {
            return Float.NaN;
        }
        int total = counts[0] + counts[1] + counts[2];
        if (5 * Math.abs(total - originalTotal) >= 2 * originalTotal || !isValidRatio(counts)) {
            return Float.NaN;
        }
        return (y - counts[2]) - counts[1] / 2.0f;
    }
}
