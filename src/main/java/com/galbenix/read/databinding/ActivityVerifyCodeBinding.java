/*
 * Binds the activity_verify_code layout to typed fields: six code entry fields, a back image, a
 * send-code text, a toolbar and four other TextViews. inflate builds the tree from the layout and
 * calls bind. bind resolves all twelve views by id in a fixed order and stops at the first one it
 * cannot find, throwing with that view's resource name. Only when all twelve are found is the
 * holder built around the LinearLayout root.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class ActivityVerifyCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to this type, so the layout must start with
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six code fields are separate references rather than an array, so code that goes through
   * them in order has to name each one, etCode1 to etCode6.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final EditText etCode5;

  @NonNull
  public final EditText etCode6;

  @NonNull
  public final ImageView imageBackView;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityVerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode1,
      @NonNull EditText etCode2, @NonNull EditText etCode3, @NonNull EditText etCode4,
      @NonNull EditText etCode5, @NonNull EditText etCode6, @NonNull ImageView imageBackView,
      @NonNull TextView sendCode, @NonNull Toolbar toolbar, @NonNull TextView tvCountdown,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.imageBackView = imageBackView;
    this.sendCode = sendCode;
    this.toolbar = toolbar;
    this.tvCountdown = tvCountdown;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is attached only by the explicit addView; a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the assignments below, and id always records the one being
    // tried. For example, if et_code4 is missing, the first three succeed, id stays at et_code4,
    // and the thrown message names it.
    missingId: {
      id = R.id.et_code1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, R.id.et_code1);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.et_code2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, R.id.et_code2);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.et_code3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, R.id.et_code3);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.et_code4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, R.id.et_code4);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.et_code5;
      EditText etCode5 = ViewBindings.findChildViewById(rootView, R.id.et_code5);
      if (etCode5 == null) {
        break missingId;
      }

      id = R.id.et_code6;
      EditText etCode6 = ViewBindings.findChildViewById(rootView, R.id.et_code6);
      if (etCode6 == null) {
        break missingId;
      }

      id = R.id.image_back_view;
      ImageView imageBackView = ViewBindings.findChildViewById(rootView, R.id.image_back_view);
      if (imageBackView == null) {
        break missingId;
      }

      id = R.id.sendCode;
      TextView sendCode = ViewBindings.findChildViewById(rootView, R.id.sendCode);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, R.id.tv_countdown);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve views were found at this point; the cast still throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityVerifyCodeBinding((LinearLayout) rootView, etCode1, etCode2, etCode3,
          etCode4, etCode5, etCode6, imageBackView, sendCode, toolbar, tvCountdown, tvSubtitle,
          tvTitle);
    }
    // Converts the numeric id to its resource name so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
