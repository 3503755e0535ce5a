/*
 * Builds every field once, in the constructor, from the given context. Only applicationContext
 * reaches ApiClient, so the client holds no Activity. The companion instance is never assigned in
 * this class.
 */
package com.galbenix.read.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.reader.selection.WrittenLiveData
import api.ApiClient

/**
 * The user repository: the server's services, the user LiveData and the contact text LiveData.
 */
class Dispatcher {
    companion object {
        @Volatile
        @JvmField
        var instance: Dispatcher? = null

    }

    @JvmField
    var api: Any? = null

    @JvmField
    val configApi: Any?

    @JvmField
    var userLiveData: Any? = null

    @JvmField
    var contactInfo: Any? = null

    constructor(context: Context) {
        userLiveData = MutableLiveData<Any>()
        contactInfo = WrittenLiveData()
        api = ApiClient.create(context.applicationContext)
        configApi = ApiClient.getConfigApi()
    }
}
