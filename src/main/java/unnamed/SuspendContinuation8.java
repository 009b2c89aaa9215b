/*
 * Resumption frame for ChatGroupSender.process. invokeSuspend stores the result, sets the sign bit
 * of label, and re-enters process with this frame.
 */
package unnamed;

public final class SuspendContinuation8 extends ContinuationFrame {
    public final ChatGroupSender sender;
    public Object result;
    public int label;

    public SuspendContinuation8(ChatGroupSender chatGroupSender, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.sender = chatGroupSender;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.sender.process(null, this);
    }
}
