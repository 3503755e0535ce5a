/*
 * Wraps one selection's translation popup. The constructor inflates the layout, sizes the popup to
 * the screen width minus both margins, and wires the four buttons. Each release makes a
 * WordConsumer, which registers itself as consumer. show then refreshes the popup only for that
 * latest consumer, so late answers from older lookups are dropped. addWord writes to the word book
 * on a background thread. speak lazily creates an AudioPlayer, which dismiss releases.
 */
package app.reader.selection;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.galbenix.read.dao.AppDatabase;
import com.galbenix.read.databinding.PopupTranslationBinding;
import com.galbenix.read.pojo.Word;

import app.database.schema.AudioRepository;
import app.database.schema.WordDao;
import app.util.AppContextHolder;
import player.AudioPlayer;

/**
 * The translation popup (popup_translation) of one selection. AppContextHolder.showAtSelection
 * shows it under rect, the selection's bounds in textView's layout, horizontalMargin dp in from
 * the window's left edge; the lookups of the latest release (consumer) fill it. Its buttons add
 * the selection to the word book, copy it, speak it and close the selection.
 */
public final class TranslationWindow {
    public final Context context;
    public final SelectedText selected;
    // The cache repository: its database holds the dictionary and the word book, its api the query.
    public final AudioRepository repository;
    public final PopupTranslationBinding binding;
    public final PopupWindow popup;
    public final int horizontalMargin = 16;
    public final int[] location = new int[2];
    // The handle the popup is shown for; showAtSelection re-shows it and its brother above the popup.
    public Object owner;
    // The paragraph the selection ends in, and the selection's bounds in its layout.
    public TextView textView;
    public Rect rect;
    // The lookups of the latest release; an older one's late answer is not shown.
    public WordConsumer consumer;
    // Speaks the selection; made on the first tap of the sound icon, released on dismiss.
    public AudioPlayer player;

    public TranslationWindow(Context context, SelectedText selected, AudioRepository repository) {
        this.context = context;
        this.selected = selected;
        this.repository = repository;
        this.binding = PopupTranslationBinding.inflate(LayoutInflater.from(context));
        // The width leaves horizontalMargin on both sides. For example, with a 1080 px screen
        // where 16 dp is 48 px, the popup is 1080 − 96 = 984 px wide.
        int width = context.getResources().getDisplayMetrics().widthPixels - 2 * AppContextHolder.dpToPx(horizontalMargin);
        this.popup = new PopupWindow(binding.getRoot(), width, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.addWord.setOnClickListener(v -> addWord());
        binding.copyWord.setOnClickListener(v -> copyWord());
        binding.soundIcon.setOnClickListener(v -> speak());
        // Closing the popup closes the whole selection: its marks, its handles and this popup.
        binding.closeButton.setOnClickListener(v -> selected.adapter.closeSelection());
    }

    /**
     * Releasing the player here means the next speak after the popup is reshown builds a fresh
     * one.
     */
    public void dismiss() {
        this.popup.dismiss();
        if (this.player != null) {
            this.player.player.release();
            this.player = null;
        }
    }

    /**
     * Shows what consumer knows, if it is still the latest lookup: the dictionary's phonetic (the
     * selection itself when it has none) and the translations found so far.
     */
    public void show(WordConsumer consumer) {
        // For example, if selection A is released and then B, A's server answer arriving after B's
        // consumer registered is ignored.
        if (this.consumer != consumer) {
            return;
        }
        binding.phoneticText.setText(consumer.getPhonetic());
        binding.translationText.setText(consumer.getTranslation());
    }

    /**
     * Adds the selection to the word book on a worker thread, through the word table's insert
     * statement; a content already in the book (any letter case) makes the insert abort.
     */
    public void addWord() {
        // Before the first release there is no lookup, so the tap does nothing.
        if (this.consumer == null) {
            return;
        }
        Word word = this.consumer.toWord();
        WordDao wordDao = ((AppDatabase) this.repository.database).wordDao();
        // The toast must be shown on the main thread, so the worker posts it through this handler.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String message;
            // The insert runs in a transaction. When a constraint exception skips
            // setTransactionSuccessful, endTransaction rolls the insert back.
            wordDao.database.beginTransaction();
            try {
                wordDao.insertStatement.insert(word);
                wordDao.database.setTransactionSuccessful();
                message = "已加入生词本";
            } catch (SQLiteConstraintException e) {
                message = "生词本中已有该词";
            } finally {
                wordDao.database.endTransaction();
            }
            // message is assigned on more than one path, so an effectively final copy is made for
            // the lambda.
            String text = message;
            main.post(() -> Toast.makeText(this.context, text, Toast.LENGTH_SHORT).show());
        }).start();
    }

    public void copyWord() {
        ClipboardManager clipboard = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The trimmed selection is copied, without the surrounding spaces.
        clipboard.setPrimaryClip(ClipData.newPlainText("word", this.selected.getText().trim()));
        Toast.makeText(this.context, "已复制", Toast.LENGTH_SHORT).show();
    }

    // The same pronunciation URL as the word list's sound icon.
    public void speak() {
        // The player is made once and reused. Each tap loads the pronunciation URL for the trimmed
        // selection again and starts playback.
        if (this.player == null) {
            this.player = new AudioPlayer(this.context.getApplicationContext());
        }
        this.player.load("https://dict.youdao.com/dictvoice?audio=" + Uri.encode(this.selected.getText().trim()));
        this.player.player.play();
    }
}
