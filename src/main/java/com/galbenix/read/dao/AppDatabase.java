/*
 * Room database over three entity tables at schema version 1, with no exported schema file; Room
 * implements the abstract DAO accessors.
 */
package com.galbenix.read.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.galbenix.read.pojo.AudioProgress;
import com.galbenix.read.pojo.Stardict;
import com.galbenix.read.pojo.Word;

import app.database.schema.EntityInsertAdapter;
import app.database.schema.WordCallbackHolder;
import app.database.schema.WordDao;

/**
 * Changing an entity's columns requires raising this version with a migration, or Room rejects an
 * existing database when opening it.
 */
@Database(entities = {Stardict.class, Word.class, AudioProgress.class}, version = 1,exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Each accessor returns the DAO for the table its name says.
    public abstract WordCallbackHolder stardictDao();
    public abstract WordDao wordDao();
    public abstract EntityInsertAdapter audioProgressDao();
}
