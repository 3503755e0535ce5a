/*
 * Receives WeChat's callback intents. handleIntent parses each one and calls onReq or onResp on
 * this handler. A pay response is reduced to a Boolean and posted to the shared repository's
 * vipLiveData. The activity finishes after any response, so it never stays on screen.
 */
package com.galbenix.read.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import base.BaseActivity;

import app.audioplay.AppRepositoryViewModel;
import app.reader.selection.WrittenLiveData;

/**
 * WeChat's pay result activity: WeChat opens it with the result of a pay request, which is posted to
 * AppRepository.vipLiveData (TRUE when paid) for BuyVipActivity, and the activity closes.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    public AppRepositoryViewModel payViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payViewModel = new ViewModelProvider(this).get(AppRepositoryViewModel.class);
        // The repository is set up before handleIntent because onResp, which handleIntent can
        // call, reads payViewModel.repository.
        payViewModel.initRepository(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // An intent that does not come from WeChat carries no result: the screen just closes.
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest callback instead of the intent that first
        // started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses reach the channel. ERR_OK posts TRUE and every other code (cancel or
        // failure) posts FALSE; postValue may be called from any thread.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            ((WrittenLiveData) payViewModel.repository.vipLiveData).postValue(resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
        finish();
    }
}
