/*
 * Binds the audio_all_item_view layout, whose root is a CardView, to an image, three TextViews and
 * an ImageButton. inflate produces the tree and bind resolves the five children by id in order.
 * The holder is built only when all five are found; otherwise bind throws, naming the first
 * missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class AudioAllItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind makes a CardView top element a requirement of this
   * layout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView audioCover;

  @NonNull
  public final TextView audioDesc;

  @NonNull
  public final TextView audioDuration;

  /**
   * The only child of type ImageButton; it is looked up fourth, after the three TextViews and
   * before member_only.
   */
  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final TextView memberOnly;

  private AudioAllItemViewBinding(@NonNull CardView rootView, @NonNull ImageView audioCover,
      @NonNull TextView audioDesc, @NonNull TextView audioDuration,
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
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioAllItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioAllItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is done explicitly below; attachToParent
    // true with no parent throws at addView.
    View root = inflater.inflate(R.layout.audio_all_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioAllItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being searched for, so an error message names the first missing
    // view. For example, a tree lacking favoriteButton reports favoriteButton even if member_only
    // is also absent.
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

      // A root that is not a CardView throws ClassCastException here, even after every child was
      // found.
      return new AudioAllItemViewBinding((CardView) rootView, audioCover, audioDesc, audioDuration,
          favoriteButton, memberOnly);
    }
    // Resolves the numeric id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
