/*
 * Holds the footer's auto-scroll switch, wiring its check changes to a CheckedChangeListener that
 * holds this holder and, through it, the adapter.
 */
package app.reader.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.materialswitch.MaterialSwitch;

import com.galbenix.read.R;

import check.CheckedChangeListener;

public final class SwitchHolder extends RecyclerView.ViewHolder {
    public final ParagraphAdapter adapter;

    public SwitchHolder(ParagraphAdapter paragraphAdapter, View view) {
        super(view);
        this.adapter = paragraphAdapter;

        MaterialSwitch materialSwitch = view.findViewById(R.id.readSwitch);
        // autoScroll is read only here, so the switch matches it when the footer is created and
        // does not follow later changes.
        if (paragraphAdapter.autoScroll) materialSwitch.setChecked(true);
        materialSwitch.setOnCheckedChangeListener(new CheckedChangeListener(this, 2));
    }
}
