/*
 * Dispatches LiveData updates by mode to the list screens. Modes 0 and 1 put a fresh adapter
 * holding the list on the RecyclerView passed as extra and switch between the list and the empty
 * state. Mode 2 updates a favorite audio adapter in place, and mode 3 fills the audio categories.
 * Mode 4 forwards to another observer only when a write is pending, and any other mode turns a
 * dictionary entry into a Word for a consumer. The types that target and extra must have depend on
 * mode, and a wrong pairing fails with a ClassCastException.
 */
package app.ui.handlers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.reader.selection.WordConsumer;
import app.reader.selection.WrittenLiveData;
import app.reader.ui.AudioCategoryAdapter;
import app.reader.ui.AudioDiffCallback;
import app.reader.ui.ContentAdapter;
import app.reader.ui.FavoriteAudioAdapter;
import app.reader.ui.WordAdapter;
import app.ui.ListFragment;
import com.galbenix.read.R;
import com.galbenix.read.activity.PhraseListActivity;
import com.galbenix.read.activity.WordListActivity;
import com.galbenix.read.pojo.Stardict;
import com.galbenix.read.pojo.Word;
import app.audio.AllAudioFragment;

import java.util.List;

public final class ObserverAdapter implements Observer {
    public final int mode;
    public final Object target;
    public final Object extra;
    
    public ObserverAdapter(Object target, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }
    
    @Override
    public final void onChanged(Object data) {
        switch (mode) {
            case 0:
                var words = (List) data;
                var activity = (PhraseListActivity) target;
                var adapter = new ContentAdapter(1);
                adapter.source = activity;
                adapter.words = words;
                ((RecyclerView) extra).setAdapter(adapter);
                
                // A null or empty list hides the list and shows the empty state layout; the
                // adapter is still set with that list.
                if (words == null || words.isEmpty()) {
                    activity.binding.phraseRecyclerView.setVisibility(View.GONE);
                    activity.binding.emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.phraseRecyclerView.setVisibility(View.VISIBLE);
                    activity.binding.emptyStateLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                words = (List) data;
                var wordListActivity = (WordListActivity) target;
                var wordAdapter = new WordAdapter();
                wordAdapter.context = wordListActivity;
                wordAdapter.words = words;
                ((RecyclerView) extra).setAdapter(wordAdapter);
                
                if (words == null || words.isEmpty()) {
                    wordListActivity.binding.wordRecyclerView.setVisibility(View.GONE);
                    wordListActivity.binding.emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    wordListActivity.binding.wordRecyclerView.setVisibility(View.VISIBLE);
                    wordListActivity.binding.emptyStateLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                List newAudios = (List) data;
                var listFragment = (ListFragment) target;
                var audioAdapter = (FavoriteAudioAdapter) extra;
                var audios = audioAdapter.audios;
                // The diff must be computed while audios still holds the old items, because audios
                // is the adapter's own list and is overwritten next. The updates are dispatched
                // only after the list holds the new items, so the adapter's count matches the
                // changes it is told about.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new AudioDiffCallback(audios, newAudios));
                audios.clear();
                audios.addAll(newAudios);
                diffResult.dispatchUpdatesTo(audioAdapter);
                
                if (newAudios == null || newAudios.isEmpty()) {
                    listFragment.binding.audioRecyclerList.setVisibility(View.GONE);
                    listFragment.binding.emptyStateLayout.setVisibility(View.VISIBLE);
                } else {
                    listFragment.binding.audioRecyclerList.setVisibility(View.VISIBLE);
                    listFragment.binding.emptyStateLayout.setVisibility(View.GONE);
                }
                break;
            case 3:
                var categories = (List) data;
                var allAudioFragment = (AllAudioFragment) target;
                var root = (View) extra;
                var categoryTitle = root.findViewById(R.id.hcategoryTitle);
                // The section title shows only for a non-empty list, while the adapter gets the
                // list either way.
                if (categories != null && categories.size() != 0) {
                    categoryTitle.setVisibility(View.VISIBLE);
                } else {
                    categoryTitle.setVisibility(View.GONE);
                }
                var categoryAdapter = new AudioCategoryAdapter();
                categoryAdapter.items = categories;
                allAudioFragment.recyclerView.setAdapter(categoryAdapter);
                break;
            case 4:
                var liveData = (WrittenLiveData) target;
                // compareAndSet forwards a value only when the written flag was true and clears
                // the flag in the same atomic step, so each write reaches extra once. A repeat
                // delivery with no new write, such as LiveData re-sending its latest value to an
                // observer that becomes active again, is dropped.
                if (liveData.written.compareAndSet(true, false))
                    ((Observer) extra).onChanged(data);
                break;
            default:
                var stardict = (Stardict) data;
                var word = new Word(stardict, ((String) target).trim());
                ((WordConsumer) extra).accept(word);
        }
    }
}
