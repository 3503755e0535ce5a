/*
 * Holds one paragraph TextView, which ParagraphAdapter assigns right after constructing it.
 */
package app.reader.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public TextHolder(View view) {
        super(view);
    }
}
