/*
 * Binds the logout_window layout, a LinearLayout root with two buttons and two text views, to
 * typed fields. Either inflate overload builds the tree and passes it to bind. Bind resolves
 * cancel, ok, w_tip and w_title in that order and hands them to the private constructor. Bind
 * throws at the first missing id, so all four fields are set on any instance.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class LogoutWindowBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Button cancel;

   @NonNull
   public final Button ok;

   @NonNull
   public final TextView wTip;

   @NonNull
   public final TextView wTitle;

   @NonNull
   public static LogoutWindowBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Attaches by hand after a detached inflate, and only when attachToParent is true; a null
    * parent in that case fails at addView.
    */
   @NonNull
   public static LogoutWindowBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.logout_window, parent, false);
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
    * Private, reached only from bind after all four views were found.
    */
   private LogoutWindowBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
         @NonNull Button ok, @NonNull TextView wTip, @NonNull TextView wTitle) {
      this.rootView = rootView;
      this.cancel = cancel;
      this.ok = ok;
      this.wTip = wTip;
      this.wTitle = wTitle;
   }

   /**
    * Stops at the first view it cannot find and leaves its id in id. For example, with cancel and
    * ok present but w_tip absent, id is R.id.w_tip at the break, the w_title lookup is skipped,
    * and the message names w_tip.
    */
   @NonNull
   public static LogoutWindowBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.cancel;
         Button cancel = (Button) ViewBindings.findChildViewById(rootView, id);
         if (cancel == null) {
            break missingId;
         }
         id = R.id.ok;
         Button ok = (Button) ViewBindings.findChildViewById(rootView, id);
         if (ok == null) {
            break missingId;
         }
         // The ids use underscores while the fields do not; the lookup depends only on the ids
         // w_tip and w_title.
         id = R.id.w_tip;
         TextView wTip = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (wTip == null) {
            break missingId;
         }
         id = R.id.w_title;
         TextView wTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (wTitle == null) {
            break missingId;
         }

         return new LogoutWindowBinding((LinearLayout) rootView, cancel, ok, wTip, wTitle);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
