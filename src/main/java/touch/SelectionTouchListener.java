/*
 * Decides on each UP whether the touch was a tap on a word. If it was, it builds a new selection
 * around that word and hands it to the adapter. DOWN coordinates are stored to measure how far the
 * finger moved. Every other event, and every tap that is not taken, returns false so the TextView
 * handles it itself, click included.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import java.util.regex.Matcher;

import app.database.schema.AudioRepository;
import app.reader.selection.SelectedText;
import app.reader.selection.SelectionHandle;
import app.reader.selection.TranslationWindow;
import app.reader.ui.ParagraphAdapter;
import selection.SelectionTag;

/**
 * Touch listener of a paragraph's TextView (kind 1). A tap on a word, with no selection open,
 * selects that word: SelectedText marks it, two brother SelectionHandles sit at its ends, and it is
 * released as a dragged handle is, which opens the translation popup and starts its lookups. The
 * adapter's selection fields hold what this makes, so that closeSelection closes it. Any other
 * touch goes on to the view; a tap while a selection is open is its click (PayViewModel kind 10), which closes
 * the selection.
 */
public final class SelectionTouchListener implements View.OnTouchListener {
    public final int kind;
    public final SelectionTag tag;
    /**
     * Written on every DOWN and read on the UP that follows.
     */
    public float downX;
    public float downY;

    public SelectionTouchListener(SelectionTag tag, int kind) {
        this.kind = kind;
        this.tag = tag;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.downX = event.getX();
            this.downY = event.getY();
            // Returning false keeps the view receiving the gesture, so its pressed state and its
            // click still work when the tap is not taken.
            return false;
        }
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        // A finger that moved farther than a tap does is not a tap.
        int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        if (Math.abs(event.getX() - this.downX) > slop || Math.abs(event.getY() - this.downY) > slop) {
            return false;
        }
        ParagraphAdapter adapter = this.tag.adapter;
        SelectedText open = adapter.selectedText;
        // A paragraphIndexStart of -1 means the adapter's SelectedText holds no selection. Any
        // other value leaves the tap to the view's click.
        if (open != null && open.paragraphIndexStart != -1) {
            return false;
        }
        TextView textView = this.tag.textView;
        int offset = textView.getOffsetForPosition(event.getX(), event.getY());
        // The word under the finger, its end included, so a tap on a word's last letter counts.
        Matcher matcher = adapter.wordPattern.matcher(textView.getText());
        // Matches are scanned from the start of the text. For a word matched at [0, 4), offsets 0
        // through 4 all select it, so 4, just after its last letter, still counts.
        while (matcher.find()) {
            if (matcher.start() <= offset && offset <= matcher.end()) {
                // The view does not get this UP: its press and pending long press end here.
                view.setPressed(false);
                view.cancelLongPress();
                select(adapter, textView, matcher.start(), matcher.end(), event);
                return true;
            }
        }
        // No match contains the offset, so the view handles the UP itself.
        return false;
    }

    public final void select(ParagraphAdapter adapter, TextView textView, int start, int end, MotionEvent event) {
        int position = this.tag.position;
        // Whatever is left of an earlier selection (a popup) goes first.
        adapter.closeSelection();
        SelectedText selectedText = new SelectedText();
        selectedText.adapter = adapter;
        // selectSingle receives the word's [start, end) within this paragraph together with the
        // paragraph's adapter position.
        selectedText.selectSingle(start, end, position);
        SelectionHandle left = new SelectionHandle(position, textView, selectedText, true, adapter);
        SelectionHandle right = new SelectionHandle(position, textView, selectedText, false, adapter);
        left.setBrother(right);
        right.setBrother(left);
        // One translation window serves both handles, and the left handle is its owner.
        TranslationWindow window = new TranslationWindow(textView.getContext(), selectedText, AudioRepository.instance);
        window.owner = left;
        left.setTranslationWindow(window);
        right.setTranslationWindow(window);
        // These four fields replace the state that closeSelection just cleared, and they are what
        // a later closeSelection closes.
        adapter.selectedText = selectedText;
        adapter.leftHandle = left;
        adapter.rightHandle = right;
        adapter.translationWindow = window;
        // Released as a dragged handle is: the popup opens under the word, and the handles show.
        right.onTouchEvent(event);
    }
}
