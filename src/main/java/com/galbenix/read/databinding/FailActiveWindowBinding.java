/*
 * Binds the fail_active_window layout. It holds a Button, btnCancel, and a view called lastLine
 * under a LinearLayout root. bind looks up btnCancel first and then lastLine, and it throws a
 * NullPointerException naming the first id it cannot find. The inflate overloads create the tree
 * and then go through the same bind path.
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

public final class FailActiveWindowBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final Button btnCancel;

@NonNull
public final View lastLine;

public static FailActiveWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

public static FailActiveWindowBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams at this point. Any attaching is done by the
    // following addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fail_active_window, parent, false);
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

private FailActiveWindowBinding(
        @NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull View lastLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.lastLine = lastLine;
}

public static FailActiveWindowBinding bind(@NonNull View rootView) {

    int id;
    // A break out of this block skips the constructor and falls through to the exception, with id
    // naming the failed lookup.
    missingId:
    {
        id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) {
            break missingId;
        }

        id = R.id.lastLine;
        // No cast is applied, so any View class under this id is accepted. Only its presence is
        // checked.
        View lastLine = ViewBindings.findChildViewById(rootView, id);
        if (lastLine == null) {
            break missingId;
        }

        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new FailActiveWindowBinding((LinearLayout) rootView, btnCancel, lastLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
