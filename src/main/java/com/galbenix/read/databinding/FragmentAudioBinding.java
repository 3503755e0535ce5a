/*
 * Binds the fragment_audio layout, whose root is a CoordinatorLayout. Its five required children
 * are the TextViews allAudio and favourAudio, an AppBarLayout, a FrameLayout container and a
 * LinearLayout tab row. inflate produces the tree and hands it to bind, which searches for each id
 * in turn. bind returns the filled holder only when all five are present; otherwise it throws at
 * the first absent id. Callers work with the views through the public final fields and with the
 * root through getRoot().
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

public final class FragmentAudioBinding implements ViewBinding {
@NonNull
private final CoordinatorLayout rootView;

@NonNull
public final TextView allAudio;

@NonNull
public final AppBarLayout appBarLayout;

@NonNull
public final TextView favourAudio;

@NonNull
public final FrameLayout homeFragmentContainer;

@NonNull
public final LinearLayout tabContainer;

public static FragmentAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
}

public static FragmentAudioBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater build matching LayoutParams without attaching. The
    // addView below does the attaching and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_audio, parent, false);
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

private FragmentAudioBinding(
        @NonNull CoordinatorLayout rootView,
        @NonNull TextView allAudio,
        @NonNull AppBarLayout appBarLayout,
        @NonNull TextView favourAudio,
        @NonNull FrameLayout homeFragmentContainer,
        @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.allAudio = allAudio;
    this.appBarLayout = appBarLayout;
    this.favourAudio = favourAudio;
    this.homeFragmentContainer = homeFragmentContainer;
    this.tabContainer = tabContainer;
}

public static FragmentAudioBinding bind(@NonNull View rootView) {

    // Holds the id of the lookup in progress; the code after the labelled block uses it to name
    // the missing view.
    int id;
    missingId:
    {
        id = R.id.allAudio;
        TextView allAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (allAudio == null) {
            break missingId;
        }

        id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout == null) {
            break missingId;
        }

        // The field favourAudio is filled from the id favour_audio. Renaming that id in the layout
        // means changing this line, not the field.
        id = R.id.favour_audio;
        TextView favourAudio = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (favourAudio == null) {
            break missingId;
        }

        id = R.id.homeFragmentContainer;
        FrameLayout homeFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (homeFragmentContainer == null) {
            break missingId;
        }

        id = R.id.tabContainer;
        LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (tabContainer == null) {
            break missingId;
        }

        // The root is cast to CoordinatorLayout; any other root type throws ClassCastException
        // before the holder is built.
        return new FragmentAudioBinding(
                (CoordinatorLayout) rootView,
                allAudio,
                appBarLayout,
                favourAudio,
                homeFragmentContainer,
                tabContainer);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
