/*
 * Binds the fragment_user layout, a LinearLayout root with fifteen required child views, to typed
 * fields so callers need not look views up one by one. Both inflate overloads build the view tree
 * and pass it to bind, which finds every child by id in a fixed order and hands them to the
 * private constructor. Callers that already hold an inflated tree can call bind directly. Because
 * only bind reaches the constructor, and bind throws on the first absent id, any instance has
 * every field filled.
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

public final class FragmentUserBinding implements ViewBinding {
   /**
    * The same object that was passed to bind, cast to LinearLayout. The cast runs only after all
    * child lookups succeed, so a root of another class fails with ClassCastException only when no
    * child is missing.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView accountTip;

   @NonNull
   public final TextView accountType;

   @NonNull
   public final LinearLayout active;

   @NonNull
   public final TextView daysTip;

   @NonNull
   public final LinearLayout delete;

   @NonNull
   public final ImageView freeVip;

   @NonNull
   public final LinearLayout isale;

   /**
    * Typed as plain View because bind stores it without a cast, so any view class under that id is
    * accepted.
    */
   @NonNull
   public final View lastLine;

   @NonNull
   public final ImageView linkLogin;

   @NonNull
   public final LinearLayout logout;

   @NonNull
   public final TextView memberTip;

   @NonNull
   public final LinearLayout pLogin;

   @NonNull
   public final LinearLayout policy;

   @NonNull
   public final LinearLayout toVip;

   @NonNull
   public final Toolbar toolbar;

   /**
    * Inflates with a null parent, so the inflater has no container from which to build layout
    * parameters for the root; the caller attaches and sizes it later.
    */
   @NonNull
   public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Always inflates with attachToRoot false and adds the root itself only when asked. A non-null
    * parent is still passed so the inflater can build fitting layout parameters. Passing
    * attachToParent true with a null parent throws NullPointerException at addView.
    */
   @NonNull
   public static FragmentUserBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.fragment_user, parent, false);
      if (attachToParent) {
         // Adding the view here, rather than letting the inflater attach it, keeps root as the
         // inflated layout itself; with attachToRoot true the inflater would return the parent,
         // and bind needs the layout root.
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
    * Private, so an instance exists only after bind has found every view.
    */
   private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull TextView accountTip,
         @NonNull TextView accountType, @NonNull LinearLayout active, @NonNull TextView daysTip,
         @NonNull LinearLayout delete, @NonNull ImageView freeVip, @NonNull LinearLayout isale,
         @NonNull View lastLine, @NonNull ImageView linkLogin, @NonNull LinearLayout logout,
         @NonNull TextView memberTip, @NonNull LinearLayout pLogin, @NonNull LinearLayout policy,
         @NonNull LinearLayout toVip, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.accountTip = accountTip;
      this.accountType = accountType;
      this.active = active;
      this.daysTip = daysTip;
      this.delete = delete;
      this.freeVip = freeVip;
      this.isale = isale;
      this.lastLine = lastLine;
      this.linkLogin = linkLogin;
      this.logout = logout;
      this.memberTip = memberTip;
      this.pLogin = pLogin;
      this.policy = policy;
      this.toVip = toVip;
      this.toolbar = toolbar;
   }

   /**
    * Each step writes the next id into id before searching, so when a lookup returns null the
    * break leaves id naming the first missing view. For example, if accountTip is found but
    * accountType is absent, the block stops there, the other thirteen lookups never run, and the
    * message names the accountType resource. A view found under the right id but of the wrong
    * class fails at its cast with ClassCastException instead.
    */
   @NonNull
   public static FragmentUserBinding bind(@NonNull View rootView) {
      // Declared outside the labeled block so its last value is still in scope for the throw after
      // a break.
      int id;
      missingId: {
         id = R.id.accountTip;
         TextView accountTip = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (accountTip == null) {
            break missingId;
         }
         id = R.id.accountType;
         TextView accountType = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (accountType == null) {
            break missingId;
         }
         id = R.id.active;
         LinearLayout active = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (active == null) {
            break missingId;
         }
         id = R.id.daysTip;
         TextView daysTip = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (daysTip == null) {
            break missingId;
         }
         id = R.id.delete;
         LinearLayout delete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (delete == null) {
            break missingId;
         }
         id = R.id.freeVip;
         ImageView freeVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (freeVip == null) {
            break missingId;
         }
         id = R.id.isale;
         LinearLayout isale = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (isale == null) {
            break missingId;
         }
         // The lookup uses the id last_line; the field name lastLine plays no part in matching the
         // layout.
         id = R.id.last_line;
         View lastLine = ViewBindings.findChildViewById(rootView, id);
         if (lastLine == null) {
            break missingId;
         }
         id = R.id.linkLogin;
         ImageView linkLogin = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (linkLogin == null) {
            break missingId;
         }
         id = R.id.logout;
         LinearLayout logout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (logout == null) {
            break missingId;
         }
         id = R.id.memberTip;
         TextView memberTip = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (memberTip == null) {
            break missingId;
         }
         id = R.id.pLogin;
         LinearLayout pLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (pLogin == null) {
            break missingId;
         }
         id = R.id.policy;
         LinearLayout policy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (policy == null) {
            break missingId;
         }
         id = R.id.toVip;
         LinearLayout toVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (toVip == null) {
            break missingId;
         }
         id = R.id.toolbar;
         Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
         if (toolbar == null) {
            break missingId;
         }

         // Reached only when all fifteen lookups returned a view.
         return new FragmentUserBinding((LinearLayout) rootView, accountTip, accountType, active,
             daysTip, delete, freeVip, isale, lastLine, linkLogin, logout, memberTip, pLogin, policy,
             toVip, toolbar);
      }
      // Reached only through a break; turns the id left there into its full resource name for the
      // message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
