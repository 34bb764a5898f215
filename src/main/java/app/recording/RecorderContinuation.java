package app.recording;

import ao.c_2;

import app.imageloader.v_2;

import k8.h_2;
import k8.i_2;

public final class RecorderContinuation extends c_2 {

    /**
     * Filled and read only by RecorderExecutor.execute across its calls; this class never touches
     * them.
     */
    public Object spill0;
    public Object spill1;
    public Object spill2;
    public Object spill3;
    public v_2 spill4;
    public Object spill5;
    public Object spill6;
    public Object spill7;
    public h_2 spill8;
    public i_2 spill9;
    public Object result;
    public int label;
    public final RecorderExecutor owner;

    public RecorderContinuation(RecorderExecutor owner, c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the result and sets the sign bit of label before re-entering execute with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return RecorderExecutor.execute(this.owner, null, this);
    }
}
