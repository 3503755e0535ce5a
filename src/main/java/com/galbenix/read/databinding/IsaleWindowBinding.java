/*
 * Binds the isale_window layout, a LinearLayout root with a button and a text view, to typed
 * fields. The inflate overloads build the tree and pass it to bind, which finds btn_ok and then
 * sale_account and builds the instance. Bind throws on the first id it cannot find, so both fields
 * are always set.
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

public final class IsaleWindowBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Button btnOk;

   @NonNull
   public final TextView saleAccount;

   @NonNull
   public static IsaleWindowBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates without attaching; the root is added to parent only when attachToParent is true,
    * which then requires a non-null parent.
    */
   @NonNull
   public static IsaleWindowBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.isale_window, parent, false);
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

   private IsaleWindowBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
         @NonNull TextView saleAccount) {
      this.rootView = rootView;
      this.btnOk = btnOk;
      this.saleAccount = saleAccount;
   }

   /**
    * If btn_ok is missing, the block breaks at once with id still R.id.btn_ok, the sale_account
    * lookup never runs, and the message names btn_ok. The root is cast to LinearLayout only after
    * both views are found.
    */
   @NonNull
   public static IsaleWindowBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.btn_ok;
         Button btnOk = (Button) ViewBindings.findChildViewById(rootView, id);
         if (btnOk == null) {
            break missingId;
         }
         id = R.id.sale_account;
         TextView saleAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (saleAccount == null) {
            break missingId;
         }

         return new IsaleWindowBinding((LinearLayout) rootView, btnOk, saleAccount);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
