package app.audioplay;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.galbenix.read.MainActivity;
import com.google.android.material.navigation.NavigationBarView;

/**
 * One class for the callbacks the app hands a target to, chosen by kind: 0 the player listener set
 * before a sentence skip (target AudioPlayViewModel), 15 the bottom-tab listener of MainActivity
 * (target MainActivity), 16 a holder whose target the price cards read (target BuyVipActivity).
 */
public final class CallbackAdapter implements Player.Listener, NavigationBarView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.media3.common.Player.Listener
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
        // A finished seek is published at once, so the sentence highlight and the bar move even
        // while paused.
        if (this.kind == 0 && reason == Player.DISCONTINUITY_REASON_SEEK) {
            AudioPlayViewModel viewModel = (AudioPlayViewModel) this.target;
            viewModel.publishPosition();
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public void onPlaybackStateChanged(int playbackState) {
        // The screen goes on showing the player's state as PlayerEventListener does.
        if (this.kind == 0) {
            AudioPlayViewModel viewModel = (AudioPlayViewModel) this.target;
            new PlayerEventListener(viewModel, viewModel.binding, 0).onPlaybackStateChanged(playbackState);
        }
    }

    @Override // androidx.media3.common.Player.Listener
    public void onPlayerError(@NonNull PlaybackException error) {
        if (this.kind == 0) {
            AudioPlayViewModel viewModel = (AudioPlayViewModel) this.target;
            new PlayerEventListener(viewModel, viewModel.binding, 0).onPlayerError(error);
        }
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Kind 15: shows the tab fragment keyed by the menu item's id.
        MainActivity activity = (MainActivity) this.target;
        activity.showFragment(activity.fragments.get(item.getItemId()));
        return true;
    }
}
