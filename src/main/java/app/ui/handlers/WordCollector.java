package app.ui.handlers;

import com.galbenix.read.activity.AudioPlayActivity;

import java.util.HashSet;
import java.util.function.Consumer;

/**
 * Adds each word of a list to the shared set. Duplicates collapse, so each word is kept once.
 */
public final class WordCollector implements Consumer {
    public final HashSet words;

    public WordCollector(HashSet hashSet) {
        this.words = hashSet;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        String str = (String) obj;
        int i = AudioPlayActivity.DEFAULT;
        this.words.add(str);
    }
}
