/*
 * Builds the user page and keeps it in step with the login state. onCreateView observes three
 * sources with UserStateObserver: the repository's user LiveData as kind 0, the contactInfo
 * LiveData as kind 1 and the session's token state as kind 2. It also gives each button an
 * ActionClickListener. refreshLoginState either loads the user, whose arrival fills the page, or
 * clears the user and shows the logged-out prompt. It runs on each new view and again on resume
 * while the page is visible.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.galbenix.read.activity.LoginActivity;
import com.galbenix.read.databinding.FragmentUserBinding;
import com.galbenix.read.repository.Dispatcher;
import com.galbenix.read.repository.MultiListener;

import api.ConfigApi;
import app.audioplay.UserViewModel;
import app.network.SessionManager;
import app.reader.selection.WrittenLiveData;

public class UserFragment extends Fragment {
    public UserViewModel viewModel;
    public FragmentUserBinding binding;

    /**
     * Text for the isale dialog; UserStateObserver kind 1 sets it, and it stays null until contact
     * info arrives.
     */
    public String message = null;

    /**
     * Clears the session, then starts LoginActivity in a new task with the old task cleared, so
     * back does not return to this page.
     */
    public final void logout() {
        SessionManager.getInstance(getContext()).clearSession();
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    public final void refreshLoginState() {
        if (SessionManager.getInstance(getContext()).isLoggedIn()) {
            // The loaded user reaches the page through userLiveData and UserStateObserver kind 0.
            viewModel.loadUser();
        } else {
            // The user a former session left in the shared repository must not fill the page.
            ((MutableLiveData) viewModel.repository.userLiveData).setValue(null);
            showLoginPrompt();
        }
    }
    /**
     * Puts the page into the logged-out state and turns the login row into ActionClickListener 1,
     * so a tap clears the session and opens LoginActivity.
     */
    public final void showLoginPrompt() {
        binding.pLogin.setOnClickListener(new ActionClickListener(this, 1));
        binding.accountTip.setTextColor(Color.parseColor("#5282A7"));
        binding.accountTip.setText("请登录");
        binding.memberTip.setText("无"); // memberTip
        binding.daysTip.setText("0天");
        binding.logout.setVisibility(View.GONE);
        binding.delete.setVisibility(View.GONE);
        binding.lastLine.setVisibility(View.VISIBLE);
        binding.linkLogin.setVisibility(View.VISIBLE);
    }

    public final void adjustDialogWindow(Dialog dialog) {
        // A dialog without a window is left as it is.
        if (dialog.getWindow() == null) {
            return;
        }
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Width is 80% of the screen, e.g. 1080 px gives 864 px.
        dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8d), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentUserBinding.inflate(inflater, container, false);

        this.viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Must run before viewModel.repository is read below.
        this.viewModel.initRepository(getContext());

        MutableLiveData userLiveData = (MutableLiveData) this.viewModel.repository.userLiveData;
        userLiveData.observe(getViewLifecycleOwner(), new UserStateObserver(this, 0));

        Dispatcher dispatcher = this.viewModel.repository;
        ((ConfigApi) dispatcher.configApi).lookupConfig("lookup_config" + ":" + "wechat").enqueue(new MultiListener(dispatcher, 12));

        WrittenLiveData contactInfo = (WrittenLiveData) dispatcher.contactInfo;
        contactInfo.observe(getViewLifecycleOwner(), new UserStateObserver(this, 1));

        SessionManager.getInstance(getContext()).tokenState.observe(getViewLifecycleOwner(), new UserStateObserver(this, 2));


        this.binding.active.setOnClickListener(new ActionClickListener(this, 0));
        this.binding.logout.setOnClickListener(new ActionClickListener(this, 3));
        this.binding.delete.setOnClickListener(new ActionClickListener(this, 4));
        this.binding.isale.setOnClickListener(new ActionClickListener(this, 5));
        this.binding.policy.setOnClickListener(new ActionClickListener(this, 6));
        this.binding.toVip.setOnClickListener(new ActionClickListener(this, 7));
        this.binding.freeVip.setOnClickListener(new ActionClickListener(this, 8));

        // Runs after all observers are registered; for a logged-out user the null value also
        // reaches UserStateObserver kind 0, which ignores null.
        refreshLoginState();
        return this.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips the refresh while the fragment is hidden or its view is not attached.
        if(isVisible()){
            refreshLoginState();
        }
    }

}
