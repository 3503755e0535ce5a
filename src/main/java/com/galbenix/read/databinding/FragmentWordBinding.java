/*
 * Binds the fragment_word layout, a LinearLayout root with eleven required child views, to typed
 * fields. Either inflate overload builds the tree and passes it to bind. Bind looks each child up
 * by id in a fixed order and passes the results to the private constructor. Since bind throws on
 * the first id it cannot find, a constructed binding never holds a null view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class FragmentWordBinding implements ViewBinding {
   /**
    * The view given to bind, cast to LinearLayout only after every child has been found.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView howToLearn;

   /**
    * Kept as plain View; bind applies no cast to it, so the layout may use any view class for
    * last_line.
    */
   @NonNull
   public final View lastLine;

   @NonNull
   public final LinearLayout recognizeParaseItem;

   @NonNull
   public final TextView recognizePhraseCount;

   @NonNull
   public final TextView recognizeWordCount;

   @NonNull
   public final LinearLayout recognizeWordItem;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final TextView unrecognizePhraseCount;

   @NonNull
   public final LinearLayout unrecognizePhraseItem;

   @NonNull
   public final TextView unrecognizeWordCount;

   @NonNull
   public final LinearLayout unrecognizeWordItem;

   /**
    * Inflates with no parent, so no container layout parameters are built for the root.
    */
   @NonNull
   public static FragmentWordBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates detached and then adds the root by hand when attachToParent is true; parent must
    * then be non-null or addView throws NullPointerException.
    */
   @NonNull
   public static FragmentWordBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.fragment_word, parent, false);
      // Manual attach keeps the returned root as the layout's own root, which bind casts to
      // LinearLayout; the inflater's own attach would return the parent instead.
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
    * Private, reached only from bind once all eleven views are present.
    */
   private FragmentWordBinding(@NonNull LinearLayout rootView, @NonNull ImageView howToLearn,
         @NonNull View lastLine, @NonNull LinearLayout recognizeParaseItem,
         @NonNull TextView recognizePhraseCount, @NonNull TextView recognizeWordCount,
         @NonNull LinearLayout recognizeWordItem, @NonNull Toolbar toolbar,
         @NonNull TextView unrecognizePhraseCount, @NonNull LinearLayout unrecognizePhraseItem,
         @NonNull TextView unrecognizeWordCount, @NonNull LinearLayout unrecognizeWordItem) {
      this.rootView = rootView;
      this.howToLearn = howToLearn;
      this.lastLine = lastLine;
      this.recognizeParaseItem = recognizeParaseItem;
      this.recognizePhraseCount = recognizePhraseCount;
      this.recognizeWordCount = recognizeWordCount;
      this.recognizeWordItem = recognizeWordItem;
      this.toolbar = toolbar;
      this.unrecognizePhraseCount = unrecognizePhraseCount;
      this.unrecognizePhraseItem = unrecognizePhraseItem;
      this.unrecognizeWordCount = unrecognizeWordCount;
      this.unrecognizeWordItem = unrecognizeWordItem;
   }

   /**
    * Runs the eleven lookups in declaration order and stops at the first null. For example, if the
    * first six succeed and toolbar is absent, the seventh lookup breaks out with id set to
    * R.id.toolbar, the four lookups after it are skipped, and the exception names the toolbar
    * resource. A wrong view class under a right id fails at the cast with ClassCastException.
    */
   @NonNull
   public static FragmentWordBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         // The lookup uses the id how_to_learn; only the id, not the field name, has to match the
         // layout.
         id = R.id.how_to_learn;
         ImageView howToLearn = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (howToLearn == null) {
            break missingId;
         }
         id = R.id.last_line;
         View lastLine = ViewBindings.findChildViewById(rootView, id);
         if (lastLine == null) {
            break missingId;
         }
         // The id is spelled recognizeParaseItem; a layout id spelled any other way would not be
         // found and this step would break out.
         id = R.id.recognizeParaseItem;
         LinearLayout recognizeParaseItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (recognizeParaseItem == null) {
            break missingId;
         }
         id = R.id.recognizePhraseCount;
         TextView recognizePhraseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (recognizePhraseCount == null) {
            break missingId;
         }
         id = R.id.recognizeWordCount;
         TextView recognizeWordCount = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (recognizeWordCount == null) {
            break missingId;
         }
         id = R.id.recognizeWordItem;
         LinearLayout recognizeWordItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (recognizeWordItem == null) {
            break missingId;
         }
         id = R.id.toolbar;
         Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }
         id = R.id.unrecognizePhraseCount;
         TextView unrecognizePhraseCount = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (unrecognizePhraseCount == null) {
            break missingId;
         }
         id = R.id.unrecognizePhraseItem;
         LinearLayout unrecognizePhraseItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (unrecognizePhraseItem == null) {
            break missingId;
         }
         id = R.id.unrecognizeWordCount;
         TextView unrecognizeWordCount = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (unrecognizeWordCount == null) {
            break missingId;
         }
         id = R.id.unrecognizeWordItem;
         LinearLayout unrecognizeWordItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (unrecognizeWordItem == null) {
            break missingId;
         }

         // Reached only after every lookup above found its view.
         return new FragmentWordBinding((LinearLayout) rootView, howToLearn, lastLine,
             recognizeParaseItem, recognizePhraseCount, recognizeWordCount, recognizeWordItem, toolbar,
             unrecognizePhraseCount, unrecognizePhraseItem, unrecognizeWordCount, unrecognizeWordItem);
      }
      // Only a break reaches here; the id from the failed step becomes a resource name in the
      // message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
