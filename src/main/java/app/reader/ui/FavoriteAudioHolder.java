/*
 * Holds one favourite card's views, found once at construction and kept final, and installs the
 * row-tap handler. Both layouts FavoriteAudioAdapter may inflate are searched with the same ids.
 */
package app.reader.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.R;

import click.ItemClickListener;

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
        cover = itemView.findViewById(R.id.audio_cover);
        duration = itemView.findViewById(R.id.audio_duration);
        title = itemView.findViewById(R.id.audio_desc);
        // findViewById returns null when the inflated layout lacks this id, and the adapter sets
        // its image and listener on every bind.
        favButton = itemView.findViewById(R.id.favoriteButton);
        freeLabel = itemView.findViewById(R.id.member_only);
        
        // Row taps go to ItemClickListener with this holder and code 8.
        itemView.setOnClickListener(new ItemClickListener(this, 8));
    }
}
