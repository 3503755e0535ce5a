package app.ui.handlers;

import android.view.View;

import androidx.media3.common.Player;

import com.galbenix.read.activity.AudioPlayActivity;

import app.audioplay.AudioPlayViewModel;
import player.AudioPlayer;

/**
 * Action 0 toggles play and pause, 1 toggles looping, 2 closes the screen, and any other value
 * switches fullscreen.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
    public final AudioPlayActivity activity;
    public final int action;

    public PlayerControlClickListener(AudioPlayActivity audioPlayActivity, int i) {
        this.action = i;
        this.activity = audioPlayActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = 0;
        AudioPlayActivity audioPlayActivity = this.activity;
        switch (this.action) {
            case 0:
                audioPlayActivity.viewModel.togglePlayPause();
                return;
            case 1:
                AudioPlayViewModel audioPlayViewModel = audioPlayActivity.viewModel;
                Player player = audioPlayViewModel.playerManager.player;
                // i is 1 only while the player repeats one item (REPEAT_MODE_ONE). A missing
                // player counts as not repeating.
                if (player != null && player.getRepeatMode() == 1) {
                    i = 1;
                }
                AudioPlayer audioPlayer = audioPlayViewModel.playerManager;
                // 1 ^ i flips between REPEAT_MODE_OFF (0) and REPEAT_MODE_ONE (1), e.g. i = 1
                // gives 0. REPEAT_MODE_ALL reads as i = 0, so the next value is ONE.
                int repeatMode = 1 ^ i;
                Player player2 = audioPlayer.player;
                if (player2 != null) {
                    player2.setRepeatMode(repeatMode);
                }
                // The icon is chosen from i, the repeat state before this click.
                audioPlayViewModel.binding.loopButton.setImageResource(i != 0 ? 2131230994 : 2131231088);
                return;
            case 2:
                int i2 = AudioPlayActivity.DEFAULT;
                audioPlayActivity.finish();
                return;
            default:
                int i3 = AudioPlayActivity.DEFAULT;
                audioPlayActivity.hideControls();
                // Orientation 1 is portrait and 0 is landscape. Leaving fullscreen requests
                // portrait; otherwise landscape is requested.
                if (audioPlayActivity.fullscreen) {
                    audioPlayActivity.setRequestedOrientation(1);
                    return;
                } else {
                    audioPlayActivity.setRequestedOrientation(0);
                    return;
                }
        }
    }
}
