/*
 * Hands out direct, native-order short buffers by key, reusing the buffer stored under a key while
 * its capacity is large enough.
 */
package audio.stretch;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.LinkedHashMap;

public final class ShortBufferCache {
    public final LinkedHashMap buffers = new LinkedHashMap();

    public final ShortBuffer obtainBuffer(int capacity, String key) {
        Object obj;
        LinkedHashMap linkedHashMap = this.buffers;
        Object cached = linkedHashMap.get(key);
        // A request for 512 under a key holding 1024 reuses that buffer with limit 512; a request
        // for 2048 allocates 4096 bytes and replaces the entry, so callers with the same key share
        // one buffer.
        if (cached == null || ((ShortBuffer) cached).capacity() < capacity) {
            obj = ByteBuffer.allocateDirect(capacity * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
        } else {
            obj = cached;
        }
        ((Buffer) obj).clear();
        ((Buffer) obj).limit(capacity);
        linkedHashMap.put(key, obj);
        return (ShortBuffer) obj;
    }
}
