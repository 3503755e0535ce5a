/*
 * Binds the fragment_my_favorite layout under a FrameLayout root. It holds a RecyclerView for the
 * favourites list, an ImageView emptyImage and a LinearLayout emptyStateLayout. bind searches for
 * the three ids in order and returns a holder only when all three resolve. Otherwise it throws a
 * NullPointerException naming the first absent id. The inflate overloads build the tree and then
 * pass it to bind, so both paths apply the same checks.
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

public final class FragmentMyFavoriteBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final RecyclerView audioRecyclerFavoriteList;

@NonNull
public final ImageView emptyImage;

@NonNull
public final LinearLayout emptyStateLayout;

public static FragmentMyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
}

public static FragmentMyFavoriteBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply layout params. The root is
    // attached in the next step, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_favorite, parent, false);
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

private FragmentMyFavoriteBinding(
        @NonNull FrameLayout rootView,
        @NonNull RecyclerView audioRecyclerFavoriteList,
        @NonNull ImageView emptyImage,
        @NonNull LinearLayout emptyStateLayout) {
    this.rootView = rootView;
    this.audioRecyclerFavoriteList = audioRecyclerFavoriteList;
    this.emptyImage = emptyImage;
    this.emptyStateLayout = emptyStateLayout;
}

public static FragmentMyFavoriteBinding bind(@NonNull View rootView) {

    // Overwritten before each lookup, so after a break it names the view that returned null.
    int id;
    missingId:
    {
        // The field audioRecyclerFavoriteList comes from the id audio_recycler_favorite_list; a
        // renamed id must be updated here.
        id = R.id.audio_recycler_favorite_list;
        RecyclerView audioRecyclerFavoriteList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (audioRecyclerFavoriteList == null) {
            break missingId;
        }

        // Example: if the list resolves but emptyImage does not, id is R.id.emptyImage at the
        // break, and emptyStateLayout is never searched.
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

        // A root that is not a FrameLayout throws ClassCastException here rather than the
        // missing-view error.
        return new FragmentMyFavoriteBinding(
                (FrameLayout) rootView, audioRecyclerFavoriteList, emptyImage, emptyStateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
