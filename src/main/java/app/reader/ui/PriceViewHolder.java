/*
 * Draws one price plan card. When the card is drawn as selected, it publishes that plan to
 * BuyVipActivity's payViewModel LiveData through the adapter's callback target.
 */
package app.reader.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ColorResolver;

import com.galbenix.read.activity.BuyVipActivity;
import com.galbenix.read.pojo.PriceConfig;

public final class PriceViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final PriceAdapter adapter;
    public final TextView monthsText;
    public final TextView priceText;
    public final TextView selectedIndicator;
    public final TextView tagText;

    public PriceViewHolder(PriceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.card = itemView.findViewById(2131361926);
        this.monthsText = itemView.findViewById(2131362428);
        this.priceText = itemView.findViewById(2131362429);
        this.tagText = itemView.findViewById(2131362424);
        this.selectedIndicator = itemView.findViewById(2131362430);
    }

    public final void bindPrice(PriceConfig config, boolean isSelected) {
        Integer months = config.getMonths();
        // Null or negative months shows the lifetime label. Under 12 shows the month count, so 6
        // gives "6个月". Twelve or more uses integer division by 12, so 18 gives "1年" and 24 gives
        // "2年".
        String durationText = (months == null || months.intValue() < 0) ? "终身" : (months.intValue() < 12 ? months.intValue() + "个月" : (months.intValue() / 12) + "年");
        this.monthsText.setText(durationText);
        this.priceText.setText(config.getStrPrice());

        if (isSelected) {
            this.card.setCardBackgroundColor(ColorResolver.getColor(this.adapter.activity, 2131100424));
            this.monthsText.setTextColor(ColorResolver.getColor(this.adapter.activity, 2131100461));
            this.priceText.setTextColor(ColorResolver.getColor(this.adapter.activity, 2131100461));
            this.tagText.setTextColor(ColorResolver.getColor(this.adapter.activity, 2131100461));
            this.card.setCardElevation(8.0f);
            ((BuyVipActivity) this.adapter.callback.target).payViewModel.liveData.setValue(config);
        } else {
            this.card.setCardBackgroundColor(ColorResolver.getColor(this.adapter.activity, 2131100461));
            int accentColor = ColorResolver.getColor(this.adapter.activity, 2131100455);
            int mainTextColor = ColorResolver.getColor(this.adapter.activity, 2131100424);
            this.monthsText.setTextColor(ColorResolver.getColor(this.adapter.activity, 2131100457));
            // On unselected cards, timed plans get the accent price color and lifetime plans the
            // main color, while the tag text takes the opposite pairing.
            this.priceText.setTextColor((config.getMonths() != null && config.getMonths().intValue() >= 0) ? accentColor : mainTextColor);
            this.tagText.setTextColor((config.getMonths() == null || config.getMonths().intValue() < 0) ? mainTextColor : accentColor);
            this.card.setCardElevation(2.0f);
        }
        // The badge follows the plan's own selected flag, not isSelected, so it stays on the
        // flagged plan after the user picks another.
        if (config.getSelected() == 1) {
            this.selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            this.selectedIndicator.setVisibility(View.GONE);
        }
    }
}
