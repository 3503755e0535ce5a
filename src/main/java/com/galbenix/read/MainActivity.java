package com.galbenix.read;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.audioplay.CallbackAdapter;
import app.ui.AudioFragment;
import app.ui.BookFragment;
import app.ui.UserFragment;
import app.ui.WordFragment;

import com.galbenix.read.databinding.ActivityMainBinding;

import base.BaseActivity;

import java.util.HashMap;

public class MainActivity extends BaseActivity {

    public ActivityMainBinding binding;
    public final HashMap<Integer, Fragment> fragments = new HashMap<>();
    public Fragment currentFragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        UserFragment userFragment = new UserFragment();
        WordFragment wordFragment = new WordFragment();
        AudioFragment audioFragment = new AudioFragment();
        BookFragment bookFragment = new BookFragment();



        // 添加所有 Fragment 到 Map
        fragments.put(R.id.bookRecord, bookFragment);
        fragments.put(R.id.mine, userFragment);
        fragments.put(R.id.audio, audioFragment);
        fragments.put(R.id.words, wordFragment);

        // 添加所有 Fragment 到 FragmentManager
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // HashMap iteration does not follow put order, so the four fragments are added in no set
        // order. Each one is added to the container and hidden within this single transaction.
        for (Fragment fragment : fragments.values()) {
            transaction.add(R.id.frame_id, fragment);

            transaction.hide(fragment);
        }
        // 立即执行事务
        transaction.commitNow();

        binding.navId.setOnItemSelectedListener(new CallbackAdapter(this,15));

        showFragment(fragments.get(R.id.audio));
    }

    public final void showFragment(Fragment fragment) {
        // Returns early for null or for the fragment already shown, so picking the same tab again
        // builds no transaction. On the first call currentFragment is null, so only show is applied.
        if (fragment == null || fragment == currentFragment) return;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        transaction.show(fragment);
        transaction.commit();
        // Updated once commit() has been called, not once the transaction has actually run.
        currentFragment = fragment;
    }
}
