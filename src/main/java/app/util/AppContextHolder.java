/*
 * Keeps one static application Context for code that has none of its own, uses it to turn dp into
 * pixels, and passes a selection's translation popup to a main-thread TaskRunnable after setting
 * the anchor view and bounds on the window.
 */
package app.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.widget.TextView;

import app.audioplay.TaskRunnable;
import app.reader.selection.SelectionHandle;
import app.reader.selection.TranslationWindow;

/**
 * Holds the application context, set first thing in ReadApplication.onCreate.
 */
public final class AppContextHolder {
    /**
     * dpToPx needs this to be set first.
     */
    public static Context context;

    public static int dpToPx(int dp) {
        // The dp value is scaled by the display density and rounded, so 10 dp at a density of 2.75
        // gives 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows the translation popup of owner's selection (owner is one of its SelectionHandles) under
     * rect, the selection's bounds in anchor's layout, once the main thread is done with the
     * current event; TaskRunnable's default branch shows it and then the two handles above it.
     */
    public static void showAtSelection(Object owner, TextView anchor, Rect rect, Context context) {
        SelectionHandle handle = (SelectionHandle) owner;
        TranslationWindow window = handle.getTranslationWindow();
        // Both fields are written before the task is posted, so the runnable finds them already in
        // place when it shows the window.
        window.textView = anchor;
        window.rect = rect;
        new Handler(context.getMainLooper()).post(new TaskRunnable(window, handle, 17));
    }
}
