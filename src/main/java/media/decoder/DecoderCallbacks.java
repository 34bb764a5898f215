/*
 * Adds kl.c_2 hooks to supply an output Surface and report MediaFormat changes.
 */
package media.decoder;

import android.media.MediaFormat;
import android.view.Surface;

public interface DecoderCallbacks extends kl.c_2 {
    Surface createSurface(MediaFormat mediaFormat);

    void onOutputFormatChanged(MediaFormat mediaFormat);
}
