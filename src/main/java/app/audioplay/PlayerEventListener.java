/*
 * Listens to the player and mirrors its state on the play screen. While buffering, it shows the
 * progress container with the buffered percentage. In every other state the container is hidden.
 * The end of playback and player errors also reset the play button to its play icon.
 */
package app.audioplay;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.galbenix.read.R;
import com.galbenix.read.databinding.ActivityAudioPlayBinding;

/**
 * Shows the player's state on the play screen: the loading circle and its buffered percentage
 * while the media buffers, and the play icon once playback has ended or failed. kind has a single
 * value, 0.
 */
public final class PlayerEventListener implements Player.Listener {
    public final AudioPlayViewModel viewModel;
    public final ActivityAudioPlayBinding binding;
    public final int kind;

    public PlayerEventListener(AudioPlayViewModel viewModel, ActivityAudioPlayBinding binding, int kind) {
        this.viewModel = viewModel;
        this.binding = binding;
        this.kind = kind;
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // The percentage is read once, when buffering begins, because this callback fires
                // only on a state change. For example, a player 37% buffered shows "37%" until the
                // state changes again.
                binding.progressText.setText(viewModel.playerManager.player.getBufferedPercentage() + "%");
                binding.progressContainer.setVisibility(View.VISIBLE);
                break;
            case Player.STATE_ENDED:
                binding.progressContainer.setVisibility(View.GONE);
                // Playback has stopped by itself: the button offers play again.
                binding.playButton.setImageResource(R.drawable.ic_play);
                break;
            // Ready and idle states only hide the circle. The play button keeps whatever icon it
            // had.
            default:
                binding.progressContainer.setVisibility(View.GONE);
                break;
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public final void onPlayerError(@NonNull PlaybackException error) {
        // The player is idle now; a tap on play loads the media again.
        binding.progressContainer.setVisibility(View.GONE);
        binding.playButton.setImageResource(R.drawable.ic_play);
    }
}
