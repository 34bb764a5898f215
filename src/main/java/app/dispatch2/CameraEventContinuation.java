/*
 * Holds the suspended state of processor.execute and re-enters it on resume.
 */
package app.dispatch2;

public final class CameraEventContinuation extends ao.c_2 {
    public final TypedHolder processor;
    public Object resultPublisher;
    public int label;

    public CameraEventContinuation(TypedHolder processor2, ao.c_2 continuation) {
        super(continuation);
        this.processor = processor2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultPublisher = result;
        // Sets the sign bit of label before re-entering execute with this same object, then
        // returns whatever execute returns.
        this.label |= Integer.MIN_VALUE;
        return this.processor.execute(this);
    }
}
