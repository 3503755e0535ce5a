/*
 * Shows book lists in two tabs. Each tab is a ListFragment built with the filter text and a layer
 * number, and the tabs swap by hiding and showing in the parent fragment manager. onCreateView
 * puts the shared ReadRepository on the view model and enqueues a text fetch through ApiClient
 * with a TextDataCallback. It then observes repository.dataText with BookListObserver kind 1.
 * FilterClickListener updates selectedTab and then calls showList when a tab is tapped.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import api.ApiClient;
import app.audioplay.RepositoryHolderViewModel;
import app.ui.handlers.BookListObserver;

import com.galbenix.read.R;
import com.galbenix.read.databinding.FragmentBookBinding;
import com.galbenix.read.repository.ReadRepository;
import com.galbenix.read.repository.TextDataCallback;

public class BookFragment extends Fragment {
    public ListFragment allList;
    public RepositoryHolderViewModel viewModel;
    public ListFragment favourList;
    public FragmentBookBinding binding;
    public ListFragment currentList;

    public int selectedTab = 0;

    public void showList(int tab, String filter) {
        // the first tab lists layer 4, the second layer 2
        int layer = tab == 0 ? 4 : 2;
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        ListFragment target;
        // Each list is built only on first use, so a later call's filter is ignored. For example,
        // showList(0, "a") followed by showList(0, "b") still shows the list built for "a".
        if(layer == 4){
            if(allList == null) {
                // Both tabs use view mode 1 and differ only in layer.
                allList = new ListFragment(filter, layer, 1);
            }
           target = allList;
        }else{
            if(favourList == null) {
                favourList = new ListFragment(filter, layer, 1);
            }
            target = favourList;
        }
        if(currentList != null){
            transaction.hide(currentList);
        }
        if(target.isAdded()){
            transaction.show(target);
        }else{
            transaction.add(R.id.bookFragmentContainer, target);
        }
        currentList = target;
        transaction.commit();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentBookBinding.inflate(inflater, container, false);
        this.viewModel = new ViewModelProvider(this).get(RepositoryHolderViewModel.class);
        // The repository singleton is fetched with the application context, not the fragment's.
        this.viewModel.repository = ReadRepository.getInstance(getContext().getApplicationContext());
        ReadRepository repository = this.viewModel.repository;
        ApiClient.getInstance(repository.context)
                .fetchText()
                .enqueue(new TextDataCallback(repository, 0));
        // Observed on the view lifecycle, so the observer goes away with the view and is added
        // again on the next onCreateView.
        repository.dataText.observe(getViewLifecycleOwner(), new BookListObserver(this, 1));
        return this.binding.getRoot();
    }
}
