/*
 * Binds the layout_operate_windows layout, a LinearLayout root holding two text views, to typed
 * fields. The inflate overloads inflate the tree and pass it to bind. Bind finds tvCopy and then
 * tvSelectAll by id before building the instance. A binding exists only if both views were found.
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

public final class LayoutOperateWindowsBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView tvCopy;

   @NonNull
   public final TextView tvSelectAll;

   @NonNull
   public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates detached and attaches the root only when attachToParent is true, so a non-null
    * parent is then required; a given parent still shapes the root's layout parameters.
    */
   @NonNull
   public static LayoutOperateWindowsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.layout_operate_windows, parent, false);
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

   private LayoutOperateWindowsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCopy,
         @NonNull TextView tvSelectAll) {
      this.rootView = rootView;
      this.tvCopy = tvCopy;
      this.tvSelectAll = tvSelectAll;
   }

   /**
    * Looks up tvCopy first and then tvSelectAll, setting id before each search. If tvCopy is
    * present and tvSelectAll is not, id is R.id.tvSelectAll at the break and the exception names
    * it. The root is cast to LinearLayout only once both are found.
    */
   @NonNull
   public static LayoutOperateWindowsBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.tvCopy;
         TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvCopy == null) {
            break missingId;
         }
         id = R.id.tvSelectAll;
         TextView tvSelectAll = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (tvSelectAll == null) {
            break missingId;
         }

         return new LayoutOperateWindowsBinding((LinearLayout) rootView, tvCopy, tvSelectAll);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
