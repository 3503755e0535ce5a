/*
 * Binds the item_vip_plan layout, whose root is a CardView, to typed fields for a card with five
 * text views. The inflate overloads build the tree and pass it to bind. Bind takes the root itself
 * as cardPlan and looks the five text views up by id in a fixed order. Bind throws on the first
 * missing id, so every field of a built instance is non-null, and rootView and cardPlan hold the
 * same object.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class ItemVipPlanBinding implements ViewBinding {
   /**
    * Same object as cardPlan; getRoot and the cardPlan field return one view.
    */
   @NonNull
   private final CardView rootView;

   /**
    * Not looked up by id: bind assigns the root itself, so no lookup can report it as missing.
    */
   @NonNull
   public final CardView cardPlan;

   @NonNull
   public final TextView textBonusInfo;

   @NonNull
   public final TextView textCurrency;

   @NonNull
   public final TextView textPlanDuration;

   @NonNull
   public final TextView textPlanPrice;

   @NonNull
   public final TextView textRecommendTag;

   @NonNull
   public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates detached and adds the card to parent by hand only when attachToParent is true;
    * parent must then be non-null.
    */
   @NonNull
   public static ItemVipPlanBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      View root = inflater.inflate(R.layout.item_vip_plan, parent, false);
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

   private ItemVipPlanBinding(@NonNull CardView rootView, @NonNull CardView cardPlan,
         @NonNull TextView textBonusInfo, @NonNull TextView textCurrency,
         @NonNull TextView textPlanDuration, @NonNull TextView textPlanPrice,
         @NonNull TextView textRecommendTag) {
      this.rootView = rootView;
      this.cardPlan = cardPlan;
      this.textBonusInfo = textBonusInfo;
      this.textCurrency = textCurrency;
      this.textPlanDuration = textPlanDuration;
      this.textPlanPrice = textPlanPrice;
      this.textRecommendTag = textRecommendTag;
   }

   /**
    * The root cast runs before any lookup, so a root that is not a CardView throws
    * ClassCastException even when the text views exist. After that, the lookups run in order and
    * stop at the first null; for example, if textBonusInfo is found but textCurrency is absent, id
    * is left at R.id.textCurrency, the last three lookups are skipped, and the message names that
    * resource.
    */
   @NonNull
   public static ItemVipPlanBinding bind(@NonNull View rootView) {
      // The root card is itself the cardPlan view.
      CardView cardPlan = (CardView) rootView;

      int id;
      missingId: {
         id = R.id.textBonusInfo;
         TextView textBonusInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textBonusInfo == null) {
            break missingId;
         }
         id = R.id.textCurrency;
         TextView textCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textCurrency == null) {
            break missingId;
         }
         id = R.id.textPlanDuration;
         TextView textPlanDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textPlanDuration == null) {
            break missingId;
         }
         id = R.id.textPlanPrice;
         TextView textPlanPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textPlanPrice == null) {
            break missingId;
         }
         id = R.id.textRecommendTag;
         TextView textRecommendTag = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textRecommendTag == null) {
            break missingId;
         }

         // The same card is passed twice, filling both rootView and cardPlan.
         return new ItemVipPlanBinding(cardPlan, cardPlan, textBonusInfo, textCurrency,
             textPlanDuration, textPlanPrice, textRecommendTag);
      }
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
