/*
 * Binarizer that switches between the plain and the luminance-inverted image on successive calls,
 * feeding each to a LocalThresholder.
 */
package barcode;

import app.callOverlay.CallOverlayHandler;

import imaging.CodeReader;
import imaging.InvertedLumaSource;
import imaging.LumaSource;

import thresholding.LocalThresholder;

public final class AlternatingBinarizer extends Binarizer {
    // Toggled on every call; the first call uses the plain source
    public boolean useFilter;

    public AlternatingBinarizer(CodeReader binarizer) {
        super(binarizer);
    }


    @Override
    public final CallOverlayHandler createBinarizer(LumaSource source) {
        // With useFilter starting false, calls 1, 3, 5 threshold the plain source and calls 2, 4,
        // 6 the inverted one.
        if (useFilter) {
            useFilter = false;
            return new CallOverlayHandler(17, new LocalThresholder(new InvertedLumaSource(source)), false);
        } else {
            useFilter = true;
            return new CallOverlayHandler(17, new LocalThresholder(source), false);
        }
    }
}
