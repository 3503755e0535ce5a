/*
 * Shows a list of PriceConfig plans for BuyVipActivity and tracks which row is picked.
 * selectedPosition stays -1 until the user taps a row; ClickListener kind 0 then sets it and
 * rebinds the old and new rows.
 */
package app.reader.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.audioplay.CallbackAdapter;

import com.galbenix.read.activity.BuyVipActivity;
import com.galbenix.read.pojo.PriceConfig;

import java.util.ArrayList;
import java.util.List;

public final class PriceAdapter extends RecyclerView.Adapter {
    public final CallbackAdapter callback;
    public final BuyVipActivity activity;
    public int selectedPosition = -1;
    public List items = new ArrayList();

    public PriceAdapter(BuyVipActivity activity, CallbackAdapter callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PriceViewHolder holder = (PriceViewHolder) viewHolder;
        PriceConfig config = (PriceConfig) this.items.get(position);
        int selected = this.selectedPosition;
        // Until a row is picked, each row shows the plan's own selected flag. After a pick, only
        // the row at selectedPosition shows as selected.
        if (selected == -1) {
            holder.bindPrice(config, config.getSelected() == 1);
        } else {
            holder.bindPrice(config, position == selected);
        }
        // The listener holds the holder, not the position, so the position is read at click time
        // and stays correct after rows move.
        holder.itemView.setOnClickListener(new ClickListener(this, holder, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.activity).inflate(2131558487, parent, false);
        return new PriceViewHolder(this, itemView);
    }
}
