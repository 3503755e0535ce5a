/*
 * Gives typed access to the four children of the speak_item_view layout, under a ConstraintLayout
 * root: one ImageView and three TextViews. inflate creates the tree, optionally adds it to a
 * parent, and then bind resolves each child by id. The instance is returned only when every child
 * exists; otherwise a NullPointerException names the missing one.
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

public final class SpeakItemViewBinding implements ViewBinding {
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

  private SpeakItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView audioCover,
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
  public static SpeakItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent can supply layout params while the call still returns
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.speak_item_view, parent, false);
    // With true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakItemViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw with id left at the lookup that failed. Only the
    // first missing view is reported, in the order audio_cover, audio_desc, audio_duration,
    // member_only.
    missingId: {
      id = R.id.audio_cover;
      ImageView audioCover = ViewBindings.findChildViewById(rootView, id);
      if (audioCover == null) {
        break missingId;
      }

      id = R.id.audio_desc;
      TextView audioDesc = ViewBindings.findChildViewById(rootView, id);
      if (audioDesc == null) {
        break missingId;
      }

      id = R.id.audio_duration;
      TextView audioDuration = ViewBindings.findChildViewById(rootView, id);
      if (audioDuration == null) {
        break missingId;
      }

      id = R.id.member_only;
      TextView memberOnly = ViewBindings.findChildViewById(rootView, id);
      if (memberOnly == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new SpeakItemViewBinding((ConstraintLayout) rootView, audioCover, audioDesc,
          audioDuration, memberOnly);
    }
    // Example message: "Missing required view with ID: com.galbenix.read:id/audio_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
