/*
 * Binds the popup_menu_layout layout, a CardView root holding one LinearLayout, to typed fields.
 * The inflate overloads inflate the tree and pass it to bind. Bind finds menu_container by id, or
 * throws if it is missing, before building the instance.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class PopupMenuLayoutBinding implements ViewBinding {
   @NonNull
   private final CardView rootView;

   @NonNull
   public final LinearLayout menuContainer;

   @NonNull
   public static PopupMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates detached and attaches the card only when attachToParent is true; parent must then be
    * non-null.
    */
   @NonNull
   public static PopupMenuLayoutBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.popup_menu_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   @Override
   public CardView getRoot() {
      return rootView;
   }

   private PopupMenuLayoutBinding(@NonNull CardView rootView, @NonNull LinearLayout menuContainer) {
      this.rootView = rootView;
      this.menuContainer = menuContainer;
   }

   /**
    * Only one lookup runs, so a failure always reports menu_container. The root is cast to
    * CardView after the lookup, so a root of another class fails with ClassCastException only when
    * the container is found.
    */
   @NonNull
   public static PopupMenuLayoutBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
        id = R.id.menu_container;
        LinearLayout menuContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (menuContainer == null) {
          break missingId;
        }

        return new PopupMenuLayoutBinding((CardView) rootView, menuContainer);
      }
      // Resolved only on the failure path, turning the numeric id into its resource name for the
      // message.
      String name = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
