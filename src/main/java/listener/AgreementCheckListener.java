/*
 * Copies the agreement checkbox into the login activity's agreed flag on every change, whether it
 * comes from a tap or from setChecked.
 */
package listener;

import android.widget.CompoundButton;

import com.galbenix.read.activity.LoginActivity;

/**
 * The login screen's agreement box: the code is sent only while it is ticked.
 */
public final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final LoginActivity activity;

    public AgreementCheckListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.agreed = isChecked;
    }
}
