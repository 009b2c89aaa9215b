/*
 * Holds suspended state for PhoneCredentials.authenticate. invokeSuspend stores the resumed
 * result, sets the top bit of label to mark a resumption, and re-enters authenticate with this
 * continuation.
 */
package unnamed;

public final class SuspendExchangeState extends ContinuationImpl {
    public int label;
    public SocketListener listener;
    public ExchangeSession session;
    public boolean closed;
    public FlowCollector request;
    public Object result;

    public SuspendExchangeState(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PhoneCredentials.authenticate(null, null, false, this);
    }
}
