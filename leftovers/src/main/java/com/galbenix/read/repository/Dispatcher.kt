/*
 * Groups several independent jobs behind four untyped fields whose roles the constructor fixes.
 * Mode 4 is a lazily made singleton that times out a current record. scheduleTimeout posts a
 * delayed message carrying the record, pause and resume cancel and re-post it under the lock in
 * `first`, and postMessage and flushPending notify another Handler. Mode 2 moves calls from a
 * ready queue to a running queue within a total limit and a per-host limit, and runs them on a
 * pool built on first use. finish promotes again as each call ends. Other constructors order a
 * dependency graph, index codepoints from a ByteBuffer, or adapt an ActionMode.Callback.
 */
package com.galbenix.read.repository

// Cut unchanged from src/main/java/com/galbenix/read/repository/Dispatcher.kt: the library-internal
// roles merged into that class (material's SnackbarManager, mode 4 with getInstance; okhttp3's Dispatcher,
// mode 2 with onCallFinished/finish/promoteAndExecute; androidx.transition's TransitionValuesMaps, mode 6;
// coordinatorlayout's DirectedAcyclicGraph, the else mode with dfs; emoji2's MetadataRepo constructor;
// appcompat's SupportActionModeWrapper.CallbackWrapper). The app never triggers them and they cannot
// compile against the public libraries. In the build the fields first/second/third/fourth are named
// api/configApi/userLiveData/contactInfo. The build does not read this folder.

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.collection.l_2
import androidx.emoji2.text.r_2
import androidx.emoji2.text.u_2
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import l.t_2

/**
 * The four untyped fields mean different things depending on the constructor used. Each method
 * casts them and is valid only for the matching constructor.
 */
class Dispatcher {
    companion object {
        /**
         * managerInstance is created on the first getInstance call, and later calls return that
         * same object as long as nothing reassigns this public field.
         */
        @JvmField
        var managerInstance: Dispatcher? = null

        @JvmStatic
        fun getInstance(): Dispatcher {
            if (managerInstance == null) {
                // Mode 4: `first` is the lock used by pause/resume and `second` is a main-looper
                // Handler used by scheduleTimeout.
                managerInstance = Dispatcher(4)
            }
            return managerInstance!!
        }

    }


    /**
     * `first` holds the lock for pause and resume in mode 4. In mode 2 it is the
     * ThreadPoolExecutor, null until promoteAndExecute first needs it. In the default mode it is
     * the object from L.c_2(10). The Typeface constructor stores the metadata list here and the
     * Context constructor stores the ActionMode.Callback.
     */
    @JvmField
    var first: Any? = null

    /**
     * Because `second` is a val, every constructor assigns it exactly once. It is the ready queue
     * in mode 2 and the main-looper Handler in mode 4. In the default mode it is the
     * node-to-dependencies map that dfs reads. The Typeface constructor stores two chars per item
     * here and the Context constructor stores the Context used to build wrappers.
     */
    @JvmField
    val second: Any?

    @JvmField
    var third: Any? = null

    /**
     * `fourth` is an ArrayDeque whose size alone is read in mode 2, and in mode 4 it is the record
     * waiting to replace `third`, which flushPending takes. The Typeface constructor stores the
     * Typeface and the Context constructor stores the Menu cache per menu builder. `third`, above,
     * is the running queue, the current record, the codepoint index or the wrapper list in those
     * same cases.
     */
    @JvmField
    var fourth: Any? = null


    /**
     * Any mode other than 2, 4 and 6 takes the else branch, which is the layout dfs expects.
     * Fields that a branch does not set stay null.
     */
    constructor(mode: Int) {
        when (mode) {
            // Mode 2: promoteAndExecute treats `second` as the ready queue and `third` as the
            // running queue.
            2 -> {
                second = ArrayDeque<Any?>()
                third = ArrayDeque<Any?>()
                fourth = ArrayDeque<Any?>()
            }
            4 -> {
                first = Any()
                second = Handler(Looper.getMainLooper(), b1.k_2(this))
            }
            6 -> {
                first = androidx.collection.f_2<Any, Any>()
                second = SparseArray<Any>()
                third = androidx.collection.j_2<Any>()
                fourth = androidx.collection.f_2<Any, Any>()
            }
            else -> {
                // `second` maps each node to an ArrayList of the nodes it depends on. A node with
                // no entry counts as having no dependencies.
                first = L.c_2<Any>(10)
                second = l_2<Any, Any>()
                third = ArrayList<Any?>()
                fourth = HashSet<Any?>()
            }
        }
    }


    /**
     * Reads the item count from metadataList, sizes `second` at two chars per item, then writes
     * each item's codepoint and adds the item to `third`. Offset example: a field offset of 8 with
     * base f of 100 gives vectorOffset 108. If the int stored at 108 is 20, the vector starts at
     * 128, and the int at 128 is the count.
     */
    constructor(typeface: Typeface, metadataList: X.b_2) {
        this.fourth = typeface
        this.first = metadataList
        this.third = r_2(1024)
        val count: Int

        val rootOffset: Int = metadataList.a(6)
        if (rootOffset != 0) {
            val vectorOffset: Int = rootOffset + metadataList.f
            // The int stored at vectorOffset is an offset relative to its own position. The first
            // int at the target is the item count, and a missing field (offset 0) means zero
            // items.
            val vectorStart: Int = (metadataList.i as ByteBuffer).getInt(vectorOffset) + vectorOffset
            count = (metadataList.i as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        // Two chars per item leave room for a surrogate pair, so a count of 3 gives 6 chars.
        second = CharArray(count * 2)

        val listOffset: Int = metadataList.a(6)
        val itemCount: Int = if (listOffset != 0) {
            val vectorOffset: Int = listOffset + metadataList.f
            val vectorStart: Int = (metadataList.i as ByteBuffer).getInt(vectorOffset) + vectorOffset
            (metadataList.i as ByteBuffer).getInt(vectorStart)
        } else {
            0
        }
        var i: Int = 0
        while (i < itemCount) {
            val meta: u_2 = u_2(this, i)
            val item: E1.f_2 = meta.c()
            val codepointOffset: Int = item.a(4)
            val codepoint: Int = if (codepointOffset != 0) {
                (item.i as ByteBuffer).getInt(codepointOffset + item.f)
            } else {
                0
            }
            // Character.toChars writes at slot i*2. The codepoint 0x1F600 fills both slots with a
            // surrogate pair, while 0x41 fills one slot and leaves the next one at zero. An item
            // with no codepoint field writes codepoint 0.
            Character.toChars(codepoint, second as CharArray, i * 2)
            // Each item's length must be at least 1, because it is inserted with end index `length
            // - 1`.
            i2.l_2.g(meta.b() > 0, "invalid metadata codepoint length")
            (third as r_2).a(meta, 0, meta.b() - 1)
            i++
        }
    }

    constructor(context: Context, callback: ActionMode.Callback) {
        this.second = context
        this.first = callback
        this.third = ArrayList<Any?>()
        this.fourth = l_2<Any, Any>()
    }

    /**
     * Duration -2 means the timeout is never scheduled. -1 becomes 1500 ms, any other non-positive
     * value 2750 ms, and positive values are used as milliseconds.
     */
    fun scheduleTimeout(record: b1.l_2) {
        var duration = record.b
        if (duration == -2) {
            return
        }
        if (duration <= 0) {
            duration = if (duration == -1) {
                1500
            } else {
                2750
            }
        }
        val handler = (this.second as Handler)
        // Removing earlier messages first keeps at most one pending timeout per record.
        handler.removeCallbacksAndMessages(record)
        // The record is the message's obj, which is what removeCallbacksAndMessages(record)
        // matches. That lets pause, postMessage or a later call here cancel this timeout. The
        // message's `what` is 0.
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration.toLong())
    }

    /**
     * Returns false and sends nothing once the record no longer yields a token.
     */
    fun postMessage(record: b1.l_2, event: Int): Boolean {
        // record.a is read through get() to reach the token. When that yields null, nothing is
        // sent and any pending timeout stays in place.
        val tokenVar = record.a.get() as b1.e_2?
        return if (tokenVar != null) {
            (this.second as Handler).removeCallbacksAndMessages(record)
            val handler: Handler = b1.h.w
            // Sends `what` 1 with the event as arg1 and tokenVar.a as obj, after cancelling the
            // timeout so it cannot fire later.
            handler.sendMessage(handler.obtainMessage(1, event, 0, tokenVar.a))
            true
        } else {
            false
        }
    }

    // Depth-first visit that adds each node after the nodes it depends on.
    fun dfs(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
        // Already emitted nodes are skipped, so shared dependencies appear once. A node met again
        // while still on the current path means a cycle.
        if (result.contains(node)) {
            return
        }
        if (visiting.contains(node)) {
            throw RuntimeException("This graph contains cyclic dependencies")
        }
        visiting.add(node)
        // Example: with edges a→[b] and b→[c], dfs(a) gives the result [c, b, a]. If b→[a] is used
        // instead, the call throws when a is met again on the path.
        val edges = (second as l_2<Any?, Any?>).get(node) as ArrayList<Any?>?
        if (edges != null) {
            val size = edges.size
            for (index in 0 until size) {
                dfs(edges[index], result, visiting)
            }
        }
        // The node leaves `visiting` before it joins the result, so a later path that reaches it
        // stops at the result check instead of reporting a cycle.
        visiting.remove(node)
        result.add(node)
    }

    /**
     * Compares by identity (===), so an equal but distinct token is not current. The result is
     * false when no record is current or the token is null.
     */
    fun isCurrent(token: b1.e_2?): Boolean {
        val record = third as b1.l_2?
        return record != null && token != null && record.a.get() === token
    }

    /**
     * Pausing only cancels the pending timeout. resume schedules a full new duration, not the time
     * that was left.
     */
    fun pause(token: b1.e_2) {
        // pause and resume both hold the lock in `first`, so the record.c flag and the pending
        // message change together. Pausing an already paused record changes nothing.
        synchronized((this.first as Any)) {
            if (isCurrent(token)) {
                val record = this.third as b1.l_2
                if (!record.c) {
                    record.c = true
                    (this.second as Handler).removeCallbacksAndMessages(record)
                }
            }
        }
    }


    fun resume(token: b1.e_2) {
        synchronized((first as Any)) {
            if (isCurrent(token)) {
                val record = this.third as b1.l_2
                if (record.c) {
                    record.c = false
                    // A record whose duration is -2 gets no new timeout here.
                    scheduleTimeout(record)
                }
            }
        }
    }

    fun flushPending() {
        val next = fourth as b1.l_2?
        if (next != null) {
            // The queued record becomes current. If its token is already gone, current is cleared
            // instead of being shown.
            this.third = next
            this.fourth = null
            val tokenVar = next.a.get() as b1.e_2?
            if (tokenVar != null) {
                val handler: Handler = b1.h.w
                // Sends `what` 0 with tokenVar.a as obj to the same Handler that postMessage uses.
                // Nothing happens when `fourth` holds no record.
                handler.sendMessage(handler.obtainMessage(0, tokenVar.a))
            } else {
                third = null
            }
        }
    }

    /**
     * Wrappers are matched to the mode by identity. An unknown mode appends a new wrapper, and the
     * list never shrinks here.
     */
    fun getMenuWrapper(mode: k.a_2): k.e_2 {
        val wrappers = third as ArrayList<Any?>
        val size = wrappers.size
        for (index in 0 until size) {
            val wrapper = wrappers[index] as k.e_2?
            if (wrapper != null && wrapper.b === mode) {
                return wrapper
            }
        }
        val wrapper: k.e_2 = k.e_2((second as Context), mode)
        wrappers.add(wrapper)
        return wrapper
    }


    fun onMenuItemClicked(mode: k.a_2, item: MenuItem): Boolean {
        val wrapper = getMenuWrapper(mode)
        // The item is cast to G.a_2, so an item of another class fails here with a
        // ClassCastException. A new t_2 is built on every call, unlike the cached wrappers and
        // menus.
        val menuItem = t_2((second as Context), item as G.a_2)
        return (first as ActionMode.Callback).onActionItemClicked(wrapper, menuItem)
    }

    fun onCreateActionMode2(mode: k.a_2, menuBuilder: l.m_2): Boolean {
        val wrapper = getMenuWrapper(mode)
        // One menu wrapper is cached per menu builder, so repeated callbacks reuse it.
        val menus = fourth as l_2<Any?, Any?>
        var menuStora = menus.get(menuBuilder) as Menu?
        if (menuStora == null) {
            menuStora = l.B_2((second as Context), menuBuilder)
            menus.put(menuBuilder, menuStora)
        }
        return (first as ActionMode.Callback).onCreateActionMode(wrapper, menuStora)
    }

    fun onCallFinished(call: e2.g_2) {
        // The per-host running count drops before the call leaves the running queue, so the
        // promotion that follows sees the freed slot.
        call.g.decrementAndGet()
        finish((third as ArrayDeque<Any?>), call)
    }

    /**
     * The removal happens under the object's monitor. promoteAndExecute runs after the lock is
     * released and takes the lock again itself, so the freed slot is refilled from the ready
     * queue.
     */
    fun finish(calls: ArrayDeque<Any?>, call: Any?) {
        synchronized(this) {
            if (!calls.remove(call)) throw AssertionError("Call wasn't in-flight!")
        }
        promoteAndExecute()
    }


    /**
     * Selection happens under the lock and execution outside it. Calls that are not promoted stay
     * in the ready queue for the next pass.
     */
    fun promoteAndExecute() {
        val emptyBytes = b2.b_2.a

        // Calls are chosen under the lock but started after it is released, so execute and the
        // failure callbacks never run while the monitor is held.
        val executableCalls: MutableList<e2.g_2> = ArrayList()
        synchronized(this) {
            val i: MutableIterator<e2.g_2> = (second as ArrayDeque<e2.g_2>).iterator()
            while (i.hasNext()) {
                val call: e2.g_2 = i.next()
                // Hitting the total cap of 64 ends the scan. A host already at 5 only skips that
                // call, so calls for other hosts can still start.
                if ((third as ArrayDeque<e2.g_2>).size >= 64) break // Max capacity.
                // Example: with 63 running and ready calls x (host at 5), y and z, x is skipped
                // and stays queued. y starts and brings the count to 64, and z ends the scan.
                if (call.g.get() >= 5) continue // Host max capacity.
                i.remove()
                // call.g rises here and falls in onCallFinished, so each started call must reach
                // onCallFinished exactly once to keep its host's count right.
                call.g.incrementAndGet()
                executableCalls.add(call)
                (third as ArrayDeque<e2.g_2>).add(call)
            }
            synchronized(this) {
                (third as ArrayDeque<*>).size
                (fourth as ArrayDeque<*>).size
            }
        }

        for (i in executableCalls.indices) {
            val asyncCall = executableCalls[i]
            val executorService = synchronized(this) {
                if (first == null) {
                    // Zero core threads, no thread limit, idle threads end after 60 s. The
                    // SynchronousQueue hands each task straight to a thread.
                    first = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), b2.a_2(b2.b_2.g + " Dispatcher", false))
                }
                // The pool is created under the lock, so concurrent promotions share one executor.
                first as ThreadPoolExecutor
            }
            val realCall = asyncCall.h
            try {
                try {
                    executorService.execute(asyncCall)
                    // A call the executor accepted is not finished here.
                    continue
                } catch (e: RejectedExecutionException) {
                    val ioException = InterruptedIOException("executor rejected")
                    ioException.initCause(e)
                    // On rejection the call receives the InterruptedIOException through realCall.h
                    // and through its callback's onFailure. It then falls through to
                    // onCallFinished below, which releases its running slot and host count.
                    realCall.h(ioException)
                    asyncCall.f.onFailure(realCall, ioException)
                }
            } catch (e: Throwable) {
                // If the failure path throws, onCallFinished still runs before the Throwable is
                // rethrown, so the running queue does not keep the call.
                realCall.f.f.onCallFinished(asyncCall)
                throw e
            }
            realCall.f.f.onCallFinished(asyncCall)
        }
    }
}
