/*
 * Width and height pair that can be scaled to fit inside or to cover another size with its aspect
 * ratio kept, and that orders sizes by area.
 */
package barcode;

public final class ResolutionSize implements Comparable {
    public final int width;
    public final int height;


    public ResolutionSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * 缩放，拉升，适wh
     */
    public final ResolutionSize scaleToFit(ResolutionSize max) {
        // Aspect ratios are compared by cross-multiplying. 1920x1080 fitted to 1000x1000 gives
        // 1000x562: the relatively wider side takes the limit and the other is scaled with integer
        // division.
        return width * max.height >= height * max.width ? new ResolutionSize(max.width, height * max.width / width) : new ResolutionSize(width * max.height / height, max.height);
    }

    /**
     * 缩放，填充，填wh
     */
    public final ResolutionSize scaleToFill(ResolutionSize container) {
        // The opposite comparison: 1920x1080 filling 1000x1000 gives 1777x1000, covering the
        // container with one side overflowing.
        return width * container.height <= height * container.width ? new ResolutionSize(container.width, height * container.width / width) : new ResolutionSize(width * container.height / height, container.height);
    }


    @Override
    public final int compareTo(Object o) {
        ResolutionSize que = (ResolutionSize) o;
        // Orders by area only, so 1920x1080 and 1080x1920 compare as 0 although equals returns
        // false for them.
        return que.height * que.width < this.height * this.width ? 1 : que.height * que.width > this.height * this.width ? -1 : 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null) {
            Class objectClass = object.getClass();
            if (ResolutionSize.class == objectClass) {
                ResolutionSize other = (ResolutionSize) object;
                return this.width == other.width && this.height == other.height;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.width * 31 + this.height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
