/*
 * When run, this task hides the play screen's back and fullscreen buttons by calling
 * AudioPlayActivity.hideControls, whatever kind holds.
 */
package app.audioplay;

import com.galbenix.read.activity.AudioPlayActivity;

/**
 * The delayed auto-hide of the play screen's back and fullscreen buttons. kind has a single value,
 * 15.
 */
public final class HideControlsTask implements Runnable {
    public final AudioPlayActivity activity;
    public final int kind;

    public HideControlsTask(AudioPlayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.hideControls();
    }
}
