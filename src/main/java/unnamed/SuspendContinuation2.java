/*
 * Continuation for a suspending getApioUserCards call on FeatureExtractor. invokeSuspend stores
 * the resumed result, sets the sign bit of label and re-enters the call with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends Continuation3 {
    public int label;
    public Object result;

    public SuspendContinuation2(FeatureExtractor receiver, Continuation3 continuation) {
        super(continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.receiver.getApioUserCards(null, this);
    }

    public final FeatureExtractor receiver;
}
