/*
 * Writes a word's status together with the current time through WordDao.updateWord, keyed by the
 * word's id; MenuItemClickListener starts it on a new thread. Both kinds make the same call.
 */
package app.reader.ui;

import app.database.schema.WordDao;

import com.galbenix.read.pojo.Word;

public final class RecordStatusRunnable implements Runnable {
    public final int kind;
    public final WordDao repository;
    public final Word word;
    public final int status;

    public RecordStatusRunnable(WordDao repository, Word word, int status, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.word = word;
        this.status = status;
    }

    @Override
    public final void run() {
        long timestamp;
        switch (this.kind) {
            case 0:
                int wordId = this.word.getId();
                // The time is read when run executes, not when the runnable is built.
                timestamp = System.currentTimeMillis();
                this.repository.updateWord(wordId, this.status, timestamp);
                return;
            default:
                int id = this.word.getId();
                timestamp = System.currentTimeMillis();
                this.repository.updateWord(id, this.status, timestamp);
                return;
        }
    }
}
