/*
 * Handles two buttons on the free-membership screen. Action 0 closes it; any other action copies
 * the screen's reference text from string resources to the clipboard and confirms with a short
 * toast.
 */
package app.ui.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.galbenix.read.R;
import com.galbenix.read.activity.FreeVipActivity;

public final class CopyTextClickListener implements View.OnClickListener {
    public final FreeVipActivity activity;
    public final int action;

    public CopyTextClickListener(FreeVipActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            default:
                // The clip is labelled "参考文案".
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("参考文案", activity.getString(R.string.free_vip_reference_text)));
                // The copied text replaces whatever primary clip the clipboard held before, and
                // the toast appears only after setPrimaryClip returns.
                Toast.makeText(activity, "文案已复制", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
