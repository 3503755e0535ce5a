/*
 * Binds the fragment_all_audio layout. It resolves four children under a LinearLayout root: a
 * title TextView, a LinearLayout and two RecyclerViews. Both inflate overloads end in bind, which
 * looks the ids up in a fixed order. bind builds the holder only when every one of them resolves.
 * The first missing id aborts binding with a NullPointerException that carries the id's resource
 * name, and the views after it are not searched.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galbenix.read.R;

public final class FragmentAllAudioBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView hcategoryTitle;

@NonNull
public final LinearLayout historyList;

@NonNull
public final RecyclerView historyViewBooks;

@NonNull
public final RecyclerView recyclerViewCategories;

public static FragmentAllAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
}

public static FragmentAllAudioBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by the addView below. A true
    // attachToParent therefore requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_all_audio, parent, false);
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

private FragmentAllAudioBinding(
        @NonNull LinearLayout rootView,
        @NonNull TextView hcategoryTitle,
        @NonNull LinearLayout historyList,
        @NonNull RecyclerView historyViewBooks,
        @NonNull RecyclerView recyclerViewCategories) {
    this.rootView = rootView;
    this.hcategoryTitle = hcategoryTitle;
    this.historyList = historyList;
    this.historyViewBooks = historyViewBooks;
    this.recyclerViewCategories = recyclerViewCategories;
}

public static FragmentAllAudioBinding bind(@NonNull View rootView) {

    // id is reassigned before every lookup, so after a break it identifies the view that could not
    // be found.
    int id;
    missingId:
    {
        id = R.id.hcategoryTitle;
        TextView hcategoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (hcategoryTitle == null) {
            break missingId;
        }

        id = R.id.historyList;
        LinearLayout historyList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (historyList == null) {
            break missingId;
        }

        // Example: if hcategoryTitle and historyList resolve but historyViewBooks does not, the
        // break leaves id equal to R.id.historyViewBooks. recyclerViewCategories is then never
        // searched.
        id = R.id.historyViewBooks;
        RecyclerView historyViewBooks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (historyViewBooks == null) {
            break missingId;
        }

        id = R.id.recyclerViewCategories;
        RecyclerView recyclerViewCategories = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewCategories == null) {
            break missingId;
        }

        // The root is cast to LinearLayout; a layout whose root has another type throws
        // ClassCastException here.
        return new FragmentAllAudioBinding(
                (LinearLayout) rootView,
                hcategoryTitle,
                historyList,
                historyViewBooks,
                recyclerViewCategories);
    }
    // getResourceName converts the failing integer id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
