/*
 * Bolts continuation that passes a finished task, together with a captured ParseUser, to one of
 * several user operations chosen by mode. then returns whatever that call returns, so the next
 * step in the task chain receives it.
 */
package unnamed;

import com.parse.ParseUser;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.facebook.ParseFacebookUtils;

public final class ParseUserContinuation implements Continuation {
    /**
     * 0 routes to ParseFacebookUtils and 2 to the user's own signUpAsync. 1 and 3 to 10 route to
     * ParseUser static helpers, and any other value, including negatives, goes to the default
     * ParseUser helper.
     */
    public final int mode;
    public final ParseUser user;

    public ParseUserContinuation(ParseUser user, int mode) {
        this.mode = mode;
        this.user = user;
    }

    @Override
    public final Object then(Task task) {
        ParseUser user = this.user;
        switch (mode) {
            case 0:
                return ParseFacebookUtils.b(user, task);
            case 1:
                return ParseUser.j1(user, task);
            case 2:
                return user.signUpAsync(task);
            case 3:
                return ParseUser.h1(user, task);
            case 4:
                return ParseUser.t1(user, task);
            case 5:
                return ParseUser.w1(user, task);
            case 6:
                return ParseUser.s1(user, task);
            case 7:
                return ParseUser.x1(user, task);
            case 8:
                return ParseUser.k1(user, task);
            case 9:
                return ParseUser.m1(user, task);
            case 10:
                return ParseUser.o1(user, task);
            default:
                return ParseUser.p1(user, task);
        }
    }
}
