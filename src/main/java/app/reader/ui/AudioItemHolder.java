/*
 * Keeps the cover, duration, title and free-label views of one audio item in
 * AudioCategoryAdapter's item mode, looked up once at construction so binds need no searches.
 */
package app.reader.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.R;

import click.ItemClickListener;

public final class AudioItemHolder extends RecyclerView.ViewHolder {
    public final ImageView cover;
    public final TextView duration;
    public final TextView freeLabel;
    public final TextView title;
    public final AudioCategoryAdapter adapter;

    public AudioItemHolder(AudioCategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        cover = itemView.findViewById(R.id.audio_cover);
        duration = itemView.findViewById(R.id.audio_duration);
        title = itemView.findViewById(R.id.audio_desc);
        freeLabel = itemView.findViewById(R.id.member_only);
        // Row taps go to ItemClickListener with this holder and code 7; that class decides what a
        // tap does.
        itemView.setOnClickListener(new ItemClickListener(this, 7));
    }
}
