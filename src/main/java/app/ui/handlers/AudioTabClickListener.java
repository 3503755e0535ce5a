package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import com.galbenix.read.activity.AudioAllListActivity;

/**
 * One listener type serves both tabs. Mode 0 selects the first tab and any other mode selects the
 * second, so only 0 and 1 are meaningful.
 */
public final class AudioTabClickListener implements View.OnClickListener {
    public final AudioAllListActivity activity;
    public final TextView firstTab;
    public final TextView secondTab;
    public final int mode;

    public AudioTabClickListener(AudioAllListActivity audioAllListActivity, TextView textView, TextView textView2, int i) {
        this.mode = i;
        this.activity = audioAllListActivity;
        this.firstTab = textView;
        this.secondTab = textView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                AudioAllListActivity audioAllListActivity = this.activity;
                // A click on the tab that is already selected does nothing, so showTab runs only
                // when the selection actually changes.
                if (audioAllListActivity.selectedTab != 0) {
                    audioAllListActivity.selectedTab = 0;
                    TextView textView = this.firstTab;
                    textView.setSelected(true);
                    this.secondTab.setSelected(false);
                    audioAllListActivity.showTab(0);
                    return;
                }
                return;
            default:
                AudioAllListActivity audioAllListActivity2 = this.activity;
                if (audioAllListActivity2.selectedTab != 1) {
                    audioAllListActivity2.selectedTab = 1;
                    TextView textView2 = this.firstTab;
                    textView2.setSelected(false);
                    this.secondTab.setSelected(true);
                    audioAllListActivity2.showTab(1);
                    return;
                }
                return;
        }
    }
}
