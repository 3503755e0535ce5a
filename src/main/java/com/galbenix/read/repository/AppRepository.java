/*
 * A process-wide holder for the two API services and the three LiveData channels shared by the
 * membership screens and the pay result activity. Building it only creates the services; every
 * channel starts with no value.
 */
package com.galbenix.read.repository;

import android.content.Context;

import app.reader.selection.WrittenLiveData;

import api.ApiClient;

/**
 * The membership repository: the server's services, the plans, the WeChat pay request of an order
 * and the pay result that WXPayEntryActivity posts.
 */
public final class AppRepository {
    /**
     * Declared volatile so that an instance published by one thread is seen fully by other
     * threads.
     */
    public static volatile AppRepository instance;

    /** ConfigApi: the plans. */
    public final Object service;
    /** ApiService: the orders. */
    public final Object apiService;

    /** List<PriceConfig>, null after a failed request. */
    public final WrittenLiveData listLiveData = new WrittenLiveData();
    /** The PayReq of the last order, null when the order failed. */
    public final WrittenLiveData payRequest = new WrittenLiveData();
    /** WeChat's pay result: TRUE when paid. */
    public final WrittenLiveData vipLiveData = new WrittenLiveData();

    public AppRepository(Context context) {
        // The service is typed as Object, so callers must cast it to its interface before use.
        this.service = ApiClient.getConfigApi();
        this.apiService = ApiClient.create(context);
    }
}
