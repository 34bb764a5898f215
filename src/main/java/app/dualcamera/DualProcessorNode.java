package app.dualcamera;

/** A processing node that hands surfaces to its dual processor. */
public final class DualProcessorNode {
    public final Object processor;

    public DualProcessorNode(Object processor) {
        this.processor = processor;
    }
}
