package app.reader.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import click.ItemClickListener;

/**
 * Holder for a favorite audio row. Views are looked up once, and the row click handler is set
 * here. favButton's handler is set on each bind by the adapter.
 */
public final class FavoriteAudioHolder extends RecyclerView.ViewHolder {

    public final ImageView cover;
    public final ImageButton favButton;
    public final TextView freeLabel;
    public final TextView duration;
    public final TextView title;
    public final FavoriteAudioAdapter adapter;

    public FavoriteAudioHolder(FavoriteAudioAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        cover = itemView.findViewById(2131361882);
        title = itemView.findViewById(2131361884);
        duration = itemView.findViewById(2131361883);
        favButton = itemView.findViewById(2131362081);
        freeLabel = itemView.findViewById(2131362192);
        
        itemView.setOnClickListener(new ItemClickListener(this, 8));
    }
}
