package app.ui.handlers;

import android.widget.CompoundButton;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomSQLiteQuery;

import com.galbenix.read.ReadApplication;
import com.galbenix.read.activity.AudioPlayActivity;
import com.galbenix.read.pojo.Audio;
import com.galbenix.read.pojo.Page;
import com.galbenix.read.pojo.Paragraph;

import api.ApiService;
import app.audioplay.AudioPlayViewModel;
import app.audioplay.CacheViewModel;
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

    public AudioPlayObserver(AudioPlayActivity audioPlayActivity, int i) {
        this.action = i;
        this.activity = audioPlayActivity;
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
                    AudioPlayViewModel audioPlayViewModel = audioPlayActivity.viewModel;
                    audioPlayViewModel.audio = audio;
                    audioPlayActivity.setupPlayer();
                    return;
                } else {
                    int i = AudioPlayActivity.DEFAULT;
                    audioPlayActivity.getClass();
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
                wordDao.getClass();
                // This reads the content of every type-0 word, newest first. The query is live and
                // emits again whenever the word table changes.
                RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT content FROM word WHERE type = 0 ORDER BY time DESC", 0);
                LiveData loadAllWord = wordDao.database.getInvalidationTracker()
                        .createLiveData(new String[]{"word"}, false, new WordQueryTask(wordDao, acquire, 1));
                HashSet hashSet = new HashSet();
                // ParagraphLoadObserver fills hashSet and unregisters after its first emission, so
                // the adapter is built once per page.
                loadAllWord.observe(audioPlayActivity, new ParagraphLoadObserver(audioPlayActivity, hashSet, page, loadAllWord));
                return;
            case 2:
                Boolean bool = (Boolean) obj;
                int i2 = AudioPlayActivity.DEFAULT;
                audioPlayActivity.getClass();
                audioPlayActivity.lessonFinished = bool;
                // A flag that comes after the transcript is shown goes to its footer switch too, in
                // autoScroll first, so that the switch's listener does not send it back.
                if (audioPlayActivity.paragraphAdapter != null) {
                    audioPlayActivity.paragraphAdapter.autoScroll = bool;
                    RecyclerView.ViewHolder footer = audioPlayActivity.paragraphRecyclerView.findViewHolderForAdapterPosition(audioPlayActivity.paragraphAdapter.getItemCount() - 1);
                    if (footer != null) ((CompoundButton) footer.itemView.findViewById(2131362311)).setChecked(bool);
                }
                return;
            case 3:
                // num is a playback position. The highlight is updated only outside fullscreen and
                // only once the adapter exists.
                Integer num = (Integer) obj;
                if (!audioPlayActivity.fullscreen) {
                    ParagraphAdapter paragraphAdapter = audioPlayActivity.paragraphAdapter;
                    if (paragraphAdapter != null) {
                        int intValue = num;
                        Page page2 = paragraphAdapter.page;
                        paragraphAdapter.highlightParagraph = page2.searchParagraph(intValue);
                        int searchSentence = page2.getParagraphList().get(paragraphAdapter.highlightParagraph).searchSentence(intValue);
                        paragraphAdapter.highlightSentence = searchSentence;
                        // startIndex and endIndex hold the previous paragraph and sentence. While
                        // the position stays inside the same sentence, nothing is redrawn.
                        if (paragraphAdapter.highlightParagraph != paragraphAdapter.startIndex || searchSentence != paragraphAdapter.endIndex) {
                            int size = page2.getParagraphList().size();
                            int i3 = paragraphAdapter.startIndex;
                            int i4 = paragraphAdapter.highlightParagraph;
                            // Refresh the rows whose highlight changed
                            WordSelectionCallback wordSelectionCallback = new WordSelectionCallback();
                            wordSelectionCallback.itemCount = size;
                            wordSelectionCallback.firstSelected = i3;
                            wordSelectionCallback.secondSelected = i4;
                            DiffUtil.calculateDiff(wordSelectionCallback).dispatchUpdatesTo(paragraphAdapter);
                            int i5 = paragraphAdapter.highlightParagraph;
                            // The list scrolls only when the paragraph changes, not on every
                            // sentence step within it.
                            if (i5 != paragraphAdapter.startIndex) {
                                paragraphAdapter.scrollToParagraph(i5);
                            }
                            paragraphAdapter.startIndex = paragraphAdapter.highlightParagraph;
                            paragraphAdapter.endIndex = paragraphAdapter.highlightSentence;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                String str = (String) obj;
                audioPlayActivity.viewModel.playerManager.load(str);
                AudioPlayViewModel audioPlayViewModel2 = audioPlayActivity.viewModel;
                ExecutorService executorService = audioPlayViewModel2.executor;
                // The executor is checked first because a shut-down executor rejects new tasks. The
                // saved position is not restored when the screen was opened from a word.
                if (!executorService.isShutdown() && !audioPlayActivity.fromWord) {
                    executorService.execute(new ProgressTask(audioPlayViewModel2, 1));
                }
                // Playback toggling and the audio fetch are skipped when the screen was opened
                // from a word.
                if (!audioPlayActivity.fromWord) {
                    audioPlayActivity.viewModel.togglePlayPause();
                    CacheViewModel cacheViewModel = audioPlayActivity.cacheViewModel;
                    String id = audioPlayActivity.audio.getId();
                    AudioRepository audioRepository = cacheViewModel.repository;
                    ((ApiService) audioRepository.apiService).fetchAudio(id).enqueue(new MultiListener(audioRepository, 11));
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
