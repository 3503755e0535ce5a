/*
 * Handles clicks on the player screen's transcript controls. Action 0 shows or hides the controls,
 * action 1 seeks to the start of the next sentence and any other action to the start of the
 * previous one. The sentence is found from the adapter's highlightParagraph and highlightSentence,
 * which AudioPlayObserver updates from the playback position, so the transcript must already be
 * shown. All actions share one 500 ms click guard per instance.
 */
package app.ui.handlers;

import android.os.SystemClock;
import android.view.View;

import com.galbenix.read.activity.AudioPlayActivity;
import com.galbenix.read.pojo.Page;
import com.galbenix.read.pojo.Sentence;

import app.audioplay.AudioPlayViewModel;
import app.audioplay.CallbackAdapter;
import app.reader.ui.ParagraphAdapter;

import java.util.List;

public final class SentenceSkipClickListener implements View.OnClickListener {
    public final AudioPlayActivity activity;
    public final int action;
    /**
     * Holds the elapsedRealtime of the last accepted click; because it starts at 0, the first
     * click goes through.
     */
    public long lastClickTime = 0;

    public SentenceSkipClickListener(AudioPlayActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioPlayActivity audioPlayActivity = this.activity;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Ignore clicks within 500 ms of the previous one
        if (elapsedRealtime - this.lastClickTime > 500) {
            this.lastClickTime = elapsedRealtime;
            long beginTime = 0;
            switch (this.action) {
                case 0:
                    audioPlayActivity.toggleControls();
                    return;
                case 1:
                    StringBuilder sb = new StringBuilder();
                    ParagraphAdapter paragraphAdapter = audioPlayActivity.paragraphAdapter;
                    Page page = paragraphAdapter.page;
                    // The last sentence's index in the highlighted paragraph.
                    int lastSentence = page.getParagraphList().get(paragraphAdapter.highlightParagraph).getSentenceList().size() - 1;
                    // Example: with sentences 0 to 2 in the highlighted paragraph, sentence 1
                    // seeks to sentence 2, and sentence 2 goes to sentence 0 of the next
                    // paragraph; on the last paragraph it restarts sentence 2.
                    if (paragraphAdapter.highlightSentence < lastSentence) {
                        beginTime = page.getParagraphList().get(paragraphAdapter.highlightParagraph).getSentenceList().get(paragraphAdapter.highlightSentence + 1).getBeginTime();
                    } else {
                        int lastParagraph = page.getParagraphList().size() - 1;
                        if (paragraphAdapter.highlightParagraph < lastParagraph) {
                            beginTime = page.getParagraphList().get(paragraphAdapter.highlightParagraph + 1).getSentenceList().get(0).getBeginTime();
                        } else {
                            beginTime = page.getParagraphList().get(paragraphAdapter.highlightParagraph).getSentenceList().get(paragraphAdapter.highlightSentence).getBeginTime();
                        }
                    }
                    // The long begin time goes through its decimal text to become the int passed
                    // to seekTo.
                    int nextStart = Integer.valueOf(sb.append(beginTime).append("").toString()).intValue();
                    AudioPlayViewModel audioPlayViewModel = audioPlayActivity.viewModel;
                    audioPlayViewModel.playerManager.listener = new CallbackAdapter(audioPlayViewModel, 0);
                    audioPlayViewModel.playerManager.seekTo(nextStart);
                    return;
                default:
                    StringBuilder builder = new StringBuilder();
                    ParagraphAdapter adapter = audioPlayActivity.paragraphAdapter;
                    Page shownPage = adapter.page;
                    // Going back, sentence 0 of paragraph 0 restarts itself, sentence 0 of a later
                    // paragraph goes to the last sentence of the paragraph before, and any other
                    // sentence goes to the one before it; e.g. paragraph 2, sentence 0 seeks to
                    // the final sentence of paragraph 1.
                    if (adapter.highlightSentence == 0) {
                        if (adapter.highlightParagraph == 0) {
                            beginTime = shownPage.getParagraphList().get(adapter.highlightParagraph).getSentenceList().get(0).getBeginTime();
                        } else {
                            List<Sentence> sentenceList = shownPage.getParagraphList().get(adapter.highlightParagraph - 1).getSentenceList();
                            beginTime = sentenceList.get(sentenceList.size() - 1).getBeginTime();
                        }
                    } else {
                        beginTime = shownPage.getParagraphList().get(adapter.highlightParagraph).getSentenceList().get(adapter.highlightSentence - 1).getBeginTime();
                    }
                    int previousStart = Integer.valueOf(builder.append(beginTime).append("").toString()).intValue();
                    AudioPlayViewModel viewModel = audioPlayActivity.viewModel;
                    viewModel.playerManager.listener = new CallbackAdapter(viewModel, 0);
                    viewModel.playerManager.seekTo(previousStart);
                    return;
            }
        }
    }
}
