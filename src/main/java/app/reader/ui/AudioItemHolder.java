package app.reader.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import click.ItemClickListener;

/**
 * Holder for one audio row in AudioCategoryAdapter. Views are looked up once, and the row click
 * handler is attached here rather than on each bind.
 */
public final class AudioItemHolder extends RecyclerView.ViewHolder {
    public final ImageView cover;
    public final TextView duration;
    public final TextView freeLabel;
    public final TextView title;
    public final AudioCategoryAdapter adapter;

    public AudioItemHolder(AudioCategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        cover = itemView.findViewById(2131361882);
        duration = itemView.findViewById(2131361884);
        title = itemView.findViewById(2131361883);
        freeLabel = itemView.findViewById(2131362192);
        itemView.setOnClickListener(new ItemClickListener(this, 7));
    }
}
