package app.ui.handlers;

import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.galbenix.read.R;
import com.galbenix.read.ReadApplication;
import com.galbenix.read.activity.AudioPlayActivity;
import com.galbenix.read.pojo.Audio;
import com.galbenix.read.pojo.Page;
import com.galbenix.read.pojo.Paragraph;

import api.ApiService;
import app.audioplay.AudioPlayViewModel;
import app.audioplay.ProgressTask;
import app.database.schema.AudioRepository;
import app.database.schema.WordDao;
import app.database.schema.WordQueryTask;
import com.galbenix.read.repository.MultiListener;
import app.reader.ui.ParagraphAdapter;
import app.reader.ui.WordSelectionCallback;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;

/**
 * Shared observer for several LiveData sources of the play screen. The value of action decides the
 * cast, so each instance must be registered on a source of the matching type.
 */
public final class AudioPlayObserver implements Observer {
    public final AudioPlayActivity activity;
    public final int action;

    public AudioPlayObserver(AudioPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AudioPlayActivity audioPlayActivity = this.activity;
        switch (this.action) {
            // The activity and the view model get the same Audio instance before setupPlayer runs.
            // A null emission leaves both unchanged.
            case 0:
                Audio audio = (Audio) obj;
                if (audio != null) {
                    audioPlayActivity.audio = audio;
                    audioPlayActivity.viewModel.audio = audio;
                    audioPlayActivity.setupPlayer();
                    return;
                } else {
                    return;
                }
            case 1:
                // The category is copied from the current audio, so an Audio must already have
                // arrived through action 0.
                Page page = (Page) obj;
                page.setCategoryId(audioPlayActivity.audio.getCategoryId());
                // Each sentence gets its offset in its paragraph's text, where the highlight starts.
                for (Paragraph paragraph : page.getParagraphList()) {
                    paragraph.init();
                }
                WordDao wordDao = ReadApplication.instance.getWordDao();
                // This reads the content of every type-0 word, newest first. The query is live and
                // emits again whenever the word table changes.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT content FROM word WHERE type = 0 ORDER BY time DESC", 0);
                LiveData wordContents = wordDao.database.getInvalidationTracker()
                        .createLiveData(new String[]{"word"}, false, new WordQueryTask(wordDao, query, 1));
                HashSet words = new HashSet();
                // ParagraphLoadObserver fills words and unregisters after its first emission, so
                // the adapter is built once per page.
                wordContents.observe(audioPlayActivity, new ParagraphLoadObserver(audioPlayActivity, words, page, wordContents));
                return;
            case 2:
                Boolean finished = (Boolean) obj;
                audioPlayActivity.lessonFinished = finished;
                // A flag that comes after the transcript is shown goes to its footer switch too, in
                // autoScroll first, so that the switch's listener does not send it back.
                if (audioPlayActivity.paragraphAdapter != null) {
                    audioPlayActivity.paragraphAdapter.autoScroll = finished;
                    RecyclerView.ViewHolder footer = audioPlayActivity.paragraphRecyclerView.findViewHolderForAdapterPosition(audioPlayActivity.paragraphAdapter.getItemCount() - 1);
                    if (footer != null) ((CompoundButton) footer.itemView.findViewById(R.id.readSwitch)).setChecked(finished);
                }
                return;
            case 3:
                // position is a playback position. The highlight is updated only outside fullscreen
                // and only once the adapter exists.
                Integer position = (Integer) obj;
                if (!audioPlayActivity.fullscreen) {
                    ParagraphAdapter paragraphAdapter = audioPlayActivity.paragraphAdapter;
                    if (paragraphAdapter != null) {
                        Page shownPage = paragraphAdapter.page;
                        paragraphAdapter.highlightParagraph = shownPage.searchParagraph(position);
                        int searchSentence = shownPage.getParagraphList().get(paragraphAdapter.highlightParagraph).searchSentence(position);
                        paragraphAdapter.highlightSentence = searchSentence;
                        // While the position stays inside the previously highlighted sentence,
                        // nothing is redrawn.
                        if (paragraphAdapter.highlightParagraph != paragraphAdapter.previousParagraph || searchSentence != paragraphAdapter.previousSentence) {
                            // Refresh the rows whose highlight changed
                            WordSelectionCallback wordSelectionCallback = new WordSelectionCallback();
                            wordSelectionCallback.itemCount = shownPage.getParagraphList().size();
                            wordSelectionCallback.firstSelected = paragraphAdapter.previousParagraph;
                            wordSelectionCallback.secondSelected = paragraphAdapter.highlightParagraph;
                            DiffUtil.calculateDiff(wordSelectionCallback).dispatchUpdatesTo(paragraphAdapter);
                            // The list scrolls only when the paragraph changes, not on every
                            // sentence step within it.
                            if (paragraphAdapter.highlightParagraph != paragraphAdapter.previousParagraph) {
                                paragraphAdapter.scrollToParagraph(paragraphAdapter.highlightParagraph);
                            }
                            paragraphAdapter.previousParagraph = paragraphAdapter.highlightParagraph;
                            paragraphAdapter.previousSentence = paragraphAdapter.highlightSentence;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                String url = (String) obj;
                audioPlayActivity.viewModel.playerManager.load(url);
                AudioPlayViewModel viewModel = audioPlayActivity.viewModel;
                ExecutorService executorService = viewModel.executor;
                // The executor is checked first because a shut-down executor rejects new tasks. The
                // saved position is not restored when the screen was opened from a word.
                if (!executorService.isShutdown() && !audioPlayActivity.fromWord) {
                    executorService.execute(new ProgressTask(viewModel, 1));
                }
                // Playback toggling and the audio fetch are skipped when the screen was opened
                // from a word.
                if (!audioPlayActivity.fromWord) {
                    audioPlayActivity.viewModel.togglePlayPause();
                    AudioRepository audioRepository = audioPlayActivity.cacheViewModel.repository;
                    ((ApiService) audioRepository.apiService).fetchAudio(audioPlayActivity.audio.getId()).enqueue(new MultiListener(audioRepository, 11));
                    return;
                }
                // Opened from a word: the player starts at the word's paragraph, here if the
                // transcript is already shown, else when ParagraphLoadObserver shows it.
                if (audioPlayActivity.paragraphAdapter != null) {
                    audioPlayActivity.seekToWord();
                }
                return;
        }
    }
}
