/*
 * Task continuation that passes the completed task and a stored session token to one of two static
 * Parse helpers chosen by kind. Kind 0 selects ParseConfig.b and any other value selects
 * ParseUser.d1.
 */
package unnamed;

import com.parse.ParseConfig;
import com.parse.ParseUser;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

public final class ParseContinuation implements Continuation
{
    public final int kind;
    public final String sessionToken;

    public ParseContinuation(final String sessionToken, final int kind) {
        this.kind = kind;
        this.sessionToken = sessionToken;
    }

    @Override
    public final Object then(final Task task) {
        final int kind = this.kind;
        final String sessionToken = this.sessionToken;
        switch (kind) {
            case 0: {
                return ParseConfig.b(sessionToken, task);
            }
            default: {
                return ParseUser.d1(sessionToken, task);
            }
        }
    }
}
