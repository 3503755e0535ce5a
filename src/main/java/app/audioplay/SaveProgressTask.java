/*
 * Saves the current position of the playing lesson. Built on the caller's side with the position
 * in ms, it writes an AudioProgress row keyed by the audio's id when it runs on the executor.
 */
package app.audioplay;

import com.galbenix.read.ReadApplication;
import com.galbenix.read.pojo.AudioProgress;

/**
 * Runs on the view model's executor: stores the lesson's position in ms as its audio_progress row,
 * replacing the one saved before. kind has a single value, 0.
 */
public final class SaveProgressTask implements Runnable {
    public final int position;
    public final int kind;
    public final AudioPlayViewModel viewModel;

    public SaveProgressTask(int position, int kind, AudioPlayViewModel viewModel) {
        this.position = position;
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioProgress progress = new AudioProgress();
        progress.setVideoId(viewModel.audio.getId());
        progress.setProgress(position);
        // The update time is wall-clock epoch milliseconds at the moment of the save, not when the
        // position was taken.
        progress.setUpdateTime(System.currentTimeMillis());
        // The database's audio_progress DAO: INSERT OR REPLACE INTO audio_progress.
        ReadApplication.database.audioProgressDao().insert(progress);
    }
}
