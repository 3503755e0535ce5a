/*
 * Lists the audio items of one category, passed as the "data" extra, under two tabs. Each tab view
 * gets an AudioTabClickListener that carries its tab index. showTab builds a fresh ListFragment
 * for the chosen tab and swaps it into R.id.fragment_container. currentFragment remembers the
 * fragment on screen so the next switch can remove it.
 */
package com.galbenix.read.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.ListFragment;
import app.ui.handlers.AudioTabClickListener;

import com.galbenix.read.R;
import com.galbenix.read.databinding.ActivityAudioAllListBinding;
import com.galbenix.read.pojo.AudioCategory;

import base.BaseActivity;

public class AudioAllListActivity extends BaseActivity {

    public ActivityAudioAllListBinding binding;

    /**
     * Must hold a category: showTab reads its id for every fragment it builds.
     */
    public AudioCategory audioCategory;

    public int selectedTab = 0;

    /**
     * The fragment on screen, removed by the next showTab; it is null only when nothing was
     * restored and no tab has been shown yet.
     */
    public ListFragment currentFragment;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAudioAllListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        audioCategory = (AudioCategory) getIntent().getSerializableExtra("data");


        binding.imageBackView.setOnClickListener(v -> finish());


        TextView tabToLearn = binding.tabToLearn;
        TextView tabLearned = binding.tabLearned;

        // Tab 0 starts selected, which matches the showTab(0) call at the end of onCreate.
        tabToLearn.setSelected(true);
        tabLearned.setSelected(false);

        // The last argument is the index each listener carries: 0 for the to-learn tab and 1 for
        // the learned tab.
        tabToLearn.setOnClickListener(new AudioTabClickListener(this, tabToLearn, tabLearned, 0));
        tabLearned.setOnClickListener(new AudioTabClickListener(this, tabToLearn, tabLearned, 1));




        // A list the fragment manager restored (after a configuration change) is the one showTab
        // replaces.
        currentFragment = (ListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        showTab(0);


    }

    /**
     * Builds a new list fragment on every switch: tab 0 asks for status 4, any other tab for
     * status 2. The previous fragment is removed before the new one is placed in
     * R.id.fragment_container.
     */
    public final void showTab(int pos) {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        int status = 4;
        if (pos != 0){
            status = 2;
        }
        ListFragment fragment = new ListFragment(audioCategory.getId(), status, 0);


        if (currentFragment!=null) {
            transaction.remove(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        }
        else
            transaction.add(R.id.fragment_container, fragment);

        currentFragment = fragment;
        // commit only schedules the transaction, so the new fragment is attached after this method
        // returns.
        transaction.commit();
    }


}
