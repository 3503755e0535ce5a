/*
 * Opens AudioPlayActivity for the captured Word, passing it as the "word" extra and starting the
 * activity from the clicked view's context. Both kinds run the same steps.
 */
package app.reader.ui;

import android.content.Intent;
import android.view.View;

import com.galbenix.read.activity.AudioPlayActivity;
import com.galbenix.read.pojo.Word;

public final class PlayAudioClickListener implements View.OnClickListener {
    public final int kind;
    public final Word word;

    public PlayAudioClickListener(Word word, int kind) {
        this.kind = kind;
        this.word = word;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The word is fixed when the listener is created, so a rebound row needs a new
                // listener.
                Intent intent = new Intent(view.getContext(), AudioPlayActivity.class);
                intent.putExtra("word", word);
                view.getContext().startActivity(intent);
                return;
            default:
                Intent lesson = new Intent(view.getContext(), AudioPlayActivity.class);
                lesson.putExtra("word", word);
                view.getContext().startActivity(lesson);
                return;
        }
    }
}
