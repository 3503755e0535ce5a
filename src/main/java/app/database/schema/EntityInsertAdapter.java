/*
 * Gives Room's insertion adapter the SQL and the parameter binding for one of two tables, chosen
 * by the kind passed at construction. Kind 0 writes audio_progress rows from AudioProgress
 * objects, and any other value writes word rows from Word objects. createQuery and bind switch on
 * the same field, so the entity handed to bind must be of the type that kind selects. The two
 * branches also resolve key clashes differently: progress rows replace an existing row, while word
 * inserts fail.
 */
package app.database.schema;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galbenix.read.pojo.AudioProgress;
import com.galbenix.read.pojo.Word;

// Adapter de insercao: kind 0 = audio_progress, outros valores = word.
public final class EntityInsertAdapter extends EntityInsertionAdapter {

    /**
     * Fixed when the object is built, so createQuery and bind always take the same branch; each
     * table needs its own instance.
     */
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                // OR REPLACE means saving progress for a videoId that already has a row deletes
                // the old row and writes the new one, so each video keeps a single progress entry.
                return "INSERT OR REPLACE INTO `audio_progress` (`videoId`,`progress`,`updateTime`) VALUES (?,?,?)";
            // OR ABORT means a clash on id or on content (unique index wd_2, compared without
            // case) makes the insert fail instead of overwriting the stored word.
            default:
                // ORDEM EXATA: id, phonetic, content, translation, videoid, start_position,
                // end_position, source, start, status, type, time, end (13 colunas)
                return "INSERT OR ABORT INTO `word` (`id`,`phonetic`,`content`,`translation`,`videoid`,`start_position`,`end_position`,`source`,`start`,`status`,`type`,`time`,`end`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if a kind-0 adapter is given anything other
                // than an AudioProgress.
                AudioProgress progress = (AudioProgress) entity;
                if (progress.getVideoId() == null) { statement.bindNull(1); } else { statement.bindString(1, progress.getVideoId()); }
                statement.bindLong(2, progress.getProgress());
                statement.bindLong(3, progress.getUpdateTime());
                break;
            }
            default: {
                Word word = (Word) entity;
                // Binding NULL for a missing id lets SQLite pick the key through AUTOINCREMENT.
                // For example, if the largest id ever used is 7, the new row gets 8.
                if (word.getId() == null) { statement.bindNull(1); } else { statement.bindLong(1, word.getId()); }
                if (word.phonetic == null) { statement.bindNull(2); } else { statement.bindString(2, word.phonetic); }
                if (word.getContent() == null) { statement.bindNull(3); } else { statement.bindString(3, word.getContent()); }
                if (word.getTranslation() == null) { statement.bindNull(4); } else { statement.bindString(4, word.getTranslation()); }
                if (word.getVideoid() == null) { statement.bindNull(5); } else { statement.bindString(5, word.getVideoid()); }
                // The boxed getters are checked before binding, so a null value becomes SQL NULL
                // rather than being unboxed and throwing.
                if (word.getStartPosition() == null) { statement.bindNull(6); } else { statement.bindLong(6, word.getStartPosition()); }
                if (word.getEndPosition() == null) { statement.bindNull(7); } else { statement.bindLong(7, word.getEndPosition()); }
                if (word.getSource() == null) { statement.bindNull(8); } else { statement.bindLong(8, word.getSource()); }
                if (word.getStart() == null) { statement.bindNull(9); } else { statement.bindLong(9, word.getStart()); }
                // Binding NULL explicitly stores NULL and skips the column default. A Word with no
                // status is saved as NULL, not as the 0 declared for status, type and time.
                if (word.getStatus() == null) { statement.bindNull(10); } else { statement.bindLong(10, word.getStatus()); }
                if (word.getType() == null) { statement.bindNull(11); } else { statement.bindLong(11, word.getType()); }
                if (word.getTime() == null) { statement.bindNull(12); } else { statement.bindLong(12, word.getTime()); }
                if (word.getEnd() == null) { statement.bindNull(13); } else { statement.bindLong(13, word.getEnd()); }
                break;
            }
        }
    }
}
