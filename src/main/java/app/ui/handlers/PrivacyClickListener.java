/*
 * Handles the buttons of the privacy agreement screen: mode 0 accepts, and any other mode only
 * closes the screen.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galbenix.read.activity.PrivacyAgreementActivity;
import com.galbenix.read.activity.SplashActivity;

public final class PrivacyClickListener implements View.OnClickListener {

    public final int mode;
    public final PrivacyAgreementActivity activity;

    public PrivacyClickListener(PrivacyAgreementActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The acceptance is stored as privacy_agreed in the private READ preferences, and
                // apply() writes it asynchronously. The splash screen is started before this
                // screen finishes.
                activity.getSharedPreferences("READ", Context.MODE_PRIVATE).edit().putBoolean("privacy_agreed", true).apply();
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                break;
            default:
                activity.finish();
        }
    }
}
