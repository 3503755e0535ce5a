/*
 * Plays the clicked word's pronunciation by appending its content to a fixed dictionary voice
 * address and loading that into an AudioPlayer kept on the WordAdapter.
 */
package app.reader.ui;

import android.view.View;

import player.AudioPlayer;
import app.text.DelimitedTextBuilder;

import com.galbenix.read.pojo.Word;

public final class PronounceClickListener implements View.OnClickListener {
    public final WordAdapter owner;
    public final Word word;

    public PronounceClickListener(WordAdapter owner, Word word) {
        this.owner = owner;
        this.word = word;
    }

    @Override
    public final void onClick(View view) {
        String query = this.word.getContent();
        String audioUrl = DelimitedTextBuilder.concat("https://dict.youdao.com/dictvoice?audio=", query);
        // The player is created on first use and then shared by every row of that adapter. play is
        // only called when it is not already playing.
        if (owner.player == null) {
            owner.player = new AudioPlayer(owner.context);
        }
        AudioPlayer player = owner.player;
        player.load(audioUrl);
        if (!player.player.isPlaying()) {
            player.player.play();
        }
    }
}
