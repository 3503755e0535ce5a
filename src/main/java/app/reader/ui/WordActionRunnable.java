package app.reader.ui;

import app.database.schema.WordDao;

import com.galbenix.read.pojo.Word;

/**
 * Kinds 0 and 2 call updateWordTime with the current time. Kinds 1 and 3, and any other value,
 * delete the word by id.
 */
public final class WordActionRunnable implements Runnable {
    public final int kind;
    public final WordDao repository;
    public final Word word;

    public WordActionRunnable(WordDao repository, Word word, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.word = word;
    }

    @Override
    public final void run() {
        long updateData;
        switch (this.kind) {
            case 0:
                int wordId = this.word.getId();
                updateData = System.currentTimeMillis();
                this.repository.updateWordTime(wordId, updateData);
                return;
            case 1:
                this.repository.deleteWord(this.word.getId());
                return;
            case 2:
                int wordId2 = this.word.getId();
                updateData = System.currentTimeMillis();
                this.repository.updateWordTime(wordId2, updateData);
                return;
            default:
                this.repository.deleteWord(this.word.getId());
                return;
        }
    }
}
