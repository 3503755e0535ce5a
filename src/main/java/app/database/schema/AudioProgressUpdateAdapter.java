/*
 * Supplies the UPDATE statement Room runs to rewrite a stored AudioProgress row, matching the row
 * on videoId and setting its videoId, progress and updateTime columns.
 */
package app.database.schema;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galbenix.read.pojo.AudioProgress;

// Atualiza um AudioProgress pela chave videoId.
public final class AudioProgressUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public AudioProgressUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // ORDEM: videoId, progress, updateTime no SET e depois WHERE videoId
        return "UPDATE OR ABORT `audio_progress` SET `videoId` = ?,`progress` = ?,`updateTime` = ? WHERE `videoId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        AudioProgress progress = (AudioProgress) entity;
        if (progress.getVideoId() == null) { statement.bindNull(1); } else { statement.bindString(1, progress.getVideoId()); }
        // Placeholders are filled by position, so each bind index must match the column order of
        // the SET list in createQuery.
        statement.bindLong(2, progress.getProgress());
        statement.bindLong(3, progress.getUpdateTime());
        // Parameter 4 fills the WHERE clause with the same videoId as parameter 1, so the key
        // never changes; a null id binds NULL, and `videoId = NULL` matches no row, so nothing is
        // updated.
        if (progress.getVideoId() == null) { statement.bindNull(4); } else { statement.bindString(4, progress.getVideoId()); }
    }
}
