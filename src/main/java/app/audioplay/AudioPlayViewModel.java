/*
 * Holds the audio screen's state: the binding, the Audio item, the player wrapper and a repeating
 * ticker. togglePlayPause pauses a playing player, or else calls startProgressUpdates. That method
 * reloads an idle or ended player from its last url, calls play and reschedules a PlayerTask on
 * the single-thread scheduler. publishPosition posts the current position to progress and redraws
 * the bar, and updateProgressBar maps the position onto a 0 to 1000 scale. binding, audio and
 * playerManager are dereferenced without checks, so they must be set before any of these methods
 * runs.
 */
package app.audioplay;

import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.media3.common.Player;

import com.galbenix.read.R;
import com.galbenix.read.databinding.ActivityAudioPlayBinding;
import com.galbenix.read.pojo.Audio;
import com.galbenix.read.repository.ReadRepository;

import app.network.ApiCallback;

import player.AudioPlayer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class AudioPlayViewModel extends ViewModel {
    public ActivityAudioPlayBinding binding;
    public Audio audio;
    public ReadRepository repo;
    /**
     * Set by ProgressSeekListener while the user drags the progress bar, and cleared when the drag
     * ends.
     */
    public boolean seeking = false;
    public AudioPlayer playerManager;
    public final Handler tickerHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public final MutableLiveData progress = new MutableLiveData();
    public boolean loaded = false;
    public ApiCallback memoryCache;
    /**
     * Kept so that the next startProgressUpdates can cancel the previous repeating task.
     */
    public ScheduledFuture ticker;

    public final void togglePlayPause() {
        // A null player counts as not playing, so the toggle goes to startProgressUpdates.
        boolean isPlaying = playerManager.player != null && playerManager.player.isPlaying();
        if (isPlaying) {
            if (playerManager.player != null) {
                playerManager.player.pause();
            }
        } else {
            startProgressUpdates();
        }
        // The icon shows the next action: ic_play after pausing and ic_pause after starting.
        binding.playButton.setImageResource(isPlaying ? R.drawable.ic_play : R.drawable.ic_pause);
    }

    public final void startProgressUpdates() {
        final AudioPlayer pm = playerManager;
        // A null player (released with the screen) has nothing to start; the ticker publishes 0.
        if (pm.player != null && !pm.player.isPlaying()) {
            // An idle or ended player reloads the last URL and restarts from 0 before play().
            if (pm.player.getPlaybackState() == Player.STATE_IDLE || pm.player.getPlaybackState() == Player.STATE_ENDED) {
                if (pm.url != null) {
                    // 然后重新设置媒体源
                    pm.load(pm.url);
                    // 立即跳转到开头
                    pm.player.seekTo(0);
                }
            }
            pm.player.play();
        }
        // Each call replaces the repeating task: first run after 200 ms, then every 100 ms.
        if (!scheduler.isShutdown()) {
            // cancel(false) lets a tick that is already running finish rather than interrupting
            // it.
            if (ticker != null) ticker.cancel(false);
            PlayerTask task = new PlayerTask(this, 2);
            ticker = scheduler.scheduleWithFixedDelay(task, 200L, 100L, TimeUnit.MILLISECONDS);
        }
    }

    public final void publishPosition() {
        // postValue lets this run off the main thread, for example from the scheduler. A released
        // player publishes 0.
        progress.postValue(playerManager.player == null ? 0 : (int) playerManager.player.getCurrentPosition());
        updateProgressBar();
    }

    public final void updateProgressBar() {
        ProgressBar progressBar = binding.playbackProgressBar;
        // The audio length is taken in seconds and scaled to milliseconds to match
        // getCurrentPosition. Example: 120 s gives 120000, and a position of 30000 gives progress
        // 250.
        int duration = audio.getTimeInt() * 1000;
        // A zero or negative length leaves the bar unchanged instead of dividing by zero.
        if (duration > 0) {
            progressBar.setProgress((int) (((double) (playerManager.player == null ? 0 : (int) playerManager.player.getCurrentPosition()) / ((double) duration)) * 1000.0d));
        }
    }
}
