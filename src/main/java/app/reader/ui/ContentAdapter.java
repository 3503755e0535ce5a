package app.reader.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbenix.read.R;
import com.galbenix.read.pojo.Audio;
import com.galbenix.read.pojo.Word;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.ApiService;
import click.ItemClickListener;

/**
 * viewType 0 shows Audio cards from source, which must be an ArrayList, and words must then hold a
 * RepositoryViewModel for the favorite toggle. Any other viewType shows Word rows from words,
 * which must be a List, and source must then be a Context.
 */
public final class ContentAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public Object source;
    public Object words;

    public ContentAdapter(final int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0: {
                // In audio mode the count comes from source, not words.
                return ((ArrayList)this.source).size();
            }
            default: {
                return ((List)this.words).size();
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int n) {
        switch (this.viewType) {
            case 0: {
                final AudioCardHolder audioCardHolder = (AudioCardHolder)holder;
                final Audio audio = (Audio)((ArrayList)this.source).get(n);
                final ApiService apiService = ApiClient.service;
                ((RequestBuilder)((RequestBuilder)((RequestBuilder)Glide.with(audioCardHolder.cover.getContext()).load("https://www.media.example/read/video/image?id=" + audio.getId()).placeholder(R.drawable.ic_cover_placeholder)).error(R.drawable.ic_cover_placeholder)).diskCacheStrategy(DiskCacheStrategy.ALL)).into(audioCardHolder.cover);
                // Title reads "<num>:<simple title>", e.g. num 3 and "Intro" give "3:Intro".
                final String string = audio.getNum() + ":" + audio.getVideoSimpleTitle();
                final TextView title = audioCardHolder.title;
                title.setText((CharSequence)string);
                final TextView duration = audioCardHolder.duration;
                duration.setText((CharSequence)audio.getTimeSimple());
                // getFree() of 0 shows "Free"; any other value shows the other label.
                if (audio.getFree() == 0) {
                    audioCardHolder.freeLabel.setText((CharSequence)"Free");
                }
                else {
                    audioCardHolder.freeLabel.setText((CharSequence)"\u4f1a\u5458\u4e13\u4eab");
                }
                // The cover and title get width 0 on every bind, whatever the layout declares.
                final ViewGroup.LayoutParams layoutParams = audioCardHolder.cover.getLayoutParams();
                layoutParams.width = 0;
                audioCardHolder.cover.setLayoutParams(layoutParams);
                final ViewGroup.LayoutParams layoutParams2 = title.getLayoutParams();
                layoutParams2.width = 0;
                title.setLayoutParams(layoutParams2);
                // Must use the same drawables that ActionClickListener type 1 sets, so a toggle
                // and a later rebind show the same icon.
                if (audio.isFavorite()) {
                    audioCardHolder.favButton.setImageResource(R.drawable.ic_favorite_on);
                }
                else {
                    audioCardHolder.favButton.setImageResource(R.drawable.ic_favorite_off);
                }
                // The row click receives the Audio itself. The favorite button receives the
                // adapter, the Audio and the holder so it can update the icon in place.
                audioCardHolder.itemView.setOnClickListener(new ItemClickListener(audio, 9));
                audioCardHolder.favButton.setOnClickListener(new ActionClickListener(this, audio, audioCardHolder, 1));
                return;
            }
            default: {
                final WordViewHolder wordViewHolder = (WordViewHolder)holder;
                final Word word = (Word)((List)this.words).get(n);
                wordViewHolder.title.setText(word.getContent());
                wordViewHolder.subtitle.setText(word.getTranslation());
                wordViewHolder.badge.setOnClickListener(new PlayAudioClickListener(word, 0));
                // Each word listener captures the bind-time position n, which stays fixed until
                // the row is bound again.
                wordViewHolder.icon.setOnClickListener(new WordMenuClickListener(this, word, n, wordViewHolder, 0));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        switch (this.viewType) {
            case 0: {
                // Audio cards inflate from the parent's context, while word rows inflate from
                // source cast to Context.
                final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_all_list_view, viewGroup, false);
                final AudioCardHolder audioCardHolder = new AudioCardHolder(inflate);
                audioCardHolder.cover = (ImageView)inflate.findViewById(R.id.audio_cover);
                audioCardHolder.duration = (TextView)inflate.findViewById(R.id.audio_duration);
                audioCardHolder.title = (TextView)inflate.findViewById(R.id.audio_desc);
                audioCardHolder.favButton = (ImageButton)inflate.findViewById(R.id.favoriteButton);
                audioCardHolder.freeLabel = (TextView)inflate.findViewById(R.id.member_only);
                return audioCardHolder;
            }
            default: {
                final View inflate2 = LayoutInflater.from((Context)this.source).inflate(R.layout.phrase_item_view, viewGroup, false);
                final WordViewHolder wordViewHolder = new WordViewHolder(inflate2);
                wordViewHolder.icon = (ImageView)inflate2.findViewById(R.id.phrase_menu_more);
                wordViewHolder.badge = (ImageView)inflate2.findViewById(R.id.phrase_open_book);
                wordViewHolder.title = (TextView)inflate2.findViewById(R.id.phrase_content);
                wordViewHolder.subtitle = (TextView)inflate2.findViewById(R.id.phrase_translation);
                return wordViewHolder;
            }
        }
    }
}
