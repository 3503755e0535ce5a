/*
 * Shows one list from ReadRepository in a RecyclerView, selected by a category string and a grade
 * number. The three values travel in the arguments bundle, so the fragment can be re-created.
 * onCreate restores them and binds the shared repository to its view model. onCreateView builds a
 * FavoriteAudioAdapter, asks the repository to fetch only if no LiveData exists yet for the key,
 * then observes that LiveData through ObserverAdapter kind 2.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.audioplay.RepositoryViewModel;
import app.reader.ui.FavoriteAudioAdapter;
import app.ui.handlers.ObserverAdapter;

import com.galbenix.read.databinding.FragmentListBinding;
import com.galbenix.read.repository.ReadRepository;

import java.util.ArrayList;

public final class ListFragment extends Fragment {
    /**
     * BookFragment passes 4 or 2 here.
     */
    public int grade;
    public FragmentListBinding binding;
    public String category;
    /**
     * Handed to the adapter as its view type.
     */
    public int viewMode;
    public RepositoryViewModel viewModel;

    // The fragment manager re-creates the fragment through this constructor; onCreate takes the
    // three values back from the arguments.
    public ListFragment() {
    }

    public ListFragment(String category, int grade, int viewMode) {
        this.category = category;
        this.grade = grade;
        this.viewMode = viewMode;
        Bundle args = new Bundle();
        args.putString("category", category);
        args.putInt("grade", grade);
        args.putInt("viewMode", viewMode);
        setArguments(args);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no arguments were set, so an instance made directly with the
        // empty constructor fails here.
        this.category = requireArguments().getString("category");
        this.grade = requireArguments().getInt("grade");
        this.viewMode = requireArguments().getInt("viewMode");
        this.viewModel = new ViewModelProvider(this).get(RepositoryViewModel.class);
        this.viewModel.repository = ReadRepository.getInstance(getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentListBinding.inflate(inflater, container, false);
        RecyclerView recycler = binding.audioRecyclerList;
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        FavoriteAudioAdapter adapter = new FavoriteAudioAdapter();
        // The adapter starts with an empty list.
        adapter.audios = new ArrayList<>();
        adapter.viewModel = viewModel;
        adapter.viewType = viewMode;
        recycler.setAdapter(adapter);

        ReadRepository repo = viewModel.repository;
        // live data per list is cached under "<category>_<grade>"
        String key = this.category + "_" + this.grade;
        // Fetches only the first time this key is needed; for category "x" and grade 4 the key is
        // "x_4". Later views reuse the stored LiveData without a new fetch.
        if (!repo.liveDataByKey.containsKey(key)) {
            repo.fetchData(grade, category);
        }

        // Read after fetchData, which must leave a LiveData under this key, or observe is called
        // on null.
        LiveData liveData = (LiveData) repo.liveDataByKey.get(key);
        // Bound to the view lifecycle, so re-creating the view attaches a new observer to the same
        // LiveData.
        liveData.observe(getViewLifecycleOwner(), new ObserverAdapter(this, adapter, 2));
        return this.binding.getRoot();
    }
}
