/*
 * Lists favourite audios as cards that look like ContentAdapter's. Each favourite button gets
 * ActionClickListener type 0, which flips the Audio's flag and sends the request through
 * `viewModel`'s repository. `audios`, `viewModel` and `viewType` are plain fields and must be set
 * before the RecyclerView binds, since getItemCount and the click path read them unchecked.
 */
package app.reader.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbenix.read.R;
import com.galbenix.read.pojo.Audio;

import java.util.ArrayList;

import app.audioplay.RepositoryViewModel;

public final class FavoriteAudioAdapter extends RecyclerView.Adapter {

    public ArrayList audios;
    /**
     * ActionClickListener type 0 reads its repository from here.
     */
    public RepositoryViewModel viewModel;
    /**
     * 0 inflates the list layout; any other value the item layout.
     */
    public int viewType;

    @Override
    public int getItemCount() {
        return this.audios.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final FavoriteAudioHolder favoriteAudioHolder = (FavoriteAudioHolder)holder;
        final Audio audio = (Audio)this.audios.get(position);
        Glide.with(favoriteAudioHolder.cover.getContext()).load("https://www.media.example/read/video/image?id=" + audio.getId()).placeholder(R.drawable.ic_cover_placeholder).error(R.drawable.ic_cover_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(favoriteAudioHolder.cover);
        // The title reads "<num>:<simple title>", e.g. "3:Intro".
        final String titleText = audio.getNum() + ":" + audio.getVideoSimpleTitle();
        final TextView title = favoriteAudioHolder.title;
        title.setText(titleText);
        favoriteAudioHolder.duration.setText(audio.getTimeSimple());
        // A free value of 0 shows "Free"; any other value shows the escaped label.
        if (audio.getFree() == 0) {
            favoriteAudioHolder.freeLabel.setText("Free");
        }
        else {
            favoriteAudioHolder.freeLabel.setText("\u4f1a\u5458\u4e13\u4eab");
        }
        // Cover and title widths are reset to 0 on every bind and set back so the change is
        // applied.
        final ViewGroup.LayoutParams layoutParams = favoriteAudioHolder.cover.getLayoutParams();
        layoutParams.width = 0;
        favoriteAudioHolder.cover.setLayoutParams(layoutParams);
        final ViewGroup.LayoutParams titleParams = title.getLayoutParams();
        titleParams.width = 0;
        title.setLayoutParams(titleParams);
        if (audio.isFavorite()) {
            favoriteAudioHolder.favButton.setImageResource(R.drawable.ic_favorite_on);
        }
        else {
            favoriteAudioHolder.favButton.setImageResource(R.drawable.ic_favorite_off);
        }
        // Type 0 only updates the icon, the flag and the server; it does not edit the cached
        // favourite list.
        favoriteAudioHolder.favButton.setOnClickListener(new ActionClickListener(this, audio, favoriteAudioHolder, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int itemViewType) {
        // The itemViewType argument is ignored; the adapter's own viewType picks one of two
        // layouts for every row.
        return new FavoriteAudioHolder(this, LayoutInflater.from(parent.getContext()).inflate((this.viewType == 0) ? R.layout.audio_all_list_view : R.layout.audio_all_item_view, parent, false));
    }
}
