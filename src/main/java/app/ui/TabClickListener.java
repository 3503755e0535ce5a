/*
 * Handles a tab tap on AudioFragment. It moves selectedTab, the selected state of both labels and
 * the shown child fragment together, and ignores a tap on the tab already current.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public final class TabClickListener implements View.OnClickListener {
    // 0 selects the first tab, anything else the second
    public final int index;
    /**
     * Both listeners of one AudioFragment get the same two labels, so each tap sets both states
     * and only one label is ever selected.
     */
    public final AudioFragment fragment;
    public final TextView first;
    public final TextView second;

    public TabClickListener(AudioFragment fragment, TextView first, TextView second, int index) {
        this.index = index;
        this.fragment = fragment;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // Comparing with selectedTab keeps a repeated tap on the current tab from running
                // another fragment transaction.
                if (fragment.selectedTab != 0) {
                    fragment.selectedTab = 0;
                    this.first.setSelected(true);
                    this.second.setSelected(false);
                    fragment.showTab(0);
                }
                break;
            default:
                if (fragment.selectedTab != 1) {
                    fragment.selectedTab = 1;
                    this.first.setSelected(false);
                    this.second.setSelected(true);
                    fragment.showTab(1);
                }
                break;
        }
    }
}
