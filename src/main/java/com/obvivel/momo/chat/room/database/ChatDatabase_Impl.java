/*
 * Provides the Room database for chat messages. It opens the SQLite file through an open helper,
 * creates and checks the single ChatEntity table, tracks changes to that table, and hands out one
 * shared ChatDao. createOpenHelper wraps a RoomOpenHelper delegate whose hooks run on create, open
 * and migration. onOpen stores the opened database and starts the invalidation tracker that
 * createInvalidationTracker builds. chatDao lazily builds its DAO against this same instance, so
 * all queries share the same helper and tracker.
 */
package com.obvivel.momo.chat.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obvivel.momo.chat.local.dao.ChatDao;
import com.obvivel.momo.chat.local.dao.ChatDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
  // Volatile so that a DAO published by one thread under the lock is seen fully built by threads
  // that read it without the lock.
  private volatile ChatDao _chatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. The first hash passed at the end matches the value written to
    // room_master_table, which lets the helper tell whether an existing file holds this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only text, image and audio may be null; every other column is NOT NULL and id is the
        // primary key, matching what onValidateSchema expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatEntity` (`id` TEXT NOT NULL, `chat_id` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `sender` TEXT NOT NULL, `receiver` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `text` TEXT, `image` TEXT, `audio` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a70e60b84aa5eb7c39c0bf977084fc1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the data table, then tells each registered callback that data was lost
        // through a destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `ChatEntity`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // The tracker is set up before the callbacks run, so callbacks get a database whose
        // invalidation tracking is already initialized.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table description and compares it with what TableInfo.read finds in
        // the file. The fourth Column argument is the primary key position, which is 1 only for
        // id.
        final HashMap<String, TableInfo.Column> _columnsChatEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsChatEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsChatEntity.put("chat_id", new TableInfo.Column("chat_id", "TEXT", true, 0, null, 1));
        _columnsChatEntity.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, 1));
        _columnsChatEntity.put("sender", new TableInfo.Column("sender", "TEXT", true, 0, null, 1));
        _columnsChatEntity.put("receiver", new TableInfo.Column("receiver", "TEXT", true, 0, null, 1));
        _columnsChatEntity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsChatEntity.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        _columnsChatEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsChatEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsChatEntity.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChatEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChatEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatEntity = new TableInfo("ChatEntity", _columnsChatEntity, _foreignKeysChatEntity, _indicesChatEntity);
        final TableInfo _existingChatEntity = TableInfo.read(_db, "ChatEntity");
        // Any difference in columns, foreign keys or indices fails validation, and the message
        // prints the expected and found descriptions.
        if (! _infoChatEntity.equals(_existingChatEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ChatEntity(com.obvivel.momo.chat.ChatEntity).\n"
                  + " Expected:\n" + _infoChatEntity + "\n"
                  + " Found:\n" + _existingChatEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "9a70e60b84aa5eb7c39c0bf977084fc1", "27574820ded75604efaef8d12c06424b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only writes to ChatEntity notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatEntity");
  }

  @Override
  public ChatDao chatDao() {
    // Fast path with no locking once the DAO exists. The second null check inside the lock stops
    // two threads that both saw null from creating two DAOs.
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }
}
