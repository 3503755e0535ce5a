/*
 * Gives typed access to the views of the activity_phrase_list layout. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up five child views by id, one after another, and
 * builds the holder only if every lookup succeeds; otherwise it throws, naming the first view it
 * could not find. The fields are final, so each instance always refers to one view tree.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class ActivityPhraseListBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts to it, so the layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final ImageView imageBackView;

  @NonNull
  public final RecyclerView phraseRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPhraseListBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
      @NonNull LinearLayout emptyStateLayout, @NonNull ImageView imageBackView,
      @NonNull RecyclerView phraseRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyStateLayout = emptyStateLayout;
    this.imageBackView = imageBackView;
    this.phraseRecyclerView = phraseRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhraseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhraseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent,
    // while attaching is done separately below; attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_phrase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhraseListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block and skips the constructor; id always
    // holds the id tried last, so a layout lacking only toolbar passes four lookups and reports
    // toolbar.
    missingId: {
      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, R.id.empty_image);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_state_layout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, R.id.empty_state_layout);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.image_back_view;
      ImageView imageBackView = ViewBindings.findChildViewById(rootView, R.id.image_back_view);
      if (imageBackView == null) {
        break missingId;
      }

      id = R.id.phrase_recycler_view;
      RecyclerView phraseRecyclerView = ViewBindings.findChildViewById(rootView, R.id.phrase_recycler_view);
      if (phraseRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, even when all five
      // children were found.
      return new ActivityPhraseListBinding((LinearLayout) rootView, emptyImage, emptyStateLayout,
          imageBackView, phraseRecyclerView, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
