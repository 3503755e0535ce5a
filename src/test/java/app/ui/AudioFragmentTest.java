/*
 * Robolectric tests of the audio tab: the "all" sub-tab's categories with their lessons, the
 * favourites sub-tab, the category screen's to-learn and learned lists, favourite toggles and
 * opening the player. Each test starts from a newly logged-in user and an empty ReadRepository.
 * Server state is set up directly through ApiClient (favourites, finish flags) before the UI is
 * built, so the UI must load it from the server. Results are checked both on screen and again on
 * the server through serverFavorites. The static helpers are shared with BookFragmentTest.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.MainActivity;
import com.galbenix.read.R;
import com.galbenix.read.activity.AudioAllListActivity;
import com.galbenix.read.activity.AudioPlayActivity;
import com.galbenix.read.pojo.Audio;
import com.galbenix.read.pojo.FavoriteReqVo;
import com.galbenix.read.repository.ReadRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;
import java.util.stream.Collectors;

import api.ApiClient;
import app.audio.FavourAudioFragment;
import app.reader.ui.FavoriteAudioAdapter;
import testing.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioFragmentTest {

    /**
     * Runs before each test so that favourites and finish flags set by one test never reach the
     * next, which the empty-favourites test depends on.
     */
    @Before
    public void fresh() throws IOException {
        TestServer.loginNewUser();
        ReadRepository.instance = null; // a new process: no lists cached from another test
    }

    /**
     * RecyclerView only creates holders for positions it has laid out, so the whole window is
     * measured and laid out at a fixed 1080 by 4000 pixels first. A position that does not fit in
     * that height has no holder, and the call then fails with a NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int icon(View row, int id) {
        // Gives the drawable resource id the ImageView's drawable was created from, as recorded by
        // Robolectric, so it can be compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static Intent started() {
        // Takes the next recorded started-activity intent off the application's queue, so each
        // call returns a later start; callers fail on null if nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicking must start AudioPlayActivity with the clicked lesson passed as a Serializable Audio
     * under "data".
     */
    static void assertOpens(View row, String audioId) {
        row.performClick();
        Intent intent = started();
        assertEquals(AudioPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(audioId, ((Audio) intent.getSerializableExtra("data")).getId());
    }

    static void favorite(String id) throws IOException {
        FavoriteReqVo vo = new FavoriteReqVo();
        vo.setObjectId(id);
        // Type 1 adds a favourite. The call goes straight to the server, bypassing the UI and the
        // repository, and its response body is ignored.
        vo.setType(1);
        ApiClient.create(null).favorite(vo).execute();
    }

    /**
     * Reads the server's favourites synchronously. The IOException is rethrown unchecked so the
     * method can be used inside the lambda conditions passed to TestServer.until.
     */
    static List<String> serverFavorites() {
        try {
            return ApiClient.create(null).getFavoriteAudioList().execute().body().getData().stream().map(Audio::getId).collect(Collectors.toList());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static List<String> ids(RecyclerView list) {
        // Reads the adapter's audios field directly. Its elements are cast one by one to Audio.
        return ((List<?>) ((FavoriteAudioAdapter) list.getAdapter()).audios).stream().map(a -> ((Audio) a).getId()).collect(Collectors.toList());
    }

    /**
     * True once the first load has finished, whether it brought rows or nothing: an empty category
     * has 0 items but a visible empty layout.
     */
    static boolean shown(RecyclerView list, View empty) {
        return list.getAdapter().getItemCount() > 0 || empty.getVisibility() == View.VISIBLE;
    }

    static AudioFragment audioTab() {
        // Builds a new MainActivity on each call; its tab fragments are looked up by
        // bottom-navigation item id.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (AudioFragment) main.fragments.get(R.id.audio);
    }

    /** The app's start: the audio tab is shown first, on its "all" sub-tab. */
    static RecyclerView categories() {
        AudioFragment audio = audioTab();
        // The adapter is set only once the category list has arrived, so waiting for it means the
        // rows exist.
        TestServer.until(() -> audio.allAudioFragment.recyclerView.getAdapter() != null);
        return audio.allAudioFragment.recyclerView;
    }

    static FavourAudioFragment favourites() {
        AudioFragment audio = audioTab();
        audio.binding.favourAudio.performClick();
        // The favourites fragment and its binding appear only after the sub-tab is clicked, so
        // both are null-checked before its list is read.
        TestServer.until(() -> audio.favourAudioFragment != null && audio.favourAudioFragment.binding != null
                && shown(audio.favourAudioFragment.binding.audioRecyclerFavoriteList, audio.favourAudioFragment.binding.emptyStateLayout));
        return audio.favourAudioFragment;
    }

    /** "view all" on a category row, then the screen it starts, once its first list has come. */
    static AudioAllListActivity categoryScreen(int row) {
        row(categories(), row).findViewById(R.id.view_all).performClick();
        Intent intent = started();
        assertEquals(AudioAllListActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric records a started activity without launching it, so the screen is built here
        // from the intent the click produced.
        AudioAllListActivity screen = Robolectric.buildActivity(AudioAllListActivity.class, intent).setup().get();
        TestServer.until(() -> shown(screen.currentFragment.binding.audioRecyclerList, screen.currentFragment.binding.emptyStateLayout));
        return screen;
    }

    static RecyclerView categoryList(int row) {
        return categoryScreen(row).currentFragment.binding.audioRecyclerList;
    }

    /**
     * A new user sees all three categories. The first lesson of the first category is free and has
     * no cover of its own, so it shows the placeholder.
     */
    @Test
    public void allTabListsCategoriesWithTheirLessons() {
        RecyclerView list = categories();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getRootView().findViewById(R.id.hcategoryTitle).getVisibility());
        View category = row(list, 0);
        assertEquals("日常口语", text(category, R.id.category_title));
        View lesson = row(category.findViewById(R.id.recyclerViewBooks), 0);
        assertEquals("1:Good Morning", text(lesson, R.id.audio_desc));
        assertEquals("00:24", text(lesson, R.id.audio_duration));
        assertEquals("Free", text(lesson, R.id.member_only));
        assertEquals(R.drawable.ic_cover_placeholder, icon(lesson, R.id.audio_cover));
    }

    /**
     * a102 is favourited on the server first, so it is the only card. Unfavouriting it must empty
     * both the screen and the server's list.
     */
    @Test
    public void favouriteTabShowsFavouritesAndUnfavouritingRemovesTheCard() throws IOException {
        favorite("a102");
        FavourAudioFragment favourites = favourites();
        View card = row(favourites.binding.audioRecyclerFavoriteList, 0);
        assertEquals("2:At the Cafe", text(card, R.id.audio_desc));
        card.findViewById(R.id.favoriteButton).performClick();
        TestServer.until(() -> favourites.binding.emptyStateLayout.getVisibility() == View.VISIBLE);
        // The server update happens after the click returns, so it is polled rather than checked
        // once.
        TestServer.until(() -> serverFavorites().isEmpty());
    }

    @Test
    public void emptyFavouritesShowTheEmptyState() {
        FavourAudioFragment favourites = favourites();
        assertEquals(View.VISIBLE, favourites.binding.emptyStateLayout.getVisibility());
        assertEquals(View.GONE, favourites.binding.audioRecyclerFavoriteList.getVisibility());
    }

    @Test
    public void viewAllOpensTheCategorysToLearnAndLearnedLists() throws IOException {
        // With a101 marked finished, the category's to-learn list (status 4) is a102 and a103, and
        // the learned list (status 2) is a101 alone.
        ApiClient.create(null).setFinishStatus("a101", true).execute();
        AudioAllListActivity screen = categoryScreen(0);
        assertEquals("c1", screen.audioCategory.getId());
        RecyclerView toLearn = screen.currentFragment.binding.audioRecyclerList;
        assertEquals(List.of("a102", "a103"), ids(toLearn));
        // The second to-learn row is a103, which is member-only.
        assertEquals("会员专享", text(row(toLearn, 1), R.id.member_only));

        screen.binding.tabLearned.performClick();
        TestServer.until(() -> screen.currentFragment.grade == 2 && screen.currentFragment.binding != null
                && screen.currentFragment.binding.audioRecyclerList.getAdapter().getItemCount() == 1);
        assertEquals(List.of("a101"), ids(screen.currentFragment.binding.audioRecyclerList));
        // Switching tabs replaces the list fragment rather than adding one, so the fragment
        // manager holds just the current one.
        assertEquals(List.of(screen.currentFragment), screen.getSupportFragmentManager().getFragments());
    }

    @Test
    public void aRecreatedCategoryScreenKeepsItsList() {
        row(categories(), 0).findViewById(R.id.view_all).performClick();
        ActivityController<AudioAllListActivity> screen = Robolectric.buildActivity(AudioAllListActivity.class, started()).setup();
        // After recreation the manager must hold one list fragment, not the restored one plus a
        // new one.
        screen.recreate(); // a configuration change: the fragment manager re-creates the list
        assertEquals(List.of(screen.get().currentFragment), screen.get().getSupportFragmentManager().getFragments());
        ListFragment list = screen.get().currentFragment;
        // The recreated list keeps grade 4 (to learn). Nothing is finished in this test, so all
        // three lessons of the first category are shown.
        assertEquals(4, list.grade);
        TestServer.until(() -> shown(list.binding.audioRecyclerList, list.binding.emptyStateLayout));
        assertEquals(List.of("a101", "a102", "a103"), ids(list.binding.audioRecyclerList));
    }

    @Test
    public void anEmptyCategoryShowsTheEmptyState() {
        // The third category has no lessons.
        RecyclerView list = categoryList(2);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void favouriteToggleOnAListRowTellsTheServerAndReloadsFavourites() {
        View row = row(categoryList(0), 0);
        row.findViewById(R.id.favoriteButton).performClick();
        // The icon changes as soon as the button is clicked, before the server answers.
        assertEquals(R.drawable.ic_favorite_on, icon(row, R.id.favoriteButton));
        ReadRepository repo = ReadRepository.getInstance(null);
        // The repository's favourites list is reloaded after the toggle. It must then hold exactly
        // the one lesson, matching the server.
        TestServer.until(() -> repo.favoriteAudioList.getValue() != null);
        assertEquals(1, ((List<?>) repo.favoriteAudioList.getValue()).size());
        assertEquals(List.of("a101"), serverFavorites());
    }

    @Test
    public void aFavouriteToggledOffAndOnAgain() throws IOException {
        // a101 starts as a favourite, so its row shows the "on" icon. Each click flips the icon at
        // once, and the server's list follows: first empty, then a101 again.
        favorite("a101");
        View row = row(categoryList(0), 0);
        assertEquals(R.drawable.ic_favorite_on, icon(row, R.id.favoriteButton));
        row.findViewById(R.id.favoriteButton).performClick();
        assertEquals(R.drawable.ic_favorite_off, icon(row, R.id.favoriteButton));
        TestServer.until(() -> serverFavorites().isEmpty());
        row.findViewById(R.id.favoriteButton).performClick();
        assertEquals(R.drawable.ic_favorite_on, icon(row, R.id.favoriteButton));
        TestServer.until(() -> serverFavorites().equals(List.of("a101")));
    }

    @Test
    public void tappingALessonAnywhereOpensThePlayerWithIt() throws IOException {
        // One lesson is opened from each of three places: the second category's row (a201), the
        // third row of the first category's list (a103), and a favourite card (a202, favourited
        // first).
        assertOpens(row(row(categories(), 1).findViewById(R.id.recyclerViewBooks), 0), "a201"); // in a category row
        assertOpens(row(categoryList(0), 2), "a103"); // in a category's list
        favorite("a202");
        assertOpens(row(favourites().binding.audioRecyclerFavoriteList, 0), "a202"); // a favourite card
    }
}
