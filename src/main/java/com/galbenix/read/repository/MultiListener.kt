package com.galbenix.read.repository

import M.T_2
import M.s_2
import M.w0_2
import M.y0_2
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.M_2
import androidx.lifecycle.B_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.galbenix.read.MainActivity
import com.galbenix.read.pojo.PrepayPaytResp
import com.galbenix.read.pojo.ResultVo
import app.database.schema.AudioRepository
import app.database.schema.WordCallbackHolder
import e2.m_2
import app.ui.handlers.DialogButtonClickListener
import app.reader.ui.ClickListener
import app.reader.selection.WrittenLiveData
import m.f0_2
import navigation.SelectionListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Which callbacks apply, and what `target` holds, depends on `kind`.
 */
class MultiListener : s_2, I0.a_2, l.k_2, Callback<Any>, f0_2 {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    private fun onMenuBuilt(m: l.m_2?) {}

    @Throws(IOException::class)
    fun appendEntries(builder: StringBuilder, iterator: Iterator<*>) {
        // An empty iterator appends nothing. Otherwise the output is `k1=v1`, then the separator
        // from `target` before each later pair, e.g. `k1=v1<sep>k2=v2`.
        if (!iterator.hasNext()) return
        var entry: Map.Entry<*, *> = iterator.next() as Map.Entry<*, *>
        val key: Any? = entry.key
        val joiner = target as f1.k_2
        builder.append(f1.k_2.c(key))
        builder.append("=")
        builder.append(f1.k_2.c(entry.value))
        while (iterator.hasNext()) {
            builder.append(joiner.a as CharSequence)
            entry = iterator.next() as Map.Entry<*, *>
            builder.append(f1.k_2.c(entry.key))
            builder.append("=")
            builder.append(f1.k_2.c(entry.value))
        }
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int) {
        this.kind = kind
        // Only kind 8 sets `target` here. Other kinds leave it null.
        when (kind) {
            8 -> {
                val unit = TimeUnit.MINUTES
                this.target = m_2(d2.d_2.h_2, unit)
            }
            else -> {
            }
        }
    }

    constructor(textview: TextView) {
        kind = 7
        target = Y.g_2(textview)
    }

    constructor(threadFactory: b2.a_2) {
        this.kind = 15
        // Zero core threads, no thread limit, 60 s idle timeout, same shape as the Dispatcher
        // executor.
        this.target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    override fun f(menu: l.m_2, item: MenuItem): Boolean {
        return when (kind) {
            // Kind 6 switches to the fragment keyed by the item id and still returns false.
            6 -> {
                val listener = (target as BottomNavigationView).j
                if (listener != null) {
                    val activity = (listener as SelectionListener).owner as MainActivity
                    activity.showFragment(activity.fragments.get(item.itemId) as Fragment)
                }
                false
            }
            else -> {

                val callback = (target as ActionMenuView).E
                if (callback != null) {
                    // The first provider that handles the item consumes it.
                    for (provider in (((callback as q1.e_2).g as Toolbar).L.h_2 as CopyOnWriteArrayList<*>)) {
                        if ((provider as M_2).a.o(item)) {
                            return true
                        }
                    }
                }
                false
            }
        }
    }

    override fun c(view: View, insets: y0_2): y0_2 {
        when (kind) {
            1 -> {
                val layout = target as CoordinatorLayout
                // Kind 1 acts only when the insets differ from those stored.
                if (!Objects.equals(layout.s, insets)) {
                    layout.s = insets
                    val drawStatusBar: Boolean = insets.d() > 0
                    layout.t = drawStatusBar
                    // The layout draws only when there is a top inset or a background.
                    layout.setWillNotDraw(!drawStatusBar && layout.background == null)
                    val impl: w0_2 = insets.a
                    if (!impl.m()) {
                        val childCount: Int = layout.childCount
                        for (i in 0 until childCount) {
                            val childView: View = layout.getChildAt(i)
                            val viewCompatMap = T_2.a
                            if (childView.fitsSystemWindows && (childView.layoutParams as A.e_2).a != null && impl.m()) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                return insets
            }
            2 -> {
                val appBar = target as AppBarLayout
                val viewCompatMap = T_2.a
                // Insets are kept only when the bar fits system windows. Otherwise null is stored.
                val newInsets: y0_2? = if (appBar.fitsSystemWindows) insets else null
                if (!Objects.equals(appBar.l, newInsets)) {
                    appBar.l = newInsets
                    appBar.setWillNotDraw(!(appBar.z != null && appBar.topInset > 0))
                    appBar.requestLayout()
                }
                return insets
            }
            else -> {
                // Other kinds store three inset values on the bar, then call `e()`.
                val inset: Int = insets.a()
                val bar = target as b1.h
                bar.l = inset
                bar.m = insets.b()
                bar.n = insets.c()
                bar.e()
                return insets
            }
        }
    }

    override fun l(menu: l.m_2) {
        when (kind) {
            6 -> {
            }
            else -> {

                val callback: WordCallbackHolder? = (target as ActionMenuView).z
                callback?.l(menu)
            }
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        when(kind){
            // Kinds 11–13 only log failures. Other kinds set `payRequest` to null so observers see
            // the request ended.
            11 -> {
                Log.i("onFailure", t.message!!)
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
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        when(kind){
            11 -> {
                val data = response.body() as ResultVo?
                if (data != null) {
                    ((target as AudioRepository).dataList as B_2<Any?>).postValue(data.data as List<*>)
                }
            }
            12 -> {
                if (response.body() != null) {
                    ((target as Dispatcher).fourth as WrittenLiveData).postValue((response.body() as ResultVo).data as String)
                }
            }
            13 -> {
                // Kind 13 posts `isSuccess` as the active state.
                val active  = (response.body() as ResultVo).isSuccess
                if (!active) {
                    (target as B_2<Boolean>).postValue(false)
                }else{
                    (target as B_2<Boolean>).postValue(true)
                }
            }
            else -> {
                val t1:PrepayPaytResp =  (response.body() as ResultVo).data as PrepayPaytResp
                ((target as AppRepository).payRequest as WrittenLiveData).setValue(t1.payReq)
            }
        }
    }
    fun showDialog() {

        // `target` must be a Context here.
        val dialog = Dialog((target as Context))
        dialog.setContentView(2131558551)
        val view: View = dialog.findViewById<Button>(2131361912)
        val button = dialog.findViewById<Button>(2131361910)
        button.setOnClickListener(ClickListener(this,dialog,1))
        view.setOnClickListener(DialogButtonClickListener(dialog,1))

        // 设置对话框背景和大小
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Width is 80% of the screen, e.g. 1080 px gives 864 px; height wraps the content.
        dialog.window?.setLayout(((target as Context).resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }
    companion object {
        @Volatile
        @JvmField
        var instance: MultiListener? = null

    }
}
