/*
 * Wraps the activity_audio_play layout: a ConstraintLayout root with a media player view,
 * transport buttons, a seek bar, a download indicator, a paragraph list and overlay containers.
 * inflate builds the tree and hands its root to bind, which checks fourteen children in a fixed
 * order, casting each to its field's type. The constructor only stores what bind found, so every
 * public field is non-null once an instance exists, and callers wire listeners, adapters and the
 * player onto these fields themselves.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.galbenix.read.R;

public final class ActivityAudioPlayBinding implements ViewBinding {
  /**
   * bind casts the inflated root to ConstraintLayout, so changing the layout's top element to
   * another type makes every bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomToolbar;

  /**
   * A Material CircularProgressIndicator, so the layout element must be that class or a subclass,
   * not a platform ProgressBar.
   */
  @NonNull
  public final CircularProgressIndicator downloadProgressBar;

  @NonNull
  public final ImageView fastForwardButton;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView imageBackView;

  @NonNull
  public final ImageView loopButton;

  @NonNull
  public final FrameLayout overlay;

  /**
   * bind only finds this list; no adapter or layout manager is set here, so it shows nothing until
   * a caller supplies them.
   */
  @NonNull
  public final RecyclerView paragraphRecyclerView;

  @NonNull
  public final ImageView playButton;

  /**
   * A platform SeekBar; the layout must not swap in an unrelated slider widget or the cast fails.
   */
  @NonNull
  public final SeekBar playbackProgressBar;

  /**
   * The media3 PlayerView; attaching a player to it is left to callers.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout progressContainer;

  /**
   * Typed as TextView, so any TextView subclass in the layout passes the cast.
   */
  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView rewindButton;

  /**
   * Private so instances come only from bind, which guarantees every argument is a found,
   * correctly typed view.
   */
  private ActivityAudioPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomToolbar,
      @NonNull CircularProgressIndicator downloadProgressBar,
      @NonNull ImageView fastForwardButton, @NonNull ImageView fullscreenButton,
      @NonNull ImageView imageBackView, @NonNull ImageView loopButton,
      @NonNull FrameLayout overlay, @NonNull RecyclerView paragraphRecyclerView,
      @NonNull ImageView playButton, @NonNull SeekBar playbackProgressBar,
      @NonNull PlayerView playerView, @NonNull FrameLayout progressContainer,
      @NonNull TextView progressText, @NonNull ImageView rewindButton) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.downloadProgressBar = downloadProgressBar;
    this.fastForwardButton = fastForwardButton;
    this.fullscreenButton = fullscreenButton;
    this.imageBackView = imageBackView;
    this.loopButton = loopButton;
    this.overlay = overlay;
    this.paragraphRecyclerView = paragraphRecyclerView;
    this.playButton = playButton;
    this.playbackProgressBar = playbackProgressBar;
    this.playerView = playerView;
    this.progressContainer = progressContainer;
    this.progressText = progressText;
    this.rewindButton = rewindButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning this layout's root; when attachToParent is true a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_audio_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each id assignment precedes its lookup so the failure branch reports the right view.
      id = R.id.bottom_toolbar;
      FrameLayout bottomToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bottom_toolbar);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.downloadProgressBar;
      // Casts run before the null check; a view with this id of the wrong type throws
      // ClassCastException rather than the missing-view exception.
      CircularProgressIndicator downloadProgressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.downloadProgressBar);
      if (downloadProgressBar == null) {
        break missingId;
      }

      id = R.id.fastForwardButton;
      ImageView fastForwardButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fastForwardButton);
      if (fastForwardButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      ImageView fullscreenButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.fullscreen_button);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.image_back_view;
      ImageView imageBackView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_back_view);
      if (imageBackView == null) {
        break missingId;
      }

      // Example: if loopButton is absent, the five earlier lookups succeed, id becomes
      // R.id.loopButton, the break fires, and overlay through rewindButton are never searched.
      id = R.id.loopButton;
      ImageView loopButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.loopButton);
      if (loopButton == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.overlay);
      if (overlay == null) {
        break missingId;
      }

      // Ids in this layout mix snake case and camel case; each must match the layout exactly as
      // written here.
      id = R.id.paragraph_recycler_view;
      RecyclerView paragraphRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.paragraph_recycler_view);
      if (paragraphRecyclerView == null) {
        break missingId;
      }

      id = R.id.playButton;
      ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.playButton);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playbackProgressBar;
      SeekBar playbackProgressBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.playbackProgressBar);
      if (playbackProgressBar == null) {
        break missingId;
      }

      id = R.id.player_view;
      // findChildViewById searches every descendant of the root, so nesting this view inside
      // another container does not affect the lookup.
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.progress_container);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = (TextView) ViewBindings.findChildViewById(rootView, R.id.progress_text);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rewindButton;
      ImageView rewindButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rewindButton);
      if (rewindButton == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed, with the root cast last.
      return new ActivityAudioPlayBinding((ConstraintLayout) rootView, bottomToolbar,
          downloadProgressBar, fastForwardButton, fullscreenButton, imageBackView, loopButton,
          overlay, paragraphRecyclerView, playButton, playbackProgressBar, playerView,
          progressContainer, progressText, rewindButton);
    }
    // The exception carries the full resource name in package:type/entry form, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
