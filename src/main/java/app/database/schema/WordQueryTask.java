/*
 * Supplies the Callable that Room's LiveData runs each time a watched table changes, turning a
 * prepared query into a result; kind picks the mapping. Kind 0 maps every row to a Word, kind 1
 * collects the first column as strings, kind 2 reads one integer, and any other kind maps at most
 * one stardict row to a Stardict. For kinds 0 to 2 source is cast to WordDao; for any other kind
 * it is cast to WordCallbackHolder, whose target is cast to the database, so whoever builds a task
 * must pair kind with the matching source. The query stays open between calls so the same task can
 * be re-run, and is released only in finalize.
 */
package app.database.schema;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galbenix.read.dao.AppDatabase_Impl;
import com.galbenix.read.pojo.Stardict;
import com.galbenix.read.pojo.Word;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WordQueryTask implements Callable {
   public final RoomSQLiteQuery query;
   // 0: word list, 1: first-column strings, 2: count, otherwise: stardict lookup
   public final int kind;
   /**
    * Either a WordDao or a WordCallbackHolder, depending on kind; call casts it without checking.
    */
   public final Object source;

   public WordQueryTask(Object source, RoomSQLiteQuery query, int kind) {
      this.kind = kind;
      this.source = source;
      this.query = query;
   }

   @Override
   public void finalize() {
      switch (this.kind) {
         default:
            this.query.release();
            break;
         case 1:
            this.query.release();
            break;
         case 2:
            this.query.release();
            break;
         case 3:
            this.query.release();
      }

   }

   @Override
   public Object call() {
      switch (this.kind) {
         case 0: {
            // false leaves the cursor uncopied, and null passes no cancellation signal.
            Cursor cursor = DBUtil.query(((WordDao) this.source).database, this.query, false, null);
            ArrayList words;
            try {
               // Column positions are looked up by name once, before the loop; a missing column
               // throws IllegalArgumentException here rather than leaving fields silently null.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int phoneticIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phonetic");
               int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
               int translationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
               int videoidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoid");
               int startPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_position");
               int endPositionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_position");
               int sourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "source");
               int startIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
               int timeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "time");
               int endIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end");
               // Sized to the row count so the list does not grow while rows are added.
               words = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  Word word = new Word();
                  Integer id;
                  // Each nullable column is checked with isNull first, because getInt on a NULL
                  // gives 0, which would be indistinguishable from a stored 0.
                  if (cursor.isNull(idIndex)) {
                     id = null;
                  } else {
                     id = cursor.getInt(idIndex);
                  }

                  word.setId(id);
                  if (cursor.isNull(phoneticIndex)) {
                     word.phonetic = null;
                  } else {
                     word.phonetic = cursor.getString(phoneticIndex);
                  }

                  word.setContent(cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex));
                  word.setTranslation(cursor.isNull(translationIndex) ? null : cursor.getString(translationIndex));
                  word.setVideoid(cursor.isNull(videoidIndex) ? null : cursor.getString(videoidIndex));
                  word.setStartPosition(cursor.isNull(startPositionIndex) ? null : Integer.valueOf(cursor.getInt(startPositionIndex)));
                  word.setEndPosition(cursor.isNull(endPositionIndex) ? null : Integer.valueOf(cursor.getInt(endPositionIndex)));
                  word.setSource(cursor.isNull(sourceIndex) ? null : Integer.valueOf(cursor.getInt(sourceIndex)));
                  word.setStart(cursor.isNull(startIndex) ? null : Integer.valueOf(cursor.getInt(startIndex)));
                  word.setStatus(cursor.isNull(statusIndex) ? null : Integer.valueOf(cursor.getInt(statusIndex)));
                  word.setType(cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex)));
                  // time is read with getLong; getInt would cut off any value beyond the int
                  // range.
                  word.setTime(cursor.isNull(timeIndex) ? null : Long.valueOf(cursor.getLong(timeIndex)));
                  word.setEnd(cursor.isNull(endIndex) ? null : Integer.valueOf(cursor.getInt(endIndex)));
                  words.add(word);
               }
            } finally {
               // Closed in a finally so that a mapping failure partway through the rows does not
               // leak the cursor.
               cursor.close();
            }

            return words;
         }
         case 1: {
            Cursor cursor = DBUtil.query(((WordDao) this.source).database, this.query, false, null);
            ArrayList values;
            try {
               values = new ArrayList(cursor.getCount());

               while (cursor.moveToNext()) {
                  // Takes whatever the SELECT returns first in each row; a NULL value stays null
                  // in the list.
                  values.add(cursor.isNull(0) ? null : cursor.getString(0));
               }
            } finally {
               cursor.close();
            }

            return values;
         }
         case 2: {
            Cursor cursor = DBUtil.query(((WordDao) this.source).database, this.query, false, null);
            try {
               // Reads only the first row. For example, three matching words give 3, and no
               // matching rows give 0 from count(*); null appears only if there is no row at all
               // or the value is NULL.
               return cursor.moveToFirst() && !cursor.isNull(0) ? Integer.valueOf(cursor.getInt(0)) : null;
            } finally {
               cursor.close();
            }
         }
         default: {
            // Here the database comes from the holder's target rather than from a WordDao;
            // WordCallbackHolder.lookupWord builds this task with kind 3 and itself as source.
            Cursor cursor = DBUtil.query((AppDatabase_Impl) ((WordCallbackHolder) this.source).target, this.query, false, null);
            Stardict stardict;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int wordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "word");
               int swIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sw");
               int phoneticIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phonetic");
               int definitionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "definition");
               int translationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "translation");
               int posIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pos");
               int collinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "collins");
               int oxfordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "oxford");
               int tagIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tag");
               int bncIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bnc");
               int frqIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frq");
               int exchangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exchange");
               int detailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "detail");
               int audioIndex = CursorUtil.getColumnIndexOrThrow(cursor, "audio");
               // Only the first matching row is mapped and any further rows for the same word are
               // ignored; with no row the result is null, and the LiveData emits that null.
               if (cursor.moveToFirst()) {
                  stardict = new Stardict();
                  // id is read straight into an int, with no null check, unlike the columns that
                  // follow.
                  stardict.id = cursor.getInt(idIndex);
                  if (cursor.isNull(wordIndex)) {
                     stardict.word = null;
                  } else {
                     stardict.word = cursor.getString(wordIndex);
                  }

                  if (cursor.isNull(swIndex)) {
                     stardict.sw = null;
                  } else {
                     stardict.sw = cursor.getString(swIndex);
                  }

                  if (cursor.isNull(phoneticIndex)) {
                     stardict.phonetic = null;
                  } else {
                     stardict.phonetic = cursor.getString(phoneticIndex);
                  }

                  if (cursor.isNull(definitionIndex)) {
                     stardict.definition = null;
                  } else {
                     stardict.definition = cursor.getString(definitionIndex);
                  }

                  if (cursor.isNull(translationIndex)) {
                     stardict.translation = null;
                  } else {
                     stardict.translation = cursor.getString(translationIndex);
                  }

                  if (cursor.isNull(posIndex)) {
                     stardict.pos = null;
                  } else {
                     stardict.pos = cursor.getString(posIndex);
                  }

                  // collins, oxford, bnc and frq are numeric and read with getInt; a NULL in any
                  // of them leaves the field null rather than 0.
                  if (cursor.isNull(collinsIndex)) {
                     stardict.collins = null;
                  } else {
                     stardict.collins = cursor.getInt(collinsIndex);
                  }

                  if (cursor.isNull(oxfordIndex)) {
                     stardict.oxford = null;
                  } else {
                     stardict.oxford = cursor.getInt(oxfordIndex);
                  }

                  if (cursor.isNull(tagIndex)) {
                     stardict.tag = null;
                  } else {
                     stardict.tag = cursor.getString(tagIndex);
                  }

                  if (cursor.isNull(bncIndex)) {
                     stardict.bnc = null;
                  } else {
                     stardict.bnc = cursor.getInt(bncIndex);
                  }

                  if (cursor.isNull(frqIndex)) {
                     stardict.frq = null;
                  } else {
                     stardict.frq = cursor.getInt(frqIndex);
                  }

                  if (cursor.isNull(exchangeIndex)) {
                     stardict.exchange = null;
                  } else {
                     stardict.exchange = cursor.getString(exchangeIndex);
                  }

                  if (cursor.isNull(detailIndex)) {
                     stardict.detail = null;
                  } else {
                     stardict.detail = cursor.getString(detailIndex);
                  }

                  if (cursor.isNull(audioIndex)) {
                     stardict.audio = null;
                  } else {
                     stardict.audio = cursor.getString(audioIndex);
                  }
               } else {
                  stardict = null;
               }
            } finally {
               cursor.close();
            }

            // Either the single mapped entry or null when no row matched the bound word.
            return stardict;
         }
      }
   }
}
