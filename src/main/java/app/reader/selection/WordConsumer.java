/*
 * Collects the two lookups for one released selection and keeps its window current. The
 * constructor registers itself as the window's latest consumer and shows the selection at once.
 * accept stores the dictionary Word, acceptAnswer stores the server's text, and each refreshes the
 * window. getPhonetic and getTranslation build the text from what has arrived so far, and toWord
 * builds the word-book row.
 */
package app.reader.selection;

import com.galbenix.read.pojo.Word;

import java.util.function.Consumer;

/**
 * Gathers the lookups of one released selection and shows them in its translation window: the
 * local dictionary's Word (accept, a single word only) and the server's translation (acceptAnswer,
 * every selection). Made on each release, it becomes the window's latest lookup.
 */
public final class WordConsumer implements Consumer {
    public final TranslationWindow window;
    public final String selected;
    public final SelectionHandle handle;
    // The dictionary's entry; Word(null, text) for a word the dictionary does not have.
    public Word word;
    // The server's translation.
    public String answer;

    public WordConsumer(TranslationWindow window, String selected, SelectionHandle handle) {
        this.window = window;
        this.selected = selected;
        this.handle = handle;
        // Registering before calling show lets show's check for the latest consumer pass. The
        // window then shows the selection text right away.
        window.consumer = this;
        window.show(this);
    }

    @Override
    public void accept(Object word) {
        this.word = (Word) word;
        this.window.show(this);
    }

    public void acceptAnswer(String answer) {
        this.answer = answer;
        this.window.show(this);
    }

    // Word(null, text) marks a word the dictionary lacks with empty phonetic brackets.
    public boolean inDictionary() {
        // A null word (not looked up, or a phrase) and the "[]" marker both count as absent.
        return this.word != null && !"[]".equals(this.word.getPhonetic());
    }

    public String getPhonetic() {
        return inDictionary() ? this.word.getPhonetic() : this.selected.trim();
    }

    /**
     * The dictionary's translation and the server's, one a line. For a word the dictionary lacks,
     * its not-found text shows until the server answers.
     */
    public String getTranslation() {
        // For example, a dictionary translation "n. cat" plus a server answer "cat (animal)" gives
        // two lines. With only the answer, just that line is shown.
        StringBuilder sb = new StringBuilder();
        if (inDictionary()) {
            sb.append(this.word.getTranslation());
        }
        if (this.answer != null) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(this.answer);
        }
        // Nothing else is available, so the dictionary's not-found entry fills the text while the
        // server answer is pending.
        if (sb.length() == 0 && this.word != null) {
            sb.append(this.word.getTranslation());
        }
        return sb.toString();
    }

    /**
     * The word-book row for the selection: type 0 for a word, 1 for a phrase (it has a space),
     * status 0 (not known yet), with the lesson (the page's uid) and the paragraph it starts in.
     */
    public Word toWord() {
        String text = this.selected.trim();
        // A dictionary hit reuses that Word as the row. Otherwise a new Word is made from the
        // trimmed text.
        Word row = inDictionary() ? this.word : new Word(null, text);
        if (!inDictionary() && this.answer != null) {
            row.setTranslation(this.answer);
        }
        // For example, "look up" has a space and gets type 1, while "apple" gets type 0.
        row.setType(text.contains(" ") ? 1 : 0);
        row.setVideoid(this.handle.adapter.page.getUid());
        row.setStartPosition(this.window.selected.paragraphIndexStart);
        row.setTime(System.currentTimeMillis());
        return row;
    }
}
