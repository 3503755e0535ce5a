/*
 * Carries out the schema steps RoomOpenHelper calls for the app database. It creates the stardict,
 * word and audio_progress tables with their indexes, drops them on a destructive migration, and
 * checks that the tables found on disk have the expected columns and indexes. On open, it hands
 * the connection to AppDatabase_Impl, starts invalidation tracking, and then forwards onOpen to
 * the registered callbacks. Create and destructive-migration events are forwarded to the callbacks
 * in the same way.
 */
package app.database.schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galbenix.read.dao.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

// Delegate do RoomOpenHelper: cria, remove e valida as tabelas stardict, word e audio_progress.
public final class RoomSchemaDelegate extends RoomOpenHelper.Delegate {

    /**
     * The generated database this delegate reports to. It is read for its callback lists and
     * receives the opened connection in onOpen.
     */
    public final AppDatabase_Impl database; // p/ callbacks + setDatabase

    public RoomSchemaDelegate(AppDatabase_Impl database) {
        // Passes schema version 1 to RoomOpenHelper, which compares it with the version stored in
        // the database file to decide whether migrations run.
        super(1);
        this.database = database;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase _db) {
        // Every CREATE uses IF NOT EXISTS, so tables and indexes already present are left alone.
        // word and sw use COLLATE NOCASE, so comparisons on them ignore ASCII case.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stardict` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL COLLATE NOCASE, `sw` TEXT NOT NULL COLLATE NOCASE, `phonetic` TEXT, `definition` TEXT, `translation` TEXT, `pos` TEXT, `collins` INTEGER DEFAULT 0, `oxford` INTEGER DEFAULT 0, `tag` TEXT, `bnc` INTEGER DEFAULT NULL, `frq` INTEGER DEFAULT NULL, `exchange` TEXT, `detail` TEXT, `audio` TEXT)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `sd_1` ON `stardict` (`word`)");
        // id is already the primary key, but this extra unique index is listed in
        // onValidateSchema, so dropping it would make validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `stardict_1` ON `stardict` (`id`)");
        // The index inherits the column's NOCASE collation, so "Apple" and "apple" count as
        // duplicates and cannot both be stored.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `stardict_2` ON `stardict` (`word`)");
        // Composite index serving lookups that filter on sw and then on word.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `stardict_3` ON `stardict` (`sw`, `word`)");
        // Unlike stardict, id here has no NOT NULL, and status, type and time default to 0 while
        // the other optional columns default to NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `word` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `phonetic` TEXT, `content` TEXT NOT NULL COLLATE NOCASE, `translation` TEXT DEFAULT NULL, `videoid` TEXT DEFAULT NULL, `start_position` INTEGER DEFAULT NULL, `end_position` INTEGER DEFAULT NULL, `source` INTEGER DEFAULT NULL, `start` INTEGER DEFAULT NULL, `status` INTEGER DEFAULT 0, `type` INTEGER DEFAULT 0, `time` INTEGER DEFAULT 0, `end` INTEGER DEFAULT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `wd_1` ON `word` (`id`)");
        // Unique on content with NOCASE collation, which is why word inserts that differ only in
        // letter case are rejected by the insert adapter's OR ABORT.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `wd_2` ON `word` (`content`)");
        // One row per video, keyed on videoId, with no secondary indexes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `audio_progress` (`videoId` TEXT NOT NULL, `progress` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`videoId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the fixed slot Room uses for its identity record. The hash stored here must
        // match the one this schema expects, or opening the database fails.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '56ad65c2c0bb1a03590770b623cd6e1c')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped; room_master_table stays in place.
        _db.execSQL("DROP TABLE IF EXISTS `stardict`");
        _db.execSQL("DROP TABLE IF EXISTS `word`");
        _db.execSQL("DROP TABLE IF EXISTS `audio_progress`");
        // Callbacks are notified only after all three tables are gone. A null list is skipped.
        List<? extends RoomDatabase.Callback> _cbs = AppDatabase_Impl.getCallbacks(database);
        if (_cbs != null) {
            for (RoomDatabase.Callback _cb : _cbs) {
                _cb.onDestructiveMigration(_db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables has built the schema, so callbacks can already use the new
        // tables.
        List<? extends RoomDatabase.Callback> _cbs = AppDatabase_Impl.getCallbackList(database);
        if (_cbs != null) {
            for (RoomDatabase.Callback _cb : _cbs) {
                _cb.onCreate(_db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase _db) {
        // setDatabase ANTES do internalInitInvalidationTracker
        AppDatabase_Impl.setDatabase(database, _db);
        database.internalInitInvalidationTracker(_db);
        // Callbacks run last, so their onOpen sees a database whose connection and invalidation
        // tracking are already set up.
        List<? extends RoomDatabase.Callback> _cbs = AppDatabase_Impl.getCallbackItems(database);
        if (_cbs != null) {
            for (RoomDatabase.Callback _cb : _cbs) {
                _cb.onOpen(_db);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears Room's FTS sync triggers before any migration step runs, so they cannot fire
        // while tables are being changed.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    /**
     * Compares stardict, then word, then audio_progress with what TableInfo.read finds on disk,
     * and returns on the first mismatch. The result is valid only when all three tables match.
     */
    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // tabela stardict
        HashMap<String, TableInfo.Column> _columnsStardict = new HashMap<String, TableInfo.Column>(15);
        // The Column arguments are name, type, notNull and primary-key position; 1 marks the first
        // key column and 0 a non-key column. The fifth argument is the default as SQL text.
        _columnsStardict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStardict.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, 1));
        _columnsStardict.put("sw", new TableInfo.Column("sw", "TEXT", true, 0, null, 1));
        _columnsStardict.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, 1));
        _columnsStardict.put("definition", new TableInfo.Column("definition", "TEXT", false, 0, null, 1));
        _columnsStardict.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, null, 1));
        _columnsStardict.put("pos", new TableInfo.Column("pos", "TEXT", false, 0, null, 1));
        _columnsStardict.put("collins", new TableInfo.Column("collins", "INTEGER", false, 0, "0", 1));
        _columnsStardict.put("oxford", new TableInfo.Column("oxford", "INTEGER", false, 0, "0", 1));
        _columnsStardict.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
        // The default is the text "NULL", mirroring DEFAULT NULL in the CREATE statement. A Java
        // null here instead means no default clause at all.
        _columnsStardict.put("bnc", new TableInfo.Column("bnc", "INTEGER", false, 0, "NULL", 1));
        _columnsStardict.put("frq", new TableInfo.Column("frq", "INTEGER", false, 0, "NULL", 1));
        _columnsStardict.put("exchange", new TableInfo.Column("exchange", "TEXT", false, 0, null, 1));
        _columnsStardict.put("detail", new TableInfo.Column("detail", "TEXT", false, 0, null, 1));
        _columnsStardict.put("audio", new TableInfo.Column("audio", "TEXT", false, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysStardict = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesStardict = new HashSet<TableInfo.Index>(4);
        _indicesStardict.add(new TableInfo.Index("sd_1", false, Arrays.asList("word"), Arrays.asList("ASC")));
        _indicesStardict.add(new TableInfo.Index("stardict_1", true, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesStardict.add(new TableInfo.Index("stardict_2", true, Arrays.asList("word"), Arrays.asList("ASC")));
        _indicesStardict.add(new TableInfo.Index("stardict_3", false, Arrays.asList("sw", "word"), Arrays.asList("ASC", "ASC")));
        TableInfo _infoStardict = new TableInfo("stardict", _columnsStardict, _foreignKeysStardict, _indicesStardict);
        TableInfo _existingStardict = TableInfo.read(_db, "stardict");
        // TableInfo equality compares columns, foreign keys and indexes. Any difference, such as a
        // missing stardict_3 index, fails validation, and the message prints both the expected and
        // the found shape.
        if (!_infoStardict.equals(_existingStardict)) {
            return new RoomOpenHelper.ValidationResult(false, "stardict(com.galbenix.read.pojo.Stardict).\n"
                    + " Expected:\n" + _infoStardict + "\n"
                    + " Found:\n" + _existingStardict);
        }
        // tabela word
        HashMap<String, TableInfo.Column> _columnsWord = new HashMap<String, TableInfo.Column>(13);
        // notNull is false to match the CREATE statement, even though id is primary-key column 1.
        _columnsWord.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsWord.put("phonetic", new TableInfo.Column("phonetic", "TEXT", false, 0, null, 1));
        _columnsWord.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsWord.put("translation", new TableInfo.Column("translation", "TEXT", false, 0, "NULL", 1));
        _columnsWord.put("videoid", new TableInfo.Column("videoid", "TEXT", false, 0, "NULL", 1));
        _columnsWord.put("start_position", new TableInfo.Column("start_position", "INTEGER", false, 0, "NULL", 1));
        _columnsWord.put("end_position", new TableInfo.Column("end_position", "INTEGER", false, 0, "NULL", 1));
        _columnsWord.put("source", new TableInfo.Column("source", "INTEGER", false, 0, "NULL", 1));
        _columnsWord.put("start", new TableInfo.Column("start", "INTEGER", false, 0, "NULL", 1));
        _columnsWord.put("status", new TableInfo.Column("status", "INTEGER", false, 0, "0", 1));
        _columnsWord.put("type", new TableInfo.Column("type", "INTEGER", false, 0, "0", 1));
        _columnsWord.put("time", new TableInfo.Column("time", "INTEGER", false, 0, "0", 1));
        _columnsWord.put("end", new TableInfo.Column("end", "INTEGER", false, 0, "NULL", 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysWord = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesWord = new HashSet<TableInfo.Index>(2);
        _indicesWord.add(new TableInfo.Index("wd_1", true, Arrays.asList("id"), Arrays.asList("ASC")));
        // Each index lists its columns and sort orders in parallel lists of equal length, here a
        // single ASC entry for content.
        _indicesWord.add(new TableInfo.Index("wd_2", true, Arrays.asList("content"), Arrays.asList("ASC")));
        TableInfo _infoWord = new TableInfo("word", _columnsWord, _foreignKeysWord, _indicesWord);
        TableInfo _existingWord = TableInfo.read(_db, "word");
        if (!_infoWord.equals(_existingWord)) {
            return new RoomOpenHelper.ValidationResult(false, "word(com.galbenix.read.pojo.Word).\n"
                    + " Expected:\n" + _infoWord + "\n"
                    + " Found:\n" + _existingWord);
        }
        // tabela audio_progress
        HashMap<String, TableInfo.Column> _columnsAudioProgress = new HashMap<String, TableInfo.Column>(3);
        _columnsAudioProgress.put("videoId", new TableInfo.Column("videoId", "TEXT", true, 1, null, 1));
        _columnsAudioProgress.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        _columnsAudioProgress.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        HashSet<TableInfo.ForeignKey> _foreignKeysAudioProgress = new HashSet<TableInfo.ForeignKey>(0);
        // An empty set means an extra index added to audio_progress on disk would also make
        // validation fail.
        HashSet<TableInfo.Index> _indicesAudioProgress = new HashSet<TableInfo.Index>(0);
        TableInfo _infoAudioProgress = new TableInfo("audio_progress", _columnsAudioProgress, _foreignKeysAudioProgress, _indicesAudioProgress);
        TableInfo _existingAudioProgress = TableInfo.read(_db, "audio_progress");
        if (!_infoAudioProgress.equals(_existingAudioProgress)) {
            return new RoomOpenHelper.ValidationResult(false, "audio_progress(com.galbenix.read.pojo.AudioProgress).\n"
                    + " Expected:\n" + _infoAudioProgress + "\n"
                    + " Found:\n" + _existingAudioProgress);
        }
        // Reached only when all three tables match; the message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
