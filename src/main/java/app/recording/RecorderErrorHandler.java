package app.recording;

import vo.y_2;

import yn.a_2;
import yn.h_2;

public final class RecorderErrorHandler extends a_2 implements y_2 {

    @Override
    public final void j(Throwable throwable) {
        // Exceptions are ignored.
    }

    /**
     * The key goes straight to the a_2 superclass; no other state is kept.
     */
    public RecorderErrorHandler(h_2 key) {
        super(key);
    }
}
