/*
 * Runs one of four fixed SQL statements against the SQLiteConnection passed to invoke, with
 * queryType choosing the statement and key and timestamp bound as its parameters. Type 0 counts
 * matching chat rows, and type 1 maps pending group-message rows into GroupMessageEntity objects.
 * Type 2 and every other type update a workspec column for one id. Each prepared statement is
 * closed on both normal return and error. Any Throwable leaving the switch is rethrown unchanged
 * through rethrowUnchecked.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.SQLiteConnectionUtil;

/**
 * 按类型执行的数据库查询或更新操作。
 */
public final class DatabaseQuery implements Function1
{
    /**
     * Chooses the branch in invoke: 0, 1 and 2 each have their own statement, and all other values
     * fall to the default update.
     */
    public final int queryType;
    public final String key;
    public final long timestamp;

    /**
     * Both constructors fill the same three fields; only the order of the parameters differs.
     */
    public DatabaseQuery(long timestamp, String key, int queryType)
    {
        this.queryType = queryType;
        this.timestamp = timestamp;
        this.key = key;
    }

    public DatabaseQuery(String key, long timestamp, int queryType)
    {
        this.queryType = queryType;
        this.key = key;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object p1)
    {
        try {
            int type = queryType;
            String key = this.key;
            long timestamp = this.timestamp;
            SQLiteConnection connection = (SQLiteConnection) p1;
            switch (type) {
                case 0:
                    // getClass() throws NullPointerException here when the connection is null.
                    connection.getClass();
                    // Counts rows for chat key sent by 'watch' strictly after timestamp, leaving
                    // out separator rows; key binds to the first placeholder and timestamp to the
                    // second, in the order they appear in the SQL.
                    SQLiteStatement prepare = connection.prepare("\n        SELECT COUNT(*) FROM ChatEntity \n        WHERE chat_id = ? \n        AND sender = 'watch' \n        AND created_at > ?\n        AND type != 'separator'\n    ");
                    try {
                        int i = 0;
                        prepare.bindText(1, key);
                        prepare.bindLong(2, timestamp);

                        // COUNT(*) yields one row, so step() normally succeeds, and i stays 0 only
                        // if no row comes back; the long is narrowed to int and boxed on return.
                        if (prepare.step()) {
                            i = (int) prepare.getLong(0);
                        }
                        return i;
                    } finally {
                        // finally closes the statement whether the count succeeds or binding
                        // throws.
                        prepare.close();
                    }
                case 1:
                    connection.getClass();
                    // Selects the user's own messages for group key that are still marked sending,
                    // have no remote_id and were created at or before timestamp, oldest first.
                    SQLiteStatement prepare2 = connection.prepare("\n        SELECT * FROM GroupMessageEntity\n        WHERE group_id = ?\n        AND sender = 'user'\n        AND status = 'sending'\n        AND remote_id IS NULL\n        AND created_at <= ?\n        ORDER BY created_at ASC\n        ");
                    try {
                        prepare2.bindText(1, key);
                        prepare2.bindLong(2, timestamp);

                        // Column indexes are looked up by name once before the loop;
                        // getColumnIndexOrThrow throws if the result lacks any of these columns,
                        // so a schema mismatch fails here and not in the middle of a row.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "id");
                        int remoteIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "remote_id");
                        int groupIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "group_id");
                        int createdAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "created_at");
                        int senderIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "sender");
                        int senderIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "sender_id");
                        int senderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "sender_name");
                        int senderAvatarIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "sender_avatar");
                        int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "type");
                        int textIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "text");
                        int audioIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "audio");
                        int audioDurationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "audio_duration");
                        int imageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "image");
                        int videoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "video");
                        int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "status");
                        int ulidIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "ulid");
                        int audioWaveformIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "audio_waveform");
                        ArrayList arrayList = new ArrayList();
                        // Each step() moves to the next row; the returned list is empty when
                        // nothing matches.
                        while (prepare2.step()) {
                            String id = prepare2.getText(idIndex);
                            // Nullable columns are tested with isNull before reading, so SQL NULL
                            // becomes Java null; id, group_id, created_at, sender, sender_id,
                            // sender_name, type and status are read without that test.
                            String remoteId = prepare2.isNull(remoteIdIndex) ? null : prepare2.getText(remoteIdIndex);
                            String groupId = prepare2.getText(groupIdIndex);
                            long createdAt = prepare2.getLong(createdAtIndex);
                            String senderType = prepare2.getText(senderIndex);
                            String senderId = prepare2.getText(senderIdIndex);
                            String senderName = prepare2.getText(senderNameIndex);
                            String senderAvatar = prepare2.isNull(senderAvatarIndex) ? null : prepare2.getText(senderAvatarIndex);
                            String messageType = prepare2.getText(typeIndex);
                            String text = prepare2.isNull(textIndex) ? null : prepare2.getText(textIndex);
                            String audioUrl = prepare2.isNull(audioIndex) ? null : prepare2.getText(audioIndex);
                            // audio_duration is boxed to Long so that NULL stays distinct from 0.
                            Long audioDuration = prepare2.isNull(audioDurationIndex) ? null : Long.valueOf(prepare2.getLong(audioDurationIndex));
                            String imageUrl = prepare2.isNull(imageIndex) ? null : prepare2.getText(imageIndex);
                            String videoUrl = prepare2.isNull(videoIndex) ? null : prepare2.getText(videoIndex);
                            String status = prepare2.getText(statusIndex);
                            String ulid = prepare2.isNull(ulidIndex) ? null : prepare2.getText(ulidIndex);
                            String audioWaveform = prepare2.isNull(audioWaveformIndex) ? null : prepare2.getText(audioWaveformIndex);

                            arrayList.add(new GroupMessageEntity(id, remoteId, groupId, createdAt, senderType, senderId, senderName, senderAvatar, messageType, text, audioUrl, audioDuration, imageUrl, videoUrl, status, ulid, audioWaveform));
                        }
                        return arrayList;
                    } finally {
                        prepare2.close();
                    }
                case 2:
                    connection.getClass();
                    // Here timestamp binds to the first placeholder and key to the second, the
                    // reverse of cases 0 and 1, because this SQL names the value before the id.
                    SQLiteStatement prepare3 = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    try {
                        prepare3.bindLong(1, timestamp);
                        prepare3.bindText(2, key);
                        prepare3.step();
                        // Returns how many rows the update changed, as reported by the connection;
                        // it is 0 when no workspec row has that id.
                        return Integer.valueOf(SQLiteConnectionUtil.getTotalChangedRows(connection));
                    } finally {
                        prepare3.close();
                    }
                // Every queryType other than 0, 1 and 2 updates last_enqueue_time and returns
                // Unit.INSTANCE.
                default:
                    connection.getClass();
                    SQLiteStatement prepare4 = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        prepare4.bindLong(1, timestamp);
                        prepare4.bindText(2, key);
                        prepare4.step();
                        Unit unit = Unit.INSTANCE;
                        // The statement is closed before returning and again in the catch on
                        // error, which covers both paths as the finally blocks above do.
                        prepare4.close();
                        return unit;
                    } catch (Throwable th) {
                        prepare4.close();
                        throw th;
                    }
            }
        } catch (Throwable var26) {
            Throwable p1aa = var26;
            // rethrowUnchecked never returns; the leading throw only ends this path in the source,
            // and the original Throwable, checked or not, leaves invoke as it was.
            throw rethrowUnchecked(p1aa);
        }
    }

    /**
     * The cast to the type variable is erased at runtime, so thrown is thrown as itself, and a
     * checked exception passes through a method that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
