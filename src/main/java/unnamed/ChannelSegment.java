package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/*
 * A segment of a channel's cells. Every cell takes two slots of the array:
 * the element at index * 2 and the state at index * 2 + 1.
 */
public final class ChannelSegment extends Segment {
    public final Channel channel;
    public final AtomicReferenceArray slots;
    
    /**
     * Slots hold SEGMENT_SIZE * 2 entries because each cell has an element slot and a state slot.
     */
    public ChannelSegment(long segmentId, ChannelSegment prev, Channel channel, int pointers) {
        super(segmentId, prev, pointers);
        this.channel = channel;
        slots = new AtomicReferenceArray(ChannelConstants.SEGMENT_SIZE * 2);
    }
    
    @Override
    public final int getSegmentSize() {
        return ChannelConstants.SEGMENT_SIZE;
    }
    
    public final Object getState(int index) {
        return slots.get(index * 2 + 1);
    }
    
    public final void setState(int index, Object value) {
        slots.set(index * 2 + 1, value);
    }
    
    /**
     * The compare-and-set is retried while the slot still holds from. It returns false only once a
     * different value is seen.
     */
    public final boolean casState(int index, Object from, Object to) {
        final int idx = index * 2 + 1;
        while (true) {
            AtomicReferenceArray array = slots;
            if (array.compareAndSet(idx, from, to)) return true;
            if (array.get(idx) != from) return false;
        }
    }
    
    public final void setElement(int index, Object value) {
        slots.set(index * 2, value);
    }
    
    /** Cleans the element slot of a cancelled request. */
    @Override
    public final void cancelSlot(int index, ConfigOwner isSender) {
        // Indices from the segment size upwards address the same cells a second time.
        int segSize = ChannelConstants.SEGMENT_SIZE;
        // With a segment size of 32, index 35 means cell 3 on the receiver side, and index 3 means
        // cell 3 on the sender side.
        boolean isReceiver = index >= segSize;
        if (isReceiver) index -= segSize;
        slots.get(index * 2); // volatile read
        Object state;
        while (true) {
            state = getState(index); // volatile read
            if (state instanceof Waiter || state instanceof ExpandBufferWaiter) {
                // The cell stores a waiter.
                if (casState(index, state, isReceiver ? ChannelConstants.INTERRUPTED_RECEIVER : ChannelConstants.INTERRUPTED_SENDER)) {
                    // The waiter is now marked as cancelled.
                    // Remove the stored element and finish.
                    setElement(index, null);
                    // The negated flag means the channel is told of the cancelled cell only when
                    // the cancelled request was a sender.
                    onSlotDone(index, !isReceiver);
                    if (isReceiver) {
                        channel.getClass();
                    }
                    break;
                }

                // CAS failed
                // Go on
            } else if (state == ChannelConstants.INTERRUPTED_RECEIVER || state == ChannelConstants.INTERRUPTED_SENDER) {
                // Already marked as cancelled.
                // Remove the stored element and finish.
                setElement(index, null);
                if (isReceiver) {
                    channel.getClass();
                }
                break;
            } else if (state == ChannelConstants.RESUMING_BY_RECEIVER || state == ChannelConstants.RESUMING_BY_EXPAND_BUFFER) {
                // Go on
            } else if (state == ChannelConstants.DONE_RCV) {
                break;
            } else if (state == ChannelConstants.BUFFERED || state == ChannelConstants.CHANNEL_CLOSED) {
                break;
            } else {
                StateErrors.fail(state, "unexpected state: ");
                break;
            }
        }
    }
    
    public final void onSlotDone(int index, boolean isReceiver) {
        if (isReceiver) {
            Channel chan = this.channel;
            chan.getClass();
            long segSize = ChannelConstants.SEGMENT_SIZE;
            // The global cell number is computed in long. For example, id 2 with size 32 and index
            // 5 gives 69.
            chan.onCellCancelled(id * segSize + index);
        }
        onSlotCleaned();
    }
}
