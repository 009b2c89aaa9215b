/*
 * Runs one of several single-parameter operations, chosen by an integer selector fixed at
 * construction, against a SQLite schema with workspec, dependency, workname, SystemIdInfo,
 * WorkProgress and Preference tables; one selector instead merges two strings. Each instance is a
 * Function1: invoke receives the connection (or a string for selector 18), dispatches on the
 * selector, and returns the boxed result. The same argument string fills the single "?" of
 * whichever statement runs. Each statement is prepared, bound, stepped and closed inside the call,
 * so an instance keeps no database state between calls and can be invoked again with another
 * connection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Library-internal cases moved out of DatabaseOperation (5, 6, 7, 17-28 and the default: WorkManager and its Preference table): no app code creates them; left out of the build, see README

public final class DatabaseOperationLibraryCases implements Function1 {
    /**
     * Picks the branch of invoke. Values 5, 6, 7 and 17 to 28 have their own branches; any other
     * value, including negatives, falls to the default run_attempt_count increment.
     */
    public final int selector;
    /**
     * Bound to parameter 1 of every SQL branch, and used as the prefix in mergeWithPrefix.
     */
    public final String argument;

    /**
     * The parameters come in the order (argument, selector), the reverse of the field order, so
     * swapping them at a call site still compiles only if the types line up; they don't here,
     * which keeps mistakes visible.
     */
    public DatabaseOperationLibraryCases(String argument, int selector) {
        this.selector = selector;
        this.argument = argument;
    }

    /**
     * Prefixes a non-blank input with argument. For blank input it returns whichever of argument
     * and input is longer, with ties going to the input. With argument "ab": "cd" gives "abcd"; ""
     * gives "ab" (0 < 2); three spaces give the three spaces (3 is not < 2).
     */
    private final Object mergeWithPrefix(Object obj) {
        String str = this.argument;
        // The cast throws ClassCastException if invoke was handed something other than a String
        // for selector 18.
        String string = (String) obj;
        return (!StringsKt.isBlank(string)) ? str.concat(string) : string.length() < str.length() ? str : string;
    }

    /**
     * Marks one workspec row with state 5 and sets its stop_reason to 1 or -256 depending on
     * whether its current state was 1. The CASE reads the old state because SQLite evaluates all
     * SET expressions against the row before the update.
     */
    private final Object cancelWorkSpec(Object obj) throws Exception {
        String str = this.argument;
        SQLiteConnection _rethrow = (SQLiteConnection) obj;
        String _sql = "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
        SQLiteStatement _stmt = _rethrow.prepare(_sql);
        try {
            _stmt.bindText(1, str);
            _stmt.step();
            // Returns the changed-row count that DBUtil.getTotalChangedRows reports for this
            // connection, boxed as Integer. An id with no row yields 0 changes from this
            // statement.
            return Integer.valueOf(DBUtil.getTotalChangedRows(_rethrow));
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws. The exception still reaches invoke's catch.
            _stmt.close();
        }
    }

    /**
     * Deletes every SystemIdInfo row for the work id and returns Unit, so callers get no count. An
     * id with no rows is not an error.
     */
    private final Object deleteSystemIdInfo(Object obj) throws Exception {
        String str = this.argument;
        SQLiteConnection _temp = (SQLiteConnection) obj;
        String _sql = "DELETE FROM SystemIdInfo where work_spec_id=?";
        SQLiteStatement _stmt = _temp.prepare(_sql);
        try {
            _stmt.bindText(1, str);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Same shape as deleteSystemIdInfo, applied to the WorkProgress table.
     */
    private final Object deleteWorkProgress(Object obj) throws Exception {
        String str = this.argument;
        SQLiteConnection _temp = (SQLiteConnection) obj;
        String _sql = "DELETE from WorkProgress where work_spec_id=?";
        SQLiteStatement _stmt = _temp.prepare(_sql);
        try {
            _stmt.bindText(1, str);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Loads the whole workspec row for the id into a WorkSpec, with its constraint columns
     * gathered into a Constraints. It returns null when no row matches.
     */
    private final Object getWorkSpec(Object obj) throws Exception {
        String str = this.argument;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        String _sql = "SELECT * FROM workspec WHERE id=?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, str);
            // Column positions are looked up by name once, before stepping, so the reads below do
            // not depend on the column order of SELECT *.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "state");
            int _columnIndexOfWorkerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "worker_class_name");
            int _columnIndexOfInputMergerClassName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input_merger_class_name");
            int _columnIndexOfInput = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "input");
            int _columnIndexOfOutput = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "output");
            int _columnIndexOfInitialDelay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "initial_delay");
            int _columnIndexOfIntervalDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "interval_duration");
            int _columnIndexOfFlexDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "flex_duration");
            int _columnIndexOfRunAttemptCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_attempt_count");
            int _columnIndexOfBackoffPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_policy");
            int _columnIndexOfBackoffDelayDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_delay_duration");
            int _columnIndexOfLastEnqueueTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_enqueue_time");
            int _columnIndexOfMinimumRetentionDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "minimum_retention_duration");
            int _columnIndexOfScheduleRequestedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedule_requested_at");
            int _columnIndexOfRunInForeground = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "run_in_foreground");
            int _columnIndexOfOutOfQuotaPolicy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "out_of_quota_policy");
            int _columnIndexOfPeriodCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "period_count");
            int _columnIndexOfGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "generation");
            int _columnIndexOfNextScheduleTimeOverride = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override");
            int _columnIndexOfNextScheduleTimeOverrideGeneration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "next_schedule_time_override_generation");
            int _columnIndexOfStopReason = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "stop_reason");
            int _columnIndexOfTraceTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trace_tag");
            int _columnIndexOfBackoffOnSystemInterruptions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backoff_on_system_interruptions");
            int _columnIndexOfRequiredNetworkType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_type");
            int _columnIndexOfRequiredNetworkRequest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "required_network_request");
            int _columnIndexOfRequiresCharging = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_charging");
            int _columnIndexOfRequiresDeviceIdle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_device_idle");
            int _columnIndexOfRequiresBatteryNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_battery_not_low");
            int _columnIndexOfRequiresStorageNotLow = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "requires_storage_not_low");
            int _columnIndexOfTriggerContentUpdateDelay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_content_update_delay");
            int _columnIndexOfTriggerMaxContentDelay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "trigger_max_content_delay");
            int _columnIndexOfContentUriTriggers = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content_uri_triggers");
            // Stays null unless step finds a row. Since id is matched by equality, at most the
            // first matching row is read.
            WorkSpec _result = null;
            // A single step with if, not while: any further matching rows are ignored.
            if (_stmt.step()) {
                String _tmpId = _stmt.getText(_columnIndexOfId);
                WorkInfoState _tmpState = TypeConverters.intToState((int) _stmt.getLong(_columnIndexOfState));
                String _tmpWorkerClassName = _stmt.getText(_columnIndexOfWorkerClassName);
                String _tmpInputMergerClassName = _stmt.getText(_columnIndexOfInputMergerClassName);

                byte[] blob = _stmt.getBlob(_columnIndexOfInput);
                Data emptyData = Data.EMPTY;
                Data _tmpInput = BlobDataConverter.fromByteArray(blob);
                Data _tmpOutput = BlobDataConverter.fromByteArray(_stmt.getBlob(_columnIndexOfOutput));
                long _tmpInitialDelay = _stmt.getLong(_columnIndexOfInitialDelay);
                long _tmpIntervalDuration = _stmt.getLong(_columnIndexOfIntervalDuration);
                long _tmpFlexDuration = _stmt.getLong(_columnIndexOfFlexDuration);
                int _tmpRunAttemptCount = (int) _stmt.getLong(_columnIndexOfRunAttemptCount);
                BackoffPolicy _tmpBackoffPolicy = TypeConverters.intToBackoffPolicy((int) _stmt.getLong(_columnIndexOfBackoffPolicy));
                long _tmpBackoffDelayDuration = _stmt.getLong(_columnIndexOfBackoffDelayDuration);
                long _tmpLastEnqueueTime = _stmt.getLong(_columnIndexOfLastEnqueueTime);
                long _tmpMinimumRetentionDuration = _stmt.getLong(_columnIndexOfMinimumRetentionDuration);
                long _tmpScheduleRequestedAt = _stmt.getLong(_columnIndexOfScheduleRequestedAt);
                // Integer flag columns become booleans by comparing with 0, so any non-zero value
                // such as 1 or 7 reads as true.
                boolean _tmpRunInForeground = ((int) _stmt.getLong(_columnIndexOfRunInForeground)) != 0;
                OutOfQuotaPolicy _tmpOutOfQuotaPolicy = TypeConverters.intToOutOfQuotaPolicy((int) _stmt.getLong(_columnIndexOfOutOfQuotaPolicy));
                int _tmpPeriodCount = (int) _stmt.getLong(_columnIndexOfPeriodCount);
                int _tmpGeneration = (int) _stmt.getLong(_columnIndexOfGeneration);
                long _tmpNextScheduleTimeOverride = _stmt.getLong(_columnIndexOfNextScheduleTimeOverride);
                int _tmpNextScheduleTimeOverrideGeneration = (int) _stmt.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration);
                int _tmpStopReason = (int) _stmt.getLong(_columnIndexOfStopReason);
                // trace_tag may be NULL and is checked with isNull. Columns read without such a
                // check are taken as they come from getLong or getText.
                String _tmpTraceTag = _stmt.isNull(_columnIndexOfTraceTag) ? null : _stmt.getText(_columnIndexOfTraceTag);
                // Keeps NULL distinct from 0 for this column by boxing into Integer rather than
                // reading a primitive.
                Integer _tmp = _stmt.isNull(_columnIndexOfBackoffOnSystemInterruptions) ? null : (int) _stmt.getLong(_columnIndexOfBackoffOnSystemInterruptions);

                // Keeps three outcomes. A NULL column gives null, 0 gives false, and any other
                // value such as 1 gives true.
                Boolean _tmpBackoffOnSystemInterruptions = _tmp != null ? _tmp.intValue() != 0 : null;
                NetworkType _tmpRequiredNetworkType = TypeConverters.intToNetworkType((int) _stmt.getLong(_columnIndexOfRequiredNetworkType));

                NetworkRequest2 _tmpRequiredNetworkRequest = TypeConverters.bytesToNetworkRequest(_stmt.getBlob(_columnIndexOfRequiredNetworkRequest));
                boolean _tmpRequiresCharging = ((int) _stmt.getLong(_columnIndexOfRequiresCharging)) != 0;
                boolean _tmpRequiresDeviceIdle = ((int) _stmt.getLong(_columnIndexOfRequiresDeviceIdle)) != 0;
                boolean _tmpRequiresBatteryNotLow = ((int) _stmt.getLong(_columnIndexOfRequiresBatteryNotLow)) != 0;
                boolean _tmpRequiresStorageNotLow = ((int) _stmt.getLong(_columnIndexOfRequiresStorageNotLow)) != 0;
                long _tmpTriggerContentUpdateDelay = _stmt.getLong(_columnIndexOfTriggerContentUpdateDelay);
                long _tmpTriggerMaxContentDelay = _stmt.getLong(_columnIndexOfTriggerMaxContentDelay);

                LinkedHashSet _tmpContentUriTriggers = TypeConverters.bytesToContentUriTriggers(_stmt.getBlob(_columnIndexOfContentUriTriggers));
                // Bundles the nine requirement and trigger columns into one Constraints object,
                // which the WorkSpec constructor takes in place of separate fields.
                Constraints _tmpConstraints = new Constraints(_tmpRequiredNetworkRequest, _tmpRequiredNetworkType, _tmpRequiresCharging, _tmpRequiresDeviceIdle, _tmpRequiresBatteryNotLow, _tmpRequiresStorageNotLow, _tmpTriggerContentUpdateDelay, _tmpTriggerMaxContentDelay, _tmpContentUriTriggers);
                _result = new WorkSpec(_tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput, _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints, _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime, _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground, _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride, _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag, _tmpBackoffOnSystemInterruptions);
            }
            // Returns null when the id is unknown. Callers must handle that rather than expect an
            // exception.
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the state of one workspec row converted by TypeConverters.intToState. The result is
     * null both when no row matches and when the state column is NULL.
     */
    private final Object getWorkState(Object obj) throws Exception {
        String str = this.argument;
        SQLiteConnection _temp = (SQLiteConnection) obj;
        String _sql = "SELECT state FROM workspec WHERE id=?";
        SQLiteStatement _stmt = _temp.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, str);
            WorkInfoState _result = null;
            if (_stmt.step()) {
                // Column 0 is the only selected column. isNull is checked first so a NULL is not
                // read as 0.
                Integer _tmp = _stmt.isNull(0) ? null : (int) _stmt.getLong(0);

                if (_tmp != null) {
                    _result = TypeConverters.intToState(_tmp.intValue());
                }
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns the ids of work rows tied to the name in workname whose state is not 2, 3 or 5. The
     * list is empty when the name is unknown or all its rows are in those states.
     */
    private final Object getUnfinishedWorkIds(Object obj) throws Exception {
        String str = this.argument;
        SQLiteConnection _temp = (SQLiteConnection) obj;
        // The subquery resolves the name to work_spec_id values first, and the outer filter then
        // drops the three excluded states.
        String _sql = "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)";
        SQLiteStatement _stmt = _temp.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, str);
            // A fresh list per call, filled in the row order SQLite returns. No ORDER BY is given,
            // so callers should not rely on a particular order.
            ArrayList _result = new ArrayList<>();
            while (_stmt.step()) {
                String _item = _stmt.getText(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Lists every name recorded for a work id. It returns an empty list when none are recorded;
     * duplicates are kept as stored.
     */
    private final Object getWorkNames(Object obj) throws Exception {
        String str = this.argument;
        SQLiteConnection _temp = (SQLiteConnection) obj;
        String _sql = "SELECT name FROM workname WHERE work_spec_id=?";
        SQLiteStatement _stmt = _temp.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, str);
            ArrayList _result = new ArrayList<>();
            while (_stmt.step()) {
                String _item = _stmt.getText(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Sets run_attempt_count to 0 for the id. It returns the changed-row count reported by
     * DBUtil.getTotalChangedRows, which is 0 if the id is absent.
     */
    private final Object resetRunAttemptCount(Object obj) throws Exception {
        String str = this.argument;
        SQLiteConnection _rethrow = (SQLiteConnection) obj;
        String _sql = "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
        SQLiteStatement _stmt = _rethrow.prepare(_sql);
        try {
            _stmt.bindText(1, str);
            _stmt.step();
            return Integer.valueOf(DBUtil.getTotalChangedRows(_rethrow));
        } finally {
            _stmt.close();
        }
    }

    /**
     * Adds one to period_count in a single UPDATE statement. It returns Unit, so callers cannot
     * tell whether a row matched.
     */
    private final Object incrementPeriodCount(Object obj) throws Exception {
        String str = this.argument;
        SQLiteConnection _temp = (SQLiteConnection) obj;
        // The increment is done inside SQL instead of read-then-write, so no separate read is
        // needed.
        String _sql = "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
        SQLiteStatement _stmt = _temp.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, str);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Collects the output blob of each prerequisite of the given work, decoded with
     * BlobDataConverter.fromByteArray. The result has one Data per prerequisite row found, and is
     * empty when there are no prerequisites.
     */
    private final Object getWorkOutputs(Object obj) throws Exception {
        String str = this.argument;
        SQLiteConnection _temp = (SQLiteConnection) obj;
        // The inner SELECT finds prerequisite ids from dependency; the outer query keeps only
        // those that still exist in workspec.
        String _sql = "SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)";
        SQLiteStatement _stmt = _temp.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, str);
            ArrayList _result = new ArrayList<>();
            while (_stmt.step()) {
                Data emptyData = Data.EMPTY;
                // Each row's blob is decoded separately, so one list entry corresponds to one
                // prerequisite row.
                Data _item = BlobDataConverter.fromByteArray(_stmt.getBlob(0));
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Takes a SQLiteConnection for every selector except 18, which takes a String. Passing the
     * wrong kind fails at the cast and is rethrown like any other error.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            // Cases 5, 6, 7 and 17 are written inline. Cases 18 to 28 go to private helpers. Every
            // other value goes to the default branch.
            switch (this.selector) {
                case 5: {
                    String str = this.argument;
                    SQLiteConnection _temp = (SQLiteConnection) obj;
                    // COUNT(*)>0 always yields one row holding 1 or 0, so the result is true
                    // exactly when some dependency row names the argument as its prerequisite.
                    String _sql = "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?";
                    SQLiteStatement _stmt = _temp.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        boolean _result = false;
                        // The false default covers the case where step returns no row, so the
                        // method never returns null here.
                        if (_stmt.step()) {
                            int _tmp = (int) _stmt.getLong(0);
                            _result = _tmp != 0;
                        }
                        return Boolean.valueOf(_result);
                    } finally {
                        _stmt.close();
                    }
                }
                case 6: {
                    String str = this.argument;
                    SQLiteConnection _temp = (SQLiteConnection) obj;
                    // Returns the ids of works that list the argument as a prerequisite. The list
                    // is empty when none do.
                    String _sql = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?";
                    SQLiteStatement _stmt = _temp.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        ArrayList _result = new ArrayList<>();
                        while (_stmt.step()) {
                            String _item = _stmt.getText(0);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 7: {
                    String str = this.argument;
                    SQLiteConnection _temp = (SQLiteConnection) obj;
                    // True when the work has no prerequisite whose state is other than 2. For
                    // example, prerequisites in states 2 and 2 give count 0 and true, while one in
                    // state 1 gives count 1 and false. A work with no dependency rows also gives
                    // true.
                    String _sql = "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)";
                    SQLiteStatement _stmt = _temp.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        boolean _result = false;
                        // As in case 5, the default false only applies if the aggregate query
                        // returns no row.
                        if (_stmt.step()) {
                            int _tmp = (int) _stmt.getLong(0);
                            _result = _tmp != 0;
                        }
                        return Boolean.valueOf(_result);
                    } finally {
                        _stmt.close();
                    }
                }
                case 17: {
                    String str = this.argument;
                    SQLiteConnection _temp = (SQLiteConnection) obj;
                    // Reads the long_value stored under the key. `key` is quoted with backticks so
                    // the column name is not parsed as a keyword.
                    String _sql = "SELECT long_value FROM Preference where `key`=?";
                    SQLiteStatement _stmt = _temp.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        Long _result = null;
                        if (_stmt.step()) {
                            // A Long stays null both for a missing key and for a NULL long_value,
                            // so callers cannot tell the two apart.
                            if (!_stmt.isNull(0)) {
                                _result = _stmt.getLong(0);
                            }
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                // The only branch that ignores the database. obj must be a String, and argument
                // serves as the prefix.
                case 18:
                    return mergeWithPrefix(obj);
                case 19:
                    return deleteSystemIdInfo(obj);
                case 20:
                    return getWorkNames(obj);
                case 21:
                    return deleteWorkProgress(obj);
                case 22:
                    return getWorkSpec(obj);
                case 23:
                    return getWorkState(obj);
                case 24:
                    return getUnfinishedWorkIds(obj);
                case 25:
                    return cancelWorkSpec(obj);
                case 26:
                    return resetRunAttemptCount(obj);
                case 27:
                    return incrementPeriodCount(obj);
                case 28:
                    return getWorkOutputs(obj);
                // Catches every selector not listed above. For example, 0 or 8 both end up
                // incrementing run_attempt_count.
                default:
                    String str = this.argument;
                    SQLiteConnection _rethrow = (SQLiteConnection) obj;
                    // Adds one to run_attempt_count for the id and returns the changed-row count.
                    // This count is 0 when the id has no row.
                    String _sql = "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
                    SQLiteStatement _stmt = _rethrow.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        _stmt.step();
                        return Integer.valueOf(DBUtil.getTotalChangedRows(_rethrow));
                    } finally {
                        _stmt.close();
                    }
            }
        } catch (Throwable thrown) {
            // Every Throwable from any branch, including casting and SQL errors, is passed to
            // DatabaseOperation.rethrow, and whatever it returns is thrown. This is how checked
            // exceptions from the helpers leave a method that declares none.
            throw DatabaseOperation.rethrow(thrown);
        }
    }
}
