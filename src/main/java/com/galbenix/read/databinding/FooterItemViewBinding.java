/*
 * Binds the footer_item_view layout. Its root is a CardView, and it has a single required child:
 * the MaterialSwitch readSwitch. inflate creates the tree, and bind looks up the switch by id.
 * bind returns the holder if the switch is found and throws a NullPointerException naming the id
 * if it is not.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.galbenix.read.R;

public final class FooterItemViewBinding implements ViewBinding {
@NonNull
private final CardView rootView;

@NonNull
public final MaterialSwitch readSwitch;

public static FooterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static FooterItemViewBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and attached below only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.footer_item_view, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
@Override
public CardView getRoot() {
    return rootView;
}

private FooterItemViewBinding(
        @NonNull CardView rootView, @NonNull MaterialSwitch readSwitch) {
    this.rootView = rootView;
    this.readSwitch = readSwitch;
}

public static FooterItemViewBinding bind(@NonNull View rootView) {

    int id;
    missingId:
    {
        id = R.id.readSwitch;
        // The result is cast to MaterialSwitch, so a view of another class under this id throws
        // ClassCastException rather than taking the missing-id path.
        MaterialSwitch readSwitch = (MaterialSwitch) ViewBindings.findChildViewById(rootView, id);
        if (readSwitch == null) {
            break missingId;
        }

        // The root is cast to CardView, which matches the type getRoot() declares.
        return new FooterItemViewBinding((CardView) rootView, readSwitch);
    }
    // Only the break above leads here, with id still holding R.id.readSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
