package com.galbenix.read;

import android.os.Bundle;

import androidx.activity.q_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.V_2;
import androidx.fragment.app.a_2;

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
        q_2.a(this);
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
        V_2 fm = getSupportFragmentManager();
        a_2 transaction = new a_2(fm);
        // HashMap iteration does not follow put order, so the four fragments are added in no set
        // order. Each one is added to the container and given g within this single transaction.
        for (Fragment fragment : fragments.values()) {
            transaction.e(R.id.container, fragment, null, 1);

            transaction.g(fragment);
        }
        // 立即执行事务
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.p.y(transaction, false);

        binding.navId.setOnItemSelectedListener(new CallbackAdapter(this,15));

        showFragment(fragments.get(R.id.audio));
    }

    public final void showFragment(Fragment fragment) {
        // Returns early for null or for the fragment already shown, so picking the same tab again
        // builds no transaction. On the first call currentFragment is null, so only h is applied.
        if (fragment == null || fragment == currentFragment) return;
        V_2 fm = getSupportFragmentManager();
        a_2 transaction = new a_2(fm);
        if (currentFragment != null) {
            transaction.g(currentFragment);
        }
        transaction.h(fragment);
        transaction.d(false);
        // Updated once d(false) has been called, not once the transaction has actually run.
        currentFragment = fragment;
    }
}
