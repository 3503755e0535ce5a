package app.audioplay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galbenix.read.repository.MultiListener;

import api.ApiClient;

/**
 * Holds LiveData for a title and a message, plus a MultiListener shared across the process. The
 * first construction creates it under double-checked locking and points its target at the
 * configuration API.
 */
public class SettingsViewModel extends ViewModel {
    public final MutableLiveData titleLive = new MutableLiveData();
    public final MutableLiveData messageLive = new MutableLiveData();
    public final MultiListener repository;

    public SettingsViewModel() {
        if (MultiListener.instance == null) {
            synchronized (MultiListener.class) {
                if (MultiListener.instance == null) {
                    MultiListener created = new MultiListener(0);
                    // The target is filled in before the object is stored in instance, so later
                    // callers get it already set.
                    created.target = ApiClient.getConfigApi();
                    MultiListener.instance = created;
                }
            }
        }
        this.repository = MultiListener.instance;
    }
}
