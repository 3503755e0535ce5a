/*
 * Builds a two-level audio browser. An instance made without arguments lists categories, each row
 * showing its name and a horizontal nested list; that nested list gets a new instance built from
 * the category's video list, which shows audio items. The `viewType` field, not RecyclerView's
 * per-position view type, selects holder, layout and binding, so every row of one instance is the
 * same kind.
 */
package app.reader.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galbenix.read.R;
import com.galbenix.read.pojo.Audio;
import com.galbenix.read.pojo.AudioCategory;

import java.util.List;

public final class AudioCategoryAdapter extends RecyclerView.Adapter {
    /**
     * 0 for audio items, 1 for categories; set by the chosen constructor and never changed.
     */
    public final int viewType;
    public List items;

    /**
     * Used for the nested per-category lists built in onBindViewHolder.
     */
    public AudioCategoryAdapter(final List items) {
        this.viewType = 0;
        this.items = items;
    }

    /**
     * Leaves `items` unset, so the category list must be assigned before the RecyclerView asks for
     * the item count.
     */
    public AudioCategoryAdapter() {
        this.viewType = 1;
    }

    @Override
    public int getItemCount() {
        // Both modes count the same field, so the branch does not change the result.
        switch (this.viewType) {
            case 0: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0: {
                final AudioItemHolder audioItemHolder = (AudioItemHolder)holder;
                final Audio audio = (Audio)this.items.get(position);
                // The cover is fetched by Glide from an address built from the audio id, showing
                // the placeholder while loading and on error, with all results cached on disk.
                Glide.with(audioItemHolder.cover.getContext()).load("https://www.media.example/read/video/image?id=" + audio.getId()).placeholder(R.drawable.ic_cover_placeholder).error(R.drawable.ic_cover_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(audioItemHolder.cover);
                final String titleText = audio.getNum() + ":" + audio.getVideoSimpleTitle();
                audioItemHolder.title.setText(titleText);
                audioItemHolder.duration.setText(audio.getTimeSimple());
                // A free value of 0 shows "Free"; any other value shows the escaped label below.
                if (audio.getFree() == 0) {
                    audioItemHolder.freeLabel.setText("Free");
                    return;
                }
                audioItemHolder.freeLabel.setText("\u4f1a\u5458\u4e13\u4eab");
                return;
            }
            default: {
                final CategoryViewHolder categoryViewHolder = (CategoryViewHolder)holder;
                final AudioCategory audioCategory = (AudioCategory)this.items.get(position);
                categoryViewHolder.title.setText(audioCategory.getCategoryName());
                final Context context = categoryViewHolder.itemView.getContext();
                // Each bind creates a new horizontal layout manager and a new nested adapter for
                // the category's videos, so a recycled row never keeps its previous category's
                // items.
                final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                final RecyclerView audioList = categoryViewHolder.audioList;
                audioList.setLayoutManager(layoutManager);
                audioList.setAdapter(new AudioCategoryAdapter(audioCategory.getVideoList()));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int itemViewType) {
        switch (this.viewType) {
            case 0: {
                return new AudioItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item_view, parent, false));
            }
            default: {
                return new CategoryViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item_view, parent, false));
            }
        }
    }
}
