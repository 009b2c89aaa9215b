package unnamed;

// Library-internal case moved out of DispatchHolder (kind 0, the (ContactCallback, CacheConfig) constructor: Lottie's
// network cache, whose ContactCallback is built only by LottieFetchCallable): no app code creates it; left out of the
// build, see README
public final class DispatchHolderLottieCases {
    static final class DispatchHolder {
    public final int kind;
    public Object target;

    /**
     * Kind 0 with the callback as target. holder is not stored.
     */
    public DispatchHolder(ContactCallback callback, CacheConfig holder) {
        int kind = 0;
        this.kind = kind;
        this.target = callback;
    }
    }
}
