/*
 * Finishes the splash activity when the dialog it is set on is cancelled; SplashObserver attaches
 * it to the forced update dialog.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.galbenix.read.activity.SplashActivity;

public final class SplashCancelListener implements DialogInterface.OnCancelListener {
	
    public final SplashActivity activity;
    
    public SplashCancelListener(SplashActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
