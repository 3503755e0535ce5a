/*
 * Robolectric tests of the word tab: its four counts of words and phrases by status, the word and
 * phrase lists they open, the row menus (mark, pin, delete), pronunciation, and opening a word's
 * lesson. Words are written straight into the word table through the DAO before the activity is
 * built. After each test the database is closed and the audio repository reset, so each test
 * starts from the asset's word book. Status 0 is unknown and 1 known; type 0 is a word and 1 a
 * phrase.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.MainActivity;
import com.galbenix.read.R;
import com.galbenix.read.ReadApplication;
import com.galbenix.read.activity.AgreementActivity;
import com.galbenix.read.activity.AudioPlayActivity;
import com.galbenix.read.activity.PhraseListActivity;
import com.galbenix.read.activity.WordListActivity;
import com.galbenix.read.pojo.Word;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.database.schema.AudioRepository;
import app.database.schema.WordDao;
import app.reader.ui.WordAdapter;
import player.AudioPlayer;
import testing.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the word tab's counts, its word and phrase lists and their row actions. */
@RunWith(RobolectricTestRunner.class)
public class WordFragmentTest {
    MainActivity main;
    WordFragment tab;

    @Before
    public void open() throws Exception {
        // The seed: two unknown words, one unknown phrase and one known phrase, so the tab shows
        // counts 2, 0, 1 and 1.
        TestServer.get();
        add("apple", 0, 0);
        add("book", 0, 0);
        add("good morning", 0, 1);
        add("thank you", 1, 1);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navId.setSelectedItemId(R.id.words);
        // Runs the pending fragment change so the words tab is in the map.
        idle();
        tab = (WordFragment) main.fragments.get(R.id.words);
    }

    @After
    public void close() {
        // As a new process would: the word book starts from the asset again.
        ReadApplication.database.close();
        // Clears the static instance so the next test builds a new one.
        AudioRepository.instance = null;
    }

    /**
     * Increases across all tests, never reset. Only the order of times matters: each added word is
     * newer than every earlier one.
     */
    static long time;

    /** A word of lesson a101's second paragraph, newer than the last, kept as the translation popup keeps one. */
    static void add(String content, int status, int type) throws InterruptedException {
        Word word = new Word();
        word.setContent(content);
        word.setPhonetic("[" + content + "]");
        word.setTranslation(content + "的释义");
        word.setStatus(status);
        word.setType(type);
        word.setVideoid("a101");
        word.setStartPosition(1);
        // Lists show the newest first, so apple then book are listed as "book", "apple".
        word.setTime(++time);
        WordDao dao = ReadApplication.instance.getWordDao();
        Thread insert = new Thread(() -> {
            dao.database.beginTransaction();
            dao.insertStatement.insert(word);
            dao.database.setTransactionSuccessful();
            dao.database.endTransaction();
        });
        insert.start();
        insert.join();
    }

    static void idle() {
        // Runs main-looper tasks due within the next 50 ms of the clock.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Waits for the list to show these rows (the word table's writes run on their own threads). */
    static void assertRows(RecyclerView list, int id, String... expected) throws InterruptedException {
        List<String> rows = new ArrayList<>();
        // Polls for up to 5 seconds, every 20 ms. Each round reads the text of the laid-out
        // children only, and the final assertion reports the last rows seen.
        for (long end = System.currentTimeMillis() + 5000; !rows.equals(Arrays.asList(expected)) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            rows.clear();
            for (int i = 0; i < list.getChildCount(); i++) rows.add(text(list.getChildAt(i), id));
        }
        assertEquals(Arrays.asList(expected), rows);
    }

    Intent click(View item) {
        item.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    WordListActivity words(int status) {
        // Status 0 opens the unknown-words item, any other value the known one.
        return Robolectric.buildActivity(WordListActivity.class, click(status == 0 ? tab.binding.unrecognizeWordItem : tab.binding.recognizeWordItem)).setup().get();
    }

    PhraseListActivity phrases(int status) {
        return Robolectric.buildActivity(PhraseListActivity.class, click(status == 0 ? tab.binding.unrecognizePhraseItem : tab.binding.recognizeParaseItem)).setup().get();
    }

    /** Opens a row's menu, checks its titles and chooses one. */
    static void menu(View row, int button, String first, String choice) {
        row.findViewById(button).performClick();
        ViewGroup entries = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.menu_container);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < entries.getChildCount(); i++) titles.add(text(entries.getChildAt(i), R.id.menu_title));
        assertEquals(Arrays.asList(first, "置顶", "删除"), titles);
        entries.getChildAt(titles.indexOf(choice)).performClick();
    }

    @Test
    public void tabCountsWordsAndPhrasesByStatusAndFollowsTheBook() throws Exception {
        assertTrue(tab.isVisible());
        TestServer.until(() -> "1".equals(tab.binding.recognizePhraseCount.getText().toString()));
        assertEquals("2", tab.binding.unrecognizeWordCount.getText().toString());
        assertEquals("0", tab.binding.recognizeWordCount.getText().toString());
        assertEquals("1", tab.binding.unrecognizePhraseCount.getText().toString());

        add("water", 1, 0);
        // Adding a known word updates the tab's count while it stays open.
        TestServer.until(() -> "1".equals(tab.binding.recognizeWordCount.getText().toString()));
    }

    @Test
    public void eachCountOpensItsListWithBack() throws Exception {
        View[] items = {tab.binding.unrecognizeWordItem, tab.binding.recognizeWordItem, tab.binding.unrecognizePhraseItem, tab.binding.recognizeParaseItem};
        for (int i = 0; i < 4; i++) {
            Intent intent = click(items[i]);
            assertEquals((i < 2 ? WordListActivity.class : PhraseListActivity.class).getName(), intent.getComponent().getClassName());
            // Items go unknown words, known words, unknown phrases, known phrases, so status is i
            // % 2 and type is i / 2. For example i = 2 gives status 0, type 1.
            assertEquals(i % 2, intent.getIntExtra("status", -1));
            assertEquals(i / 2, intent.getIntExtra("type", -1));
        }
        RecyclerView words = words(0).binding.wordRecyclerView;
        assertRows(words, R.id.word_content, "book", "apple");
        assertEquals("[book]", text(words.getChildAt(0), R.id.word_phonetic));
        assertEquals("book的释义", text(words.getChildAt(0), R.id.word_translation));

        PhraseListActivity phrases = phrases(1);
        assertRows(phrases.binding.phraseRecyclerView, R.id.phrase_content, "thank you");
        assertEquals("thank you的释义", text(phrases.binding.phraseRecyclerView.getChildAt(0), R.id.phrase_translation));
        phrases.binding.imageBackView.performClick();
        assertTrue(phrases.isFinishing());
    }

    @Test
    public void emptyListShowsItsEmptyState() {
        WordListActivity words = words(1);
        TestServer.until(() -> words.binding.emptyStateLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, words.binding.wordRecyclerView.getVisibility());
    }

    /**
     * Pinning apple moves it above book. Marking it known removes it from the unknown list, and
     * book is then deleted. In the known list apple is marked unknown again, so the unknown-word
     * count returns to 1.
     */
    @Test
    public void rowMenuPinsMarksAndDeletes() throws Exception {
        RecyclerView list = words(0).binding.wordRecyclerView;
        assertRows(list, R.id.word_content, "book", "apple");
        menu(list.getChildAt(1), R.id.menu_icon, "已认识", "置顶");
        assertRows(list, R.id.word_content, "apple", "book");
        menu(list.getChildAt(0), R.id.menu_icon, "已认识", "已认识");
        assertRows(list, R.id.word_content, "book");
        menu(list.getChildAt(0), R.id.menu_icon, "已认识", "删除");
        assertRows(list, R.id.word_content);

        RecyclerView known = words(1).binding.wordRecyclerView;
        assertRows(known, R.id.word_content, "apple");
        menu(known.getChildAt(0), R.id.menu_icon, "不认识", "不认识");
        assertRows(known, R.id.word_content);
        TestServer.until(() -> "1".equals(tab.binding.unrecognizeWordCount.getText().toString()));
    }

    @Test
    public void deletingLastPhraseShowsEmptyState() throws Exception {
        // Deleting the only unknown phrase must show the empty state and bring the tab's count to
        // 0.
        PhraseListActivity phrases = phrases(0);
        assertRows(phrases.binding.phraseRecyclerView, R.id.phrase_content, "good morning");
        menu(phrases.binding.phraseRecyclerView.getChildAt(0), R.id.phrase_menu_more, "已认识", "删除");
        TestServer.until(() -> phrases.binding.emptyStateLayout.getVisibility() == View.VISIBLE);
        TestServer.until(() -> "0".equals(tab.binding.unrecognizePhraseCount.getText().toString()));
    }

    @Test
    public void rowPronouncesWordAndOpensItsLessonAtItsParagraph() throws Exception {
        WordListActivity words = words(0);
        RecyclerView list = words.binding.wordRecyclerView;
        assertRows(list, R.id.word_content, "book", "apple");
        String[] played = new String[1];
        ((WordAdapter) list.getAdapter()).player = new AudioPlayer(words) {
            @Override
            public void load(String url) {
                played[0] = url; // the dictionary host is not reachable from here
            }
        };
        // Row 1 is apple, the older of the two words. The recorded URL must carry the word as its
        // query.
        list.getChildAt(1).findViewById(R.id.word_sound).performClick();
        assertEquals("https://dict.youdao.com/dictvoice?audio=apple", played[0]);

        // The player's own test opens a lesson from a word at its paragraph.
        list.getChildAt(1).findViewById(R.id.open_book).performClick();
        Intent intent = shadowOf(words).getNextStartedActivity();
        assertEquals(AudioPlayActivity.class.getName(), intent.getComponent().getClassName());
        // The lesson is opened with the whole Word, carrying its lesson id and paragraph, 1 as
        // seeded.
        Word word = (Word) intent.getSerializableExtra("word");
        assertEquals("apple", word.getContent());
        assertEquals("a101", word.getVideoid());
        assertEquals(1, (int) word.getStartPosition());
    }

    @Test
    public void howToLearnOpensItsPage() {
        // The learning-method item opens AgreementActivity with its title, showing a page whose
        // URL ends in learn.html.
        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, click(tab.binding.howToLearn)).setup().get();
        assertEquals("英语学习根本办法", ((TextView) page.findViewById(R.id.title)).getText().toString());
        WebView web = page.findViewById(R.id.text_content);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("learn.html"));
    }
}
