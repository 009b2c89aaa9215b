package unnamed;

/**
 * Adds no members of its own to Delegate2.
 */
public interface StreamSource2 extends Delegate2 {}
