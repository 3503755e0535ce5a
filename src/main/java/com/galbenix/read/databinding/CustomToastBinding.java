/*
 * Wraps the custom_toast layout so callers reach its views through fields instead of repeated id
 * lookups. Either inflate overload builds the view tree and passes it to bind, which resolves the
 * toastText child by id and stores it with the root. bind can also be called on a view that was
 * inflated elsewhere. The root LinearLayout is exposed twice, through getRoot() and through
 * unrecognizeWordItem.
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

public final class CustomToastBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView toastText;

@NonNull
public final LinearLayout unrecognizeWordItem;

public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout params from a parent, and the root is
    // attached nowhere.
    return inflate(inflater, null, false);
}

public static CustomToastBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply the root's LayoutParams. The view is
    // added by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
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

private CustomToastBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView toastText,
        @NonNull LinearLayout unrecognizeWordItem) {
    this.rootView = rootView;
    this.toastText = toastText;
    this.unrecognizeWordItem = unrecognizeWordItem;
}

public static CustomToastBinding bind(@NonNull View rootView) {

    int id;
    missingId:
    {
        id = R.id.toastText;
        TextView toastText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (toastText == null) {
            break missingId;
        }

        // No lookup happens for this field: it is the root itself, so it cannot be missing.
        final LinearLayout unrecognizeWordItem = (LinearLayout) rootView;

        return new CustomToastBinding((LinearLayout) rootView, toastText, unrecognizeWordItem);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
