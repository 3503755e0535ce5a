/*
 * Builds the transcript list for a page when the saved-word query first delivers. It adds the
 * words to the shared set, then creates a ParagraphAdapter with the page, a per-paragraph word
 * index and the current finished flag, installs it and stops observing. When the screen was opened
 * for a word, it also scrolls to that word and may seek the player. AudioPlayObserver creates it
 * with an empty set and the LiveData it observes.
 */
package app.ui.handlers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galbenix.read.activity.AudioPlayActivity;
import com.galbenix.read.pojo.Page;
import com.galbenix.read.pojo.Paragraph;
import com.galbenix.read.pojo.Word;

import app.audioplay.AudioPlayViewModel;
import app.reader.selection.SelectionScrollListener;
import app.reader.ui.ParagraphAdapter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ParagraphLoadObserver implements Observer {
    public final AudioPlayActivity activity;
    public final LiveData liveData;
    public final Page page;
    public final HashSet words;

    public ParagraphLoadObserver(AudioPlayActivity activity, HashSet words, Page page, LiveData liveData) {
        this.activity = activity;
        this.words = words;
        this.page = page;
        this.liveData = liveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List<String> list = (List) obj;
        AudioPlayActivity audioPlayActivity = this.activity;
        // Words are added to the set, not put in place of it; the same set becomes the adapter's
        // highlightWords below.
        list.forEach(new WordCollector(this.words));
        audioPlayActivity.paragraphRecyclerView.setLayoutManager(new LinearLayoutManager(audioPlayActivity));
        AudioPlayViewModel audioPlayViewModel = audioPlayActivity.viewModel;
        ParagraphAdapter paragraphAdapter = new ParagraphAdapter();
        paragraphAdapter.wordCache = new HashMap();
        // \b\w+\b matches runs of letters, digits and underscores; for "It's a test_1" the cache
        // gets {it, s, a, test_1} under that paragraph's index.
        paragraphAdapter.wordPattern = Pattern.compile("\\b\\w+\\b");
        Page page = this.page;
        paragraphAdapter.page = page;
        paragraphAdapter.recyclerView = audioPlayActivity.paragraphRecyclerView;
        // The flag is copied when the adapter is built; later changes reach the adapter through
        // AudioPlayObserver action 2.
        paragraphAdapter.autoScroll = audioPlayActivity.lessonFinished;
        paragraphAdapter.viewModel = audioPlayViewModel;
        List<Paragraph> paragraphList = page.getParagraphList();
        for (int index = 0; index < paragraphList.size(); index++) {
            HashSet paragraphWords = new HashSet();
            Matcher matcher = paragraphAdapter.wordPattern.matcher(paragraphList.get(index).getParagraphText());
            while (matcher.find()) {
                paragraphWords.add(matcher.group().toLowerCase());
            }
            paragraphAdapter.wordCache.put(index, paragraphWords);
        }
        audioPlayActivity.paragraphAdapter = paragraphAdapter;
        audioPlayActivity.paragraphRecyclerView.setAdapter(paragraphAdapter);
        audioPlayActivity.paragraphAdapter.highlightWords = this.words;
        audioPlayActivity.paragraphRecyclerView.addOnScrollListener(new SelectionScrollListener(audioPlayActivity));
        Word word = (Word) audioPlayActivity.getIntent().getSerializableExtra("word");
        if (word != null) {
            audioPlayActivity.paragraphAdapter.scrollToParagraph(word.getStartPosition());
            // The player starts at that paragraph too, here if its media is already loaded, else
            // when AudioPlayObserver loads it.
            if (audioPlayViewModel.playerManager.url != null) {
                audioPlayActivity.seekToWord();
            }
        }
        // removeObservers drops every observer this activity registered on that LiveData, not only
        // this one.
        this.liveData.removeObservers(audioPlayActivity);
    }
}
