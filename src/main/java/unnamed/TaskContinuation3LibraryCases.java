/*
 * Adapts one Continuation to many Parse task callbacks. The kind fixed at construction picks which
 * static method gets the finished task, and that method's return value becomes the continuation's
 * result. An instance keeps no other state, so one instance can serve any number of tasks of its
 * kind.
 */
package unnamed;

import com.parse.Parse;
import com.parse.ParseConfig;
import com.parse.ParseFile;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.parse.ParseSession;
import com.parse.ParseUser;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;
import com.parse.facebook.ParseFacebookUtils;

// Library-internal cases moved out of TaskContinuation3 (kinds 1-18 and the default: the Parse SDK's own task continuations): no app code creates them; left out of the build, see README

public final class TaskContinuation3LibraryCases implements Continuation {
    /**
     * Set only by the constructor. Values 1 to 18 pick a case, and any other value falls to the
     * default.
     */
    public final int kind;

    @Override
    public final Object then(Task task) {
        // No case catches exceptions, so anything a called method throws passes straight out of
        // then.
        switch (this.kind) {
            case 1:
                return Parse.b(task);
            case 2:
                return ParseConfig.c(task);
            case 3:
                return ParseFacebookUtils.a(task);
            case 4:
                return ParseFile.f(task);
            case 5:
                return ParseFile.t(task);
            case 6:
                return ParseGeoPoint.a(task);
            case 7:
                return ParseGeoPoint.b(task);
            case 8:
                return ParseObject.K0(task);
            case 9:
                return ParseObject.c(task);
            case 10:
                return ParseObject.s0(task);
            case 11:
                return ParseSession.Y0(task);
            case 12:
                return ParseSession.V0(task);
            case 13:
                return ParseSession.W0(task);
            case 14:
                return ParseUser.i1(task);
            case 15:
                return ParseUser.f1(task);
            case 16:
                return ParseUser.r1(task);
            case 17:
                return ParseUser.A1(task);
            case 18:
                return ParseUser.v1(task);
            // For example, kind 0 or kind 19 ends here and goes to Task.c.
            default:
                return Task.c(task);
        }
    }
    public TaskContinuation3LibraryCases(int i) {
        this.kind = i;
    }
}
