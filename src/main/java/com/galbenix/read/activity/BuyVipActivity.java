/*
 * Membership purchase screen: it shows price options in a RecyclerView through a PriceAdapter, a
 * pay button and a tappable agreement line, and wires two view models. It requests the price
 * configuration through the AppRepository's service. It observes three LiveData sources, the
 * repository's list and VIP data and the pay view model's own liveData, with VipStateObserver
 * modes 0 to 2. An IWXAPI instance is created and registered with the same app id at the end of
 * onCreate.
 */
package com.galbenix.read.activity;

import app.audioplay.AppRepositoryViewModel;
import app.audioplay.CallbackAdapter;
import app.audioplay.UserViewModel;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.galbenix.read.R;
import com.galbenix.read.pojo.PriceConfig;
import com.galbenix.read.repository.AppRepository;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import base.BaseActivity;

import app.ui.handlers.AgreementSpan;
import app.ui.handlers.BuyVipClickListener;
import app.ui.handlers.VipStateObserver;

import app.reader.ui.PriceAdapter;

import api.ConfigApi;

import app.database.schema.WordCallbackHolder;
import app.reader.selection.WrittenLiveData;

public class BuyVipActivity extends BaseActivity {

    public AppRepositoryViewModel payViewModel;

    public RecyclerView priceList;
    public PriceAdapter vipAdapter;


    public TextView payButton;

    public PriceConfig priceConfig;


    public IWXAPI wxApi;

    public UserViewModel vipViewModel;
    public TextView agreementText;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buy_vips);

        payViewModel = new ViewModelProvider(this)
                .get(AppRepositoryViewModel.class);
        // Each view model's repository is set up here, before any of its fields are read;
        // payViewModel.repository is used further down in onCreate.
        payViewModel.initRepository(this);


        vipViewModel = new ViewModelProvider(this)
                .get(UserViewModel.class);
        vipViewModel.initRepository(this);


        priceList = findViewById(R.id.price_list);
        payButton = findViewById(R.id.btn_pay);
        agreementText = findViewById(R.id.agreementText);

        findViewById(R.id.btn_back).setOnClickListener(new BuyVipClickListener(this, 0));

        payButton.setOnClickListener(new BuyVipClickListener(this, 1));

        // The adapter gets a CallbackAdapter built on this activity with mode 16.
        vipAdapter = new PriceAdapter(this, new CallbackAdapter(this, 16));

        priceList.setAdapter(vipAdapter);


        SpannableString spannableString = new SpannableString("开通前请阅读《用户协议》");

        // In this 12-character text, indices 6 to 12 are the bracketed title 《用户协议》 (6
        // characters), so only the title is clickable; LinkMovementMethod below delivers taps to
        // the span.
        spannableString.setSpan(new AgreementSpan(this, 2), 6, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannableString);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());


        // The service is cast to ConfigApi, and listLiveData and vipLiveData to WrittenLiveData,
        // so those fields must hold those types at run time or the casts throw ClassCastException.
        AppRepository repo = payViewModel.repository;
        ((ConfigApi) repo.service).getPriceConfig().enqueue(new WordCallbackHolder(repo, 13));



        ((WrittenLiveData) repo.listLiveData).observe(this, new VipStateObserver(this, 0));
        payViewModel.liveData.observe(this, new VipStateObserver(this, 1));
        ((WrittenLiveData) payViewModel.repository.vipLiveData).observe(this, new VipStateObserver(this, 2));



        // createWXAPI and registerApp take the same app id string, and the resulting instance is
        // kept in wxApi.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }



}
