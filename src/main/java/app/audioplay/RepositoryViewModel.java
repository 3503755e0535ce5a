package app.audioplay;

import androidx.lifecycle.S_2;

import com.galbenix.read.repository.ReadRepository;

/**
 * Holds a repository assigned from outside. Nothing in this class sets it.
 */
public class RepositoryViewModel extends S_2 {
    public ReadRepository repository;
}
