package unnamed;

/**
 * Adds nothing to BaseWrapper. It only passes the message to the parent constructor.
 */
public final class ProtoBuilderImpl extends BaseWrapper {
    public ProtoBuilderImpl(GeneratedMessageLite message) {
        super(message);
    }
}
