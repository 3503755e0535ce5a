/*
 * Holds the views of a detailed word row. The constructor only passes the item view up, so the
 * public view fields start null and are set elsewhere.
 */
package app.reader.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WordDetailViewHolder extends RecyclerView.ViewHolder {
    public ImageView soundIcon;
    public TextView phoneticText;
    public ImageView menuIcon;
    public TextView translationText;
    public ImageView openBookIcon;
    public TextView wordText;

    public WordDetailViewHolder(View itemView) {
        super(itemView);
    }
}
