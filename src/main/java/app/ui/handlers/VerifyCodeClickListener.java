package app.ui.handlers;

import android.view.View;

import com.galbenix.read.activity.VerifyCodeActivity;

/**
 * Mode 0 closes the screen. Any other mode resends the code to the stored phone and restarts the
 * countdown.
 */
public final class VerifyCodeClickListener implements View.OnClickListener {

    public final int mode;
    public final VerifyCodeActivity activity;

    public VerifyCodeClickListener(VerifyCodeActivity a, int b) {
        this.mode = b;
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: activity.finish(); break;
            default:
                var resendActivity = activity;
                resendActivity.helper.sendCode(resendActivity.phone);
                resendActivity.startCountdown();
        }
    }
}
