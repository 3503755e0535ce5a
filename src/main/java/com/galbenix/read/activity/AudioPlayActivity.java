/*
 * Plays one audio lesson with a scrolling transcript under the video view. onCreate sends users
 * who are not logged in to LoginActivity and stops. Otherwise it takes the Audio from the "data"
 * extra, or builds one from the "word" extra's video id, and fills a shared AudioPlayViewModel
 * with the binding, the repository, an ApiCallback and an AudioPlayer whose player the view
 * displays. An audio without a category id is fetched and observed first; one that has a category
 * goes straight to setupPlayer, which requests the page, finish status and transcript and wires
 * every control. Pausing saves the position, destroying releases the player, and a Handler hides
 * the back and fullscreen controls three seconds after they appear.
 */
package com.galbenix.read.activity;

import app.audioplay.AudioPlayViewModel;
import app.audioplay.CacheViewModel;
import app.audioplay.HideControlsTask;
import app.audioplay.PlayerEventListener;
import app.audioplay.ProgressSeekListener;
import app.audioplay.SaveProgressTask;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.R;
import com.galbenix.read.ReadApplication;
import com.galbenix.read.databinding.ActivityAudioPlayBinding;
import com.galbenix.read.pojo.Audio;
import com.galbenix.read.pojo.Word;
import com.galbenix.read.repository.AudioDataCallback;
import com.galbenix.read.repository.FinishStatusCallback;
import com.galbenix.read.repository.PageLoadCallback;
import com.galbenix.read.repository.ReadRepository;

import base.BaseActivity;

import app.network.ApiCallback;
import app.network.SessionManager;
import app.reader.ui.ParagraphAdapter;
import app.ui.handlers.AudioPlayObserver;
import app.ui.handlers.NoOpClickListener;
import app.ui.handlers.PlayerControlClickListener;
import app.ui.handlers.SentenceSkipClickListener;

import java.util.concurrent.ExecutorService;

import api.ApiClient;

import player.AudioPlayer;

public class AudioPlayActivity  extends BaseActivity  {

    /**
     * No method of this class assigns it. onPause checks it for null before dismissing its handles
     * and translation window, but seekToWord calls it directly and needs it set.
     */
    public ParagraphAdapter paragraphAdapter;

    public ActivityAudioPlayBinding binding;
    public AudioPlayViewModel viewModel;

    public PlayerView playerView;

    /**
     * The lesson being played; its id is the key for every request that setupPlayer sends.
     */
    public Audio audio;

    /**
     * True when no Audio extra came in and the screen was built from a Word; seekToWord reads the
     * same "word" extra.
     */
    public boolean fromWord = false;

    // The lesson's finished flag from the server; the transcript's footer switch starts from it.
    public boolean lessonFinished;

    /**
     * It is given the application context, not the activity, when onCreate sets it up.
     */
    public CacheViewModel cacheViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = ActivityAudioPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Assigned at once: a rotation can come before setupPlayer runs.
        playerView = binding.playerView;


         // The check runs before any view model or player exists, so the early return leaves
         // viewModel null; onPause and onDestroy both test for that.
         if (!SessionManager.getRead(this).isLoggedIn()) {
             Intent intent = new Intent(this, LoginActivity.class);
             startActivity(intent);
             finish(); // 结束当前Activity
             return;
         }

        Intent intent = getIntent();
        Audio audio = (Audio)intent.getSerializableExtra("data");
        // Without a "data" extra the "word" extra must be present: a bare Audio is made, and only
        // its id is set, from the word's video id.
        if (audio==null) {
            fromWord = true;
            Word word = (Word) intent.getSerializableExtra("word");

            audio = new Audio();
            audio.setId(word.getVideoid());
        }

        this.audio = audio;

        viewModel = new ViewModelProvider(this).get(AudioPlayViewModel.class);
        Context applicationContext = getApplicationContext();
        // Reassigned on every onCreate because the view model survives a re-created activity,
        // while each binding belongs to one activity instance. The seek bar listener in
        // setupPlayer reaches the views through it.
        viewModel.binding = binding;
        viewModel.repo = ReadRepository.getInstance(applicationContext.getApplicationContext());
        ApiCallback memoryCache = new ApiCallback(10, false);
        memoryCache.store = ReadApplication.container.getStore();
        viewModel.memoryCache = memoryCache;
        // The view shows this AudioPlayer's player, and a PlayerEventListener built with the view
        // model and the binding is stored as its listener.
        AudioPlayer playerManager = viewModel.playerManager = new AudioPlayer(applicationContext);
        binding.playerView.setPlayer(playerManager.player);
        viewModel.playerManager.listener = new PlayerEventListener(viewModel, binding, 0);


        viewModel.audio = this.audio;


        cacheViewModel = new ViewModelProvider(this).get(CacheViewModel.class);
        cacheViewModel.initRepository(getApplicationContext());


        // A null category id sends a getAudio request and observes repo.audioLive with observer
        // mode 0 instead of calling setupPlayer now. An Audio that already has a category goes
        // straight to setupPlayer.
        if (this.audio.getCategoryId()==null) {
            ReadRepository repo = viewModel.repo;
            repo.api.getAudio(audio.getId()).enqueue(new AudioDataCallback(repo, 0));
            repo.audioLive.observe(this, new AudioPlayObserver(this, 0));
        } else {
            setupPlayer();
        }

        // Flips the controls from the visibility the layout gives them: if the fullscreen button
        // is visible, both fade out; otherwise they fade in and a hide task is queued.
        toggleControls();



    }

    public boolean loaded;

    /**
     * Set by onConfigurationChanged; while it is true, toggleControls fades in only the fullscreen
     * button and leaves the back image hidden.
     */
    public boolean fullscreen = false;


    /**
     * Runs only when the activity handles orientation changes itself. It uses playerView, which
     * onCreate assigns, so it also works before setupPlayer has run.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // In landscape the player fills the parent on all four sides and shows its own controller,
        // the toolbar and transcript are hidden, and immersive full-screen system UI is requested.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreen = true;
            // setupPlayer reads this flag: when it is true, it observes a new, empty
            // MutableLiveData in place of viewModel.progress, so AudioPlayObserver mode 3 receives
            // no progress values.
            viewModel.loaded = true;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
            params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            params.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            // With a MATCH_CONSTRAINT height, a percent of 1 means the full parent height.
            params.matchConstraintPercentHeight = 1;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            playerView.setUseController(true);
            binding.bottomToolbar.setVisibility(View.GONE);
            binding.paragraphRecyclerView.setVisibility(View.GONE);
            playerView.setLayoutParams(params);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN
            );
            binding.fullscreenButton.setImageResource(R.drawable.ic_fullscreen_close);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            binding.getRoot().setFitsSystemWindows(false);
            binding.getRoot().setPadding(0, 0, 0, 0);

        } else {
            // Portrait keeps the width and the start and end anchors that landscape set, and
            // changes only the height, the percent and the vertical anchors.
            fullscreen = false;
            viewModel.loaded = false;
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
            params.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT;
            // Example: in a parent 2000 pixels tall, the player gets 0.28 × 2000 = 560 pixels.
            params.matchConstraintPercentHeight = 0.28F;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.MATCH_PARENT;
            binding.bottomToolbar.setVisibility(View.VISIBLE);
            binding.paragraphRecyclerView.setVisibility(View.VISIBLE);
            playerView.setUseController(false);

            playerView.setLayoutParams(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            binding.fullscreenButton.setImageResource(R.drawable.ic_fullscreen);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            binding.getRoot().setFitsSystemWindows(true);
        }

        binding.getRoot().requestLayout();
    }


    public final void setupPlayer() {

        // The overlay, given a NoOpClickListener, is shown here and hidden again at the end of
        // this same call.
        binding.overlay.setVisibility(View.VISIBLE);
        binding.overlay.setOnClickListener(new NoOpClickListener(0));


        ReadRepository repo = viewModel.repo;
        // Page, finish status and transcript are requested asynchronously, and each request is
        // followed by observing a repository LiveData with its own AudioPlayObserver mode (1, 2
        // and 4), so the responses can arrive in any order.
        ApiClient.create(repo.context).getPage(audio.getId()).enqueue(new PageLoadCallback(repo, audio.getId(), 0));
        repo.pageLive.observe(this, new AudioPlayObserver(this, 1));

        ApiClient.create(repo.context).getFinishStatus(audio.getId()).enqueue(new FinishStatusCallback(repo, 0));
        repo.finishStatus.observe(this, new AudioPlayObserver(this, 2));


        (viewModel.loaded ? new MutableLiveData() : viewModel.progress).observe(this, new AudioPlayObserver(this, 3));



        paragraphRecyclerView = binding.paragraphRecyclerView;
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) paragraphRecyclerView.getLayoutParams();
        binding.playerView.setVisibility(View.VISIBLE);
        // Anchors the transcript's top to the player's bottom; the params object is changed in
        // place and applied by the requestLayout call below.
        params.topToBottom = R.id.player_view;


        repo.api.getAudioText(viewModel.audio.getId(), 7).enqueue(new FinishStatusCallback(repo, 1));
        repo.responseText.observe(this, new AudioPlayObserver(this, 4));
        paragraphRecyclerView.requestLayout();


        // playerView, set in onCreate, is the binding's view; rotation handling and the control
        // listeners depend on it.
        playerView = binding.playerView;

        // Each listener's integer selects its action: across this method,
        // PlayerControlClickListener takes 0 to 3 and SentenceSkipClickListener takes 0 to 2.
        binding.playButton.setOnClickListener(new PlayerControlClickListener(this, 0));
        binding.fastForwardButton.setOnClickListener(new SentenceSkipClickListener(this, 1));
        binding.rewindButton.setOnClickListener(new SentenceSkipClickListener(this, 2));

        binding.loopButton.setOnClickListener(new PlayerControlClickListener(this, 1));
        // This listener is given the view model, not this activity, and the seek bar is reached
        // through the view model's binding.
        viewModel.binding.playbackProgressBar.setOnSeekBarChangeListener(new ProgressSeekListener(viewModel));

        binding.overlay.setVisibility(View.GONE);

        playerView.setOnClickListener(new SentenceSkipClickListener(this, 0));

        binding.imageBackView.setOnClickListener(new PlayerControlClickListener(this, 2));
        binding.fullscreenButton.setOnClickListener(new PlayerControlClickListener(this, 3));




    }


    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread, so
     * queued hide tasks run on the UI thread. Showing, hiding, pausing and destroying each clear
     * its queue first.
     */
    public final Handler hideHandler = new Handler();



    /**
     * Releases the player and stops the view model's handler, and its executors unless the
     * screen is being re-created, before the base teardown.
     */
    @Override
    public final void onDestroy() {
        if (viewModel != null) {
            AudioPlayer playerManager = viewModel.playerManager;
            if (playerManager != null) {
                ExoPlayer player = playerManager.player;
                if (player != null) {
                    player.release();
                    // Setting the field to null makes the null checks here and in onPause skip the
                    // player afterwards.
                    playerManager.player = null;
                }
            }
            viewModel.tickerHandler.removeCallbacksAndMessages(null);
            // The view model, with its executors, outlives a re-creation (a configuration change
            // this screen does not handle itself), so they stop only when the screen goes for good.
            if (!isChangingConfigurations()) {
                viewModel.scheduler.shutdown();
                viewModel.executor.shutdown();
            }
        }
        hideHandler.removeCallbacksAndMessages(null);
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        super.onPause();
        hideHandler.removeCallbacksAndMessages(null);
        if (paragraphAdapter!=null) {
            if (paragraphAdapter.leftHandle!=null)
                paragraphAdapter.leftHandle.dismissPopup();
            if (paragraphAdapter.rightHandle!=null)
                paragraphAdapter.rightHandle.dismissPopup();
            if (paragraphAdapter.translationWindow!=null)
                paragraphAdapter.translationWindow.dismiss();
        }

        // Saves only when there is a player whose position is not zero and which is neither ended
        // nor idle. Example: pausing at 65,000 ms during playback queues a SaveProgressTask with
        // 65000, while pausing at 0 ms or after the end saves nothing.
        if (viewModel != null && viewModel.playerManager != null
                && viewModel.playerManager.player != null
                && (int) viewModel.playerManager.player.getCurrentPosition() != 0
                && viewModel.playerManager.player.getPlaybackState() != Player.STATE_ENDED
                && viewModel.playerManager.player.getPlaybackState() != Player.STATE_IDLE
        ) {
            // 使用线程池执行异步任务
            int time = viewModel.playerManager.player != null
                    ? (int) viewModel.playerManager.player.getCurrentPosition() : 0;
            ExecutorService executor = this.viewModel.executor;
            // After shutdown an ExecutorService accepts no new tasks and execute throws
            // RejectedExecutionException, so the task is handed over only while the executor still
            // runs.
            if (!executor.isShutdown()) {
                executor.execute(new SaveProgressTask(time, 0, viewModel));
            }
        }
        // Every pause ends with the controls hidden and no hide task pending.
        hideControls();
    }


    public RecyclerView paragraphRecyclerView;


    public final void toggleControls() {
        if (binding.fullscreenButton.getVisibility() == View.VISIBLE) {
            hideControls();
        } else {
            // Any pending hide is cancelled first, so the 3000 ms delay always counts from the
            // latest show.
            hideHandler.removeCallbacksAndMessages(null);
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(300);
            if (!fullscreen) {
                binding.imageBackView.startAnimation(fadeIn);
                binding.imageBackView.setVisibility(View.VISIBLE);
            }
            binding.fullscreenButton.startAnimation(fadeIn);
            binding.fullscreenButton.setVisibility(View.VISIBLE);

            // HideControlsTask gets this activity and mode 15, and runs 3000 ms after the fade-in
            // starts.
            hideHandler.postDelayed(new HideControlsTask(this, 15), 3000);
        }
    }

    public final void hideControls() {
        // Clearing the queue first stops a pending HideControlsTask from running after this
        // explicit hide.
        hideHandler.removeCallbacksAndMessages(null);
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(300);
        binding.imageBackView.startAnimation(fadeOut);
        binding.fullscreenButton.startAnimation(fadeOut);
        binding.imageBackView.setVisibility(View.GONE);
        binding.fullscreenButton.setVisibility(View.GONE);
    }

    /**
     * Opened from a word: the player waits at the start of the word's paragraph. Runs once both the
     * transcript (paragraphAdapter) and the media are there, from whichever of the two comes second.
     */
    public final void seekToWord() {
        Word word = (Word) getIntent().getSerializableExtra("word");
        // The word's start position picks a paragraph of the transcript, and that paragraph's
        // begin time, cast to int, becomes the seek target.
        viewModel.playerManager.seekTo((int) paragraphAdapter.getParagraph(word.getStartPosition()).getBeginTime());
        viewModel.publishPosition();
    }


}
