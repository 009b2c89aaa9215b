package unnamed;

import libcore.io.Memory;

public abstract class MemoryConstants
{
    public static final int ZERO;
    
    static {
        // ZERO is assigned here rather than inline, so reading it runs this initializer.
        ZERO = 0;
        // Referencing libcore's Memory makes initialization fail where that class is missing
        Class<Memory> memoryClass = Memory.class;
    }
}
