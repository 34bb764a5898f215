// Stand-in for an obfuscated Play services measurement class that app/callOverlay/CallOverlayHandler names; no
// registry serves it under this name. Names camera use-case targets for logs.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class r4_2 {
    private r4_2() {
    }

    /** The names of the target bits set in targets (1 preview, 2 video capture, 4 image capture), joined by "|". */
    public static String l(int targets) {
        List<String> names = new ArrayList<>();
        if ((targets & 1) != 0) {
            names.add("PREVIEW");
        }
        if ((targets & 2) != 0) {
            names.add("VIDEO_CAPTURE");
        }
        if ((targets & 4) != 0) {
            names.add("IMAGE_CAPTURE");
        }
        return String.join("|", names);
    }
}
