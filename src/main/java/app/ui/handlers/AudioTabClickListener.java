/*
 * Switches the audio list screen between two tabs. Each listener instance is bound to one tab by
 * mode: it marks its own TextView selected and the other unselected, records the choice in the
 * activity's selectedTab and asks the activity to show that tab.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.TextView;

import com.galbenix.read.activity.AudioAllListActivity;

public final class AudioTabClickListener implements View.OnClickListener {
    public final AudioAllListActivity activity;
    public final TextView firstTab;
    public final TextView secondTab;
    public final int mode;

    public AudioTabClickListener(AudioAllListActivity activity, TextView firstTab, TextView secondTab, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // A click on the tab that is already selected changes nothing, so showTab is not
                // called again.
                if (activity.selectedTab != 0) {
                    activity.selectedTab = 0;
                    this.firstTab.setSelected(true);
                    this.secondTab.setSelected(false);
                    activity.showTab(0);
                    return;
                }
                return;
            default:
                // Any mode other than 0 selects tab 1.
                if (activity.selectedTab != 1) {
                    activity.selectedTab = 1;
                    this.firstTab.setSelected(false);
                    this.secondTab.setSelected(true);
                    activity.showTab(1);
                    return;
                }
                return;
        }
    }
}
