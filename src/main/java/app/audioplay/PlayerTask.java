/*
 * A two-step ticker. Kind 2 runs on the scheduler and only posts a kind 3 task to tickerHandler.
 * That task publishes the player's position unless the user is dragging the seek bar.
 */
package app.audioplay;

/**
 * The position ticker of the play screen. Kind 2 runs on the view model's scheduler and hands the
 * tick to the main thread, where the player may be read; any other kind publishes the position
 * there, except while the seek bar is being dragged.
 */
public final class PlayerTask implements Runnable {
    public final int kind;
    public final Object target;

    public PlayerTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AudioPlayViewModel viewModel = (AudioPlayViewModel) this.target;
        switch (this.kind) {
            case 2:
                // The player is not read here. A new task is posted to the handler's thread, and
                // the read happens there.
                viewModel.tickerHandler.post(new PlayerTask(viewModel, 3));
                break;
            default:
                // Skipping the publish while seeking keeps the ticker from pulling the dragged
                // thumb back to the playing position.
                if (!viewModel.seeking) {
                    viewModel.publishPosition();
                }
                break;
        }
    }
}
