/*
 * Robolectric tests of the book tab's to-learn and learned lists, whose lessons span all
 * categories. The tab is reached by selecting its bottom-navigation item and waiting until its
 * current list has loaded. Each test starts from a newly logged-in user, and finish flags or
 * favourites are set on the server through ApiClient. The row, ids and server helpers come from
 * AudioFragmentTest.
 */
package app.ui;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.MainActivity;
import com.galbenix.read.R;
import com.galbenix.read.repository.ReadRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import api.ApiClient;
import testing.TestServer;

import static app.ui.AudioFragmentTest.ids;
import static app.ui.AudioFragmentTest.row;
import static app.ui.AudioFragmentTest.serverFavorites;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BookFragmentTest {

    /**
     * Gives each test a new user and an empty repository, so no earlier finish flags or favourites
     * remain.
     */
    @Before
    public void fresh() throws IOException {
        TestServer.loginNewUser();
        ReadRepository.instance = null; // a new process: no lists cached from another test
    }

    /** The book tab from the app's start, once its first list has come. */
    static BookFragment bookTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.navId.setSelectedItemId(R.id.bookRecord);
        BookFragment book = (BookFragment) main.fragments.get(R.id.bookRecord);
        // The current list and its binding may not exist yet when polling starts; the null-safe
        // shown below covers that.
        TestServer.until(() -> book.isVisible() && shown(book.currentList));
        return book;
    }

    static boolean shown(ListFragment list) {
        return list != null && list.binding != null && AudioFragmentTest.shown(list.binding.audioRecyclerList, list.binding.emptyStateLayout);
    }

    /**
     * By default the to-learn tab is selected, with grade 4 and category "all", so all five
     * lessons of every category are listed. Each row is a CardView.
     */
    @Test
    public void bookTabShowsTheToLearnListByTheServersKey() {
        BookFragment book = bookTab();
        assertTrue(book.binding.bookToLearn.isSelected());
        assertEquals(4, book.currentList.grade);
        assertEquals("all", book.currentList.category);
        RecyclerView list = book.currentList.binding.audioRecyclerList;
        assertEquals(List.of("a101", "a102", "a103", "a201", "a202"), ids(list));
        assertTrue(row(list, 0) instanceof CardView);
        assertEquals("1:Good Morning", AudioFragmentTest.text(row(list, 0), R.id.audio_desc));
    }

    @Test
    public void tabsSwitchBetweenToLearnAndLearned() throws IOException {
        // With a202 finished, to-learn drops to four lessons and learned holds a202 only.
        ApiClient.create(null).setFinishStatus("a202", true).execute();
        BookFragment book = bookTab();
        ListFragment toLearn = book.currentList;
        assertEquals(4, ids(toLearn.binding.audioRecyclerList).size());

        book.binding.bookLearned.performClick();
        // Learned is shown in a new fragment, so the wait is for currentList to change and then
        // load.
        TestServer.until(() -> book.currentList != toLearn && shown(book.currentList));
        assertEquals(2, book.currentList.grade);
        assertEquals(List.of("a202"), ids(book.currentList.binding.audioRecyclerList));
        // The to-learn fragment is hidden, not removed. Switching back below returns to the very
        // same instance.
        assertTrue(toLearn.isHidden());
        assertTrue(book.binding.bookLearned.isSelected());
        assertFalse(book.binding.bookToLearn.isSelected());

        book.binding.bookToLearn.performClick();
        TestServer.until(() -> book.currentList == toLearn && toLearn.isVisible());
    }

    /**
     * A new user has finished nothing, so the learned list is empty.
     */
    @Test
    public void anEmptyLearnedListShowsTheEmptyState() {
        BookFragment book = bookTab();
        book.binding.bookLearned.performClick();
        TestServer.until(() -> book.currentList.grade == 2 && shown(book.currentList));
        assertEquals(View.VISIBLE, book.currentList.binding.emptyStateLayout.getVisibility());
        assertEquals(View.GONE, book.currentList.binding.audioRecyclerList.getVisibility());
    }

    @Test
    public void aRowOpensItsLessonAndTogglesItsFavourite() {
        // Row 1 of the to-learn list is a102. The same row view is then used for its favourite
        // toggle.
        View row = row(bookTab().currentList.binding.audioRecyclerList, 1);
        AudioFragmentTest.assertOpens(row, "a102");
        row.findViewById(R.id.favoriteButton).performClick();
        assertEquals(R.drawable.ic_favorite_on, AudioFragmentTest.icon(row, R.id.favoriteButton));
        TestServer.until(() -> serverFavorites().equals(List.of("a102")));
    }
}
