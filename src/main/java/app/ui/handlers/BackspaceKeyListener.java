/*
 * Clears and focuses the box at index in the shared array when delete is pressed, whichever view
 * received the key.
 */
package app.ui.handlers;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class BackspaceKeyListener implements View.OnKeyListener {

    public final EditText[] editTexts;
    public final int index;

    public BackspaceKeyListener(EditText[] editTexts, int index) {
        this.editTexts = editTexts;
        this.index = index;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete is consumed; key-up and all other keys return false and keep
        // their default handling.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            editTexts[index].setText("");
            editTexts[index].requestFocus();
            return true;
        }
        return false;
    }
}
