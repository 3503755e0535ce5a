package app.audioplay;

import androidx.lifecycle.ViewModel;

import com.galbenix.read.repository.ReadRepository;

/**
 * Holds a ReadRepository reference that other code must assign, since nothing here sets it.
 */
public class RepositoryHolderViewModel extends ViewModel {

    public ReadRepository repository;
}
