/*
 * Adds each string it receives to the shared set, which drops duplicates; ParagraphLoadObserver
 * uses it to gather the saved words.
 */
package app.ui.handlers;

import java.util.HashSet;
import java.util.function.Consumer;

public final class WordCollector implements Consumer {
    public final HashSet words;

    public WordCollector(HashSet words) {
        this.words = words;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        String word = (String) obj;
        this.words.add(word);
    }
}
