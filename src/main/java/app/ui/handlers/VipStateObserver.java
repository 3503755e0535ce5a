/*
 * Reacts to BuyVipActivity's LiveData according to action. Action 0 loads the price list into the
 * adapter and preselects the marked plan. Action 1 stores the chosen plan and shows its price on
 * the pay button. Action 2, on a true payment result, reloads the user and shows a success dialog
 * that cannot be cancelled. Any other action starts payment with the received PayReq through the
 * activity's wxApi; PurchaseDialogClickListener registers action 3 after each order.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.galbenix.read.activity.BuyVipActivity;
import com.galbenix.read.pojo.PriceConfig;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.reader.ui.PriceAdapter;

import java.util.List;

public final class VipStateObserver implements Observer {
    public final BuyVipActivity activity;
    public final int action;

    public VipStateObserver(BuyVipActivity buyVipActivity, int i) {
        this.action = i;
        this.activity = buyVipActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        BuyVipActivity buyVipActivity = this.activity;
        switch (this.action) {
            case 0:
                List list = (List) obj;
                PriceAdapter priceAdapter = buyVipActivity.vipAdapter;
                priceAdapter.items = list;
                int i = 0;
                // Only the first plan whose selected value is 1 is chosen; if no plan has it,
                // selectedPosition keeps its earlier value.
                for (; i < list.size(); i++) {
                    if (((PriceConfig) list.get(i)).getSelected() == 1) {
                        priceAdapter.selectedPosition = i;
                        break;
                    }
                }
                // notifyDataSetChanged redraws every row, because the whole item list was
                // replaced.
                priceAdapter.notifyDataSetChanged();
                return;
            case 1:
                buyVipActivity.priceConfig = (PriceConfig) obj;
                buyVipActivity.payButton.setText("¥" + buyVipActivity.priceConfig.getStrPrice() + " 立即开通");
                return;
            case 2:
                Boolean bool = (Boolean) obj;
                int i2 = BuyVipActivity.DEFAULT;
                // Boolean.TRUE.equals treats null the same as false, so nothing happens unless the
                // result is true.
                if (Boolean.TRUE.equals(bool)) {
                    buyVipActivity.vipViewModel.loadUser();
                    Log.e("onFailure19", "支付19");
                    Dialog dialog = new Dialog(buyVipActivity, 2131951906);
                    dialog.setContentView(2131558464);
                    // The dialog cannot be closed with back; its button,
                    // PurchaseDialogClickListener action 0, closes both the dialog and the
                    // activity.
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setGravity(80);
                        window.setLayout(-1, -2);
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        attributes.y = 0;
                        window.setAttributes(attributes);
                    }
                    ((TextView) dialog.findViewById(2131362395)).setText("¥" + buyVipActivity.priceConfig.getStrPrice());
                    ((TextView) dialog.findViewById(2131362394)).setText(buyVipActivity.priceConfig.getMonths() + "个月会员");
                    ((TextView) dialog.findViewById(2131361915)).setOnClickListener(new PurchaseDialogClickListener(buyVipActivity, dialog, 0));
                    dialog.show();
                    return;
                }
                return;
            default:
                PayReq payReq = (PayReq) obj;
                // Three outcomes end in a toast: the app is not installed, its supported API level
                // is below the fixed minimum, or sendReq returns false. When sendReq succeeds,
                // nothing more is done here.
                if (buyVipActivity.wxApi.isWXAppInstalled()) {
                    if (buyVipActivity.wxApi.getWXAppSupportAPI() < 570425345) {
                        Toast.makeText(buyVipActivity, "您的微信版本过低，请升级后再试", 0).show();
                        return;
                    } else if (!buyVipActivity.wxApi.sendReq(payReq)) {
                        Toast.makeText(buyVipActivity, "调起微信支付失败", 0).show();
                        return;
                    } else {
                        return;
                    }
                }
                Toast.makeText(buyVipActivity, "您还未安装微信客户端", 0).show();
                return;
        }
    }
}
