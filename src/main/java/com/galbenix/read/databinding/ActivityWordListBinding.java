/*
 * Gives typed access to the views of the activity_word_list layout. Either inflate overload builds
 * the tree and passes it to bind. bind finds five children by id, in a fixed order, and constructs
 * the holder around the LinearLayout root. If a child is missing, it throws a NullPointerException
 * naming the first one not found.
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

public final class ActivityWordListBinding implements ViewBinding {
  /**
   * The root of the tree, exposed through getRoot; bind requires it to be a LinearLayout.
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
  public final Toolbar toolbar;

  /**
   * Looked up last in bind, so it is checked only after the four other views are found.
   */
  @NonNull
  public final RecyclerView wordRecyclerView;

  private ActivityWordListBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImage,
      @NonNull LinearLayout emptyStateLayout, @NonNull ImageView imageBackView,
      @NonNull Toolbar toolbar, @NonNull RecyclerView wordRecyclerView) {
    this.rootView = rootView;
    this.emptyImage = emptyImage;
    this.emptyStateLayout = emptyStateLayout;
    this.imageBackView = imageBackView;
    this.toolbar = toolbar;
    this.wordRecyclerView = wordRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens separately and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every failed lookup. Because id is assigned
    // before each search, a layout missing both toolbar and word_recycler_view reports toolbar,
    // the earlier of the two.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.word_recycler_view;
      RecyclerView wordRecyclerView = ViewBindings.findChildViewById(rootView, R.id.word_recycler_view);
      if (wordRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ActivityWordListBinding((LinearLayout) rootView, emptyImage, emptyStateLayout,
          imageBackView, toolbar, wordRecyclerView);
    }
    // getResourceName supplies the readable id name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
