/*
 * Wraps the activity_buy_vip layout: inflate builds the tree and bind finds the buy control, the
 * privacy text, the close image, the plan list and the toolbar under a LinearLayout root, storing
 * them in final fields. bind throws when any child is missing or of another type, so a returned
 * instance always has all five views set. Adapters, listeners and text are left to callers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class ActivityBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the buy control may be any TextView subclass in the layout.
   */
  @NonNull
  public final TextView buyButton;

  @NonNull
  public final TextView byVipPrivacy;

  @NonNull
  public final ImageView closeButton;

  /**
   * No adapter or layout manager is set here; until a caller provides them the list shows nothing.
   */
  @NonNull
  public final RecyclerView recyclerViewPlans;

  /**
   * The androidx Toolbar, which does not extend the platform Toolbar, so a platform Toolbar in the
   * layout fails the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityBuyVipBinding(@NonNull LinearLayout rootView, @NonNull TextView buyButton,
      @NonNull TextView byVipPrivacy, @NonNull ImageView closeButton,
      @NonNull RecyclerView recyclerViewPlans, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.byVipPrivacy = byVipPrivacy;
    this.closeButton = closeButton;
    this.recyclerViewPlans = recyclerViewPlans;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning this layout's root; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Example: if recycler_view_plans is absent, the first three lookups succeed, id becomes
      // that id, and toolbar is never looked up.
      id = R.id.buy_button;
      TextView buyButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.buy_button);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.by_vip_privacy;
      TextView byVipPrivacy = (TextView) ViewBindings.findChildViewById(rootView, R.id.by_vip_privacy);
      if (byVipPrivacy == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view_plans;
      RecyclerView recyclerViewPlans = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view_plans);
      if (recyclerViewPlans == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after all five children are found.
      return new ActivityBuyVipBinding((LinearLayout) rootView, buyButton, byVipPrivacy,
          closeButton, recyclerViewPlans, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
