/*
 * Holds a category row's title and nested audio list, found once in the constructor; the "view
 * all" text gets its click handler here rather than in the adapter.
 */
package app.reader.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.R;

import pay.PayViewModel;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView audioList;
    public final TextView title;
    public final AudioCategoryAdapter adapter;

    public CategoryViewHolder(AudioCategoryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        title = itemView.findViewById(R.id.category_title);
        TextView viewAll = itemView.findViewById(R.id.view_all);
        audioList = itemView.findViewById(R.id.recyclerViewBooks);
        // The handler receives this holder, so it can reach the adapter and the row position it
        // was bound to.
        viewAll.setOnClickListener(new PayViewModel(this, 8));
    }
}
