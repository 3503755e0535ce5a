/*
 * Leaves only onTextChanged for subclasses; the other two callbacks are empty and final, so they
 * cannot be overridden.
 */
package app.reader.ui;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

}
