/*
 * Binds the category_item_view layout: a LinearLayout root with a title TextView, a RecyclerView
 * and a view-all TextView. inflate produces the tree and bind finds the three children by id, in
 * that order. bind builds the holder only when all three are found, and otherwise throws, naming
 * the first missing one.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class CategoryItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Looked up by the id recyclerViewBooks, second of the three.
   */
  @NonNull
  public final RecyclerView recyclerViewBooks;

  @NonNull
  public final TextView viewAll;

  private CategoryItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryTitle, @NonNull RecyclerView recyclerViewBooks,
      @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.recyclerViewBooks = recyclerViewBooks;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is explicit below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.category_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each miss jumps to the throw below with id still set to that view, so a tree with a title
    // but no recyclerViewBooks reports recyclerViewBooks.
    missingId: {
      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, R.id.category_title);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewBooks;
      RecyclerView recyclerViewBooks = ViewBindings.findChildViewById(rootView, R.id.recyclerViewBooks);
      if (recyclerViewBooks == null) {
        break missingId;
      }

      id = R.id.view_all;
      TextView viewAll = ViewBindings.findChildViewById(rootView, R.id.view_all);
      if (viewAll == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CategoryItemViewBinding((LinearLayout) rootView, categoryTitle, recyclerViewBooks,
          viewAll);
    }
    // getResourceName makes the missing id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
