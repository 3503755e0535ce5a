/*
 * One listener object answers several callback interfaces, and `kind` picks the branch each
 * callback takes and the type `target` is cast to. A menu item either switches MainActivity's
 * fragment through a bottom navigation view's listener or is offered to a toolbar's menu
 * providers. Window insets are stored on a coordinator layout, an app bar or another bar, which is
 * then laid out again. A menu update is forwarded to an ActionMenuView's callback, and
 * appendEntries joins map entries into text. A callback works only for an object whose `target`
 * matches its branch's cast.
 */
package com.galbenix.read.repository

// Cut unchanged from src/main/java/com/galbenix/read/repository/MultiListener.kt: the library-internal
// roles merged into that class (androidx.core's OnApplyWindowInsetsListener for CoordinatorLayout,
// AppBarLayout and BaseTransientBottomBar; appcompat's MenuBuilder.Callback for NavigationBarView and
// ActionMenuView/Toolbar, whose kind 6 carries the tab switch that MainActivity's own listener does;
// Guava's MapJoiner.appendTo; the okhttp ConnectionPool and TaskRunner backends; an emoji2 TextView
// helper; the interfaces s_2, I0.a_2, l.k_2 and f0_2). The app never triggers them and they cannot
// compile against the public libraries. The build does not read this folder.

import M.T_2
import M.s_2
import M.w0_2
import M.y0_2
import android.view.MenuItem
import android.view.View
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
import app.database.schema.WordCallbackHolder
import e2.m_2
import m.f0_2
import navigation.SelectionListener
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

    private fun onMenuBuilt(m: l.m_2?) {}

    @Throws(IOException::class)
    fun appendEntries(builder: StringBuilder, iterator: Iterator<*>) {
        // An empty iterator appends nothing. Otherwise the output is `k1=v1`, then the separator
        // from `target` before each later pair, e.g. `k1=v1<sep>k2=v2`.
        if (!iterator.hasNext()) return
        // The first pair is written before the loop because it takes no leading separator.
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

    constructor(kind: Int) {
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

    /**
     * Returns whether something consumed the item.
     */
    override fun f(menu: l.m_2, item: MenuItem): Boolean {
        return when (kind) {
            // Kind 6 switches to the fragment keyed by the item id and still returns false.
            6 -> {
                // When the navigation view's listener `j` is null, no fragment changes. Otherwise
                // the fragment is looked up in activity.fragments by the menu item's id.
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

    /**
     * Every branch returns the insets unchanged, so none of them consumes the insets.
     */
    override fun c(view: View, insets: y0_2): y0_2 {
        when (kind) {
            1 -> {
                val layout = target as CoordinatorLayout
                // Kind 1 acts only when the insets differ from those stored.
                if (!Objects.equals(layout.s, insets)) {
                    layout.s = insets
                    // Example: an insets.d() of 63 sets `t` and keeps drawing on. A value of 0
                    // with no background turns drawing off.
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
                    // requestLayout runs only when the insets changed, so repeated equal insets
                    // cause no relayout.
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
                    // Drawing stays on only while `z` is set and topInset is above 0. Otherwise
                    // setWillNotDraw(true) skips drawing.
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
                // e() runs only after l, m and n all hold the new values from insets.a(), b() and
                // c().
                bar.e()
                return insets
            }
        }
    }

    /**
     * Kind 6 ignores the menu change. Other kinds forward the menu to the ActionMenuView's
     * callback `z` when one is set.
     */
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

}
