package app.reader.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.R;
import com.galbenix.read.pojo.Word;

import java.util.List;

import player.AudioPlayer;

/**
 * Adapter for word rows. words, listener and context must be assigned before the list is shown,
 * because getItemCount and onCreateViewHolder read them without null checks.
 */
public final class WordAdapter extends RecyclerView.Adapter {

    public List words;
    public AudioPlayer listener;
    public Context context;

    @Override
    public final int getItemCount() {
        return words.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WordDetailViewHolder wordDetailViewHolder = (WordDetailViewHolder) holder;
        // Every element of words is cast to Word, so the list may hold only Word objects.
        Word word = (Word) words.get(i);
        wordDetailViewHolder.wordText.setText(word.getContent());
        wordDetailViewHolder.meaningText.setText(word.getPhonetic());
        wordDetailViewHolder.phoneticText.setText(word.getTranslation());

        // All three click listeners are rebuilt on every bind, so a recycled row never acts on the
        // word it showed before.
        wordDetailViewHolder.statusIcon.setOnClickListener(new PlayAudioClickListener(word, 1));
        wordDetailViewHolder.collectIcon.setOnClickListener(new PronounceClickListener(this, word));
        wordDetailViewHolder.playIcon.setOnClickListener(new WordMenuClickListener(this, word, i, wordDetailViewHolder, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.word_item_view, viewGroup, false);
        WordDetailViewHolder wordDetailViewHolder = new WordDetailViewHolder(inflate);
        wordDetailViewHolder.collectIcon = (ImageView) inflate.findViewById(R.id.word_sound);
        wordDetailViewHolder.playIcon = (ImageView) inflate.findViewById(R.id.menu_icon);
        wordDetailViewHolder.statusIcon = (ImageView) inflate.findViewById(R.id.open_book);
        wordDetailViewHolder.wordText = (TextView) inflate.findViewById(R.id.word_content);
        wordDetailViewHolder.phoneticText = (TextView) inflate.findViewById(R.id.word_translation);
        wordDetailViewHolder.meaningText = (TextView) inflate.findViewById(R.id.word_phonetic);
        return wordDetailViewHolder;
    }
}
