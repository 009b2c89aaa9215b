/*
 * Formats one date/time argument for a %t or %T conversion. It rebuilds a java.util.Formatter
 * pattern from the shared spec's flags and the conversion symbol, then hands it to String.format
 * with Locales.locale.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class DateTimeFormatSpec extends FormatSpecBase {
    public final DateTimeConversion conversion;

    public DateTimeFormatSpec(FormatSpec spec, int argumentIndex, DateTimeConversion conversion) {
        super(spec, argumentIndex);
        this.conversion = conversion;
        StringBuilder b = new StringBuilder();
        b.append("%");
        spec.appendFlags(b);
        b.append(spec.isUpperCase() ? 'T' : 't').append(conversion.symbol);
    }

    @Override
    public final void appendTo(Formatter formatter, Object argument) {
        FormatSpec spec = (FormatSpec) this.spec;
        StringBuilder out = (StringBuilder) formatter.out;
        // Only Date, Calendar and Long reach String.format, which accepts these for %t. Any other
        // argument, null included, goes to appendInvalid with the lowercase %t pattern instead of
        // throwing.
        if (argument instanceof Date || argument instanceof Calendar || argument instanceof Long) {
            StringBuilder b = new StringBuilder();
            b.append("%");
            spec.appendFlags(b);
            // An upper-case spec with symbol Y gives %TY, and String.format upper-cases the text
            // it produces.
            b.append(spec.isUpperCase() ? 'T' : 't').append(conversion.symbol);
            out.append(String.format(Locales.locale, b.toString(), argument));
        } else {
            Formatter.appendInvalid(out, argument, "%t" + conversion.symbol);
        }
    }
}
