/*
 * Handles a tap on one row of the word popup menu built by WordMenuClickListener, where index is
 * that row's place in the menu. Kind 0 works on a ContentAdapter and WordViewHolder, and any other
 * kind on a WordAdapter and WordDetailViewHolder. Both paths run the same three actions and hand
 * the database write to a new thread. They dismiss the popup afterwards, including when index
 * matches no action.
 */
package app.reader.ui;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.database.schema.WordDao;

import com.galbenix.read.ReadApplication;
import com.galbenix.read.pojo.Word;

import java.util.List;

public final class MenuItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int index;
    public final Word word;
    public final int wordPosition;
    public final String statusText;
    public final RecyclerView.ViewHolder holder;
    public final PopupWindow popup;

    public MenuItemClickListener(RecyclerView.Adapter adapter, int index, Word word, int wordPosition, String statusText, RecyclerView.ViewHolder holder, PopupWindow popup, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.index = index;
        this.word = word;
        this.wordPosition = wordPosition;
        this.statusText = statusText;
        this.holder = holder;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ContentAdapter contentAdapter = (ContentAdapter) this.adapter;
                WordDao wordDao = ReadApplication.database.wordDao();
                // 0: toggle known state, 1: pin to top, 2: delete
                int action = this.index;
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            // The delete runs on its own thread while the row is removed from the
                            // in-memory list at once, so the screen does not wait for the
                            // database.
                            new Thread(new WordActionRunnable(wordDao, word, 1)).start();
                            List wordList = (List) contentAdapter.words;
                            int currentPos = this.wordPosition;
                            wordList.remove(currentPos);
                            contentAdapter.notifyItemRemoved(currentPos);
                            // Rows after the removed one are rebound so their listeners pick up
                            // the shifted positions. With five words and wordPosition 1, the list
                            // drops to four and rows 1 to 3 are refreshed.
                            contentAdapter.notifyItemRangeChanged(currentPos, wordList.size() - currentPos);
                        }
                    } else {
                        new Thread(new WordActionRunnable(wordDao, word, 0)).start();
                        // The parent is null when the item view is detached, and then the scroll
                        // is skipped.
                        RecyclerView recyclerView = (RecyclerView) ((WordViewHolder) this.holder).itemView.getParent();
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                } else {
                    // statusText was chosen from the word's status when the menu was built. Status
                    // 0 gives this label, so 1 is written, and any other status gives the other
                    // label, so 0 is written.
                    int statusValue = "已认识".equals(this.statusText) ? 1 : 0;
                    new Thread(new RecordStatusRunnable(wordDao, word, statusValue, 0)).start();
                }
                this.popup.dismiss();
                return;
            default:
                WordAdapter wordAdapter = (WordAdapter) this.adapter;
                WordDao dao = ReadApplication.database.wordDao();
                int actionType = this.index;
                if (actionType != 0) {
                    if (actionType != 1) {
                        if (actionType == 2) {
                            // Kind 3 deletes and kind 2 updates the time, matching kinds 1 and 0
                            // used in the branch above.
                            new Thread(new WordActionRunnable(dao, word, 3)).start();
                            List list = wordAdapter.words;
                            int pos = this.wordPosition;
                            list.remove(pos);
                            wordAdapter.notifyItemRemoved(pos);
                            wordAdapter.notifyItemRangeChanged(pos, list.size() - pos);
                        }
                    } else {
                        new Thread(new WordActionRunnable(dao, word, 2)).start();
                        RecyclerView rv = (RecyclerView) ((WordDetailViewHolder) this.holder).itemView.getParent();
                        if (rv != null) {
                            rv.scrollToPosition(0);
                        }
                    }
                } else {
                    int val = "已认识".equals(this.statusText) ? 1 : 0;
                    new Thread(new RecordStatusRunnable(dao, word, val, 1)).start();
                }
                this.popup.dismiss();
                return;
        }
    }
}
