/*
 * Robolectric end-to-end tests of transcript selection in AudioPlayActivity. Each test signs in,
 * fetches one lesson from the test server, opens the player with it and pauses playback, then
 * drives the paragraph TextViews with synthetic touches. Helpers tap a paragraph's first word,
 * drag a handle, read the selection's background span, wait for popup text and toasts, and query
 * the word book. closed() checks that every part of a selection is gone.
 */
package app.reader.selection;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.R;
import com.galbenix.read.ReadApplication;
import com.galbenix.read.activity.AudioPlayActivity;
import com.galbenix.read.pojo.Audio;
import com.galbenix.read.pojo.Word;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import api.ApiClient;
import app.database.schema.AudioRepository;
import app.reader.ui.ParagraphAdapter;
import player.AudioPlayer;
import testing.TestServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Issue 9: select text in the player's transcript, translate it, keep it as a word. */
@RunWith(RobolectricTestRunner.class)
public class SelectionTest {
    // Lesson a101's paragraphs: "Good morning, Anna. Good morning, Tom. How are you today?", "I am fine, thank you. And you?", "Very well. ..."
    ActivityController<AudioPlayActivity> controller;
    RecyclerView list;
    ParagraphAdapter adapter;

    @Before
    public void open() throws Exception {
        TestServer.login("13800138000");
        Context app = RuntimeEnvironment.getApplication();
        Audio lesson = ApiClient.create(app).getAudio("a101").execute().body().getData();
        // setup() runs the activity through create, start, resume and visible, so the list can lay
        // out its rows.
        controller = Robolectric.buildActivity(AudioPlayActivity.class, new Intent(app, AudioPlayActivity.class).putExtra("data", lesson)).setup();
        AudioPlayActivity activity = controller.get();
        list = activity.binding.paragraphRecyclerView;
        // Waits until the adapter exists, at least three rows are attached and the player has
        // loaded a URL; rows 0 to 2 are the ones the tests touch.
        TestServer.until(() -> activity.paragraphAdapter != null && list.getChildCount() > 2 && activity.viewModel.playerManager.url != null);
        // The lesson starts by itself; paused, its highlight stops moving the transcript.
        activity.viewModel.playerManager.player.pause();
        // Waits for the view model's first progress value, then lets the main looper settle.
        TestServer.until(() -> activity.viewModel.progress.getValue() != null);
        idle();
        adapter = activity.paragraphAdapter;
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        // As a new process would: the word book and the saved positions start from the asset again.
        ReadApplication.database.close();
        AudioRepository.instance = null;
    }

    TextView row(int position) {
        // The row must be attached, because findViewHolderForAdapterPosition returns null for a
        // position that has no laid-out holder.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.paragraph_view);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal and there is no meta state. dispatchTouchEvent passes
        // the event through the view's OnTouchListener before its own onTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * A finger's tap at the start of a paragraph, on its first word. (Robolectric's text layout, the
     * same on every machine, measures whole runs of text: a line's start and end are the points it places.)
     */
    void tap(int position) {
        TextView text = row(position);
        // x is one pixel inside the text's left edge and y is the middle of the first line, so the
        // offset found is the start of the first word.
        float x = text.getTotalPaddingLeft() + 1, y = text.getTotalPaddingTop() + text.getLayout().getLineBottom(0) / 2f;
        touch(text, MotionEvent.ACTION_DOWN, x, y);
        touch(text, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** Drags a handle to the start or past the end of a paragraph and lets go; its stem is one diameter from the finger. */
    void drag(SelectionHandle handle, int position, boolean end) {
        TextView text = row(position);
        int[] at = new int[2];
        text.getLocationInWindow(at);
        // Window coordinates: the row's window x plus one pixel, plus the first line's right end
        // when dragging to the end.
        float x = at[0] + 1 + (end ? text.getLayout().getLineRight(0) : 0);
        // The left handle is held 56 pixels above the line's middle and the right handle 56 pixels
        // below it.
        float y = at[1] + text.getLayout().getLineBottom(0) / 2f + (handle.left ? -56 : 56);
        touch(handle, MotionEvent.ACTION_DOWN, x, y);
        touch(handle, MotionEvent.ACTION_MOVE, x, y);
        // The looper runs between MOVE and UP, so work posted by the move is done before the
        // release.
        ShadowLooper.idleMainLooper();
        touch(handle, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /** Runs the main looper through a frame, so that changed rows are laid out again. */
    static void idle() {
        // Advances the shadow clock by 50 ms and runs every task due by then.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }

    int[] selectionSpan(int position) {
        Spanned text = (Spanned) row(position).getText();
        for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class)) {
            // The first BackgroundColorSpan with exactly this colour gives the [start, end) pair;
            // null means the row has no such span.
            if (span.getBackgroundColor() == 0xFFAFE1F4) return new int[]{text.getSpanStart(span), text.getSpanEnd(span)};
        }
        return null;
    }

    TranslationWindow popup() {
        return adapter.translationWindow;
    }

    String translation() {
        return popup().binding.translationText.getText().toString();
    }

    List<Word> book(int type) {
        Object[] out = new Object[1];
        ReadApplication.instance.getWordDao().getWordsByStatus(0, type).observeForever(words -> out[0] = words);
        // Room delivers the list after the call returns, so the helper waits until the observer
        // has stored it.
        TestServer.until(() -> out[0] != null);
        return (List<Word>) out[0];
    }

    void toast(String text) {
        TestServer.until(() -> ShadowToast.showedToast(text));
    }

    boolean closed() {
        idle();
        // Closed means all of these at once: no selection indices, no selected start on paragraph
        // 0, and neither handle's popup nor the translation popup showing.
        return adapter.selectedText.paragraphIndexStart == -1 && adapter.getParagraph(0).getSelectedStart() == -1
                && !adapter.leftHandle.popup.isShowing() && !adapter.rightHandle.popup.isShowing() && !popup().popup.isShowing();
    }

    @Test
    public void touchingWordSelectsItWithTwoBrotherHandlesThatPauseCloses() {
        tap(0);
        assertEquals("Good", adapter.selectedText.getText());
        // The span is [0, 4), the four letters of the first word, and the handle offsets below
        // match those two ends.
        assertArrayEquals(new int[]{0, 4}, selectionSpan(0));
        SelectionHandle left = adapter.leftHandle, right = adapter.rightHandle;
        assertSame(right, left.brother);
        assertSame(left, right.brother);
        assertTrue(left.left && !right.left);
        assertEquals(0, left.offset);
        assertEquals(4, right.offset);
        assertTrue(left.popup.isShowing() && right.popup.isShowing() && popup().popup.isShowing());

        // Pausing the activity is enough to dismiss all three popups.
        controller.pause();
        assertFalse(left.popup.isShowing() || right.popup.isShowing() || popup().popup.isShowing());
    }

    @Test
    public void draggedHandleMovesSelectionAndSwapsRolesWhenItCrosses() {
        tap(1);
        SelectionHandle right = adapter.rightHandle;
        // Dragged past the end of paragraph 1, the right handle takes in that paragraph's whole
        // text.
        drag(right, 1, true);
        assertEquals("I am fine, thank you. And you?", adapter.selectedText.getText());
        // Dragged to paragraph 0's start, the handle passes the other one, and the two swap roles.
        // The selection becomes paragraph 0, whose text is three 19-character sentences, so the
        // span is [0, 57).
        drag(right, 0, false);
        assertTrue(right.left);
        assertFalse(adapter.leftHandle.left);
        assertEquals("Good morning, Anna. Good morning, Tom. How are you today?", adapter.selectedText.getText());
        assertArrayEquals(new int[]{0, 57}, selectionSpan(0));
    }

    @Test
    public void releaseShowsPopupUnderSelectionWithDictionaryAndServerTranslation() {
        tap(0);
        // The popup joins the dictionary lines and the server's line with newlines, and the wait
        // lasts until both lookups have arrived.
        TestServer.until(() -> translation().equals("a. 好的，优良的\nn. 好处\n好的；好"));
        assertEquals("good [ɡʊd]", popup().binding.phoneticText.getText().toString());
        assertPopupUnder(0);
    }

    @Test
    public void wordNotInDictionaryShowsServerAnswerAlone() {
        tap(2);
        TestServer.until(() -> translation().equals("非常；很"));
        // With no dictionary entry, the phonetic line shows only the selected word.
        assertEquals("Very", popup().binding.phoneticText.getText().toString());
    }

    @Test
    public void popupAddsCopiesSpeaksAndCloses() {
        tap(0);
        TestServer.until(() -> translation().contains("好的；好"));
        popup().binding.addWord.performClick();
        // The add is confirmed by a toast. The stored word is lower-case and carries the lesson id
        // and start position 0.
        toast("已加入生词本");
        Word word = book(0).get(0);
        assertEquals("good", word.getContent());
        assertEquals("a101", word.getVideoid());
        assertEquals(0, (int) word.getStartPosition());

        popup().binding.copyWord.performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy places the selection on the clipboard as it appears in the text, capitalised.
        assertEquals("Good", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        String[] played = new String[1];
        // Replaces the popup's player with one whose load only records the URL, so the speak
        // button can be checked without playback.
        popup().player = new AudioPlayer(RuntimeEnvironment.getApplication()) {
            @Override
            public void load(String url) {
                played[0] = url; // the dictionary host is not reachable from here
            }
        };
        popup().binding.soundIcon.performClick();
        // The URL ends with the selection as it appears in the text, not lower-cased.
        assertEquals("https://dict.youdao.com/dictvoice?audio=Good", played[0]);

        popup().binding.closeButton.performClick();
        assertTrue(closed());
    }

    @Test
    public void wordAlreadyInBookIsNotAddedAgain() {
        tap(0);
        TestServer.until(() -> translation().contains("好的；好"));
        popup().binding.addWord.performClick();
        toast("已加入生词本");
        popup().binding.addWord.performClick();
        // A second add is refused with a different toast, and the book still holds one entry.
        toast("生词本中已有该词");
        assertEquals(1, book(0).size());
    }

    @Test
    public void selectionOverTwoParagraphsIsTranslatedAndKeptAsPhrase() {
        tap(1);
        drag(adapter.leftHandle, 0, false);
        // Paragraph 0's text is followed directly by the first letter of paragraph 1, with no
        // separator between them.
        String text = "Good morning, Anna. Good morning, Tom. How are you today?I";
        assertEquals(text, adapter.selectedText.getText());
        // Each paragraph carries its own span: all of paragraph 0 and the single letter selected
        // in paragraph 1.
        assertArrayEquals(new int[]{0, 57}, selectionSpan(0));
        assertArrayEquals(new int[]{0, 1}, selectionSpan(1));
        // The popup sits under the last paragraph of the selection.
        assertPopupUnder(1);
        TestServer.until(() -> translation().endsWith("你；你们 今天 i"));
        popup().binding.addWord.performClick();
        toast("已加入生词本");
        // A selection over two paragraphs is kept under type 1, apart from the words listed under
        // type 0.
        assertEquals(text, book(1).get(0).getContent());
    }

    @Test
    public void tapOnParagraphClosesOpenSelection() {
        tap(0);
        // The second tap comes while a selection is open, so it acts as the click that closes it
        // instead of starting a new selection.
        tap(1);
        assertTrue(closed());
    }

    /**
     * A short screen keeps the list scrollable, so paragraph 0 can leave the view.
     */
    @Test
    @Config(qualifiers = "h360dp")
    public void scrollingMovesHandlesAndClosesThemWhenTheirRowLeaves() {
        list.scrollToPosition(0);
        idle();
        tap(0);
        int y = windowY(adapter.leftHandle);
        list.scrollBy(0, 10);
        // After a 10 px scroll, the left handle's window y is 10 px smaller.
        assertEquals(y - 10, windowY(adapter.leftHandle));
        // A further 200 px scrolls paragraph 0 out of view, and its selection closes.
        list.scrollBy(0, 200);
        assertTrue(closed());
    }

    /** The y of the popup window that shows view. */
    static int windowY(View view) {
        // The root of a view shown in a popup carries the popup window's layout params, which hold
        // its y.
        return ((WindowManager.LayoutParams) view.getRootView().getLayoutParams()).y;
    }

    /** The translation popup's top is the bottom of the selection's last line, in that paragraph. */
    void assertPopupUnder(int position) {
        int[] at = new int[2];
        row(position).getLocationInWindow(at);
        // The expected top is the row's window y plus the bottom of its first line.
        assertEquals(at[1] + row(position).getLayout().getLineBottom(0), windowY(popup().binding.getRoot()));
    }
}
