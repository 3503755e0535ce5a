/*
 * Holds one reusable prepared statement, chosen by kind. Kind 0 deletes a progress row by videoId,
 * 1 sets a word's time, 2 sets a word's status and time, and any other value deletes a word by id.
 * Callers bind values in the order the placeholders appear.
 */
package app.database.schema;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

// Consultas compartilhadas de audio_progress e word, escolhidas por kind.
public final class ProgressWordStatement extends SharedSQLiteStatement {

    public final int kind;

    public ProgressWordStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        String sql;
        switch (kind) {
            case 0:
                sql = "DELETE FROM audio_progress WHERE videoId = ?";
                break;
            case 1:
                sql = "UPDATE word SET time = ? WHERE id = ?";
                break;
            case 2:
                // The binding order is status, then time, then id; with this order, the id is
                // bound last, into the WHERE clause.
                sql = "UPDATE word SET status = ?, time = ?  WHERE id = ?";
                break;
            default:
                sql = "DELETE FROM word WHERE id = ?";
                break;
        }
        return sql;
    }
}
