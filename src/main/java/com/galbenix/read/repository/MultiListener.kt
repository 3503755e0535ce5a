/*
 * Retrofit callback whose behaviour is chosen by kind. Kind 11 posts a list to an AudioRepository,
 * 12 posts contact text to a Dispatcher, and 13 posts a Boolean to a MutableLiveData. Every other
 * kind sets an AppRepository's pay request. target is cast to the type its kind expects, so a
 * mismatched pair throws ClassCastException when the callback fires. showDialog instead treats
 * target as a Context.
 */
package com.galbenix.read.repository

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import com.galbenix.read.R
import com.galbenix.read.pojo.PrepayPaytResp
import com.galbenix.read.pojo.ResultVo
import app.database.schema.AudioRepository
import app.ui.handlers.DialogButtonClickListener
import app.reader.ui.ClickListener
import app.reader.selection.WrittenLiveData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MultiListener<T> : Callback<T> {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null


    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * target stays null here. Failures of kinds 11 to 13 only log and never touch target, but
     * every response branch and the other-kind failure branch cast it.
     */
    constructor(kind: Int) {
        this.kind = kind
    }


    /**
     * Kinds 11 to 13 only log. Any other kind sets payRequest to null, so its observers still
     * learn that the request ended.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        when(kind){
            11 -> {
                Log.i("onFailure", t.message.toString())
            }
            12 -> {
                Log.e("onFailure","getContactInfo")
            }
            13 -> {
                Log.e("onFailure","active")
            }
            else -> {
                ((target as AppRepository).payRequest as WrittenLiveData).setValue(null)
            }
        }
    }
    override fun onResponse(call: Call<T>, response: Response<T>) {
        when(kind){
            11 -> {
                // An error response has no body, so nothing is posted and dataList keeps its
                // previous value.
                val data = response.body() as ResultVo<*>?
                if (data != null) {
                    ((target as AudioRepository).dataList as MutableLiveData<Any?>).postValue(data.data as List<*>?)
                }
            }
            12 -> {
                // Only non-null bodies reach the cast. The data inside is taken as a nullable
                // String, so null can still be posted.
                if (response.body() != null) {
                    ((target as Dispatcher).contactInfo as WrittenLiveData).postValue((response.body() as ResultVo<*>).data as String?)
                }
            }
            13 -> {
                // Kind 13 posts `isSuccess` as the active state; an error response without a body
                // posts false.
                val active  = (response.body() as ResultVo<*>?)?.isSuccess == true
                if (!active) {
                    (target as MutableLiveData<Boolean>).postValue(false)
                }else{
                    (target as MutableLiveData<Boolean>).postValue(true)
                }
            }
            else -> {
                // An error response or a result without data ends the request with null, as a
                // failure does.
                val t1:PrepayPaytResp? =  (response.body() as ResultVo<*>?)?.data as PrepayPaytResp?
                ((target as AppRepository).payRequest as WrittenLiveData).setValue(t1?.payReq)
            }
        }
    }
    /**
     * target must be a Context here, for example an Activity. Each findViewById is forced with !!,
     * so a layout missing either button throws at once.
     */
    fun showDialog() {

        val dialog = Dialog((target as Context))
        dialog.setContentView(R.layout.purchase_notice_window)
        val openVipButton: View = dialog.findViewById<Button>(R.id.btn_ok)!!
        val refreshButton = dialog.findViewById<Button>(R.id.bt_refresh)!!
        refreshButton.setOnClickListener(ClickListener(this,dialog,1))
        openVipButton.setOnClickListener(DialogButtonClickListener(dialog,1))

        // 设置对话框背景和大小
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The width is 80% of the screen, truncated: a 1080-pixel-wide display gives 864 pixels.
        // The height wraps the content.
        dialog.window?.setLayout(((target as Context).resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
    /**
     * Never assigned in this class.
     */
    companion object {
        @Volatile
        @JvmField
        var instance: MultiListener<*>? = null

    }
}
