/*
 * Holds the views of a plain word row. Its public view fields start null, since the constructor
 * only passes the item view up.
 */
package app.reader.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WordViewHolder extends RecyclerView.ViewHolder {
    public ImageView openBookIcon;
    public ImageView menuIcon;
    public TextView subtitle;
    public TextView title;

    public WordViewHolder(View itemView) {
        super(itemView);
    }
}
