/*
 * Gives a view model a shared AppRepository, which the first call creates from the application
 * context under double-checked locking on AppRepository.class, and a MutableLiveData.
 */
package app.audioplay;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galbenix.read.repository.AppRepository;

public class AppRepositoryViewModel extends ViewModel {
    public final MutableLiveData liveData = new MutableLiveData();
    public AppRepository repository;

    public final void initRepository(Context context) {
        // The application context is used so the long-lived singleton does not keep the caller's
        // Activity.
        Context appContext = context.getApplicationContext();
        if (AppRepository.instance == null) {
            synchronized (AppRepository.class) {
                if (AppRepository.instance == null) {
                    AppRepository.instance = new AppRepository(appContext);
                }
            }
        }
        // Stays null until initRepository runs. Later calls reuse the same instance.
        this.repository = AppRepository.instance;
    }
}
