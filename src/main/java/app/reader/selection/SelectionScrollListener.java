/*
 * A RecyclerView scroll listener that repositions both selection handles on each scroll. If either
 * handle clears the selection, it closes the rest of the selection through the adapter.
 */
package app.reader.selection;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.activity.AudioPlayActivity;

import app.reader.ui.ParagraphAdapter;

/**
 * Keeps an open selection's handles on their text while the transcript scrolls. A handle whose row
 * has left the list clears the selection (SelectionHandle.updatePopup); the rest of it, the other
 * handle and the translation popup, then closes too.
 */
public final class SelectionScrollListener extends RecyclerView.OnScrollListener {
    public final AudioPlayActivity activity;

    public SelectionScrollListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ParagraphAdapter adapter = this.activity.paragraphAdapter;
        SelectedText selected = adapter.selectedText;
        // With no selection, or one already cleared (start -1), there is nothing to move.
        if (selected == null || selected.paragraphIndexStart == -1) {
            return;
        }
        adapter.leftHandle.updatePopup();
        adapter.rightHandle.updatePopup();
        // The start is checked again because updatePopup can reset it to -1 when a handle's row
        // has scrolled away.
        if (selected.paragraphIndexStart == -1) {
            adapter.closeSelection();
        }
    }
}
