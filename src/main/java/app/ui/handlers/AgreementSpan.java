/*
 * Makes a span of text act as a link to the agreement screen. A click opens AgreementActivity from
 * the held activity with the extra "type" set to "privacy_policy" when mode is 0, and to
 * "user_agreement" for any other mode. Every mode draws the link the same way.
 */
package app.ui.handlers;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.galbenix.read.activity.AgreementActivity;
import base.BaseActivity;

public final class AgreementSpan extends ClickableSpan {

    public final int mode;
    public final BaseActivity activity;

    public AgreementSpan(BaseActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        switch (mode) {
            case 0:
                activity.startActivity(
                    new Intent(
                        activity, AgreementActivity.class
                    ).putExtra("type", "privacy_policy")
                );
                break;
            case 1:
                activity.startActivity(
                    new Intent(
                        activity, AgreementActivity.class
                    ).putExtra("type", "user_agreement")
                );
                break;
            // Modes other than 0 and 1 go to the same user agreement screen as mode 1.
            default:
                activity.startActivity(
                    new Intent(
                        activity, AgreementActivity.class
                    ).putExtra("type", "user_agreement")
                );
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        switch (mode) {
            case 0:
                // The super call applies the paint's default link styling first, so the color and
                // underline set after it override that styling instead of being overwritten by it.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4CAF50"));
                ds.setUnderlineText(false);
                break;
            case 1:
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4CAF50"));
                ds.setUnderlineText(false);
                break;
            default:
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4CAF50"));
                ds.setUnderlineText(false);
        }
    }
}
