/*
 * Opens the word or phrase list for one of WordFragment's four rows, passing the row's status and
 * type as intent extras.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.galbenix.read.activity.PhraseListActivity;
import com.galbenix.read.activity.WordListActivity;

public final class WordListClickListener implements View.OnClickListener {
    // 0/1: unrecognized/recognized words, 2/3: unrecognized/recognized phrases
    public final int action;

    public WordListClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Words open WordListActivity with type 0, and phrases open PhraseListActivity with type
        // 1. Status follows the action's parity; for example, action 3 gives status 1 and type 1.
        // Any action above 2 takes the default branch.
        switch (action) {
            case 0:
                Intent unrecognizedWords = new Intent(view.getContext(), WordListActivity.class);
                unrecognizedWords.putExtra("status", 0);
                unrecognizedWords.putExtra("type", 0);
                // The activity starts from the view's context, so this listener needs no fragment
                // reference.
                view.getContext().startActivity(unrecognizedWords);
                return;
            case 1:
                Intent recognizedWords = new Intent(view.getContext(), WordListActivity.class);
                recognizedWords.putExtra("status", 1);
                recognizedWords.putExtra("type", 0);
                view.getContext().startActivity(recognizedWords);
                return;
            case 2:
                Intent unrecognizedPhrases = new Intent(view.getContext(), PhraseListActivity.class);
                unrecognizedPhrases.putExtra("status", 0);
                unrecognizedPhrases.putExtra("type", 1);
                view.getContext().startActivity(unrecognizedPhrases);
                return;
            default:
                Intent recognizedPhrases = new Intent(view.getContext(), PhraseListActivity.class);
                recognizedPhrases.putExtra("status", 1);
                recognizedPhrases.putExtra("type", 1);
                view.getContext().startActivity(recognizedPhrases);
                return;
        }
    }

}
