/*
 * Binds the dialog_payment layout. inflate creates the view tree, and bind resolves closePayment,
 * paymentPrice and wechatPay by id under the LinearLayout root. It returns a holder whose final
 * fields keep those views for its lifetime. The lookups run in a fixed order and stop at the first
 * view that is not found. A layout that lacks several of these ids therefore reports only the
 * earliest one.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class DialogPaymentBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView closePayment;

@NonNull
public final TextView paymentPrice;

@NonNull
public final LinearLayout wechatPay;

public static DialogPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
}

public static DialogPaymentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent manually after inflation, so a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_payment, parent, false);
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

private DialogPaymentBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView closePayment,
        @NonNull TextView paymentPrice,
        @NonNull LinearLayout wechatPay) {
    this.rootView = rootView;
    this.closePayment = closePayment;
    this.paymentPrice = paymentPrice;
    this.wechatPay = wechatPay;
}

public static DialogPaymentBinding bind(@NonNull View rootView) {

    // id is overwritten before each lookup, so whenever a break leaves the labelled block it holds
    // the id that failed.
    int id;
    missingId:
    {
        id = R.id.closePayment;
        TextView closePayment = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (closePayment == null) {
            break missingId;
        }

        id = R.id.paymentPrice;
        TextView paymentPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (paymentPrice == null) {
            break missingId;
        }

        id = R.id.wechatPay;
        LinearLayout wechatPay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (wechatPay == null) {
            break missingId;
        }

        // The root is cast to LinearLayout here. A root of another type fails with
        // ClassCastException, not with the missing-view error below.
        return new DialogPaymentBinding(
                (LinearLayout) rootView, closePayment, paymentPrice, wechatPay);
    }
    // getResourceName turns the integer id into its resource name, which makes the
    // NullPointerException readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
