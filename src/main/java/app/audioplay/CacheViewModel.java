/*
 * Gives a view model a shared AudioRepository, which the first call builds from the application
 * context with argument 6 using double-checked locking.
 */
package app.audioplay;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.galbenix.read.repository.ReadRepository;

import app.database.schema.AudioRepository;

public class CacheViewModel extends ViewModel {

    public AudioRepository repository;

    public final void initRepository(Context context) {
        Context appContext = context.getApplicationContext();
        if (AudioRepository.instance == null) {
            synchronized (ReadRepository.class) {
                if (AudioRepository.instance == null) {
                    AudioRepository.instance = new AudioRepository(appContext, 6);
                }
            }
        }
        // Stays null until initRepository runs. Later calls share the instance.
        this.repository = AudioRepository.instance;
    }
}
