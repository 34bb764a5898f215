/*
 * Binarizer that always inverts the luminance of the source before local thresholding, unlike
 * AlternatingBinarizer, which inverts only on every second call.
 */
package barcode;

import app.callOverlay.CallOverlayHandler;

import imaging.CodeReader;
import imaging.InvertedLumaSource;
import imaging.LumaSource;

import thresholding.LocalThresholder;

//筛选
public final class FilteredBinarizer extends Binarizer {
    public FilteredBinarizer(CodeReader binarizer) {
        super(binarizer);
    }

    @Override
    public final CallOverlayHandler createBinarizer(LumaSource source) {
        return new CallOverlayHandler(17, new LocalThresholder(new InvertedLumaSource(source)), false);
    }
}
