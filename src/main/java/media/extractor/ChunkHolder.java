package media.extractor;

/**
 * Mutable pair of a chunk and an end-of-stream flag.
 */
public final class ChunkHolder {
    public boolean endOfStream;

    public BaseChunk chunk;
}
