package app.ui.handlers;

import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.media3.common.Player;

import com.galbenix.read.R;
import com.galbenix.read.activity.AudioPlayActivity;

import app.audioplay.AudioPlayViewModel;

/**
 * Action 0 toggles play and pause, 1 toggles looping, 2 closes the screen, and any other value
 * switches fullscreen.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
    public final AudioPlayActivity activity;
    public final int action;

    public PlayerControlClickListener(AudioPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int repeatOne = 0;
        AudioPlayActivity audioPlayActivity = this.activity;
        switch (this.action) {
            case 0:
                audioPlayActivity.viewModel.togglePlayPause();
                return;
            case 1:
                AudioPlayViewModel audioPlayViewModel = audioPlayActivity.viewModel;
                Player player = audioPlayViewModel.playerManager.player;
                // repeatOne is 1 only while the player repeats one item. A missing player counts as
                // not repeating.
                if (player != null && player.getRepeatMode() == Player.REPEAT_MODE_ONE) {
                    repeatOne = 1;
                }
                // 1 ^ repeatOne flips between REPEAT_MODE_OFF (0) and REPEAT_MODE_ONE (1), e.g.
                // repeatOne = 1 gives 0. REPEAT_MODE_ALL reads as repeatOne = 0, so the next value
                // is ONE.
                int repeatMode = 1 ^ repeatOne;
                if (player != null) {
                    player.setRepeatMode(repeatMode);
                }
                // The icon is chosen from repeatOne, the repeat state before this click.
                audioPlayViewModel.binding.loopButton.setImageResource(repeatOne != 0 ? R.drawable.ic_loop_off : R.drawable.ic_loop_on);
                return;
            case 2:
                audioPlayActivity.finish();
                return;
            default:
                audioPlayActivity.hideControls();
                // Leaving fullscreen requests portrait; otherwise landscape is requested.
                if (audioPlayActivity.fullscreen) {
                    audioPlayActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return;
                } else {
                    audioPlayActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    return;
                }
        }
    }
}
