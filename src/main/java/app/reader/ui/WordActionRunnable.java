/*
 * Runs one write against WordDao for a single word id, either pinning it with a fresh timestamp or
 * deleting it. MenuItemClickListener starts it on a new thread, with kinds 0 and 1 for the content
 * list and kinds 2 and 3 for the word list.
 */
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
        long timestamp;
        switch (this.kind) {
            case 0:
                int wordId = this.word.getId();
                // The timestamp is taken when run executes, so a delayed thread records the later
                // time.
                timestamp = System.currentTimeMillis();
                this.repository.updateWordTime(wordId, timestamp);
                return;
            case 1:
                this.repository.deleteWord(this.word.getId());
                return;
            case 2:
                int id = this.word.getId();
                timestamp = System.currentTimeMillis();
                this.repository.updateWordTime(id, timestamp);
                return;
            default:
                this.repository.deleteWord(this.word.getId());
                return;
        }
    }
}
