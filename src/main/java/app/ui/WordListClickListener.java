package app.ui;

import android.content.Intent;
import android.view.View;

import com.galbenix.read.activity.PhraseListActivity;
import com.galbenix.read.activity.WordListActivity;

/**
 * Opens a list screen. "status" is 0 for unrecognized and 1 for recognized; "type" is 0 for words
 * and 1 for phrases.
 */
public final class WordListClickListener implements View.OnClickListener {
    // 0/1: unrecognized/recognized words, 2/3: unrecognized/recognized phrases
    public final int action;

    public WordListClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Intent intent = new Intent(view.getContext(), WordListActivity.class);
                intent.putExtra("status", 0);
                intent.putExtra("type", 0);
                view.getContext().startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(view.getContext(), WordListActivity.class);
                intent2.putExtra("status", 1);
                intent2.putExtra("type", 0);
                view.getContext().startActivity(intent2);
                return;
            case 2:
                Intent intent3 = new Intent(view.getContext(), PhraseListActivity.class);
                intent3.putExtra("status", 0);
                intent3.putExtra("type", 1);
                view.getContext().startActivity(intent3);
                return;
            // Any action of 3 or more opens the recognized phrase list.
            default:
                Intent intent4 = new Intent(view.getContext(), PhraseListActivity.class);
                intent4.putExtra("status", 1);
                intent4.putExtra("type", 1);
                view.getContext().startActivity(intent4);
                return;
        }
    }

}
