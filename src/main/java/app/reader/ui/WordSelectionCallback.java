package app.reader.ui;

/**
 * a returns false only when newPos is a selected position. When both selections are equal, only
 * that one position counts. g and h both return itemCount.
 */
public final class WordSelectionCallback extends androidx.recyclerview.widget.r_2 {
    public int firstSelected;
    public int itemCount;
    public int secondSelected;

    @Override
    public final boolean a(int oldPos, int newPos) {
        int first = this.firstSelected;
        int second = this.secondSelected;
        if (first == second) {
            return newPos != second;
        }
        return newPos != first && newPos != second;
    }

    @Override
    public final boolean b(int oldPos, int newPos) {
        return true;
    }

    @Override
    public final int g() {
        return this.itemCount;
    }

    @Override
    public final int h() {
        return this.itemCount;
    }
}
