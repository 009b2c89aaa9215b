/*
 * Channel flow stage that keeps a SessionFallbackCollector and, when collected, runs a
 * ProfileSyncCoroutine for the downstream collector inside CoroutineUtils.scoped.
 */
package unnamed;

public final class SuspendingTransform extends TransformBase
{
    public final SessionFallbackCollector coroutineScope;
    
    public SuspendingTransform(final SessionFallbackCollector coroutineScope, final Producer producer, final ConfigOwner configOwner, final int n, final BufferOverflow bufferOverflow) {
        super(producer, configOwner, n, bufferOverflow);
        this.coroutineScope = coroutineScope;
    }
    
    @Override
    public final ChannelFlow copy(final ConfigOwner configOwner, final int n, final BufferOverflow bufferOverflow) {
        // The copy keeps the collector scope and producer, and takes the new configuration,
        // capacity and overflow policy.
        return new SuspendingTransform(this.coroutineScope, this.producer, configOwner, n, bufferOverflow);
    }
    
    @Override
    public final Object transform(final FlowCollector flowCollector, final Continuation continuation) {
        final Object scoped = CoroutineUtils.scoped(new ProfileSyncCoroutine(this, flowCollector, null), continuation);
        // The suspension marker is passed up so the caller suspends; otherwise completion is
        // reported as Unit.
        if (scoped == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return scoped;
        }
        return Unit.INSTANCE;
    }
}
