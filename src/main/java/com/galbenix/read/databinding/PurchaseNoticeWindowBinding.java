/*
 * Binds the three views of the purchase_notice_window layout, rooted at a LinearLayout, to public
 * final fields so that callers can use them directly. inflate builds the tree and forwards it to
 * bind, which either returns an instance with all three fields set or throws.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class PurchaseNoticeWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRefresh;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final View lastLine;

  private PurchaseNoticeWindowBinding(@NonNull LinearLayout rootView, @NonNull Button btRefresh,
      @NonNull Button btnOk, @NonNull View lastLine) {
    this.rootView = rootView;
    this.btRefresh = btRefresh;
    this.btnOk = btnOk;
    this.lastLine = lastLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseNoticeWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseNoticeWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; a null parent leaves the root
    // without them.
    View root = inflater.inflate(R.layout.purchase_notice_window, parent, false);
    // parent is used only in this branch, so passing true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseNoticeWindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run bt_refresh, btn_ok, last_line; the first one not found breaks out here, and its
    // id is the one reported.
    missingId: {
      id = R.id.bt_refresh;
      Button btRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btRefresh == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.last_line;
      // lastLine is typed as a plain View, so any widget type in the layout is accepted for it.
      View lastLine = ViewBindings.findChildViewById(rootView, id);
      if (lastLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new PurchaseNoticeWindowBinding((LinearLayout) rootView, btRefresh, btnOk, lastLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
