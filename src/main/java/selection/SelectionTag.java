/*
 * A plain mutable record that links a paragraph's view to its adapter, so listeners built from it
 * can reach the selection state.
 */
package selection;

import android.widget.TextView;

import app.reader.ui.ParagraphAdapter;

/**
 * Tag of a paragraph's TextView, made on its first bind: the view, its adapter, the page's uid,
 * and the adapter position the view is bound to now (updated on each rebind).
 */
public final class SelectionTag {
    public TextView textView;
    public ParagraphAdapter adapter;
    public String uid;
    public int position;
}
