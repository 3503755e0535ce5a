/*
 * Wraps the activity_main layout: inflate builds the tree and bind finds a frame container and a
 * bottom navigation view under a LinearLayout root, also exposing that root as main. bind throws
 * when either child is missing or mistyped, so a returned binding has all fields set; fragment
 * swapping and menu handling are left to callers.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.galbenix.read.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameId;

  /**
   * Refers to the same view as rootView, exposed under a public name.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * A Material BottomNavigationView; a different navigation widget in the layout would fail the
   * cast.
   */
  @NonNull
  public final BottomNavigationView navId;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameId,
      @NonNull LinearLayout main, @NonNull BottomNavigationView navId) {
    this.rootView = rootView;
    this.frameId = frameId;
    this.main = main;
    this.navId = navId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning this layout's root; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.frame_id;
      FrameLayout frameId = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_id);
      if (frameId == null) {
        break missingId;
      }

      // Taken from the root itself, because findChildViewById searches only below the root and
      // would not find it; id is left unchanged since nothing can be missing here.
      LinearLayout main = (LinearLayout) rootView;

      // If frame_id is found but nav_id is not, the message names nav_id.
      id = R.id.nav_id;
      BottomNavigationView navId = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.nav_id);
      if (navId == null) {
        break missingId;
      }

      // main and rootView are the same object, cast twice to LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, frameId, main, navId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
