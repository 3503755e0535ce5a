/*
 * Exposes reads and writes on the word table of the Room database. The two read methods bind a
 * status and a type into a query and return LiveData that Room's invalidation tracker re-runs
 * whenever the "word" table changes; the work is done by a WordQueryTask of kind 0 (rows as Word
 * objects) or kind 2 (a single count). The three write methods follow one pattern: take a prepared
 * statement from their field, bind by position, run it in a transaction, then hand the statement
 * back.
 */
package app.database.schema;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.galbenix.read.dao.AppDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class WordDao {
   public final AppDatabase_Impl database;
   public final EntityInsertAdapter insertStatement;
   /**
    * The prepared statements are built once per DAO and reused through acquire and release, so
    * their positional bind order is fixed for the DAO's lifetime.
    */
   public final ProgressWordStatement updateTimeStatement;
   public final ProgressWordStatement updateStatusStatement;
   public final ProgressWordStatement deleteStatement;

   public WordDao(AppDatabase_Impl database) {
      this.database = database;
      this.insertStatement = new EntityInsertAdapter(database, 1);
      // Each write method binds values by position into one of these fields, so the kind numbers
      // must stay paired with these fields as written.
      this.updateTimeStatement = new ProgressWordStatement(database, 1);
      this.updateStatusStatement = new ProgressWordStatement(database, 2);
      this.deleteStatement = new ProgressWordStatement(database, 3);
   }

   /**
    * A row must match both status and type; rows come out newest time first, as a List of Word
    * mapped by task kind 0. The false argument tells Room not to run the query inside a
    * transaction.
    */
   public LiveData getWordsByStatus(int status, int type) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM word WHERE status = ? and type = ? ORDER BY time DESC", 2);
      query.bindLong(1, status);
      query.bindLong(2, type);
      return this.database.getInvalidationTracker().createLiveData(new String[]{"word"}, false, new WordQueryTask(this, query, 0));
   }

   /**
    * Emits an Integer through task kind 2; count(*) always yields one row, so with no matches the
    * value is 0, not null.
    */
   public LiveData countWordsByStatus(int status, int type) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT count(*) FROM word WHERE status = ? and type = ? ORDER BY time DESC", 2);
      query.bindLong(1, status);
      query.bindLong(2, type);
      return this.database.getInvalidationTracker().createLiveData(new String[]{"word"}, false, new WordQueryTask(this, query, 2));
   }

   public void updateWord(int id, int status, long time) {
      // Room's guard against running this blocking write inside a coroutine transaction; it must
      // come before the statement is acquired.
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.updateStatusStatement.acquire();
      // Bind positions follow the kind-2 statement: status, then time, then id last.
      statement.bindLong(1, status);
      statement.bindLong(2, time);
      statement.bindLong(3, id);

      try {
         // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
         // rolls the change back; the exception still reaches the caller.
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         // Released in a finally so a failed update still returns the statement for the next call
         // to reuse.
         this.updateStatusStatement.release(statement);
      }

   }

   public void deleteWord(int id) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.deleteStatement.acquire();
      // The id is the only bound value; an id with no row affects zero rows and raises no error.
      statement.bindLong(1, id);

      try {
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.deleteStatement.release(statement);
      }

   }

   public void updateWordTime(int id, long time) {
      this.database.assertNotSuspendingTransaction();
      SupportSQLiteStatement statement = this.updateTimeStatement.acquire();
      // Time binds first and id second, matching the kind-1 statement.
      statement.bindLong(1, time);
      statement.bindLong(2, id);

      try {
         this.database.beginTransaction();

         try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
         } finally {
            this.database.endTransaction();
         }
      } finally {
         this.updateTimeStatement.release(statement);
      }

   }
}
