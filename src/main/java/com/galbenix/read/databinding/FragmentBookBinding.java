/*
 * Binds the fragment_book layout under a CoordinatorLayout root. It resolves an AppBarLayout, a
 * FrameLayout container, the TextViews bookLearned and bookToLearn, and a LinearLayout tab row.
 * The inflate overloads create the view tree and defer to bind, which checks the ids in a fixed
 * sequence. bind stops at the first one it cannot find and throws with that id's resource name.
 * Only a layout that has all five ids yields a holder, so every public field is non-null once
 * construction succeeds.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.galbenix.read.R;

public final class FragmentBookBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final AppBarLayout appBarLayout;

@NonNull
public final FrameLayout bookFragmentContainer;

@NonNull
public final TextView bookLearned;

@NonNull
public final TextView bookToLearn;

@NonNull
public final LinearLayout tabContainer;

public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root is returned unattached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
}

public static FragmentBookBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the following addView does it
    // instead, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
@Override
public CoordinatorLayout getRoot() {
    return rootView;
}

private FragmentBookBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull AppBarLayout appBarLayout,
        @NonNull FrameLayout bookFragmentContainer,
        @NonNull TextView bookLearned,
        @NonNull TextView bookToLearn,
        @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bookFragmentContainer = bookFragmentContainer;
    this.bookLearned = bookLearned;
    this.bookToLearn = bookToLearn;
    this.tabContainer = tabContainer;
}

public static FragmentBookBinding bind(@NonNull View rootView) {

    // Each lookup first writes its id here, so the failure path can report exactly which one was
    // missing.
    int id;
    missingId:
    {
        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
            break missingId;
        }

        id = R.id.bookFragmentContainer;
        FrameLayout bookFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (bookFragmentContainer == null) {
            break missingId;
        }

        // Example: if appBarLayout and bookFragmentContainer resolve but bookLearned does not, id
        // is R.id.bookLearned at the break. bookToLearn and tabContainer are skipped.
        id = R.id.bookLearned;
        TextView bookLearned = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bookLearned == null) {
            break missingId;
        }

        id = R.id.bookToLearn;
        TextView bookToLearn = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (bookToLearn == null) {
            break missingId;
        }

        id = R.id.tabContainer;
        LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabContainer == null) {
            break missingId;
        }

        // The root must be a CoordinatorLayout to match getRoot(); any other type throws
        // ClassCastException here.
        return new FragmentBookBinding(
                (CoordinatorLayout) rootView,
                appBarLayout,
                bookFragmentContainer,
                bookLearned,
                bookToLearn,
                tabContainer);
    }
    // getResourceName gives the readable name of the failing id for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
