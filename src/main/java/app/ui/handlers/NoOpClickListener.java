package app.ui.handlers;

import android.view.View;

/**
 * Both actions only return, so the click is consumed with no effect.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public final int action;

    public NoOpClickListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                return;
            default:
                return;
        }
    }
}
