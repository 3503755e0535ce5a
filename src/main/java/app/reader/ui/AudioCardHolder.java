/*
 * Holds the views of one audio card; ContentAdapter.onCreateViewHolder assigns every field right
 * after construction.
 */
package app.reader.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AudioCardHolder extends RecyclerView.ViewHolder {

    public ImageView cover;
    public ImageButton favButton;
    public TextView freeLabel;
    public TextView duration;
    public TextView title;

    public AudioCardHolder(View view) {
        super(view);
    }
}
