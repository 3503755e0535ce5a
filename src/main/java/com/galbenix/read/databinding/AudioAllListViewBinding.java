/*
 * Binds the audio_all_list_view layout, whose root is a ConstraintLayout holding a cover image,
 * description, duration, favourite button and member-only label. inflate creates the tree and bind
 * resolves the five children by id in that order. bind builds the holder only if all of them
 * exist, and otherwise reports the first id it could not find.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class AudioAllListViewBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the layout must start with a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioCover;

  @NonNull
  public final TextView audioDesc;

  @NonNull
  public final TextView audioDuration;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final TextView memberOnly;

  private AudioAllListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioCover, @NonNull TextView audioDesc, @NonNull TextView audioDuration,
      @NonNull ImageButton favoriteButton, @NonNull TextView memberOnly) {
    this.rootView = rootView;
    this.audioCover = audioCover;
    this.audioDesc = audioDesc;
    this.audioDuration = audioDuration;
    this.favoriteButton = favoriteButton;
    this.memberOnly = memberOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioAllListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioAllListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, the root is added to it
    // explicitly and parent must not be null.
    View root = inflater.inflate(R.layout.audio_all_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioAllListViewBinding bind(@NonNull View rootView) {
    int id;
    // Uses the same five ids and field types as AudioAllItemViewBinding. A tree whose root has
    // another type can pass every lookup and still fail at the cast below.
    missingId: {
      id = R.id.audio_cover;
      ImageView audioCover = ViewBindings.findChildViewById(rootView, R.id.audio_cover);
      if (audioCover == null) {
        break missingId;
      }

      id = R.id.audio_desc;
      TextView audioDesc = ViewBindings.findChildViewById(rootView, R.id.audio_desc);
      if (audioDesc == null) {
        break missingId;
      }

      id = R.id.audio_duration;
      TextView audioDuration = ViewBindings.findChildViewById(rootView, R.id.audio_duration);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.favoriteButton;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, R.id.favoriteButton);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.member_only;
      TextView memberOnly = ViewBindings.findChildViewById(rootView, R.id.member_only);
      if (memberOnly == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AudioAllListViewBinding((ConstraintLayout) rootView, audioCover, audioDesc,
          audioDuration, favoriteButton, memberOnly);
    }
    // Turns the id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
