/*
 * Immutable pair of a decoded drawable and a flag for whether it was sampled, compared by value.
 */
package image.decode;

import android.graphics.drawable.Drawable;

public final class DecodeResult {
    public final Drawable drawable;
    public final boolean sampled;

    public DecodeResult(Drawable drawable, boolean sampled) {
        this.drawable = drawable;
        this.sampled = sampled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DecodeResult) {
            DecodeResult decodeResult = (DecodeResult) obj;
            // Equality relies on the drawable's own equals, so a null drawable throws.
            if (drawable.equals(decodeResult.drawable) && sampled == decodeResult.sampled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a drawable hash of 100 with sampled true gives 100*31+1 = 3101.
        return (drawable.hashCode() * 31) + (sampled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "DecodeResult(drawable=" + drawable + ", isSampled=" + sampled + ")";
    }
}
