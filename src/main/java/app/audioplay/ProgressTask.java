/*
 * Restores a lesson's saved position. Running on the executor, it queries the audio_progress row
 * for the current audio's id and builds an AudioProgress from the first row, if there is one. It
 * then posts TaskRunnable kind 0 to tickerHandler, so the seek itself happens on the handler's
 * thread.
 */
package app.audioplay;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galbenix.read.ReadApplication;
import com.galbenix.read.pojo.AudioProgress;

/**
 * Runs on the view model's executor once the media is loaded: reads the lesson's saved position
 * and, if there is one, hands it to the main thread (TaskRunnable kind 0), which seeks there. kind
 * has a single value, 1.
 */
public final class ProgressTask implements Runnable {
    public final AudioPlayViewModel viewModel;
    public final int kind;

    public ProgressTask(AudioPlayViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A pooled Room query with one bind argument, filled with the lesson's id on the next
        // line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM audio_progress WHERE videoId = ?", 1);
        query.bindString(1, viewModel.audio.getId());
        AudioProgress progress = null;
        Cursor cursor = DBUtil.query(ReadApplication.database, query, false, null);
        try {
            // Only the first row is read. With no row, progress stays null.
            if (cursor.moveToFirst()) {
                progress = new AudioProgress();
                progress.setVideoId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "videoId")));
                progress.setProgress(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "progress")));
                progress.setUpdateTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updateTime")));
            }
        } finally {
            // The cursor is closed and the pooled query released in finally, so a failed read
            // still frees both.
            cursor.close();
            query.release();
        }
        // A lesson never left before has no row and starts from its beginning.
        if (progress != null) {
            viewModel.tickerHandler.post(new TaskRunnable(viewModel, progress, 0));
        }
    }
}
