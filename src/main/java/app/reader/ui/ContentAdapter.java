/*
 * Shows either audio cards or word rows, chosen by the constructor's `viewType`. The two untyped
 * fields change meaning with the mode: for cards `source` is the ArrayList of Audio, while for
 * words it is the Context used to inflate rows and `words` is the List of Word. Card binds wire
 * the favourite button to ActionClickListener type 1; word binds wire the play and menu icons.
 */
package app.reader.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbenix.read.R;
import com.galbenix.read.pojo.Audio;
import com.galbenix.read.pojo.Word;

import java.util.ArrayList;
import java.util.List;

import click.ItemClickListener;

public final class ContentAdapter extends RecyclerView.Adapter {
    /**
     * 0 selects audio cards; any other value selects word rows.
     */
    public final int viewType;
    /**
     * Card mode: ArrayList of Audio. Word mode: the Context used for inflation.
     */
    public Object source;
    /**
     * Word mode: List of Word. Card mode: the RepositoryViewModel that ActionClickListener type 1
     * casts it to.
     */
    public Object words;

    public ContentAdapter(final int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0: {
                // Card mode counts `source`, so it must be an ArrayList here.
                return ((ArrayList)this.source).size();
            }
            default: {
                return ((List)this.words).size();
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0: {
                final AudioCardHolder audioCardHolder = (AudioCardHolder)holder;
                final Audio audio = (Audio)((ArrayList)this.source).get(position);
                Glide.with(audioCardHolder.cover.getContext()).load("https://www.media.example/read/video/image?id=" + audio.getId()).placeholder(R.drawable.ic_cover_placeholder).error(R.drawable.ic_cover_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(audioCardHolder.cover);
                // Gives "<num>:<simple title>", e.g. num 3 and "Intro" give "3:Intro".
                final String titleText = audio.getNum() + ":" + audio.getVideoSimpleTitle();
                final TextView title = audioCardHolder.title;
                title.setText(titleText);
                audioCardHolder.duration.setText(audio.getTimeSimple());
                // A free value of 0 shows "Free"; any other value shows the escaped label.
                if (audio.getFree() == 0) {
                    audioCardHolder.freeLabel.setText("Free");
                }
                else {
                    audioCardHolder.freeLabel.setText("\u4f1a\u5458\u4e13\u4eab");
                }
                // The cover and title widths are reset to 0 on every bind; passing the params back
                // through setLayoutParams is what makes the view lay out again.
                final ViewGroup.LayoutParams layoutParams = audioCardHolder.cover.getLayoutParams();
                layoutParams.width = 0;
                audioCardHolder.cover.setLayoutParams(layoutParams);
                final ViewGroup.LayoutParams titleParams = title.getLayoutParams();
                titleParams.width = 0;
                title.setLayoutParams(titleParams);
                // The icon follows the current model flag, which ActionClickListener flips on
                // click, so a rebind shows the toggled state.
                if (audio.isFavorite()) {
                    audioCardHolder.favButton.setImageResource(R.drawable.ic_favorite_on);
                }
                else {
                    audioCardHolder.favButton.setImageResource(R.drawable.ic_favorite_off);
                }
                // New listeners are made on each bind so they capture the Audio now shown in this
                // recycled row.
                audioCardHolder.itemView.setOnClickListener(new ItemClickListener(audio, 9));
                // Type 1 also removes the audio from the cached favourite list when it is
                // unfavourited.
                audioCardHolder.favButton.setOnClickListener(new ActionClickListener(this, audio, audioCardHolder, 1));
                return;
            }
            default: {
                final WordViewHolder wordViewHolder = (WordViewHolder)holder;
                final Word word = (Word)((List)this.words).get(position);
                wordViewHolder.title.setText(word.getContent());
                wordViewHolder.subtitle.setText(word.getTranslation());
                // Code 0 marks the play request as coming from this list; WordAdapter uses 1.
                wordViewHolder.openBookIcon.setOnClickListener(new PlayAudioClickListener(word, 0));
                // Each word listener captures the bind-time position, which stays fixed until the
                // row is bound again.
                wordViewHolder.menuIcon.setOnClickListener(new WordMenuClickListener(this, word, position, wordViewHolder, 0));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int itemViewType) {
        switch (this.viewType) {
            case 0: {
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_all_list_view, parent, false);
                final AudioCardHolder audioCardHolder = new AudioCardHolder(view);
                // AudioCardHolder finds no views itself, so every field is filled here before the
                // holder is returned.
                audioCardHolder.cover = view.findViewById(R.id.audio_cover);
                audioCardHolder.duration = view.findViewById(R.id.audio_duration);
                audioCardHolder.title = view.findViewById(R.id.audio_desc);
                audioCardHolder.favButton = view.findViewById(R.id.favoriteButton);
                audioCardHolder.freeLabel = view.findViewById(R.id.member_only);
                return audioCardHolder;
            }
            default: {
                // Word rows inflate from `source`, so in word mode it must be a Context, not the
                // parent's.
                final View phraseView = LayoutInflater.from((Context)this.source).inflate(R.layout.phrase_item_view, parent, false);
                final WordViewHolder wordViewHolder = new WordViewHolder(phraseView);
                wordViewHolder.menuIcon = phraseView.findViewById(R.id.phrase_menu_more);
                wordViewHolder.openBookIcon = phraseView.findViewById(R.id.phrase_open_book);
                wordViewHolder.title = phraseView.findViewById(R.id.phrase_content);
                wordViewHolder.subtitle = phraseView.findViewById(R.id.phrase_translation);
                return wordViewHolder;
            }
        }
    }
}
