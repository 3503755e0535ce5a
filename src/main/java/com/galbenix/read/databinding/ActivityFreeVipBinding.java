/*
 * Wraps the activity_free_vip layout: inflate builds the tree, and bind finds a copy button, a
 * close image, a reference text and a toolbar under a LinearLayout root, storing them in final
 * fields. bind throws when a child is missing or mistyped, so a returned binding has every field
 * set; click handling and text are left to callers.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class ActivityFreeVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform Button, which extends TextView, so text can also be set through it.
   */
  @NonNull
  public final Button btnCopy;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView referenceText;

  /**
   * The androidx Toolbar; a platform Toolbar in the layout would fail the cast because neither
   * class extends the other.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityFreeVipBinding(@NonNull LinearLayout rootView, @NonNull Button btnCopy,
      @NonNull ImageView closeButton, @NonNull TextView referenceText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.closeButton = closeButton;
    this.referenceText = referenceText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached and gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning this layout's root; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_free_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeVipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The id is recorded before each lookup, so if close_button is the first one absent the
      // message names it and the last two are skipped.
      id = R.id.btn_copy;
      Button btnCopy = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_copy);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.reference_text;
      TextView referenceText = (TextView) ViewBindings.findChildViewById(rootView, R.id.reference_text);
      if (referenceText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached once all four lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityFreeVipBinding((LinearLayout) rootView, btnCopy, closeButton, referenceText,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
