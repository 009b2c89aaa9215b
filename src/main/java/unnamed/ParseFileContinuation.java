/*
 * Adapts a ParseFile task step to the Continuation interface, holding a file, a task, a session
 * token and a progress callback until then runs.
 */
package unnamed;

import com.parse.ParseFile;
import com.parse.ProgressCallback;
import com.parse.boltsinternal.Continuation;
import com.parse.boltsinternal.Task;

/**
 * Continuation that captures all variables needed for both 'then' of ParseFile.
 */
public final class ParseFileContinuation implements Continuation {
    /**
     * state is 0 from the constructor taking the task second and 1 from the one taking it last, so
     * argument order alone picks the branch in then.
     */
    public final int state; 
    public final ParseFile file;
    public final Task task;
    public final String sessionToken;
    public final ProgressCallback progressCallback;

    public ParseFileContinuation(ParseFile file, Task task, String sessionToken, ProgressCallback progressCallback) {
        this.state = 0; 
        this.file = file;
        this.task = task;
        this.sessionToken = sessionToken;
        this.progressCallback = progressCallback;
    }

    public ParseFileContinuation(ParseFile file, String sessionToken, ProgressCallback progressCallback, Task task) {
        this.state = 1; 
        this.file = file;
        this.sessionToken = sessionToken;
        this.progressCallback = progressCallback;
        this.task = task;
    }

    @Override
    public final Object then(Task theResult1) {
        // Passes the stored values plus the incoming task to ParseFile.r for state 0 and to
        // ParseFile.p otherwise, returning that result unchanged.
        switch (this.state) {
            case 0:
            return ParseFile.r(file, progressCallback, task, theResult1, sessionToken);
            default:
            return ParseFile.p(file, progressCallback, task, theResult1, sessionToken);
        }
    }
}
