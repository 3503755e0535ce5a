/*
 * Compares two Audio lists for DiffUtil. Rows match by id, and a matched row counts as changed
 * only when its favourite flag differs, so toggling a favourite yields a change at the same
 * position rather than a move.
 */
package app.reader.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.galbenix.read.pojo.Audio;

import java.util.ArrayList;
import java.util.List;

public final class AudioDiffCallback extends DiffUtil.Callback {

    public final ArrayList oldList;
    public final List newList;

    public AudioDiffCallback(ArrayList oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final boolean areContentsTheSame(final int oldPosition, final int newPosition) {
        // Only the favourite flag and id are compared, so a changed title, duration or free value
        // on the same id is not reported as a change.
        return ((Audio) this.oldList.get(oldPosition)).isFavorite() == ((Audio) this.newList.get(newPosition)).isFavorite() && ((Audio) this.oldList.get(oldPosition)).getId().equals(((Audio) this.newList.get(newPosition)).getId());
    }

    @Override
    public final boolean areItemsTheSame(final int oldPosition, final int newPosition) {
        return ((Audio) this.oldList.get(oldPosition)).getId().equals(((Audio) this.newList.get(newPosition)).getId());
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
