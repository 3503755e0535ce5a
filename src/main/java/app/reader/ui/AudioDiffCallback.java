package app.reader.ui;

import androidx.recyclerview.widget.DiffUtil;

import com.galbenix.read.pojo.Audio;

import java.util.ArrayList;
import java.util.List;

/**
 * Matches Audio rows by id, so every Audio needs a non-null id. A matched row counts as changed
 * only when its favorite flag differs, so other field changes are not redrawn by the diff.
 */
public final class AudioDiffCallback extends DiffUtil.Callback {

    public final ArrayList oldList;
    public final List newList;

    public AudioDiffCallback(ArrayList oldData, List newList) {
        this.oldList = oldData;
        this.newList = newList;
    }

    @Override
    public final boolean areContentsTheSame(final int n, final int n2) {
        return ((Audio) this.oldList.get(n)).isFavorite() == ((Audio) this.newList.get(n2)).isFavorite() && ((Audio) this.oldList.get(n)).getId().equals(((Audio) this.newList.get(n2)).getId());
    }

    @Override
    public final boolean areItemsTheSame(final int n, final int n2) {
        return ((Audio) this.oldList.get(n)).getId().equals(((Audio) this.newList.get(n2)).getId());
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
