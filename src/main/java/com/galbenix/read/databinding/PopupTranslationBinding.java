/*
 * Holds typed references to the seven child views of the popup_translation layout, whose root is a
 * RelativeLayout, so callers reach them without repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each child by id and either returns a fully
 * populated instance or throws, naming the first id not found. No field is ever null, because the
 * private constructor is reached only after every lookup has succeeded.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class PopupTranslationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addWord;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView copyWord;

  @NonNull
  public final TextView phoneticText;

  @NonNull
  public final ImageView soundIcon;

  @NonNull
  public final TextView translationText;

  @NonNull
  public final ImageView triangleTip;

  private PopupTranslationBinding(@NonNull RelativeLayout rootView, @NonNull TextView addWord,
      @NonNull ImageView closeButton, @NonNull TextView copyWord, @NonNull TextView phoneticText,
      @NonNull ImageView soundIcon, @NonNull TextView translationText,
      @NonNull ImageView triangleTip) {
    this.rootView = rootView;
    this.addWord = addWord;
    this.closeButton = closeButton;
    this.copyWord = copyWord;
    this.phoneticText = phoneticText;
    this.soundIcon = soundIcon;
    this.translationText = translationText;
    this.triangleTip = triangleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns this layout's own root rather than the
    // parent. A given parent still supplies the layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.popup_translation, parent, false);
    // A true flag requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTranslationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw with id still holding the id just tried. Lookups run in field order, so if add_word
    // and sound_icon are both absent, the error names add_word.
    missingId: {
      id = R.id.add_word;
      TextView addWord = ViewBindings.findChildViewById(rootView, id);
      if (addWord == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.copy_word;
      TextView copyWord = ViewBindings.findChildViewById(rootView, id);
      if (copyWord == null) {
        break missingId;
      }

      id = R.id.phonetic_text;
      TextView phoneticText = ViewBindings.findChildViewById(rootView, id);
      if (phoneticText == null) {
        break missingId;
      }

      id = R.id.sound_icon;
      ImageView soundIcon = ViewBindings.findChildViewById(rootView, id);
      if (soundIcon == null) {
        break missingId;
      }

      id = R.id.translation_text;
      TextView translationText = ViewBindings.findChildViewById(rootView, id);
      if (translationText == null) {
        break missingId;
      }

      id = R.id.triangle_tip;
      ImageView triangleTip = ViewBindings.findChildViewById(rootView, id);
      if (triangleTip == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type fails here with
      // ClassCastException, even after all lookups succeed.
      return new PopupTranslationBinding((RelativeLayout) rootView, addWord, closeButton, copyWord,
          phoneticText, soundIcon, translationText, triangleTip);
    }
    // Gives the full name, e.g. "com.galbenix.read:id/add_word", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
