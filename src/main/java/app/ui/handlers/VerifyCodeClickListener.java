/*
 * Mode 0 closes the verification screen; any other mode resends the code to the activity's phone
 * through its helper and then starts the countdown.
 */
package app.ui.handlers;

import android.view.View;

import com.galbenix.read.activity.VerifyCodeActivity;

public final class VerifyCodeClickListener implements View.OnClickListener {

    public final int mode;
    public final VerifyCodeActivity activity;

    public VerifyCodeClickListener(VerifyCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: activity.finish(); break;
            default:
                activity.helper.sendCode(activity.phone);
                activity.startCountdown();
        }
    }
}
