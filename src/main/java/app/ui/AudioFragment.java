/*
 * Hosts two audio lists behind two tabs and switches between them by hiding and showing child
 * fragments rather than replacing them. onCreateView wires a TabClickListener to each tab label
 * and shows the first tab. TabClickListener updates selectedTab and the highlight, then calls
 * showTab. showTab creates each list fragment once, keeps it in a field and reuses it, while
 * currentFragment tracks the visible one so the next switch can hide it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galbenix.read.R;
import com.galbenix.read.databinding.FragmentAudioBinding;

import app.audio.AllAudioFragment;
import app.audio.FavourAudioFragment;

public class AudioFragment extends Fragment {
    public FragmentAudioBinding binding;
    public AllAudioFragment allAudioFragment;
    public FavourAudioFragment favourAudioFragment;
    /**
     * Either 0 or 1; TabClickListener reads it to ignore taps on the tab already shown.
     */
    public int selectedTab = 0;
    /**
     * The fragment last shown, hidden on the next switch; null until the first showTab.
     */
    public Fragment currentFragment;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentAudioBinding.inflate(inflater, container, false);
        TextView allTab = binding.allAudio;
        TextView favTab = binding.favourAudio;

        // A new view starts on the first tab: selectedTab, this highlight and the showTab(0) call
        // below must agree, or the highlighted tab and the shown list differ.
        selectedTab = 0;
        allTab.setSelected(true);
        favTab.setSelected(false);
        allTab.setOnClickListener(new TabClickListener(this, allTab, favTab, 0));
        favTab.setOnClickListener(new TabClickListener(this, allTab, favTab, 1));

        showTab(0);
        return binding.getRoot();
    }

    // Hides the current tab's fragment and shows the selected one, adding it on first use
    public final void showTab(int tabIndex) {
        // The transaction runs on the parent fragment manager, so homeFragmentContainer is looked
        // up in the host's views rather than in this fragment's own binding.
        FragmentManager fm = getParentFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment targetFragment;
        if (tabIndex == 0) {
            if (allAudioFragment == null) {
                allAudioFragment = new AllAudioFragment();
            }
            targetFragment = allAudioFragment;
        } else {
            if (favourAudioFragment == null) {
                favourAudioFragment = new FavourAudioFragment();
            }
            targetFragment = favourAudioFragment;
        }

        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        // A fragment added on an earlier visit is only shown again and keeps its state; adding the
        // same instance twice would throw.
        if (targetFragment.isAdded()) {
            transaction.show(targetFragment);
        } else {
            transaction.add(R.id.homeFragmentContainer, targetFragment);
        }
        currentFragment = targetFragment;
        transaction.commit();
    }
}
