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

/**
 * Debounced handler. Action 0 toggles the controls, 1 seeks to the next sentence, and any other
 * value seeks to the previous one.
 */
public final class SentenceSkipClickListener implements View.OnClickListener {
    public final AudioPlayActivity activity;
    public final int action;
    public long lastClickTime = 0;

    public SentenceSkipClickListener(AudioPlayActivity audioPlayActivity, int i) {
        this.action = i;
        this.activity = audioPlayActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AudioPlayActivity audioPlayActivity = this.activity;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long j = this.lastClickTime;
        // Ignore clicks within 500 ms of the previous one
        if ((elapsedRealtime - j > 500 ? 1 : (elapsedRealtime - j == 500 ? 0 : -1)) > 0) {
            // Only accepted clicks move lastClickTime. A gap of exactly 500 ms is still ignored.
            // The first click passes because lastClickTime starts at 0 and elapsedRealtime counts
            // from boot.
            this.lastClickTime = elapsedRealtime;
            long j2 = 0;
            switch (this.action) {
                case 0:
                    int i = AudioPlayActivity.DEFAULT;
                    audioPlayActivity.toggleControls();
                    return;
                case 1:
                    StringBuilder sb = new StringBuilder();
                    ParagraphAdapter paragraphAdapter = audioPlayActivity.paragraphAdapter;
                    Page page = paragraphAdapter.page;
                    // size is the index of the last sentence in the highlighted paragraph.
                    int size = page.getParagraphList().get(paragraphAdapter.highlightParagraph).getSentenceList().size() - 1;
                    // The target is the next sentence. If there is none, it is the first sentence
                    // of the next paragraph. On the very last sentence, that sentence restarts.
                    if (paragraphAdapter.highlightSentence < size) {
                        j2 = page.getParagraphList().get(paragraphAdapter.highlightParagraph).getSentenceList().get(paragraphAdapter.highlightSentence + 1).getBeginTime();
                    } else {
                        int size2 = page.getParagraphList().size() - 1;
                        if (paragraphAdapter.highlightParagraph < size2) {
                            j2 = page.getParagraphList().get(paragraphAdapter.highlightParagraph + 1).getSentenceList().get(0).getBeginTime();
                        } else {
                            j2 = page.getParagraphList().get(paragraphAdapter.highlightParagraph).getSentenceList().get(paragraphAdapter.highlightSentence).getBeginTime();
                        }
                    }
                    // The begin time passes through a string to an int. Times above
                    // Integer.MAX_VALUE would throw NumberFormatException.
                    int intValue = Integer.valueOf(sb.append(j2).append("").toString()).intValue();
                    AudioPlayViewModel audioPlayViewModel = audioPlayActivity.viewModel;
                    // A new callback adapter is installed before each seek is issued.
                    audioPlayViewModel.playerManager.listener = new CallbackAdapter(audioPlayViewModel, 0);
                    audioPlayViewModel.playerManager.seekTo(intValue);
                    return;
                default:
                    StringBuilder sb2 = new StringBuilder();
                    ParagraphAdapter paragraphAdapter2 = audioPlayActivity.paragraphAdapter;
                    int i2 = paragraphAdapter2.highlightSentence;
                    Page page2 = paragraphAdapter2.page;
                    // The target is the previous sentence. If there is none, it is the last
                    // sentence of the previous paragraph. On the very first sentence, that
                    // sentence restarts.
                    if (i2 == 0) {
                        if (paragraphAdapter2.highlightParagraph == 0) {
                            j2 = page2.getParagraphList().get(paragraphAdapter2.highlightParagraph).getSentenceList().get(0).getBeginTime();
                        } else {
                            List<Sentence> sentenceList = page2.getParagraphList().get(paragraphAdapter2.highlightParagraph - 1).getSentenceList();
                            j2 = sentenceList.get(sentenceList.size() - 1).getBeginTime();
                        }
                    } else {
                        j2 = page2.getParagraphList().get(paragraphAdapter2.highlightParagraph).getSentenceList().get(paragraphAdapter2.highlightSentence - 1).getBeginTime();
                    }
                    int intValue2 = Integer.valueOf(sb2.append(j2).append("").toString()).intValue();
                    AudioPlayViewModel audioPlayViewModel2 = audioPlayActivity.viewModel;
                    audioPlayViewModel2.playerManager.listener = new CallbackAdapter(audioPlayViewModel2, 0);
                    audioPlayViewModel2.playerManager.seekTo(intValue2);
                    return;
            }
        }
    }
}
