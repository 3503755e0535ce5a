/*
 * Sends each click, by kind, to one of three actions: opening a category's full list, opening a
 * help page, or closing the reader's open selection. The expected type of the target depends on
 * the kind, so a mismatched pair fails at the cast.
 */
package pay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galbenix.read.activity.AgreementActivity;
import com.galbenix.read.activity.AudioAllListActivity;
import com.galbenix.read.pojo.AudioCategory;

import app.reader.ui.CategoryViewHolder;
import selection.SelectionTag;

/**
 * A click listener, whatever its name says. Kind 8 takes a CategoryViewHolder: its "view all"
 * opens AudioAllListActivity with extra "data" = the category. Kind 9 (the word tab's help icon)
 * opens AgreementActivity's "how_to_learn" page. Any other kind takes a paragraph's SelectionTag:
 * a tap on the paragraph closes the open selection, its handles and its popup.
 */
public final class PayViewModel implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PayViewModel(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        switch (this.kind) {
            case 8: {
                CategoryViewHolder holder = (CategoryViewHolder) this.target;
                // The category is read at click time from the holder's current binding position,
                // because a recycled holder moves between rows.
                AudioCategory category = (AudioCategory) holder.adapter.items.get(holder.getBindingAdapterPosition());
                Intent intent = new Intent(context, AudioAllListActivity.class);
                intent.putExtra("data", category);
                context.startActivity(intent);
                break;
            }
            case 9: {
                Intent intent = new Intent(context, AgreementActivity.class);
                // AgreementActivity chooses its page from the "type" extra, which is a string
                // here.
                intent.putExtra("type", "how_to_learn");
                context.startActivity(intent);
                break;
            }
            // The tag leads to the paragraph's adapter, so a tap on any paragraph closes whatever
            // selection that adapter holds.
            default:
                ((SelectionTag) this.target).adapter.closeSelection();
        }
    }
}
