package app.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Click handler for BookFragment's two list tabs. It passes the filter text on and keeps the
 * highlight and selectedTab in step.
 */
public final class FilterClickListener implements View.OnClickListener {
    // 0 selects the first tab, anything else the second
    public final int index;
    public final BookFragment owner;
    public final TextView first;
    public final TextView second;
    public final String filter;

    public FilterClickListener(BookFragment owner, TextView first, TextView second, String filterText, int index) {
        this.index = index;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.filter = filterText;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // A click on the tab that is already selected leaves everything unchanged.
                if (owner.selectedTab != 0) {
                    owner.selectedTab = 0;
                    this.first.setSelected(true);
                    this.second.setSelected(false);
                    // The filter only takes effect if this list has not been created yet.
                    owner.showList(0, this.filter);
                }
                break;
            default:
                if (owner.selectedTab != 1) {
                    owner.selectedTab = 1;
                    this.first.setSelected(false);
                    this.second.setSelected(true);
                    owner.showList(1, this.filter);
                }
                break;
        }
    }
}
