package app.reader.ui;

/**
 * areContentsTheSame returns false only when newPos is a selected position. When both selections
 * are equal, only that one position counts. Both list sizes are itemCount.
 */
public final class WordSelectionCallback extends androidx.recyclerview.widget.DiffUtil.Callback {
    public int firstSelected;
    public int itemCount;
    public int secondSelected;

    @Override
    public final boolean areContentsTheSame(int oldPos, int newPos) {
        int first = this.firstSelected;
        int second = this.secondSelected;
        if (first == second) {
            return newPos != second;
        }
        return newPos != first && newPos != second;
    }

    @Override
    public final boolean areItemsTheSame(int oldPos, int newPos) {
        return true;
    }

    @Override
    public final int getOldListSize() {
        return this.itemCount;
    }

    @Override
    public final int getNewListSize() {
        return this.itemCount;
    }
}
