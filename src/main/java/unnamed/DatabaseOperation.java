/*
 * Runs one fixed SQL statement against a SQLiteConnection that is passed to invoke as a plain
 * Object. The integer selector chosen at construction picks the statement, and the single string
 * argument is bound as its text parameter. Statements read or change chat messages, per-chat
 * last-viewed marks, groups and group messages. Depending on the branch, the result is a Boolean,
 * an Integer, a list, one entity or null, a string or null, or Unit for writes. Each branch
 * prepares its own statement and closes it in a finally block, so no statement outlives the call.
 * Instances hold no mutable state and can be invoked repeatedly, each time with whatever
 * connection is passed in.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Each instance fixes one operation and one parameter value. invoke casts its Object parameter to
 * SQLiteConnection inside the outer try, so passing any other object ends in a ClassCastException
 * that the catch rethrows unchanged. The selector is not checked until invoke, so an instance with
 * an unmatched selector can be built without error.
 */
public final class DatabaseOperation implements Function1 {
    /**
     * Picks the switch branch in invoke. The values that have a branch are 0 to 4 and 8 to 16. Any
     * other value, for example 5 or 17, reaches the IllegalArgumentException at the end of the
     * switch.
     */
    public final int selector;
    /**
     * Bound as text to a placeholder of the chosen statement. Its meaning depends on the selector:
     * a ChatEntity id (0), a chat_id (1 to 4), a group id (8, 9, 10, 11, 12), a message ulid (13),
     * a message id (14, 15) or a remote_id (16). It is bound to the first placeholder in every
     * branch except 9, where it is the second.
     */
    public final String argument;

    /**
     * The parameters come in the order argument then selector, which is the reverse of the field
     * declarations. Neither value is validated here.
     */
    public DatabaseOperation(String argument, int selector) {
        this.selector = selector;
        this.argument = argument;
    }

    /**
     * Used by selector 16. It returns the first GroupMessageEntity whose remote_id equals
     * argument, or null when no row matches. It maps columns exactly as branches 13 and 14 do. The
     * throws clause is allowed because invoke catches every Throwable and rethrows it unchanged.
     */
    private final Object findGroupMessageByRemoteId(Object obj) throws Exception {
        String str = this.argument;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        String _sql = "SELECT * FROM GroupMessageEntity WHERE remote_id = ? LIMIT 1";
        // The prepared statement is a native resource. The try/finally below closes it both after
        // a normal return and when any read or bind throws.
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // SQLite placeholders are numbered from 1, so the single '?' in the query is index 1.
            int _argIndex = 1;
            _stmt.bindText(_argIndex, str);
            // Columns are found by name once, before any row is read, so the physical column order
            // of the table does not matter. getColumnIndexOrThrow throws when a named column is
            // missing from the result, for example after a schema change, and that exception
            // leaves through the finally block.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_id");
            int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
            int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
            int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
            int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_id");
            int _columnIndexOfSenderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_name");
            int _columnIndexOfSenderAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_avatar");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
            int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
            int _columnIndexOfAudio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio");
            int _columnIndexOfAudioDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_duration");
            int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
            int _columnIndexOfVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video");
            int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
            int _columnIndexOfUlid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ulid");
            int _columnIndexOfAudioWaveform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_waveform");
            // Stays null when the statement yields no row, and that null is what the caller
            // receives.
            GroupMessageEntity _result = null;
            // A single step is enough because of LIMIT 1. If step returns false, no row matched.
            if (_stmt.step()) {
                // Columns treated as required are read directly with getText or getLong. Nullable
                // columns are guarded with isNull first, so an SQL NULL reaches the entity as a
                // Java null.
                String _tmpId = _stmt.getText(_columnIndexOfId);
                String _tmpRemoteId = _stmt.isNull(_columnIndexOfRemoteId) ? null : _stmt.getText(_columnIndexOfRemoteId);

                String _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
                long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                String _tmpSender = _stmt.getText(_columnIndexOfSender);
                String _tmpSenderId = _stmt.getText(_columnIndexOfSenderId);
                String _tmpSenderName = _stmt.getText(_columnIndexOfSenderName);
                String _tmpSenderAvatar = _stmt.isNull(_columnIndexOfSenderAvatar) ? null : _stmt.getText(_columnIndexOfSenderAvatar);
                String _tmpType = _stmt.getText(_columnIndexOfType);
                String _tmpText = _stmt.isNull(_columnIndexOfText) ? null : _stmt.getText(_columnIndexOfText);
                String _tmpAudio = _stmt.isNull(_columnIndexOfAudio) ? null : _stmt.getText(_columnIndexOfAudio);
                // The duration is boxed as a Long so that NULL can be kept apart from a real value
                // such as 0.
                Long _tmpAudioDuration = _stmt.isNull(_columnIndexOfAudioDuration) ? null : _stmt.getLong(_columnIndexOfAudioDuration);
                String _tmpImage = _stmt.isNull(_columnIndexOfImage) ? null : _stmt.getText(_columnIndexOfImage);
                String _tmpVideo = _stmt.isNull(_columnIndexOfVideo) ? null : _stmt.getText(_columnIndexOfVideo);
                String _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                String _tmpUlid = _stmt.isNull(_columnIndexOfUlid) ? null : _stmt.getText(_columnIndexOfUlid);
                String _tmpAudioWaveform = _stmt.isNull(_columnIndexOfAudioWaveform) ? null : _stmt.getText(_columnIndexOfAudioWaveform);
                // Arguments follow the column lookups above: id, remote_id, group_id, created_at,
                // sender, sender_id, sender_name, sender_avatar, type, text, audio,
                // audio_duration, image, video, status, ulid, audio_waveform. Reordering either
                // list would silently swap values of the same type.
                _result = new GroupMessageEntity(_tmpId, _tmpRemoteId, _tmpGroupId, _tmpCreatedAt, _tmpSender, _tmpSenderId, _tmpSenderName, _tmpSenderAvatar, _tmpType, _tmpText, _tmpAudio, _tmpAudioDuration, _tmpImage, _tmpVideo, _tmpStatus, _tmpUlid, _tmpAudioWaveform);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // This outer try covers the whole switch, including the final IllegalArgumentException.
        // Every failure, checked or unchecked, therefore goes through rethrow.
        try {
            switch (this.selector) {
                case 0: {
                    String str = this.argument;
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    // Selector 0 asks whether any ChatEntity row has the given id. count(*)!=0
                    // produces 1 or 0. For example, two matching rows give count 2, then 2!=0
                    // gives 1, then true.
                    String _sql = "SELECT count(*)!=0 FROM ChatEntity WHERE id = ? ";
                    SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        // An aggregate query always returns one row, so step succeeds. The false
                        // default only applies if it somehow does not.
                        boolean _result = false;
                        if (_stmt.step()) {
                            // The value is 0 or 1, so narrowing it to int loses nothing.
                            int _tmp = (int) _stmt.getLong(0);
                            _result = _tmp != 0;
                        }
                        return Boolean.valueOf(_result);
                    } finally {
                        _stmt.close();
                    }
                }
                case 1: {
                    String str = this.argument;
                    SQLiteConnection _temp = (SQLiteConnection) obj;
                    // Selector 1 counts the messages of one chat_id and returns 0 when there are
                    // none. The long count from column 0 is narrowed to int before boxing.
                    String _sql = "SELECT COUNT(*) FROM ChatEntity WHERE chat_id = ?";
                    SQLiteStatement _stmt = _temp.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        int _result = 0;
                        if (_stmt.step()) {
                            _result = (int) _stmt.getLong(0);
                        }
                        return Integer.valueOf(_result);
                    } finally {
                        _stmt.close();
                    }
                }
                case 2: {
                    String str = this.argument;
                    SQLiteConnection _temp = (SQLiteConnection) obj;
                    // Selector 2 lists all messages of a chat, newest first. Rows with equal
                    // created_at are ordered by id ascending. For example, rows (200,"b"),
                    // (100,"c") and (100,"a") come back as b, a, c. No match gives an empty list,
                    // not null.
                    String _sql = "SELECT * FROM ChatEntity WHERE chat_id = ? ORDER BY created_at DESC, id ASC";
                    SQLiteStatement _stmt = _temp.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        int _columnIndexOfChatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_id");
                        int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
                        int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
                        int _columnIndexOfReceiver = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "receiver");
                        int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                        int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                        int _columnIndexOfAudio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio");
                        int _columnIndexOfAudioDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_duration");
                        int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
                        int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
                        int _columnIndexOfVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video");
                        int _columnIndexOfIsIsolatedAudio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_isolated_audio");
                        int _columnIndexOfAudioWaveform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_waveform");
                        // A fresh list is returned on every call, and one entity is added per row
                        // in query order.
                        ArrayList _result = new ArrayList<>();
                        while (_stmt.step()) {
                            String _tmpId = _stmt.getText(_columnIndexOfId);
                            String _tmpChatId = _stmt.getText(_columnIndexOfChatId);
                            long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            String _tmpSender = _stmt.getText(_columnIndexOfSender);
                            String _tmpReceiver = _stmt.getText(_columnIndexOfReceiver);
                            String _tmpStatus = _stmt.getText(_columnIndexOfStatus);

                            String _tmpType = _stmt.getText(_columnIndexOfType);
                            String _tmpAudio = _stmt.isNull(_columnIndexOfAudio) ? null : _stmt.getText(_columnIndexOfAudio);
                            Long _tmpAudioDuration = _stmt.isNull(_columnIndexOfAudioDuration) ? null : _stmt.getLong(_columnIndexOfAudioDuration);
                            String _tmpImage = _stmt.isNull(_columnIndexOfImage) ? null : _stmt.getText(_columnIndexOfImage);
                            String _tmpText = _stmt.isNull(_columnIndexOfText) ? null : _stmt.getText(_columnIndexOfText);
                            String _tmpVideo = _stmt.isNull(_columnIndexOfVideo) ? null : _stmt.getText(_columnIndexOfVideo);
                            // is_isolated_audio is stored as an integer that may be NULL. It is
                            // read first as a nullable Integer so that NULL is kept.
                            Integer _tmp = _stmt.isNull(_columnIndexOfIsIsolatedAudio) ? null : (int) _stmt.getLong(_columnIndexOfIsIsolatedAudio);

                            // This turns the integer into a three-state Boolean: NULL gives null,
                            // 0 gives false, and any other value, such as 1 or 2, gives true.
                            Boolean _tmpIsIsolatedAudio = _tmp != null ? _tmp.intValue() != 0 : null;
                            String _tmpAudioWaveform = _stmt.isNull(_columnIndexOfAudioWaveform) ? null : _stmt.getText(_columnIndexOfAudioWaveform);
                            // ChatEntity takes its values in this order: id, chat_id, created_at,
                            // sender, receiver, status, type, audio, audio_duration, image, text,
                            // video, is_isolated_audio, audio_waveform. Note that image comes
                            // before text, unlike in GroupMessageEntity.
                            ChatEntity _item = new ChatEntity(_tmpId, _tmpChatId, _tmpCreatedAt, _tmpSender, _tmpReceiver, _tmpStatus, _tmpType, _tmpAudio, _tmpAudioDuration, _tmpImage, _tmpText, _tmpVideo, _tmpIsIsolatedAudio, _tmpAudioWaveform);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 3: {
                    String str = this.argument;
                    SQLiteConnection _temp = (SQLiteConnection) obj;
                    // Selector 3 returns the ids of a chat's messages whose sender is the literal
                    // 'app' and whose status is neither 'received' nor 'error'. A row with a NULL
                    // status is also left out, because NOT IN on NULL yields NULL, which WHERE
                    // treats as false.
                    String _sql = "SELECT id FROM ChatEntity WHERE chat_id = ? AND sender = 'app' AND status NOT IN ('received', 'error')";
                    SQLiteStatement _stmt = _temp.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        ArrayList _result = new ArrayList<>();
                        while (_stmt.step()) {
                            // Column 0 is the only selected column. It is read without a null
                            // check.
                            String _item = _stmt.getText(0);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 4: {
                    String str = this.argument;
                    SQLiteConnection _temp = (SQLiteConnection) obj;
                    // Selector 4 loads the last-viewed mark of one chat_id. There is no LIMIT, but
                    // only the first row is read, even if several rows match.
                    String _sql = "SELECT * FROM ChatLastViewed WHERE chat_id = ?";
                    SQLiteStatement _stmt = _temp.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        int _columnIndexOfChatId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "chat_id");
                        int _columnIndexOfLastViewedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_viewed_at");
                        int _columnIndexOfIsGroup = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_group");
                        ChatLastViewedEntity _result = null;
                        if (_stmt.step()) {
                            String _tmpChatId = _stmt.getText(_columnIndexOfChatId);
                            long _tmpLastViewedAt = _stmt.getLong(_columnIndexOfLastViewedAt);
                            // is_group is stored as an integer. 0 becomes false and any nonzero
                            // value, such as 1, becomes true. It has no null check.
                            boolean _tmpIsGroup = ((int) _stmt.getLong(_columnIndexOfIsGroup)) != 0;
                            // ChatLastViewedEntity takes lastViewedAt first, then chatId, then isGroup,
                            // which differs from the column order. Null is returned when the chat
                            // has no row.
                            _result = new ChatLastViewedEntity(_tmpLastViewedAt, _tmpChatId, _tmpIsGroup);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 8: {
                    String str = this.argument;
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    // Selector 8 loads one group by id, or null when none exists. Only the first
                    // row is read.
                    String _sql = "SELECT * FROM GroupEntity WHERE id = ?";
                    SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                        int _columnIndexOfAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "avatar");
                        int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
                        int _columnIndexOfOwnerId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner_id");
                        int _columnIndexOfLastMessageText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_message_text");
                        int _columnIndexOfLastMessageType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_message_type");
                        int _columnIndexOfLastMessageSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_message_sender_id");
                        int _columnIndexOfLastMessageSenderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_message_sender_name");
                        int _columnIndexOfLastMessageTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "last_message_time");
                        int _columnIndexOfUnreadCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unread_count");
                        int _columnIndexOfMemberCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "member_count");
                        GroupEntity _result = null;
                        if (_stmt.step()) {
                            String _tmpId = _stmt.getText(_columnIndexOfId);
                            String _tmpName = _stmt.getText(_columnIndexOfName);
                            String _tmpAvatar = _stmt.isNull(_columnIndexOfAvatar) ? null : _stmt.getText(_columnIndexOfAvatar);
                            String _tmpDescription = _stmt.isNull(_columnIndexOfDescription) ? null : _stmt.getText(_columnIndexOfDescription);
                            // owner_id and name are read without null checks. The avatar,
                            // description and last-message text fields are guarded because they
                            // may be NULL.
                            String _tmpOwnerId = _stmt.getText(_columnIndexOfOwnerId);
                            String _tmpLastMessageText = _stmt.isNull(_columnIndexOfLastMessageText) ? null : _stmt.getText(_columnIndexOfLastMessageText);
                            String _tmpLastMessageType = _stmt.isNull(_columnIndexOfLastMessageType) ? null : _stmt.getText(_columnIndexOfLastMessageType);
                            String _tmpLastMessageSenderId = _stmt.isNull(_columnIndexOfLastMessageSenderId) ? null : _stmt.getText(_columnIndexOfLastMessageSenderId);
                            String _tmpLastMessageSenderName = _stmt.isNull(_columnIndexOfLastMessageSenderName) ? null : _stmt.getText(_columnIndexOfLastMessageSenderName);
                            // last_message_time, unread_count and member_count are read as
                            // primitives. The two counts are narrowed from long to int.
                            long _tmpLastMessageTime = _stmt.getLong(_columnIndexOfLastMessageTime);
                            int _tmpUnreadCount = (int) _stmt.getLong(_columnIndexOfUnreadCount);
                            int _tmpMemberCount = (int) _stmt.getLong(_columnIndexOfMemberCount);
                            // Argument order follows the column lookups: id, name, avatar,
                            // description, owner_id, the four last-message text fields,
                            // last_message_time, unread_count, member_count.
                            _result = new GroupEntity(_tmpId, _tmpName, _tmpAvatar, _tmpDescription, _tmpOwnerId, _tmpLastMessageText, _tmpLastMessageType, _tmpLastMessageSenderId, _tmpLastMessageSenderName, _tmpLastMessageTime, _tmpUnreadCount, _tmpMemberCount);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 9: {
                    String str = this.argument;
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    // Selector 9 resets a group's unread counter. Placeholder 1 is the new value,
                    // always 0, and placeholder 2 is the group id. With argument "g1" the
                    // statement sets unread_count to 0 where id is "g1".
                    String _sql = "UPDATE GroupEntity SET unread_count = ? WHERE id = ?";
                    SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        _stmt.bindLong(1, 0L);
                        _stmt.bindText(2, str);
                        // One step runs the UPDATE. Its boolean result is ignored because an
                        // UPDATE yields no rows. Unit is returned even when no group matched.
                        _stmt.step();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                }
                case 10: {
                    String str = this.argument;
                    SQLiteConnection _temp = (SQLiteConnection) obj;
                    // Selector 10 finds the greatest ulid among a group's messages that have both
                    // a ulid and a remote_id. ORDER BY on text compares strings, so "01B" wins
                    // over "01A". It returns null when no message qualifies.
                    String _sql = "SELECT ulid FROM GroupMessageEntity WHERE group_id = ? AND ulid IS NOT NULL AND remote_id IS NOT NULL ORDER BY ulid DESC LIMIT 1";
                    SQLiteStatement _stmt = _temp.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        // Stays null when no row is returned, and also when the single column is
                        // NULL.
                        String _result = null;
                        if (_stmt.step()) {
                            if (!_stmt.isNull(0)) {
                                _result = _stmt.getText(0);
                            }
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 11: {
                    String str = this.argument;
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    // Selector 11 lists all messages of a group, newest first, breaking created_at
                    // ties by ulid descending. SQLite treats NULL as smaller than any value, so
                    // among tied rows those without a ulid come last. No match gives an empty
                    // list.
                    String _sql = "SELECT * FROM GroupMessageEntity WHERE group_id = ? ORDER BY created_at DESC, ulid DESC";
                    SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_id");
                        int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
                        int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
                        int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
                        int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_id");
                        int _columnIndexOfSenderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_name");
                        int _columnIndexOfSenderAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_avatar");
                        int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                        int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
                        int _columnIndexOfAudio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio");
                        int _columnIndexOfAudioDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_duration");
                        int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
                        int _columnIndexOfVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video");
                        int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                        int _columnIndexOfUlid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ulid");
                        int _columnIndexOfAudioWaveform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_waveform");
                        // A new list is built per call, with one GroupMessageEntity per row in
                        // query order.
                        ArrayList _result = new ArrayList<>();
                        while (_stmt.step()) {
                            String _tmpId = _stmt.getText(_columnIndexOfId);
                            String _tmpRemoteId = _stmt.isNull(_columnIndexOfRemoteId) ? null : _stmt.getText(_columnIndexOfRemoteId);
                            String _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
                            long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            String _tmpSender = _stmt.getText(_columnIndexOfSender);
                            String _tmpSenderId = _stmt.getText(_columnIndexOfSenderId);
                            String _tmpSenderName = _stmt.getText(_columnIndexOfSenderName);
                            String _tmpSenderAvatar = _stmt.isNull(_columnIndexOfSenderAvatar) ? null : _stmt.getText(_columnIndexOfSenderAvatar);
                            String _tmpType = _stmt.getText(_columnIndexOfType);
                            String _tmpText = _stmt.isNull(_columnIndexOfText) ? null : _stmt.getText(_columnIndexOfText);
                            String _tmpAudio = _stmt.isNull(_columnIndexOfAudio) ? null : _stmt.getText(_columnIndexOfAudio);
                            Long _tmpAudioDuration = _stmt.isNull(_columnIndexOfAudioDuration) ? null : _stmt.getLong(_columnIndexOfAudioDuration);
                            String _tmpImage = _stmt.isNull(_columnIndexOfImage) ? null : _stmt.getText(_columnIndexOfImage);
                            String _tmpVideo = _stmt.isNull(_columnIndexOfVideo) ? null : _stmt.getText(_columnIndexOfVideo);
                            String _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                            String _tmpUlid = _stmt.isNull(_columnIndexOfUlid) ? null : _stmt.getText(_columnIndexOfUlid);
                            String _tmpAudioWaveform = _stmt.isNull(_columnIndexOfAudioWaveform) ? null : _stmt.getText(_columnIndexOfAudioWaveform);
                            // The argument order matches the single-row lookups, so all
                            // group-message mappings agree.
                            GroupMessageEntity _item = new GroupMessageEntity(_tmpId, _tmpRemoteId, _tmpGroupId, _tmpCreatedAt, _tmpSender, _tmpSenderId, _tmpSenderName, _tmpSenderAvatar, _tmpType, _tmpText, _tmpAudio, _tmpAudioDuration, _tmpImage, _tmpVideo, _tmpStatus, _tmpUlid, _tmpAudioWaveform);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 12: {
                    String str = this.argument;
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    // Selector 12 deletes every message of the given group in one statement. The
                    // number of deleted rows is not reported, and Unit is returned even when
                    // nothing matched.
                    String _sql = "DELETE FROM GroupMessageEntity WHERE group_id = ?";
                    SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        _stmt.step();
                        return Unit.INSTANCE;
                    } finally {
                        _stmt.close();
                    }
                }
                case 13: {
                    String str = this.argument;
                    SQLiteConnection _temp = (SQLiteConnection) obj;
                    // Selector 13 fetches one group message by ulid. LIMIT 1 means only the first
                    // match is considered, and null is returned when none exists.
                    String _sql = "SELECT * FROM GroupMessageEntity WHERE ulid = ? LIMIT 1";
                    SQLiteStatement _stmt = _temp.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_id");
                        int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
                        int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
                        int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
                        int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_id");
                        int _columnIndexOfSenderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_name");
                        int _columnIndexOfSenderAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_avatar");
                        int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                        int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
                        int _columnIndexOfAudio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio");
                        int _columnIndexOfAudioDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_duration");
                        int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
                        int _columnIndexOfVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video");
                        int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                        int _columnIndexOfUlid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ulid");
                        int _columnIndexOfAudioWaveform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_waveform");
                        GroupMessageEntity _result = null;
                        if (_stmt.step()) {
                            String _tmpId = _stmt.getText(_columnIndexOfId);
                            String _tmpRemoteId = _stmt.isNull(_columnIndexOfRemoteId) ? null : _stmt.getText(_columnIndexOfRemoteId);
                            String _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
                            long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            String _tmpSender = _stmt.getText(_columnIndexOfSender);
                            String _tmpSenderId = _stmt.getText(_columnIndexOfSenderId);
                            String _tmpSenderName = _stmt.getText(_columnIndexOfSenderName);

                            String _tmpSenderAvatar = _stmt.isNull(_columnIndexOfSenderAvatar) ? null : _stmt.getText(_columnIndexOfSenderAvatar);
                            String _tmpType = _stmt.getText(_columnIndexOfType);

                            String _tmpText = _stmt.isNull(_columnIndexOfText) ? null : _stmt.getText(_columnIndexOfText);
                            String _tmpAudio = _stmt.isNull(_columnIndexOfAudio) ? null : _stmt.getText(_columnIndexOfAudio);
                            Long _tmpAudioDuration = _stmt.isNull(_columnIndexOfAudioDuration) ? null : _stmt.getLong(_columnIndexOfAudioDuration);
                            String _tmpImage = _stmt.isNull(_columnIndexOfImage) ? null : _stmt.getText(_columnIndexOfImage);
                            String _tmpVideo = _stmt.isNull(_columnIndexOfVideo) ? null : _stmt.getText(_columnIndexOfVideo);
                            String _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                            String _tmpUlid = _stmt.isNull(_columnIndexOfUlid) ? null : _stmt.getText(_columnIndexOfUlid);
                            String _tmpAudioWaveform = _stmt.isNull(_columnIndexOfAudioWaveform) ? null : _stmt.getText(_columnIndexOfAudioWaveform);
                            _result = new GroupMessageEntity(_tmpId, _tmpRemoteId, _tmpGroupId, _tmpCreatedAt, _tmpSender, _tmpSenderId, _tmpSenderName, _tmpSenderAvatar, _tmpType, _tmpText, _tmpAudio, _tmpAudioDuration, _tmpImage, _tmpVideo, _tmpStatus, _tmpUlid, _tmpAudioWaveform);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 14: {
                    String str = this.argument;
                    SQLiteConnection _connection = (SQLiteConnection) obj;
                    // Selector 14 fetches one group message by its local id, returning null when
                    // absent. Its mapping is identical to branch 13.
                    String _sql = "SELECT * FROM GroupMessageEntity WHERE id = ? LIMIT 1";
                    SQLiteStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        _stmt.bindText(_argIndex, str);
                        int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                        int _columnIndexOfRemoteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "remote_id");
                        int _columnIndexOfGroupId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "group_id");
                        int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "created_at");
                        int _columnIndexOfSender = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender");
                        int _columnIndexOfSenderId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_id");
                        int _columnIndexOfSenderName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_name");
                        int _columnIndexOfSenderAvatar = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sender_avatar");
                        int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
                        int _columnIndexOfText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "text");
                        int _columnIndexOfAudio = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio");
                        int _columnIndexOfAudioDuration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_duration");
                        int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
                        int _columnIndexOfVideo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "video");
                        int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
                        int _columnIndexOfUlid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ulid");
                        int _columnIndexOfAudioWaveform = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "audio_waveform");
                        GroupMessageEntity _result = null;
                        if (_stmt.step()) {
                            String _tmpId = _stmt.getText(_columnIndexOfId);
                            String _tmpRemoteId = _stmt.isNull(_columnIndexOfRemoteId) ? null : _stmt.getText(_columnIndexOfRemoteId);
                            String _tmpGroupId = _stmt.getText(_columnIndexOfGroupId);
                            long _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt);
                            String _tmpSender = _stmt.getText(_columnIndexOfSender);

                            String _tmpSenderId = _stmt.getText(_columnIndexOfSenderId);
                            String _tmpSenderName = _stmt.getText(_columnIndexOfSenderName);
                            String _tmpSenderAvatar = _stmt.isNull(_columnIndexOfSenderAvatar) ? null : _stmt.getText(_columnIndexOfSenderAvatar);
                            String _tmpType = _stmt.getText(_columnIndexOfType);

                            String _tmpText = _stmt.isNull(_columnIndexOfText) ? null : _stmt.getText(_columnIndexOfText);
                            String _tmpAudio = _stmt.isNull(_columnIndexOfAudio) ? null : _stmt.getText(_columnIndexOfAudio);
                            Long _tmpAudioDuration = _stmt.isNull(_columnIndexOfAudioDuration) ? null : _stmt.getLong(_columnIndexOfAudioDuration);
                            String _tmpImage = _stmt.isNull(_columnIndexOfImage) ? null : _stmt.getText(_columnIndexOfImage);
                            String _tmpVideo = _stmt.isNull(_columnIndexOfVideo) ? null : _stmt.getText(_columnIndexOfVideo);
                            String _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                            String _tmpUlid = _stmt.isNull(_columnIndexOfUlid) ? null : _stmt.getText(_columnIndexOfUlid);
                            String _tmpAudioWaveform = _stmt.isNull(_columnIndexOfAudioWaveform) ? null : _stmt.getText(_columnIndexOfAudioWaveform);
                            _result = new GroupMessageEntity(_tmpId, _tmpRemoteId, _tmpGroupId, _tmpCreatedAt, _tmpSender, _tmpSenderId, _tmpSenderName, _tmpSenderAvatar, _tmpType, _tmpText, _tmpAudio, _tmpAudioDuration, _tmpImage, _tmpVideo, _tmpStatus, _tmpUlid, _tmpAudioWaveform);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                }
                case 15: {
                    String str = this.argument;
                    SQLiteConnection _temp = (SQLiteConnection) obj;
                    // Selector 15 deletes one group message by local id. A missing id is not an
                    // error, and Unit is returned either way.
                    String _sql = "DELETE FROM GroupMessageEntity WHERE id = ?";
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
                case 16:
                    // Selector 16 delegates to the remote_id lookup. Any checked Exception it
                    // throws is caught below.
                    return findGroupMessageByRemoteId(obj);
            }
            // Reached only when no case matched, before the connection is even cast. For example,
            // selector 5 gives the message "No database operation for selector 5". This exception
            // is itself caught by the enclosing catch and rethrown unchanged.
            throw new IllegalArgumentException("No database operation for selector " + this.selector);
        } catch (Throwable thrown) {
            // rethrow always throws, so the outer throw never runs. It is there so the compiler
            // sees that this path ends and needs no return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from the query helpers unchanged, without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T checks nothing at run time, and the original
        // object is thrown as it is. At the call site T is inferred as RuntimeException, which is
        // why invoke needs no throws clause even for checked exceptions.
        throw (T) thrown;
    }
}
