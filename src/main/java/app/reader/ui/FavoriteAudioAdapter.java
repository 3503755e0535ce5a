package app.reader.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbenix.read.R;
import com.galbenix.read.pojo.Audio;

import java.util.ArrayList;

import app.audioplay.RepositoryViewModel;
import api.ApiClient;
import api.ApiService;

/**
 * audios and viewModel must be set before use. viewType only picks the row layout: 0 uses one
 * layout, any other value the other.
 */
public final class FavoriteAudioAdapter extends RecyclerView.Adapter {

    public ArrayList audios;
    public RepositoryViewModel viewModel;
    public int viewType;

    @Override
    public int getItemCount() {
        return this.audios.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        final FavoriteAudioHolder favoriteAudioHolder = (FavoriteAudioHolder)holder;
        final Audio audio = (Audio)this.audios.get(n);
        final ApiService apiService = ApiClient.service;
        ((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with(favoriteAudioHolder.cover.getContext()).load("https://www.media.example/read/video/image?id=" + audio.getId()).placeholder(R.drawable.ic_cover_placeholder)).error(R.drawable.ic_cover_placeholder)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(favoriteAudioHolder.cover);
        // The duration view gets the "<num>:<simple title>" text and the title view gets the time
        // string, e.g. "3:Intro" and the time.
        final String string = audio.getNum() + ":" + audio.getVideoSimpleTitle();
        final TextView duration = favoriteAudioHolder.duration;
        duration.setText((CharSequence)string);
        favoriteAudioHolder.title.setText((CharSequence)audio.getTimeSimple());
        if (audio.getFree() == 0) {
            favoriteAudioHolder.freeLabel.setText((CharSequence)"Free");
        }
        else {
            favoriteAudioHolder.freeLabel.setText((CharSequence)"\u4f1a\u5458\u4e13\u4eab");
        }
        // Both views get width 0 on every bind, whatever the inflated layout declares.
        final ViewGroup.LayoutParams layoutParams = favoriteAudioHolder.cover.getLayoutParams();
        layoutParams.width = 0;
        favoriteAudioHolder.cover.setLayoutParams(layoutParams);
        final ViewGroup.LayoutParams layoutParams2 = duration.getLayoutParams();
        layoutParams2.width = 0;
        duration.setLayoutParams(layoutParams2);
        // These drawables must match the ones ActionClickListener type 0 sets when it toggles, or
        // the icon will disagree after a tap.
        if (audio.isFavorite()) {
            favoriteAudioHolder.favButton.setImageResource(R.drawable.ic_favorite_on);
        }
        else {
            favoriteAudioHolder.favButton.setImageResource(R.drawable.ic_favorite_off);
        }
        // Rebuilt on each bind so the listener holds this row's Audio and holder.
        favoriteAudioHolder.favButton.setOnClickListener((View.OnClickListener)new ActionClickListener(this, audio, favoriteAudioHolder, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        return new FavoriteAudioHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate((this.viewType == 0) ? R.layout.audio_all_list_view : R.layout.audio_all_item_view, viewGroup, false));
    }
}
