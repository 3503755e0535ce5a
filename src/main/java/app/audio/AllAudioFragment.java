/*
 * Shows every category from the server as its own row of lessons. Each time the view is made, it
 * finds or creates the category LiveData in the repository's keyed map and sends a new request,
 * which posts its answer into that LiveData. ObserverAdapter kind 3 then fills the category list
 * from each value it receives.
 */
package app.audio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.databinding.FragmentAllAudioBinding;
import com.galbenix.read.repository.PageLoadCallback;
import com.galbenix.read.repository.ReadRepository;

import app.ui.handlers.ObserverAdapter;

/**
 * The audio tab's "all" list: every category from the server, each with its lessons in a row
 * (ObserverAdapter kind 3 sets the category adapter). The list is asked for each time the view is
 * made.
 */
public class AllAudioFragment extends Fragment {
    // Key of the category list among the repository's keyed lists.
    public static final String CATEGORY_KEY = "category_list";
    public FragmentAllAudioBinding binding;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentAllAudioBinding.inflate(inflater, container, false);
        View root = this.binding.getRoot();
        this.recyclerView = this.binding.recyclerViewCategories;
        ReadRepository repo = ReadRepository.getInstance(getContext().getApplicationContext());
        // The entry is created only when it is missing, so a later view reuses the same LiveData
        // and its last list.
        if (!repo.liveDataByKey.containsKey(CATEGORY_KEY)) {
            repo.liveDataByKey.put(CATEGORY_KEY, new MutableLiveData());
        }
        // PageLoadCallback kind 2 posts the answer's list into the keyed LiveData.
        repo.api.getCategoryList().enqueue(new PageLoadCallback(repo, CATEGORY_KEY, 2));
        LiveData liveData = (LiveData) repo.liveDataByKey.get(CATEGORY_KEY);
        // Observing with the view's lifecycle drops the observer when the view is destroyed. A
        // LiveData that already holds a list delivers it at once, before the new request answers.
        liveData.observe(getViewLifecycleOwner(), new ObserverAdapter(this, root, 3));
        return root;
    }
}
