/*
 * Holds a ParserFactory, a should-read-format flag and a flags value fixed at 3.
 */
package media.extractor;

import parsing.ParserFactory;

public final class ReadState {
    public final ParserFactory buffer = new ParserFactory();
    public boolean shouldReadFormat;
    public final int flags;

    public ReadState() {
        this.flags = 3;
    }
}
