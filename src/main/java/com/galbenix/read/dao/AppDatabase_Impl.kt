/*
 * Room database implementation for the stardict, word and audio_progress tables. createOpenHelper
 * wraps RoomSchemaDelegate in a RoomOpenHelper together with two fixed hash strings, and hands the
 * result to the configured SQLite factory. The three DAO getters each build their object once, on
 * first call, under a lock on this database, and cache it in a volatile field. clearAllTables
 * empties all three tables in one transaction, then checkpoints the write-ahead log and vacuums.
 * The companion gives RoomSchemaDelegate the callback list and lets it store the open connection.
 */
package com.galbenix.read.dao

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.database.schema.EntityInsertAdapter
import app.database.schema.RoomSchemaDelegate
import app.database.schema.WordCallbackHolder
import app.database.schema.WordDao
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

class AppDatabase_Impl : AppDatabase() {
    /**
     * Null until wordDao() first runs. It is volatile so that the unlocked first read in the
     * getter sees a fully built instance.
     */
    @Volatile @JvmField var wordDaoInstance: WordDao? = null

    @Volatile @JvmField var audioProgressDaoInstance: EntityInsertAdapter? = null

    @Volatile @JvmField var stardictDaoInstance: WordCallbackHolder? = null

    /**
     * Both maps are empty, so no shadow tables or views are tracked. Only the same three tables
     * that clearAllTables empties are watched for changes.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "stardict", "word", "audio_progress")

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper calls back into RoomSchemaDelegate when the database is created or
        // opened, and checks the stored schema hash against these two strings.
        val _openCallback: RoomOpenHelper = RoomOpenHelper( config,  RoomSchemaDelegate(this),  "56ad65c2c0bb1a03590770b623cd6e1c",  "0608a6c4b553ef98e6bb99bd626bbfcd")
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback)
        // The factory from the configuration picks the SQLite implementation; this method only
        // supplies the context, the name and the callback.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * No automatic migrations are declared, so a new empty list is returned on every call.
     */
    override fun getAutoMigrations(autoMigrationSpecsMap: Map<Class<out AutoMigrationSpec>,AutoMigrationSpec>):
            List<Migration> = ArrayList()

    /**
     * Each DAO maps to an empty list, meaning none of them needs a type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(WordCallbackHolder::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(WordDao::class.java, emptyList<Class<*>>())
        _typeConvertersMap.put(EntityInsertAdapter::class.java, emptyList<Class<*>>())
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Double-checked locking. The unlocked read covers later calls; the second read inside
     * synchronized makes two racing threads get the same object. The constructor receives this
     * database and 0.
     */
    override fun stardictDao(): WordCallbackHolder {
        stardictDaoInstance?.let {  return it }
        return synchronized(this) {
            stardictDaoInstance?.let {  return@synchronized it }
            WordCallbackHolder(this, 0).also { stardictDaoInstance = it }
        }
    }

    override fun wordDao(): WordDao {
        wordDaoInstance?.let {  return it }
        return synchronized(this) {
            wordDaoInstance?.let {  return@synchronized it }
            WordDao(this).also { wordDaoInstance = it }
        }
    }

    override fun audioProgressDao(): EntityInsertAdapter {
        audioProgressDaoInstance?.let {  return it }
        return synchronized(this) {
            audioProgressDaoInstance?.let {  return@synchronized it }
            EntityInsertAdapter(this, 0).also { audioProgressDaoInstance = it }
        }
    }

    override fun clearAllTables() {
        // Runs before the connection is opened, so a main-thread call fails before any delete.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            // The three deletes share one transaction. If any of them throws,
            // setTransactionSuccessful is skipped and endTransaction rolls all of them back.
            super.beginTransaction()
            _db.execSQL("DELETE FROM `stardict`")
            _db.execSQL("DELETE FROM `word`")
            _db.execSQL("DELETE FROM `audio_progress`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs in finally, so it happens even after a failed delete. The cursor is closed at
            // once because only the checkpoint's side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * RoomSchemaDelegate opens the database from another package, where RoomDatabase's protected
     * members are out of reach: these hand it the callbacks and the open connection.
     */
    public override fun internalInitInvalidationTracker(db: SupportSQLiteDatabase) {
        super.internalInitInvalidationTracker(db)
    }

    companion object {
        /**
         * All three getters return the same mCallbacks list, which can be null.
         */
        @JvmStatic fun getCallbacks(database: AppDatabase_Impl): List<RoomDatabase.Callback>? = database.mCallbacks

        @JvmStatic fun getCallbackList(database: AppDatabase_Impl): List<RoomDatabase.Callback>? = database.mCallbacks

        @JvmStatic fun getCallbackItems(database: AppDatabase_Impl): List<RoomDatabase.Callback>? = database.mCallbacks

        /**
         * Replaces the stored connection reference directly and does not check db.
         */
        @JvmStatic fun setDatabase(database: AppDatabase_Impl, db: SupportSQLiteDatabase) {
            database.mDatabase = db
        }
    }
}
