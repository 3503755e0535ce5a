package app.audioplay;

import android.graphics.Rect;
import android.text.Layout;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.pojo.AudioProgress;

import app.reader.selection.SelectedText;
import app.reader.selection.SelectionHandle;
import app.reader.selection.TranslationWindow;

import app.util.AppContextHolder;

/** Runs one of several deferred actions, chosen by {@code kind}. */
public final class TaskRunnable implements Runnable {
    /**
     * kind selects the branch in run(). target and arg are cast to the types that branch expects,
     * so a mismatched pair throws ClassCastException when run() executes. Any kind other than 0
     * and 16 goes to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;

    public TaskRunnable(final Object target, final Object arg, final int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final Object argument = this.arg;
        final Object receiver = this.target;
        switch (this.kind) {
            case 0:
                AudioPlayViewModel viewModel = (AudioPlayViewModel) receiver;
                AudioProgress progress = (AudioProgress) argument;
                // The seek happens before the bar refresh, so the bar reads the new position. No
                // seek once the screen has released the player (this can be posted as it closes).
                if (viewModel.playerManager.player != null) {
                    viewModel.playerManager.seekTo(progress.getProgress());
                }
                viewModel.updateProgressBar();
                break;
            case 16:
                SelectionHandle handle = (SelectionHandle) receiver;
                // Converts raw screen coordinates to coordinates relative to the RecyclerView.
                int[] screenLocation = new int[2];
                handle.adapter.recyclerView.getLocationOnScreen(screenLocation);
                final MotionEvent motionEvent = (MotionEvent) argument;
                final int listX = (int) motionEvent.getRawX() - screenLocation[0];
                final int listY = (int) motionEvent.getRawY() - screenLocation[1];
                // The probe point moves one handle diameter away from the finger: down for a left
                // handle, up for a right one. The radius is truncated before doubling. Example:
                // radius 12.7 and listY 100 give 124 for the left handle and 76 for the right.
                final float touchY = handle.left ? (int) handle.handleRadius * 2 + listY : listY - (int) handle.handleRadius * 2;
                int index = 0;
                int pos;
                // Adapter position of the child under the touch point, or -1
                while (true) {
                    if (index < handle.adapter.recyclerView.getChildCount()) {
                        final View child = handle.adapter.recyclerView.getChildAt(index);
                        final Rect rect = handle.rect;
                        child.getHitRect(rect);
                        if (!rect.contains(listX, (int) touchY)) {
                            index++;
                            continue;
                        }
                        // A hit child without a view holder ends the scan with -1. The remaining
                        // children are not tried.
                        final RecyclerView.ViewHolder holder = handle.adapter.recyclerView.getChildViewHolder(child);
                        if (holder != null) {
                            pos = holder.getAbsoluteAdapterPosition();
                            break;
                        }
                    }
                    pos = -1;
                    break;
                }
                // If no text view is found, the selection and the stored position and offset stay
                // as they were.
                final TextView textView = handle.findTextView(pos);
                if (textView != null) {
                    textView.getLocationInWindow(handle.location);
                    // Raw coordinates are on the screen, so the text view's screen location is
                    // taken off; handle.location keeps its window location for the popup below.
                    textView.getLocationOnScreen(screenLocation);
                    final int textX = (int) motionEvent.getRawX() - screenLocation[0];
                    // The same one-diameter shift as above, here in the text view's coordinates.
                    int textY = (int) motionEvent.getRawY() - screenLocation[1];
                    if (handle.left) {
                        textY += 2 * (int) handle.handleRadius;
                    }
                    else {
                        textY -= 2 * (int) handle.handleRadius;
                    }
                    final Layout layout = textView.getLayout();
                    int offset;
                    // offset is -1 while the text view has no layout yet.
                    if (layout != null) {
                        final int line = layout.getLineForVertical(textY);
                        final int nearest = layout.getOffsetForHorizontal(line, textX);
                        // The nearest offset can fall on the character to the right of the touch.
                        // When that character starts past textX, step one offset left so the touched
                        // character is used.
                        if ((int)layout.getPrimaryHorizontal(nearest) > textX) {
                            offset = layout.getOffsetToLeftOf(nearest);
                        }
                        else {
                            offset = nearest;
                        }
                    }
                    else {
                        offset = -1;
                    }
                    final SelectedText selectedText = handle.selectedText;
                    // A left handle dragged past its brother swaps roles with it: either a later
                    // item, or the same item at a larger offset. This keeps the selection start
                    // before its end. Equal offsets in one item keep the roles.
                    if (handle.left) {
                        final int brotherPosition = handle.getBrother().getPosition();
                        final int brotherOffset = handle.getBrother().getOffset();
                        if (pos < brotherPosition) {
                            selectedText.selectRange(pos, offset, brotherPosition, brotherOffset);
                        }
                        else {
                            if (pos == brotherPosition) {
                                if (offset <= brotherOffset) {
                                    selectedText.selectSingle(offset, brotherOffset, pos);
                                }
                                else {
                                    handle.setLeft(false);
                                    handle.getBrother().setLeft(true);
                                    selectedText.selectSingle(brotherOffset, offset, pos);
                                }
                            }
                            else {
                                handle.setLeft(false);
                                handle.getBrother().setLeft(true);
                                selectedText.selectRange(brotherPosition, brotherOffset, pos, offset);
                            }
                        }
                    }
                    else {
                        // Mirror of the left-handle case. A right handle dragged before its
                        // brother becomes the left one.
                        final int brotherPosition = handle.getBrother().getPosition();
                        final int brotherOffset = handle.getBrother().getOffset();
                        if (pos > brotherPosition) {
                            selectedText.selectRange(brotherPosition, brotherOffset, pos, offset);
                        }
                        else {
                            if (pos == brotherPosition) {
                                if (offset >= brotherOffset) {
                                    selectedText.selectSingle(brotherOffset, offset, pos);
                                }
                                else {
                                    handle.setLeft(true);
                                    handle.getBrother().setLeft(false);
                                    selectedText.selectSingle(offset, brotherOffset, pos);
                                }
                            }
                            else {
                                handle.setLeft(true);
                                handle.getBrother().setLeft(false);
                                selectedText.selectRange(pos, offset, brotherPosition, brotherOffset);
                            }
                        }
                    }
                    // Stored after the selection update. The popup placement below and the next
                    // move both read these values.
                    handle.position = pos;
                    handle.offset = offset;
                }
                // Runs even when no text view was found above. The popup is then placed from the
                // previously stored position and offset, and stays where it is while that row is
                // not attached or not laid out.
                final TextView layoutTextView = handle.findTextView(handle.position);
                if (layoutTextView == null || layoutTextView.getLayout() == null) {
                    break;
                }
                final Layout layout = layoutTextView.getLayout();
                final int line = layout.getLineForOffset(handle.offset);
                final int lineTop = layout.getLineTop(line);
                final int primaryHorizontal = (int)layout.getPrimaryHorizontal(handle.offset);
                // The popup sits one handle diameter above the top of the line. x is moved left by
                // one radius so the popup centres on the offset.
                handle.popupY = lineTop - 2 * (int)handle.handleRadius;
                // Width and height of -1 keep the popup's current size.
                handle.popup.update(primaryHorizontal + handle.getExtraX() - (int)handle.handleRadius, handle.popupY + handle.getExtraY(), -1, -1);
                break;
            default:
                TranslationWindow window = (TranslationWindow) receiver;
                TextView anchor = window.textView;
                int popupX = AppContextHolder.dpToPx(window.horizontalMargin);
                int[] anchorLocation = window.location;
                anchor.getLocationInWindow(anchorLocation);
                // NO_GRAVITY places the popup relative to the window's top-left corner. The y value
                // is the anchor rect's bottom plus the anchor's window y.
                window.popup.showAtLocation(anchor, Gravity.NO_GRAVITY, popupX, window.rect.bottom + anchorLocation[1]);
                SelectionHandle selectionHandle = (SelectionHandle) argument;
                // Both handle popups are dismissed before either is shown again.
                selectionHandle.dismissPopup();
                selectionHandle.brother.dismissPopup();
                selectionHandle.showPopup();
                selectionHandle.getBrother().showPopup();
                break;
        }
    }
}
