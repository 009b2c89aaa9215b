/*
 * Builds messages by putting arguments into "%s" placeholders. Each inserted value goes through
 * lenientToString, which never lets a throwing toString escape. Instead it logs a warning and puts
 * in a description made of the class name and identity hash.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class MessageFormatter   {

    public static final  int DEFAULT_FLAG  = 0;

    public static String format(String template, Object... args)   {
        int length  = args.length;
        // Sizes the buffer as the template length plus 16 characters per argument, so short
        // arguments need no regrowth.
        StringBuilder sb  = new StringBuilder(template.length() + (length * 16));
        int argIndex  = 0;
        int start  = 0;
        // Stops at whichever runs out first, arguments or placeholders; any unmatched "%s" stays
        // literally in the output.
        while (true) {
            Object[] currentArgs  = args;
            if (argIndex >= currentArgs.length) {
                break;
            }
            int indexOf  = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            sb.append((CharSequence) template, start, indexOf);
            sb.append(lenientToString(currentArgs[argIndex]));
            // Skips the two characters of the placeholder just replaced.
            start  = indexOf + 2;
            argIndex++;
        }
        sb.append((CharSequence) template, start, template.length());
        // Leftover arguments are appended in brackets. For example, format("a %s", 1, 2) fills the
        // one placeholder to get "a 1", then adds " [2]", giving "a 1 [2]".
        if (argIndex < args.length) {
            String separator  = " [";
            while (argIndex < args.length) {
                sb.append(separator);
                sb.append(lenientToString(args[argIndex]));
                argIndex++;
                separator  = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static String lenientToString(Object obj)   {
        String description;
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            // The description uses the identity hash, since hashCode could throw as toString did.
            description  = HashUtils.joinParts(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), e);
            return ErrorLogger.concatenate("<", description, " threw ", e.getClass().getName(), ">");
        }
    }
}
