package unnamed;

// Forwards each received value to the wrapped function
public final class LambdaDispatcher implements ValueConsumer, Supplier {
    public final int kind;
    public final ValueFunction target;

    public LambdaDispatcher(ValueFunction target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        target.invoke(value);
    }

    @Override
    public TargetFunction getTarget() {
        return (TargetFunction) target;
    }

    /**
     * Equality compares only the wrapped target by identity, so two dispatchers around one
     * function are equal; hashCode follows the target to match.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof ValueConsumer
                && obj instanceof Supplier
                && this.target == ((Supplier) obj).getTarget();
    }

    @Override
    public int hashCode() {
        return target.hashCode();
    }
}
