/*
 * Gives typed access to a word_more_item layout, whose root is a LinearLayout holding a divider
 * view and a menu title text view. Callers either inflate the layout through an inflate overload
 * or pass an already inflated root to bind. Bind looks up both children once and throws if either
 * is absent.
 */
package com.galbenix.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class WordMoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView menuTitle;

  private WordMoreItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so the parent only supplies layout parameters; the view is added below
    // only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.word_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordMoreItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on failure, id holds the one that was missing.
    int id;
    // Breaking out of this labeled block skips the return below and falls through to the error.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other type throws ClassCastException.
      return new WordMoreItemBinding((LinearLayout) rootView, divider, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
