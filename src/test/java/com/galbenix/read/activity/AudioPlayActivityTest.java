/*
 * Robolectric tests of AudioPlayActivity, driven the way the app opens it: open() clicks a real
 * ItemClickListener or PlayAudioClickListener on a throwaway host activity, builds the player
 * screen from the intent that click started, and waits until the transcript adapter, the media URL
 * and a ready player are all in place. Tests then press the screen's buttons, drag its seek bar,
 * and read back the player position, the coloured spans in transcript rows, and the audio_progress
 * table. Every controller is kept in opened, so close() tears it down after each test or before
 * the next open.
 */
package com.galbenix.read.activity;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.galbenix.read.R;
import com.galbenix.read.ReadApplication;
import com.galbenix.read.pojo.Audio;
import com.galbenix.read.pojo.Word;
import com.galbenix.read.repository.ReadRepository;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import api.ApiClient;
import app.database.schema.AudioRepository;
import app.reader.ui.PlayAudioClickListener;
import click.ItemClickListener;
import testing.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lesson player, opened as a lesson row or a word's book icon opens it. */
@RunWith(RobolectricTestRunner.class)
public class AudioPlayActivityTest {
    /**
     * Background colour expected on the sentence being played, as opaque ARGB yellow.
     */
    private static final int YELLOW = 0xFFFFFF00;
    private final List<ActivityController<AudioPlayActivity>> opened = new ArrayList<>();
    /**
     * Filled by the listener added in open() and cleared on every open, so a test sees only the
     * current screen's seeks.
     */
    private final List<Long> seeks = new ArrayList<>(); // the open player's seeks

    // a new user, and a new process: no repository kept from another test
    private static void login() throws IOException {
        TestServer.loginNewUser();
        ReadRepository.instance = null;
        AudioRepository.instance = null;
    }

    @After
    public void close() {
        // Pause, stop and destroy in lifecycle order; the progress row checked in
        // leavingSavesPositionAndReopeningResumesThere is awaited right after this teardown.
        opened.forEach(c -> c.pause().stop().destroy());
        opened.clear();
    }

    private ActivityController<AudioPlayActivity> open(View.OnClickListener opener) {
        // Only one lesson screen is live at a time, so a previous one's player and saved position
        // cannot mix with the new one.
        close();
        seeks.clear();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener under test does the starting; its intent is taken from the host's shadow
        // rather than built here.
        opener.onClick(new View(host));
        // Only create() runs at first, so the seek listener is attached before start and resume
        // can make the opening seek.
        ActivityController<AudioPlayActivity> c = Robolectric.buildActivity(AudioPlayActivity.class, shadowOf(host).getNextStartedActivity()).create();
        opened.add(c);
        AudioPlayActivity a = c.get();
        // A logged-out open finishes during create (see loggedOutOpenGoesToLogin), so the rest of
        // the lifecycle and the wait are skipped.
        if (a.isFinishing()) return c;
        player(a).addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo from, Player.PositionInfo to, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks.add(to.positionMs);
            }
        });
        c.start().postCreate(null).resume().visible();
        // Player states are ordered, so >= STATE_READY accepts both READY and ENDED.
        play(() -> a.paragraphAdapter != null && a.viewModel.playerManager.url != null && player(a).getPlaybackState() >= Player.STATE_READY);
        return c;
    }

    private AudioPlayActivity openRow(String id) throws IOException {
        // Fetches the lesson list as the app's client does, with its arguments as they stand, and
        // picks the row with the given id; get() throws if no row has it.
        List<Audio> rows = ApiClient.create(null).getDataList("c1", 4).execute().body().getData();
        return open(new ItemClickListener(rows.stream().filter(l -> l.getId().equals(id)).findFirst().get(), 0)).get();
    }

    private ActivityController<AudioPlayActivity> openWord(String lesson, int paragraph) {
        // A bare Word carrying only the lesson id and the paragraph index is all
        // PlayAudioClickListener is given here.
        Word word = new Word();
        word.setVideoid(lesson);
        word.setStartPosition(paragraph);
        return open(new PlayAudioClickListener(word, 0));
    }

    /** Runs the main looper with the clock moving on, which the player's own thread waits for. */
    private static void play(BooleanSupplier until) {
        // idle(10) is evaluated first on every check and always returns true, so the clock moves
        // 10 ms before the condition is read.
        TestServer.until(() -> idle(10) && until.getAsBoolean());
    }

    private static boolean idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return true;
    }

    private static Player player(AudioPlayActivity a) {
        return a.viewModel.playerManager.player;
    }

    private static int icon(ImageView view) {
        // Gives the resource id the drawable was created from, so icon changes compare against
        // R.drawable constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static View row(AudioPlayActivity a, int position) {
        View root = a.getWindow().getDecorView();
        // The decor view is measured and laid out at 1080 by 8000 px so the RecyclerView binds its
        // rows; without a layout findViewHolderForAdapterPosition finds no holder.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        return a.paragraphRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> spans(AudioPlayActivity a, int position, int color) {
        // Returns each span of the given background colour in the row's paragraph text as
        // "start-end" character offsets, for example "5-12".
        Spanned text = (Spanned) ((TextView) row(a, position).findViewById(R.id.paragraph_view)).getText();
        return Arrays.stream(text.getSpans(0, text.length(), BackgroundColorSpan.class)).filter(s -> s.getBackgroundColor() == color)
                .map(s -> text.getSpanStart(s) + "-" + text.getSpanEnd(s)).collect(Collectors.toList());
    }

    private static SupportSQLiteDatabase db() {
        return ReadApplication.database.getOpenHelper().getWritableDatabase();
    }

    private static Integer saved(String lesson) {
        // Reads the stored position for a lesson straight from the table; null means no row has
        // been written yet.
        try (Cursor c = db().query("SELECT progress FROM audio_progress WHERE videoId = ?", new Object[]{lesson})) {
            return c.moveToFirst() ? c.getInt(0) : null;
        }
    }

    private static void drag(SeekBar bar, int perMille) {
        // Replays a touch drag in the order a real one produces: start tracking, move to the
        // per-mille value, stop tracking.
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(perMille);
        listener.onStopTrackingTouch(bar);
    }

    @Test
    public void loggedOutOpenGoesToLogin() throws IOException {
        // The server is started but no user is logged in.
        TestServer.get();
        AudioPlayActivity a = openRow("a101");
        // Instead of loading the lesson, the screen sends the user to LoginActivity and finishes
        // itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void rowOpensLessonWithTranscriptSavedWordsAndMedia() throws IOException {
        login();
        // A saved word and a saved phrase are inserted before opening and deleted right after, so
        // no other test sees them.
        db().execSQL("INSERT INTO word (content, type) VALUES (?, 0), (?, 1)", new Object[]{"morning", "anna"});
        AudioPlayActivity a = openRow("a101");
        db().delete("word", "content IN (?, ?)", new Object[]{"morning", "anna"});
        assertEquals(4, a.paragraphAdapter.getItemCount()); // 3 paragraphs and the footer
        assertEquals("Good morning, Anna. Good morning, Tom. How are you today?", ((TextView) row(a, 0).findViewById(R.id.paragraph_view)).getText().toString());
        // a saved word (type 0) is marked wherever it stands; a phrase (type 1) is not
        assertEquals(Arrays.asList("5-12", "25-32"), spans(a, 0, a.getColor(R.color.known_word_background)));
        // The media URL is the stub server's base URL followed by media/a101.wav.
        assertEquals(TestServer.get().baseUrl() + "media/a101.wav", a.viewModel.playerManager.url);
    }

    @Test
    public void playPauseAndTickerHighlightTheSentence() throws IOException {
        login();
        AudioPlayActivity a = openWord("a101", 1).get();
        // Opened at paragraph 1, that paragraph's first sentence (characters 0-22) is highlighted
        // before anything plays.
        assertEquals(Arrays.asList("0-22"), spans(a, 1, YELLOW));
        ImageView play = a.binding.playButton;
        play.performClick();
        assertEquals(R.drawable.ic_pause, icon(play));
        play.performClick();
        assertEquals(R.drawable.ic_play, icon(play));
        // The second click pauses: the icon goes back to play and the player no longer wants to
        // play.
        assertFalse(player(a).getPlayWhenReady());

        play.performClick(); // the lesson plays to its end (24 s), the ticker publishing its position
        // progress holds milliseconds, and 24000 is the lesson's end.
        play(() -> Integer.valueOf(24000).equals(a.viewModel.progress.getValue()));
        // At the end the seek bar, on its 0 to 1000 scale, is full.
        assertEquals(1000, a.binding.playbackProgressBar.getProgress());
        // By the end the highlight has left paragraph 1 and sits on paragraph 2's last sentence.
        assertEquals(Arrays.asList(), spans(a, 1, YELLOW));
        assertEquals(Arrays.asList("11-42"), spans(a, 2, YELLOW)); // after "Very well. "
        assertEquals(R.drawable.ic_play, icon(play));
        seeks.clear();
        play.performClick(); // after the end: from the start again
        // The restart is detected as a seek to 0 rather than by reading the position, which moves
        // on once playback resumes.
        play(() -> seeks.contains(0L));
    }

    @Test
    public void sentenceSkipsAndSeekBarMoveThePlayer() throws IOException {
        login();
        AudioPlayActivity a = openWord("a101", 1).get();
        // A full second passes first, so the first fast-forward is clear of the 500 ms window.
        idle(1000);
        a.binding.fastForwardButton.performClick();
        a.binding.fastForwardButton.performClick(); // within 500 ms: ignored
        idle(0);
        // From paragraph 1's first sentence one accepted skip lands on its second sentence at
        // 13500 ms; the ignored click leaves it there.
        assertEquals(13500, player(a).getCurrentPosition());
        assertEquals(1, a.paragraphAdapter.highlightSentence);
        // 600 ms is past the 500 ms window, so the next click counts.
        idle(600);
        a.binding.fastForwardButton.performClick(); // after a paragraph's last sentence: the next paragraph
        idle(0);
        // 16000 ms is where paragraph 2's first sentence starts.
        assertEquals(16000, player(a).getCurrentPosition());
        a.binding.rewindButton.performClick(); // before a paragraph's first: the previous one's last
        idle(0);
        // Rewinding from paragraph 2's first sentence returns to 13500 ms, paragraph 1's second
        // and last sentence.
        assertEquals(13500, player(a).getCurrentPosition());
        assertEquals(1, a.paragraphAdapter.highlightParagraph);

        // 250 of 1000 is a quarter of the 24 s lesson: 24000 × 250 / 1000 = 6000 ms.
        drag(a.binding.playbackProgressBar, 250);
        assertEquals(6000, player(a).getCurrentPosition());
        // Releasing the seek bar also starts playback and switches to the pause icon.
        assertTrue(player(a).getPlayWhenReady());
        assertEquals(R.drawable.ic_pause, icon(a.binding.playButton));
    }

    @Test
    public void seekPastTheLastSentence() throws IOException {
        login();
        AudioPlayActivity a = openWord("a101", 2).get();
        // 900 of 1000 is 21600 ms, past 18500 ms where the last sentence starts; playback then
        // runs on to 24000.
        drag(a.binding.playbackProgressBar, 900);
        play(() -> Integer.valueOf(24000).equals(a.viewModel.progress.getValue()));
        assertEquals(1, a.paragraphAdapter.highlightSentence);
        // Waiting a second keeps the next skip clear of the 500 ms window.
        idle(1000);
        seeks.clear();
        a.binding.fastForwardButton.performClick(); // on the very last sentence: it starts again
        // The only seek is back to 18500 ms, the start of that last sentence.
        assertEquals(Arrays.asList(18500L), seeks);
    }

    @Test
    public void controlsLoopFullscreenAndBack() throws IOException {
        login();
        ActivityController<AudioPlayActivity> c = openWord("a102", 0);
        AudioPlayActivity a = c.get();
        ImageView full = a.binding.fullscreenButton;
        // The controls get 3000 ms to reach their hidden state before the tap that must show them.
        idle(3000);
        a.binding.playerView.performClick();
        assertEquals(View.VISIBLE, full.getVisibility());
        idle(3000); // they hide by themselves
        assertEquals(View.GONE, a.binding.imageBackView.getVisibility());
        a.binding.playerView.performClick();
        // 600 ms separates the two taps; the second hides the controls again.
        idle(600);
        a.binding.playerView.performClick();
        assertEquals(View.GONE, full.getVisibility());

        a.binding.loopButton.performClick();
        // The loop button toggles between repeating the one item and no repeat, with its icon
        // following.
        assertEquals(Player.REPEAT_MODE_ONE, player(a).getRepeatMode());
        assertEquals(R.drawable.ic_loop_on, icon(a.binding.loopButton));
        a.binding.loopButton.performClick();
        assertEquals(Player.REPEAT_MODE_OFF, player(a).getRepeatMode());

        full.performClick();
        // 0 and 1 are the values of ActivityInfo's landscape and portrait orientation constants.
        assertEquals(0, a.getRequestedOrientation()); // landscape, a change the activity handles itself
        RuntimeEnvironment.setQualifiers("+land");
        // The same instance must come back from the configuration change, and in landscape the
        // transcript list is gone.
        assertSame(a, c.configurationChange().get());
        assertEquals(View.GONE, a.paragraphRecyclerView.getVisibility());
        full.performClick();
        assertEquals(1, a.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        c.configurationChange();
        assertEquals(View.VISIBLE, a.paragraphRecyclerView.getVisibility());

        a.binding.imageBackView.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void turningToLandscapeBeforeTheLessonsDetailsCome() throws IOException {
        // The stub server object is kept for its monitor, held below while the lesson details are
        // asked for.
        Object server = TestServer.get();
        login();
        Word word = new Word();
        word.setVideoid("a102");
        word.setStartPosition(0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new PlayAudioClickListener(word, 0).onClick(new View(host));
        ActivityController<AudioPlayActivity> c;
        synchronized (server) { // the details are asked for, and not answered yet
            c = Robolectric.buildActivity(AudioPlayActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            opened.add(c);
            RuntimeEnvironment.setQualifiers("+land");
            // The turn to landscape comes while the details are still pending, so the screen must
            // apply it once they arrive.
            c.configurationChange();
        }
        AudioPlayActivity a = c.get();
        play(() -> a.paragraphAdapter != null && player(a).getPlaybackState() >= Player.STATE_READY);
        // After the details arrive, landscape still hides the transcript.
        assertEquals(View.GONE, a.paragraphRecyclerView.getVisibility());
        RuntimeEnvironment.setQualifiers("+port");
        c.configurationChange();
        assertEquals(View.VISIBLE, a.paragraphRecyclerView.getVisibility());
    }

    @Test
    public void aRecreatedLessonScreenStillFollowsPlayback() throws IOException {
        login();
        ActivityController<AudioPlayActivity> c = openWord("a101", 0);
        c.recreate(); // a change the screen does not handle itself, such as dark mode
        AudioPlayActivity a = c.get();
        // The recreated screen has a new adapter and binding, so readiness is awaited again before
        // pressing play.
        play(() -> a.paragraphAdapter != null && player(a).getPlaybackState() >= Player.STATE_READY);
        a.binding.playButton.performClick();
        // A positive progress value shows the recreated screen receives playback positions.
        play(() -> a.viewModel.progress.getValue() != null && (Integer) a.viewModel.progress.getValue() > 0);
    }

    @Test
    public void leavingSavesPositionAndReopeningResumesThere() throws IOException {
        login();
        // Any saved position is removed, so the first open starts from the word's paragraph and
        // not from a leftover.
        db().delete("audio_progress", "videoId = ?", new Object[]{"a102"});
        // from a word: the lesson's details are fetched, and it waits at the word's paragraph
        AudioPlayActivity word = openWord("a102", 1).get();
        assertEquals("At the Cafe", word.audio.getVideoSimpleTitle());
        assertFalse(player(word).getPlayWhenReady());
        // 8000 ms is where paragraph 1 of a102 starts.
        assertEquals(8000, player(word).getCurrentPosition());
        close();
        // Closing stores the position in the background, so the test waits for the row to appear.
        TestServer.until(() -> Integer.valueOf(8000).equals(saved("a102")));
        assertEquals(18500, player(openWord("a102", 2).get()).getCurrentPosition()); // not the saved one
        close();
        TestServer.until(() -> Integer.valueOf(18500).equals(saved("a102")));
        // Opened from its lesson row, the lesson resumes at the saved 18500 ms, seen as a seek to
        // that position.
        openRow("a102");
        play(() -> seeks.contains(18500L));
    }

    @Test
    public void finishedFlagSetAndReadBack() throws IOException {
        login();
        AudioPlayActivity a = openRow("a103");
        // Row 3 is the footer after the three paragraphs and holds the finished switch.
        CompoundButton flag = row(a, 3).findViewById(R.id.readSwitch);
        assertEquals("已学完", flag.getText().toString());
        // The click marks the lesson finished both in lessonFinished and on the server, which the
        // API check below confirms.
        flag.performClick();
        TestServer.until(() -> a.lessonFinished);
        assertTrue(ApiClient.create(null).getFinishStatus("a103").execute().body().getData());

        ReadRepository.instance = null; // the app started anew
        // Reopens with the same Audio object the first screen used.
        AudioPlayActivity again = open(new ItemClickListener(a.audio, 0)).get();
        CompoundButton reread = row(again, 3).findViewById(R.id.readSwitch);
        TestServer.until(reread::isChecked); // the server's flag may come after the transcript
        reread.performClick();
        TestServer.until(() -> !again.lessonFinished);
        assertFalse(ApiClient.create(null).getFinishStatus("a103").execute().body().getData());
    }

    @Test
    public void mediaLoadFetchesTheLessonList() throws IOException {
        login();
        openWord("a101", 0);
        TestServer.settle();
        assertNull(AudioRepository.instance.dataList.getValue()); // not from a word
        openRow("a101");
        // Opening from a row fills the lesson list, which holds three lessons from the stub
        // server.
        TestServer.until(() -> AudioRepository.instance.dataList.getValue() != null);
        assertEquals(3, AudioRepository.instance.dataList.getValue().size());
    }
}
