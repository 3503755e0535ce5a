/*
 * Wraps the activity_audio_all_list layout, whose root is a CoordinatorLayout holding an app bar,
 * a fragment container, a back image and a two-tab row. inflate builds the tree and passes its
 * root to bind, which finds each of the six children by id, casts it to the field's type and
 * stores it in a final field. Callers get either a fully filled binding or an exception naming the
 * first view that was not found.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galbenix.read.R;

public final class ActivityAudioAllListBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top element must be one or a
   * subclass.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Only the container is held here; which fragment fills it is decided by callers.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imageBackView;

  /**
   * tabLearned and tabToLearn are looked up from the root, not from this container, so they are
   * found wherever they sit below the root.
   */
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView tabLearned;

  @NonNull
  public final TextView tabToLearn;

  private ActivityAudioAllListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView imageBackView, @NonNull LinearLayout tabContainer,
      @NonNull TextView tabLearned, @NonNull TextView tabToLearn) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentContainer = fragmentContainer;
    this.imageBackView = imageBackView;
    this.tabContainer = tabContainer;
    this.tabLearned = tabLearned;
    this.tabToLearn = tabToLearn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioAllListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's root instead of the parent; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_audio_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioAllListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in a fixed order; if both fragment_container and tab_learned are absent, only
      // fragment_container is reported, since the block exits at the first failure.
      id = R.id.app_bar_layout;
      // findChildViewById searches the root's descendants, not the root itself, and the cast
      // throws ClassCastException if a view with this id has another type.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.image_back_view;
      ImageView imageBackView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_back_view);
      if (imageBackView == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.tab_container);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_learned;
      TextView tabLearned = (TextView) ViewBindings.findChildViewById(rootView, R.id.tab_learned);
      if (tabLearned == null) {
        break missingId;
      }

      id = R.id.tab_to_learn;
      TextView tabToLearn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tab_to_learn);
      if (tabToLearn == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null views.
      return new ActivityAudioAllListBinding((CoordinatorLayout) rootView, appBarLayout,
          fragmentContainer, imageBackView, tabContainer, tabLearned, tabToLearn);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the exact id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
