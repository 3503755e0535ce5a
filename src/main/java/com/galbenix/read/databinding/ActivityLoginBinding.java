/*
 * Wraps the activity_login layout: a LinearLayout root holding a close image, title and subtitle
 * texts, a phone input row, an agreement check box, two agreement links and a get-code button.
 * inflate builds the tree and hands it to bind, which finds the nine children in a fixed order,
 * casts each to its field's type and stores them. Any missing or mistyped child makes bind throw,
 * so every field of a returned binding is set; reading the phone number, checking the box and
 * handling clicks are left to callers.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A platform Button; a Material button in the layout still passes the cast because it extends
   * Button.
   */
  @NonNull
  public final Button btnGetCode;

  /**
   * The check box is only found here; its checked state is read by callers, not by this binding.
   */
  @NonNull
  public final CheckBox cbAgreement;

  /**
   * etPhone is looked up from the root, not from llPhoneInput, so it is found even if nested
   * inside that row.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as a LinearLayout, so the layout's row must be one or a subclass.
   */
  @NonNull
  public final LinearLayout llPhoneInput;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private so instances come only from bind, where every argument has been found and
   * type-checked.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnGetCode,
      @NonNull CheckBox cbAgreement, @NonNull EditText etPhone, @NonNull ImageView ivClose,
      @NonNull LinearLayout llPhoneInput, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.cbAgreement = cbAgreement;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.llPhoneInput = llPhoneInput;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning this layout's root instead of the parent; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups follow the id order below; with btn_get_code and et_phone both absent, only
      // btn_get_code is reported.
      id = R.id.btn_get_code;
      Button btnGetCode = (Button) ViewBindings.findChildViewById(rootView, R.id.btn_get_code);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      // The cast runs before the null check, so a view with this id of a non-CheckBox type throws
      // ClassCastException instead.
      CheckBox cbAgreement = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_agreement);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_phone_input;
      LinearLayout llPhoneInput = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_phone_input);
      if (llPhoneInput == null) {
        break missingId;
      }

      // Example: if tv_privacy_policy is absent, the five earlier lookups succeed, id becomes its
      // id, and the last three are never searched.
      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_privacy_policy);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_subtitle);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_user_agreement);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast comes last.
      return new ActivityLoginBinding((LinearLayout) rootView, btnGetCode, cbAgreement, etPhone,
          ivClose, llPhoneInput, tvPrivacyPolicy, tvSubtitle, tvTitle, tvUserAgreement);
    }
    // The message carries the full name in package:type/entry form, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
