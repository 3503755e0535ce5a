/*
 * Handles the two buttons of the membership purchase screen. Action 0 closes the activity; any
 * other action opens a confirmation dialog at the bottom of the screen that shows the chosen
 * plan's price. The dialog's pay row hands off to PurchaseDialogClickListener action 1, which
 * places the order, and its other button only dismisses the dialog through
 * DialogButtonClickListener action 0.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galbenix.read.activity.BuyVipActivity;
import com.galbenix.read.pojo.PriceConfig;

public final class BuyVipClickListener implements View.OnClickListener {
    public final BuyVipActivity activity;
    public final int action;

    public BuyVipClickListener(BuyVipActivity buyVipActivity, int i) {
        this.action = i;
        this.activity = buyVipActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BuyVipActivity buyVipActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = BuyVipActivity.DEFAULT;
                buyVipActivity.finish();
                return;
            default:
                PriceConfig priceConfig = buyVipActivity.priceConfig;
                // Without a chosen plan a toast asks the user to pick one first; priceConfig is
                // set when VipStateObserver action 1 receives a plan.
                if (priceConfig == null) {
                    Toast.makeText(buyVipActivity, "请先选择一个会员套餐", 0).show();
                    return;
                }
                Dialog dialog = new Dialog(buyVipActivity, 2131951906);
                dialog.setContentView(2131558463);
                Window window = dialog.getWindow();
                // getWindow can return null, and then the dialog keeps its default placement.
                if (window != null) {
                    // 80 is Gravity.BOTTOM, and setLayout(-1, -2) gives full width and content
                    // height; with y = 0 the dialog sits flush against the bottom edge.
                    window.setGravity(80);
                    window.setLayout(-1, -2);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.y = 0;
                    window.setAttributes(attributes);
                }
                ((TextView) dialog.findViewById(2131362286)).setText("¥" + priceConfig.getStrPrice());
                LinearLayout linearLayout = (LinearLayout) dialog.findViewById(2131362495);
                TextView textView = (TextView) dialog.findViewById(2131361947);
                linearLayout.setOnClickListener(new PurchaseDialogClickListener(buyVipActivity, dialog, 1));
                textView.setOnClickListener(new DialogButtonClickListener(dialog, 0));
                dialog.show();
                return;
        }
    }
}
