/*
 * Parses a JSON response object for its nextRequestWaitMillis value and wraps it in an immutable
 * value type with equality, hashing and a string form.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long waitMillis;

    public LogResponse(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static LogResponse parse(final BufferedReader reader) throws IOException {
        final JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            // Keys before nextRequestWaitMillis are skipped with skipValue; an object without that
            // key ends in IOException, and the finally block closes the reader on every path.
            while (jsonReader.hasNext()) {
                final String key = jsonReader.nextName();
                if (key.equals("nextRequestWaitMillis")) {
                    final long waitMillis;
                    // Accepts a quoted or bare number: the string 5000 and the number 5000 both
                    // give 5000, and a non-numeric string throws NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        waitMillis = Long.parseLong(jsonReader.nextString());
                    } else {
                        waitMillis = jsonReader.nextLong();
                    }
                    return new LogResponse(waitMillis);
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        return o instanceof LogResponse && waitMillis == ((LogResponse) o).waitMillis;
    }

    @Override
    public final int hashCode() {
        final long k = waitMillis;
        // Folds the high and low 32 bits together; for waitMillis 1 the result is 0xf4243 ^ 1 =
        // 0xf4242.
        return 0xf4243 ^ ((int) (k ^ (k >>> 32)));
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndToString(new StringBuilder("LogResponse{nextRequestWaitMillis="), waitMillis, "}");
    }
}
