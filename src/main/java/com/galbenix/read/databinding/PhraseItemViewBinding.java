/*
 * Binds the phrase_item_view layout, a LinearLayout root with two text views and two image views,
 * to typed fields. The inflate overloads build the tree and pass it to bind. Bind resolves
 * phrase_content, phrase_menu_more, phrase_open_book and phrase_translation in that order and
 * passes them to the private constructor. Bind throws on the first absent id, so no field of an
 * instance is null.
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

public final class PhraseItemViewBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView phraseContent;

   @NonNull
   public final ImageView phraseMenuMore;

   @NonNull
   public final ImageView phraseOpenBook;

   @NonNull
   public final TextView phraseTranslation;

   @NonNull
   public static PhraseItemViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates without attaching and adds the root by hand only when attachToParent is true; parent
    * must then be non-null.
    */
   @NonNull
   public static PhraseItemViewBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.phrase_item_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * Private, so every instance comes from a bind call in which all four lookups succeeded.
    */
   private PhraseItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView phraseContent,
         @NonNull ImageView phraseMenuMore, @NonNull ImageView phraseOpenBook,
         @NonNull TextView phraseTranslation) {
      this.rootView = rootView;
      this.phraseContent = phraseContent;
      this.phraseMenuMore = phraseMenuMore;
      this.phraseOpenBook = phraseOpenBook;
      this.phraseTranslation = phraseTranslation;
   }

   /**
    * Sets id before each search so that a null result leaves it naming the missing view. For
    * example, if phrase_content and phrase_menu_more are found but phrase_open_book is not, the
    * break leaves id at R.id.phrase_open_book, the phrase_translation lookup never runs, and the
    * message names phrase_open_book.
    */
   @NonNull
   public static PhraseItemViewBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.phrase_content;
         TextView phraseContent = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (phraseContent == null) {
            break missingId;
         }
         id = R.id.phrase_menu_more;
         ImageView phraseMenuMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (phraseMenuMore == null) {
            break missingId;
         }
         id = R.id.phrase_open_book;
         ImageView phraseOpenBook = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (phraseOpenBook == null) {
            break missingId;
         }
         id = R.id.phrase_translation;
         TextView phraseTranslation = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (phraseTranslation == null) {
            break missingId;
         }

         // The root is cast to LinearLayout only here, after all four children were found.
         return new PhraseItemViewBinding((LinearLayout) rootView, phraseContent, phraseMenuMore,
             phraseOpenBook, phraseTranslation);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
