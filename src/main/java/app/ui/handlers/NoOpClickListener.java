package app.ui.handlers;

import android.view.View;

import com.galbenix.read.activity.AudioPlayActivity;
import com.galbenix.read.activity.LoginActivity;

/**
 * Both actions only read a constant and return, so the click is consumed with no effect.
 */
public final class NoOpClickListener implements View.OnClickListener {
    public final int action;

    public NoOpClickListener(int i) {
        this.action = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = AudioPlayActivity.DEFAULT;
                return;
            default:
                int i2 = LoginActivity.DEFAULT;
                return;
        }
    }
}
