/*
 * Shows the user's favourite lessons as cards, or an empty state when there are none. When the
 * view is made, it observes the repository's favourite LiveData and then asks the server for the
 * list; AudioDataCallback kind 1 posts that list into the same LiveData. showFavorites copies each
 * value into the adapter's own list and switches the list and the empty layout between visible and
 * gone.
 */
package app.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galbenix.read.databinding.FragmentMyFavoriteBinding;
import com.galbenix.read.repository.AudioDataCallback;
import com.galbenix.read.repository.ReadRepository;

import java.util.ArrayList;
import java.util.List;

import app.audioplay.RepositoryViewModel;
import app.reader.ui.ContentAdapter;

/**
 * The audio tab's "favourite" list: the user's favourite lessons as cards (ContentAdapter in its
 * audio mode), or the empty state. It follows ReadRepository.favoriteAudioList, which it loads when
 * its view is made and which a favourite toggled anywhere reloads or edits.
 */
public class FavourAudioFragment extends Fragment {
    public FragmentMyFavoriteBinding binding;
    public RepositoryViewModel viewModel;
    public ContentAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentMyFavoriteBinding.inflate(inflater, container, false);
        // The view model is scoped to this fragment. Its repository is set again each time the
        // view is made.
        this.viewModel = new ViewModelProvider(this).get(RepositoryViewModel.class);
        this.viewModel.repository = ReadRepository.getInstance(getContext().getApplicationContext());
        ReadRepository repo = this.viewModel.repository;
        // Audio mode: source holds the cards, words the view model the favourite toggle reads.
        this.adapter = new ContentAdapter(0);
        this.adapter.source = new ArrayList();
        this.adapter.words = this.viewModel;
        this.binding.audioRecyclerFavoriteList.setAdapter(this.adapter);
        repo.favoriteAudioList.observe(getViewLifecycleOwner(), list -> showFavorites((List) list));
        repo.api.getFavoriteAudioList().enqueue(new AudioDataCallback(repo, 1));
        return this.binding.getRoot();
    }

    // The cards are a copy: the toggle edits the LiveData's own list before posting it again.
    public void showFavorites(List list) {
        // The adapter's source is the ArrayList created in onCreateView, so this cast holds.
        // Clearing it first means each value replaces the cards rather than adding to them.
        ArrayList audios = (ArrayList) this.adapter.source;
        audios.clear();
        // A null value is treated like an empty list and shows the empty state.
        if (list != null) {
            audios.addAll(list);
        }
        this.adapter.notifyDataSetChanged();
        // For example, an empty list hides the recycler (GONE) and shows the empty layout
        // (VISIBLE); a list of three cards does the reverse.
        boolean empty = audios.isEmpty();
        this.binding.audioRecyclerFavoriteList.setVisibility(empty ? View.GONE : View.VISIBLE);
        this.binding.emptyStateLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
