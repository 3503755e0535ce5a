package app.ui.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.galbenix.read.activity.FreeVipActivity;

/**
 * Action 0 closes the screen. Any other value copies a string resource to the clipboard and
 * confirms with a toast.
 */
public final class CopyTextClickListener implements View.OnClickListener {
    public final FreeVipActivity activity;
    public final int action;

    public CopyTextClickListener(FreeVipActivity freeVipActivity, int i) {
        this.action = i;
        this.activity = freeVipActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FreeVipActivity freeVipActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = FreeVipActivity.DEFAULT;
                freeVipActivity.finish();
                return;
            default:
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE. The clip is labelled
                // "参考文案".
                int i2 = FreeVipActivity.DEFAULT;
                ((ClipboardManager) freeVipActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("参考文案", freeVipActivity.getString(2131886293)));
                Toast.makeText(freeVipActivity, "文案已复制", 0).show();
                return;
        }
    }
}
