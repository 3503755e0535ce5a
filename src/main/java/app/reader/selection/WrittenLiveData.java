/*
 * A MutableLiveData that records in an AtomicBoolean whether a value was ever set or posted. It
 * also wraps each observer in an ObserverAdapter, built with this instance and mode 4, before
 * registering it.
 */
package app.reader.selection;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.handlers.ObserverAdapter;

public final class WrittenLiveData extends MutableLiveData {
    public final AtomicBoolean written = new AtomicBoolean(false);

    public WrittenLiveData() {
    }

    public void postValue(Object v) {
        // The flag is set before posting, so it already reads true while the posted value is still
        // queued for the main thread.
        this.written.set(true);
        super.postValue(v);
    }

    public void setValue(Object v) {
        this.written.set(true);
        super.setValue(v);
    }

    public void observe(LifecycleOwner owner, Observer observer) {
        super.observe(owner, new ObserverAdapter(this, observer, 4));
    }

}
