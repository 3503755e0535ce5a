/*
 * Launch screen. On create it binds its layout, attaches two SplashObserver instances to the view
 * model's LiveData, and passes the installed version code to checkUpdate. The observers react to
 * the server's version answer and to the ready flag. openMarketOrDownload is the update action: it
 * prefers a store intent and falls back to the version's download link.
 */
package com.galbenix.read.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.galbenix.read.databinding.ActivitySplashBinding;
import com.galbenix.read.pojo.AppVersion;

import base.BaseActivity;

import app.audioplay.SplashViewModel;
import app.reader.selection.StorePackages;
import app.ui.handlers.SplashObserver;

/**
 * Asks the server for an update, shows it (SplashObserver 0) and goes on to the main screen once
 * readyToLaunch is set (SplashObserver 1).
 */
public class SplashActivity extends BaseActivity {

    public ActivitySplashBinding binding;

    public SplashViewModel viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        viewModel.appVersion.observe(this, new SplashObserver(this, 0));
        viewModel.readyToLaunch.observe(this, new SplashObserver(this, 1));

        int versionCode;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        viewModel.checkUpdate(versionCode);
    }

    /**
     * Opens the app's page in the device maker's store (StorePackages) when the version says it is
     * there (marketAble 1) and a store can open it; otherwise the download URL.
     */
    public final void openMarketOrDownload(AppVersion version) {
        if (version.getMarketAble() == 1) {
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            // The brand is lower-cased before the lookup, so the map's keys match in lower case.
            // An unknown brand leaves the market intent open to any store app.
            String storePackage = (String) StorePackages.storePackages.get(Build.BRAND.toLowerCase());
            if (storePackage != null) {
                market.setPackage(storePackage);
            }
            // resolveActivity returns null when no installed app can handle the market link. The
            // method then falls through to the download URL, as it does for any marketAble value
            // other than 1.
            if (market.resolveActivity(getPackageManager()) != null) {
                startActivity(market);
                return;
            }
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl())));
    }
}
