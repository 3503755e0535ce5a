/*
 * Shows detailed word rows with content, phonetic and translation text and three icons: play,
 * pronounce and menu. Each bind makes fresh listeners holding the current Word, and the menu
 * listener also gets the bind-time position and this adapter.
 */
package app.reader.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.R;
import com.galbenix.read.pojo.Word;

import java.util.List;

import player.AudioPlayer;

/**
 * Adapter for word rows. words, player and context must be assigned before the list is shown,
 * because getItemCount and onCreateViewHolder read them without null checks.
 */
public final class WordAdapter extends RecyclerView.Adapter {

    public List words;
    public AudioPlayer player;
    public Context context;

    @Override
    public final int getItemCount() {
        return words.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WordDetailViewHolder wordDetailViewHolder = (WordDetailViewHolder) holder;
        Word word = (Word) words.get(position);
        wordDetailViewHolder.wordText.setText(word.getContent());
        wordDetailViewHolder.phoneticText.setText(word.getPhonetic());
        wordDetailViewHolder.translationText.setText(word.getTranslation());

        // Code 1 marks the play request as coming from this list; ContentAdapter uses 0.
        wordDetailViewHolder.openBookIcon.setOnClickListener(new PlayAudioClickListener(word, 1));
        // The listener gets this adapter, so it reaches `player` when tapped rather than at bind
        // time.
        wordDetailViewHolder.soundIcon.setOnClickListener(new PronounceClickListener(this, word));
        // The position is fixed when the row is bound and stays until it is bound again.
        wordDetailViewHolder.menuIcon.setOnClickListener(new WordMenuClickListener(this, word, position, wordDetailViewHolder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the `context` field, not the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.word_item_view, parent, false);
        WordDetailViewHolder wordDetailViewHolder = new WordDetailViewHolder(view);
        // WordDetailViewHolder finds no views itself, so every field is filled here before the
        // holder is returned.
        wordDetailViewHolder.soundIcon = view.findViewById(R.id.word_sound);
        wordDetailViewHolder.menuIcon = view.findViewById(R.id.menu_icon);
        wordDetailViewHolder.openBookIcon = view.findViewById(R.id.open_book);
        wordDetailViewHolder.wordText = view.findViewById(R.id.word_content);
        wordDetailViewHolder.translationText = view.findViewById(R.id.word_translation);
        wordDetailViewHolder.phoneticText = view.findViewById(R.id.word_phonetic);
        return wordDetailViewHolder;
    }
}
