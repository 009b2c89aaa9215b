/*
 * Holds one FirebasePerfLogger, obtained from getInstance when this class initializes.
 */
package unnamed;

public final class LoggerHolder3 {

    public final static FirebasePerfLogger logger = FirebasePerfLogger.getInstance();
}
