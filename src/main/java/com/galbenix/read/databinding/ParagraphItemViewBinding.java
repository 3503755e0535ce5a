/*
 * Binds the paragraph_item_view layout, a LinearLayout root holding one text view, to typed
 * fields. Both inflate overloads inflate the tree and pass it to bind. Bind finds the text view by
 * id, or throws if it is missing.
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
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class ParagraphItemViewBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView paragraphView;

   @NonNull
   public static ParagraphItemViewBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates detached and adds the root to parent only when attachToParent is true, which then
    * needs a non-null parent.
    */
   @NonNull
   public static ParagraphItemViewBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.paragraph_item_view, parent, false);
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

   private ParagraphItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView paragraphView) {
      this.rootView = rootView;
      this.paragraphView = paragraphView;
   }

   /**
    * With only one lookup, id can only be R.id.paragraph_view when the block breaks. A found view
    * of another class fails at its cast, and the root is cast to LinearLayout only after the
    * lookup succeeds.
    */
   @NonNull
   public static ParagraphItemViewBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.paragraph_view;
        TextView paragraphView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (paragraphView == null) {
          break missingId;
        }

        return new ParagraphItemViewBinding((LinearLayout) rootView, paragraphView);
      }
      // Runs only on the failure path, so the resource name is resolved only when a view is
      // missing.
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
