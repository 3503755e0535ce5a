package app.audioplay;

import androidx.lifecycle.B_2;
import androidx.lifecycle.S_2;

import com.galbenix.read.repository.MultiListener;

import api.ApiClient;

public class SettingsViewModel extends S_2 {
    public final B_2 titleLive = new B_2();
    public final B_2 messageLive = new B_2();
    public final MultiListener repository;

    public SettingsViewModel() {
        // Shared instance created once. The service is assigned before the instance field is set,
        // so the field never holds an instance without one.
        if (MultiListener.instance == null) {
            synchronized (MultiListener.class) {
                if (MultiListener.instance == null) {
                    MultiListener appRepository = new MultiListener(0);
                    appRepository.service = ApiClient.getService();
                    MultiListener.instance = appRepository;
                }
            }
        }
        this.repository = MultiListener.instance;
    }
}
