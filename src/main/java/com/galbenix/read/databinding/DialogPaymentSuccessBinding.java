/*
 * Binds the dialog_payment_success layout to a holder with three TextViews: btnComplete,
 * successMemberType and successPrice. inflate builds the tree and defers to bind, which checks
 * each id in turn under the LinearLayout root. Construction happens only once all three views are
 * found; otherwise bind throws. The constructor is private, so instances come only from bind or
 * the inflate overloads that call it.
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

public final class DialogPaymentSuccessBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView btnComplete;

@NonNull
public final TextView successMemberType;

@NonNull
public final TextView successPrice;

public static DialogPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static DialogPaymentSuccessBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching happens in the next step and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_payment_success, parent, false);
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

private DialogPaymentSuccessBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView btnComplete,
        @NonNull TextView successMemberType,
        @NonNull TextView successPrice) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.successMemberType = successMemberType;
    this.successPrice = successPrice;
}

public static DialogPaymentSuccessBinding bind(@NonNull View rootView) {

    // Records the id currently being searched, which the error path after the labelled block
    // reads.
    int id;
    missingId:
    {
        id = R.id.btnComplete;
        TextView btnComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (btnComplete == null) {
            break missingId;
        }

        // For example, if btnComplete is found but successMemberType is not, the break leaves id
        // equal to R.id.successMemberType. successPrice is then never looked up.
        id = R.id.successMemberType;
        TextView successMemberType = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (successMemberType == null) {
            break missingId;
        }

        id = R.id.successPrice;
        TextView successPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (successPrice == null) {
            break missingId;
        }

        // The cast assumes the layout root is a LinearLayout, matching the type getRoot() returns.
        return new DialogPaymentSuccessBinding(
                (LinearLayout) rootView, btnComplete, successMemberType, successPrice);
    }
    // Reached only through a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
