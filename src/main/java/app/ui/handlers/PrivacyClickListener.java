package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galbenix.read.activity.PrivacyAgreementActivity;
import com.galbenix.read.activity.SplashActivity;

/**
 * Mode 0 records acceptance and continues to the splash screen. Any other mode closes the screen
 * without saving anything.
 */
public final class PrivacyClickListener implements View.OnClickListener {

    public final int mode;
    public final PrivacyAgreementActivity activity;

    public PrivacyClickListener(PrivacyAgreementActivity a, int b) {
        this.mode = b;
        this.activity = a;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                var a = activity;
                // apply() updates the in-memory preferences at once, so the splash screen started
                // next already reads true.
                a.getSharedPreferences("READ", Context.MODE_PRIVATE).edit().putBoolean("privacy_agreed", true).apply();
                a.startActivity(new Intent(a, SplashActivity.class));
                a.finish();
                break;
            default:
                activity.finish();
        }
    }
}
