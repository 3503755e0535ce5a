package com.galbenix.read;

import android.app.Application;

import androidx.room.Room;

import app.reader.selection.DatabaseHolder;

import com.galbenix.read.dao.AppDatabase;

import common.AppContextHolder;

import java.util.concurrent.Executors;

import logging.QueryLogger;

public class ReadApplication extends Application {

    public static AppDatabase  database;
    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first so that anything below reading AppContextHolder.context finds a context.
        AppContextHolder.context = getApplicationContext();

        // Double-checked under the class lock. A closed database is rebuilt as well as a missing
        // one. createFromAsset seeds ecdict.db from the bundled asset only when no database file
        // exists yet.
        if(DatabaseHolder.database == null || !DatabaseHolder.database.isOpen()) {
            synchronized (DatabaseHolder.class) {
                if (DatabaseHolder.database == null || !DatabaseHolder.database.isOpen()) {
                    DatabaseHolder.database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "ecdict.db")
                            .createFromAsset("ecdict.db")
                            .setQueryCallback(
                                    new QueryLogger(4),  // 自定义日志
                                    Executors.newSingleThreadExecutor()
                            )
                            .build();
                }
            }
        }
        // Copies the reference once. If DatabaseHolder.database is replaced later, this field
        // keeps the old instance.
        database = DatabaseHolder.database;

    }
}
