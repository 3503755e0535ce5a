/*
 * Binds the fragment_list layout under a FrameLayout root. It holds a RecyclerView, an ImageView
 * called emptyImage and a LinearLayout called emptyStateLayout. bind resolves the three ids in
 * order and throws a NullPointerException for the first one that is absent. Only when all three
 * are present does it construct the holder. Both inflate overloads create the tree and then run
 * the same bind step.
 */
package com.galbenix.read.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class FragmentListBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final RecyclerView audioRecyclerList;

@NonNull
public final ImageView emptyImage;

@NonNull
public final LinearLayout emptyStateLayout;

public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
}

public static FragmentListBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params during inflation. The addView below
    // attaches the root and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
@Override
public FrameLayout getRoot() {
    return rootView;
}

private FragmentListBinding(
        @NonNull FrameLayout rootView,
        @NonNull RecyclerView audioRecyclerList,
        @NonNull ImageView emptyImage,
        @NonNull LinearLayout emptyStateLayout) {
    this.rootView = rootView;
    this.audioRecyclerList = audioRecyclerList;
    this.emptyImage = emptyImage;
    this.emptyStateLayout = emptyStateLayout;
}

public static FragmentListBinding bind(@NonNull View rootView) {

    int id;
    // Every break from this labelled block bypasses the constructor and reaches the exception,
    // with id holding the lookup that failed.
    missingId:
    {
        // The field audioRecyclerList is read from the id audio_recycler_list; renaming that id in
        // the layout means editing this line.
        id = R.id.audio_recycler_list;
        RecyclerView audioRecyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (audioRecyclerList == null) {
            break missingId;
        }

        id = R.id.emptyImage;
        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (emptyImage == null) {
            break missingId;
        }

        id = R.id.emptyStateLayout;
        LinearLayout emptyStateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (emptyStateLayout == null) {
            break missingId;
        }

        // The root is cast to FrameLayout, which matches getRoot(); a different root type throws
        // ClassCastException.
        return new FragmentListBinding(
                (FrameLayout) rootView, audioRecyclerList, emptyImage, emptyStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
