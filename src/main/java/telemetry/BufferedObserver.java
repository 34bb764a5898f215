/*
 * Holds success, error and end events in arrival order until a downstream observer is present,
 * then replays them. Each event method appends its item unless the stream has ended and then
 * flushes, so events queued before downstream was set are delivered on the next event or an
 * explicit flush. After the end, new events are not buffered, but flushing still runs for anything
 * left.
 */
package telemetry;

import events.StreamObserver;

import java.util.ArrayList;
import java.util.Iterator;

public final class BufferedObserver implements StreamObserver {
    public final ArrayList<Object> buffer = new ArrayList();
    /**
     * Setting this does not replay the buffer by itself; delivery happens at the next flush.
     */
    public StreamObserver downstream;
    public boolean ended;

    /**
     * Marker type so an end event cannot be mistaken for a success item.
     */
    public static final class EndOfStream {
    }

    // Forwards all buffered items to the downstream observer, if one is set.
    public final void flush() {
        // With no downstream the buffer is left intact so nothing is lost.
        if (this.downstream != null) {
            ArrayList items = this.buffer;
            Iterator iterator = items.iterator();

            StreamObserver observer;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (item instanceof EndOfStream) {
                    observer = this.downstream;

                    observer.endOfStream();
                } else if (item instanceof ErrorRecord) {
                    observer = this.downstream;

                    ErrorRecord record = (ErrorRecord) item;
                    observer.error(record.code, record.message, record.details);
                } else {
                    observer = this.downstream;

                    observer.success(item);
                }
            }

            // Cleared only after every item is dispatched; if a callback throws, the items stay
            // buffered.
            items.clear();
        }
    }

    @Override
    public final void endOfStream() {
        EndOfStream marker = new EndOfStream();
        // A repeated end call adds no second marker.
        if (!this.ended) {
            this.buffer.add(marker);
        }

        this.flush();
        // Set after flushing, so this call's own marker is still queued and delivered.
        this.ended = true;
    }

    @Override
    public final void error(String code, String message, Object details) {
        ErrorRecord record = new ErrorRecord();
        record.code = code;
        record.message = message;
        record.details = details;
        if (!this.ended) {
            this.buffer.add(record);
        }

        this.flush();
    }

    @Override
    public final void success(Object item) {
        if (!this.ended) {
            this.buffer.add(item);
        }

        this.flush();
    }
}
