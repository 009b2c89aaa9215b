/*
 * Provides a shared two-argument function referring to px.createSegment: given a numeric id and
 * the previous f40 segment, it builds a new f40 with that id, the previous segment and that
 * segment's g, which must be non-null or requireNonNull throws.
 */
package unnamed;

import java.util.Objects;

public final class ox extends ey1 implements sx1 {
    public static final ox a = new ox(2, px.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public ox(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object id, Object previous) {
        long longValue = ((Number) id).longValue();
        f40 previousSegment = (f40) previous;
        f40 sharedSegment = px.a;
        return new f40(longValue, previousSegment, Objects.requireNonNull(previousSegment.g), 0);
    }
}
