/*
 * Handles the buttons inside BuyVipActivity's purchase dialogs. Action 0, used by the success
 * dialog, closes the dialog and the activity. Any other action, used by the confirmation dialog,
 * closes it, places an order for the chosen plan through the repository's API, and then listens on
 * payRequest so that VipStateObserver action 3 can start payment with the request that arrives.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.view.View;

import com.galbenix.read.activity.BuyVipActivity;
import com.galbenix.read.pojo.PriceConfig;
import com.galbenix.read.repository.AppRepository;
import com.galbenix.read.repository.MultiListener;

import api.ApiService;
import app.audioplay.AppRepositoryViewModel;
import app.reader.selection.WrittenLiveData;

public final class PurchaseDialogClickListener implements View.OnClickListener {
    public final int action;
    public final BuyVipActivity activity;
    public final Dialog dialog;

    public PurchaseDialogClickListener(BuyVipActivity buyVipActivity, Dialog dialog, int i) {
        this.action = i;
        this.activity = buyVipActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        BuyVipActivity buyVipActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = BuyVipActivity.DEFAULT;
                buyVipActivity.getClass();
                // The dialog is dismissed first so that its window does not outlive the finishing
                // activity.
                dialog.dismiss();
                buyVipActivity.finish();
                return;
            default:
                int i2 = BuyVipActivity.DEFAULT;
                dialog.dismiss();
                PriceConfig priceConfig = buyVipActivity.priceConfig;
                // With no plan chosen, the dialog still closes but no order is placed and no
                // observer is added.
                if (priceConfig != null) {
                    AppRepositoryViewModel payViewModel = buyVipActivity.payViewModel;
                    String id = priceConfig.getId();
                    AppRepository appRepository = payViewModel.repository;
                    ((ApiService) appRepository.apiService).payGoodsOrder(id).enqueue(new MultiListener(appRepository, 14));
                    // Every order click registers one more action-3 observer on payRequest, tied to
                    // this activity's lifecycle.
                    VipStateObserver vipStateObserver = new VipStateObserver(buyVipActivity, 3);
                    ((WrittenLiveData) appRepository.payRequest).observe(buyVipActivity, vipStateObserver);
                    return;
                }
                return;
        }
    }
}
