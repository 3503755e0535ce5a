/*
 * Wraps a single ExoPlayer and registers itself as that player's listener, forwarding three
 * callbacks to a listener field that can be swapped. load records the URL, sets the media item and
 * prepares it; callers use the player field directly to play, pause and release.
 */
package player;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * Owns one ExoPlayer, built on the calling thread's looper (the main thread), which every call must
 * use. The player's state, seek and error events go on to whatever listener is set at the time.
 */
public class AudioPlayer implements Player.Listener {
    // Released and set to null by the screen that owns the player.
    public ExoPlayer player;
    // The media last loaded, so that an idle player can load it again.
    public String url;
    /**
     * When this is null, events are dropped. Setting it redirects later events without changing
     * the player's own listener list.
     */
    public Player.Listener listener;

    public AudioPlayer(Context context) {
        this.player = new ExoPlayer.Builder(context).build();
        // Registered once here. Each callback below reads the listener field when it fires, so a
        // listener set later still receives events.
        this.player.addListener(this);
    }

    /**
     * Replaces the media with the one at url, from its start, and prepares it; play() starts it.
     */
    public void load(String url) {
        this.url = url;
        player.setMediaItem(MediaItem.fromUri(url));
        // prepare loads asynchronously; readiness is reported later through onPlaybackStateChanged
        // with STATE_READY.
        player.prepare();
    }

    public void seekTo(int positionMs) {
        // The int widens to the long milliseconds that ExoPlayer takes.
        player.seekTo(positionMs);
    }

    @Override // androidx.media3.common.Player.Listener
    public void onPlaybackStateChanged(int playbackState) {
        if (listener != null) {
            listener.onPlaybackStateChanged(playbackState);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
        if (listener != null) {
            listener.onPositionDiscontinuity(oldPosition, newPosition, reason);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public void onPlayerError(@NonNull PlaybackException error) {
        if (listener != null) {
            listener.onPlayerError(error);
        }
    }
}
