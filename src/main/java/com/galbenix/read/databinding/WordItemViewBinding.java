/*
 * Binds the six children of the word_item_view layout, three ImageViews and three TextViews under
 * a LinearLayout root, to public fields. The inflate overloads create the view tree and pass it to
 * bind. bind searches for each child by id in a fixed order and builds the instance only when all
 * six are present, so no field is ever null. When one is absent, it throws instead and reports the
 * first missing id.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class WordItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView openBook;

  @NonNull
  public final TextView wordContent;

  @NonNull
  public final TextView wordPhonetic;

  @NonNull
  public final ImageView wordSound;

  @NonNull
  public final TextView wordTranslation;

  private WordItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuIcon,
      @NonNull ImageView openBook, @NonNull TextView wordContent, @NonNull TextView wordPhonetic,
      @NonNull ImageView wordSound, @NonNull TextView wordTranslation) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.openBook = openBook;
    this.wordContent = wordContent;
    this.wordPhonetic = wordPhonetic;
    this.wordSound = wordSound;
    this.wordTranslation = wordTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root; a given parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.word_item_view, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run menu_icon, open_book, word_content, word_phonetic, word_sound, word_translation.
    // For example, if word_content and word_sound are both absent, the block breaks at
    // word_content, and that id goes into the message.
    missingId: {
      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.open_book;
      ImageView openBook = ViewBindings.findChildViewById(rootView, id);
      if (openBook == null) {
        break missingId;
      }

      id = R.id.word_content;
      TextView wordContent = ViewBindings.findChildViewById(rootView, id);
      if (wordContent == null) {
        break missingId;
      }

      id = R.id.word_phonetic;
      TextView wordPhonetic = ViewBindings.findChildViewById(rootView, id);
      if (wordPhonetic == null) {
        break missingId;
      }

      id = R.id.word_sound;
      ImageView wordSound = ViewBindings.findChildViewById(rootView, id);
      if (wordSound == null) {
        break missingId;
      }

      id = R.id.word_translation;
      TextView wordTranslation = ViewBindings.findChildViewById(rootView, id);
      if (wordTranslation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new WordItemViewBinding((LinearLayout) rootView, menuIcon, openBook, wordContent,
          wordPhonetic, wordSound, wordTranslation);
    }
    // getResourceName gives the full name, e.g. "com.galbenix.read:id/menu_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
