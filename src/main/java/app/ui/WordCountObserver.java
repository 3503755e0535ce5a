/*
 * Writes one of four word or phrase counts into WordFragment's binding. The counter is picked by a
 * kind from 0 to 3, in the order WordFragment registers its queries.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class WordCountObserver implements Observer {
    // selects which of the four counters is updated
    public final int kind;
    public final WordFragment owner;

    public WordCountObserver(WordFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(this.kind) {
            // Kinds 0 and 1 are word counts and 2 is a phrase count; any other kind goes to the
            // recognized-phrase counter.
            case 0:
                Integer unrecognizedWords = (Integer) obj;
                this.owner.binding.unrecognizeWordCount.setText(String.valueOf(unrecognizedWords));
                return;
            case 1:
                Integer recognizedWords = (Integer) obj;
                this.owner.binding.recognizeWordCount.setText(String.valueOf(recognizedWords));
                return;
            case 2:
                Integer unrecognizedPhrases = (Integer) obj;
                this.owner.binding.unrecognizePhraseCount.setText(String.valueOf(unrecognizedPhrases));
                return;
            default:
                Integer recognizedPhrases = (Integer) obj;
                this.owner.binding.recognizePhraseCount.setText(String.valueOf(recognizedPhrases));
                return;
        }
    }
}
