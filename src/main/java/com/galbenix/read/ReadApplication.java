/*
 * Runs once at app start to publish process-wide state: the application context and instance, a
 * Room database opened from a bundled asset, and a Container. The static database field mirrors
 * DatabaseHolder.database, so getWordDao and Container.getPhraseRepository only work after
 * onCreate has run.
 */
package com.galbenix.read;

import android.app.Application;
import android.util.Log;

import androidx.room.Room;

import app.database.schema.WordDao;
import app.reader.selection.DatabaseHolder;

import com.galbenix.read.dao.AppDatabase;

import app.util.AppContextHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import logging.QueryLogger;

public class ReadApplication extends Application {

    public static AppDatabase  database;
    public static ReadApplication instance;
    public static Container container;
    @Override
    public final void onCreate() {
        super.onCreate();
        AppContextHolder.context = getApplicationContext();
        instance = this;

        // Double-checked lock: the outer test skips locking when an open database already exists,
        // the inner test under the lock stops two threads from both building one, and a closed
        // database is rebuilt.
        if(DatabaseHolder.database == null || !DatabaseHolder.database.isOpen()) {
            synchronized (DatabaseHolder.class) {
                if (DatabaseHolder.database == null || !DatabaseHolder.database.isOpen()) {
                    // On first creation Room copies the asset file into place; every query is
                    // passed to QueryLogger on one background thread.
                    DatabaseHolder.database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "ecdict.db")
                            .createFromAsset("ecdict.db")
                            .setQueryCallback(
                                    new QueryLogger(Log.INFO),  // 自定义日志
                                    Executors.newSingleThreadExecutor()
                            )
                            .build();
                }
            }
        }
        database = DatabaseHolder.database;
        container = new Container();

    }

    // The word table's DAO (counts, lists, status, pin and delete).
    public WordDao getWordDao() {
        return database.wordDao();
    }

    /**
     * What the screens share app-wide: the store behind the play screen's memory cache, and the
     * word table as the phrase book's repository.
     */
    public static final class Container {
        /**
         * A plain HashMap with no synchronization, shared by whoever holds the Container.
         */
        public final Map store = new HashMap();

        public Map getStore() {
            return store;
        }

        public WordDao getPhraseRepository() {
            return database.wordDao();
        }
    }
}
