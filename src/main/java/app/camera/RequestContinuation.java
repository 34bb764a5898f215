/*
 * Holds request and response for the static RequestProcessor.submit across suspension.
 * invokeSuspend records the resumed value, sets the top bit of state and calls submit with the
 * owner and null arguments.
 */
package app.camera;

public final class RequestContinuation extends ao.c_2 {
    public int state;
    public Object result;
    public RequestSpec request;
    public RequestResult response;

    public final RequestProcessor owner;

    public RequestContinuation(RequestProcessor owner, ao.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return RequestProcessor.submit(owner, null, null, this);
    }
}
