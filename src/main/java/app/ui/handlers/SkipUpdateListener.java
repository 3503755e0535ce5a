/*
 * Skip button of an optional update dialog: it dismisses the dialog and sets the splash view
 * model's readyToLaunch to true.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.galbenix.read.activity.SplashActivity;

public final class SkipUpdateListener implements DialogInterface.OnClickListener {
    
    public final SplashActivity activity;
    
    public SkipUpdateListener(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.viewModel.readyToLaunch.setValue(Boolean.TRUE);
    }
}
