/*
 * Connects the progress SeekBar to the audio view model. Touching the bar pauses playback and sets
 * seeking. Releasing it converts the 0 to 1000 bar value to milliseconds, seeks, publishes the
 * position, clears seeking and restarts playback and the ticker.
 */
package app.audioplay;

import android.widget.SeekBar;

import androidx.media3.common.Player;

import com.galbenix.read.R;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayViewModel viewModel;

    public ProgressSeekListener(AudioPlayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Left empty, so dragging itself never seeks and only the release applies a position.
     */
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.viewModel.seeking = true;
        Player player = this.viewModel.playerManager.player;
        if (player != null) {
            player.pause();
        }
        this.viewModel.binding.playButton.setImageResource(R.drawable.ic_play);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Example: bar value 500 on a 200 s track gives 500/1000 of 200000, a seek to 100000 ms.
        int duration = this.viewModel.audio.getTimeInt() * 1000;
        // With an unknown length no seek happens, but playback and the ticker still restart below.
        if (duration > 0) {
            this.viewModel.playerManager.seekTo((int) ((((double) seekBar.getProgress()) / 1000.0d) * ((double) duration)));
            this.viewModel.publishPosition();
        }
        this.viewModel.seeking = false;
        this.viewModel.startProgressUpdates();
        this.viewModel.binding.playButton.setImageResource(R.drawable.ic_pause);
    }
}
