package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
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

/**
 * One list of audio items for a category and grade. Lists with the same pair share their LiveData
 * through the repository.
 */
public final class ListFragment extends Fragment {
    public int grade;
    public FragmentListBinding binding;
    public String category;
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
        this.category = requireArguments().getString("category");
        this.grade = requireArguments().getInt("grade");
        this.viewMode = requireArguments().getInt("viewMode");
        ViewModelProvider repositoryFactory = new ViewModelProvider(this);
        this.viewModel = (RepositoryViewModel) repositoryFactory.get(RepositoryViewModel.class);
        this.viewModel.repository = ReadRepository.getInstance(getContext().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentListBinding.inflate(inflater, container, false);
        RecyclerView recycler = binding.audioRecyclerList;
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        RepositoryViewModel vm = viewModel;
        FavoriteAudioAdapter adapter = new FavoriteAudioAdapter();
        // The adapter starts empty; rows arrive through the observer below.
        adapter.audios = new ArrayList<>();
        adapter.viewModel = vm;
        adapter.viewType = viewMode;
        recycler.setAdapter(adapter);

        ReadRepository repo = viewModel.repository;
        // live data per list is cached under "<category>_<grade>"
        String key = this.category + "_" + this.grade;
        // Data is fetched only on the first view for a key. Later views reuse the cached LiveData
        // with its last value.
        boolean keyExist = repo.liveDataByKey.containsKey(key);
        if (!keyExist) {
            repo.fetchData(grade, category);
        }

        // This relies on fetchData putting the key into the map before it returns. Otherwise get
        // returns null and observe throws.
        LiveData liveData = (LiveData) repo.liveDataByKey.get(key);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ObserverAdapter observerAdapter = new ObserverAdapter(this, adapter, 2);
        liveData.observe(lifecycleOwner, observerAdapter);
        return this.binding.getRoot();
    }
}
