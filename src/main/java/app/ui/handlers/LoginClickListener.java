/*
 * Routes the clicks of the login screen by mode: 0 closes it, 1 and 2 open the user agreement and
 * privacy policy screens, and any other mode is the submit button. Submitting hides the keyboard
 * and requires activity.agreed to be true. It then checks the phone number, asks the activity's
 * smsHelper to send a code, and opens VerifyCodeActivity with the number as the "phone" extra.
 */
package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.galbenix.read.R;
import com.galbenix.read.activity.AgreementActivity;
import com.galbenix.read.activity.LoginActivity;
import com.galbenix.read.activity.VerifyCodeActivity;

public final class LoginClickListener implements View.OnClickListener {

    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: activity.finish(); break;
            case 1:
                activity.startActivity(new Intent(activity, AgreementActivity.class).putExtra("type", "user_agreement"));
                break;
            case 2:
                activity.startActivity(new Intent(activity, AgreementActivity.class).putExtra("type", "privacy_policy"));
                break;
            default:
                // Both v and the input method service are null-checked before the keyboard is
                // hidden from v's window.
                if (v != null) {
                    var imm = (InputMethodManager) v.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE
                    );
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                // Without agreement only a long Snackbar prompt is shown, with an action button
                // using NoOpClickListener in mode 1, and no code is sent.
                if (!activity.agreed) {
                    Snackbar snackbar = Snackbar.make(activity.binding.getRoot(), "请先阅读并同意《隐私政策》和《用户协议》", Snackbar.LENGTH_LONG)
                            .setBackgroundTint(activity.getResources().getColor(R.color.snackbar_background, null))
                            .setTextColor(activity.getResources().getColor(R.color.snackbar_text, null))
                            .setAction("确定", new NoOpClickListener(1))
                            .setActionTextColor(activity.getResources().getColor(R.color.snackbar_action, null));
                    // This replaces the background drawable. The tint set above stays on the view
                    // and applies to the new drawable.
                    snackbar.getView().setBackgroundResource(R.drawable.bg_snackbar);
                    snackbar.show();
                } else {
                    var phone = activity.binding.etPhone.getText().toString();
                    // The trimmed number must be 11 digits, start with 1 and have 3 to 9 as its
                    // second digit: 13812345678 passes, while 12812345678 and any 10-digit number
                    // fail.
                    if (phone == null || phone.trim().isEmpty() || !phone.trim().matches("^1[3-9]\\d{9}$")) {
                        Toast.makeText(activity, "无效的手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        activity.smsHelper.sendCode(phone);
                        var intent = new Intent(activity, VerifyCodeActivity.class);
                        intent.putExtra("phone", phone);
                        activity.startActivity(intent);
                    }
                }
        }
    }
}
