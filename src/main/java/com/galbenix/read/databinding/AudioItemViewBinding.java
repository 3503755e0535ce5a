/*
 * Binds the audio_item_view layout, whose root is a ConstraintLayout holding a cover image and
 * three TextViews. inflate builds the tree and bind checks the four children by id, one by one. If
 * one is absent, bind throws and names it; otherwise it returns the filled holder.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class AudioItemViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the layout's top element must be a ConstraintLayout for the cast in
   * bind to succeed.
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
  public final TextView memberOnly;

  private AudioItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioCover,
      @NonNull TextView audioDesc, @NonNull TextView audioDuration,
      @NonNull TextView memberOnly) {
    this.rootView = rootView;
    this.audioCover = audioCover;
    this.audioDesc = audioDesc;
    this.audioDuration = audioDuration;
    this.memberOnly = memberOnly;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.audio_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Unlike the two other audio bindings, no favoriteButton is looked up here, only four views.
    // id follows each attempt, so a missing audio_duration after a found cover and description is
    // the one reported.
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

      id = R.id.member_only;
      TextView memberOnly = ViewBindings.findChildViewById(rootView, R.id.member_only);
      if (memberOnly == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AudioItemViewBinding((ConstraintLayout) rootView, audioCover, audioDesc,
          audioDuration, memberOnly);
    }
    // Converts the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
