/*
 * One Function1 class whose kind selects its behaviour. Kind 0 turns a File into a CanonicalPath,
 * kind 1 formats a map entry as an indented "name = value" line, and any other kind accepts a
 * Number and returns the Unit value. Exceptions, including the IOException from canonical
 * resolution, are rethrown unchanged.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public final class DispatchFunction extends LambdaBase2 implements Function1 {
    /**
     * Shared instance of kind 0 that maps a File to its canonical absolute path.
     */
    public static final DispatchFunction CANONICAL_PATH = new DispatchFunction(1, 0);
    /**
     * Shared instance of kind 1 that formats map entries for text output.
     */
    public static final DispatchFunction ENTRY_FORMATTER = new DispatchFunction(1, 1);

    public final int kind;

    /**
     * The owner argument is not stored. This constructor always makes a kind 2 instance, which
     * falls into default.
     */
    public DispatchFunction(CallbackOwner owner) {
        super(1);
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (kind) {
                case 0:
                    {
                        File file = (File) obj;
                        // getCanonicalFile resolves "." and ".." and symbolic links, and it can
                        // throw IOException.
                        String absolutePath = file.getCanonicalFile().getAbsolutePath();
                        return new CanonicalPath(absolutePath);
                    }
                case 1:
                    {
                        Map.Entry entry = (Map.Entry) obj;
                        Object value = entry.getValue();
                        // Byte arrays are rendered element by element with ", " between them
                        // through encodeBytes. Any other value uses String.valueOf, so null prints
                        // as "null".
                        String text = value instanceof byte[] ? CollectionGetter.encodeBytes((byte[]) value, ", ", null, 56)
                                : String.valueOf(entry.getValue());
                        // For a key named volume and value 3, the result is "  volume = 3", with a
                        // two-space indent.
                        return ErrorLogger.join(new StringBuilder("  "), ((EntryKey) entry.getKey()).name, " = ", text);
                    }
                default:
                    {
                        ((Number) obj).intValue();
                        return UnitValue.INSTANCE;
                    }
            }
        } catch (Throwable th) {
            throw rethrowUndeclared(th);
        }
    }

    public DispatchFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable th) throws T {
        throw (T) th;
    }
}
