/*
 * Runs one stored callback chosen by the kind field. Each case casts the stored receiver and
 * argument to the types it expects and hands them to a single library call or listener method.
 * Those two objects are the only state the cases share, so a kind that does not match them fails
 * with ClassCastException.
 */
package app.audioplay;

// Cut unchanged from src/main/java/app/audioplay/TaskRunnable.java (run(), cases 1-15): library
// internals (private lambdas of media3, room, activity, fragment and font callbacks) that the app
// never creates and that do not compile against the public API. Kept here for reference only; the
// build does not read this folder.

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import androidx.activity.F_2;
import androidx.activity.o_2;
import androidx.fragment.app.D_2;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.exoplayer.analytics.MediaMetricsListener;
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView;
import androidx.media3.ui.PlayerView;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$callback$1;
import androidx.room.TransactionExecutor;
import executor.SerialTaskQueue;
import font.TypefaceCallback;
import support.Event;
import tasks.EventDispatcher;
import tasks.PendingTask;

        /**
         * There is no default label, so a kind outside 1 to 15 leaves run without any effect.
         */
        switch (this.kind) {
            case 1:
                ((TypefaceCallback) receiver).onTypefaceReady((Typeface) argument);
                break;
            case 2:
                D_2 host = (D_2) receiver;
                F_2 dispatcher = (F_2) argument;
                int x = o_2.x;
                androidx.activity.h callback = new androidx.activity.h(dispatcher, host);
                host.f.a(callback);
                break;
            case 3:
                SimpleBasePlayer.d((SimpleBasePlayer) receiver, (PendingTask) argument);
                break;
            case 4:
                // The Context is the receiver and the ConditionVariable the argument, and they are
                // passed to the static call in that order.
                ConditionVariable shutdownFinishedCondition = (ConditionVariable) argument;
                AudioManagerCompat.a((Context) receiver, shutdownFinishedCondition);
                break;
            // Cases 5 to 9 all take a MediaMetricsListener receiver and differ only in the event
            // type of argument, each passed to its own static method.
            case 5:
                MediaMetricsListener.d((MediaMetricsListener) receiver, (TrackChangeEvent) argument);
                break;
            case 6:
                MediaMetricsListener.c((MediaMetricsListener) receiver, (NetworkEvent) argument);
                break;
            case 7:
                MediaMetricsListener.a((MediaMetricsListener) receiver, (PlaybackErrorEvent) argument);
                break;
            case 8:
                MediaMetricsListener.b((MediaMetricsListener) receiver, (PlaybackMetrics) argument);
                break;
            case 9:
                MediaMetricsListener.e((MediaMetricsListener) receiver, (PlaybackStateEvent) argument);
                break;
            // Cases 10 and 11 each take a view receiver and one value for it, a SurfaceTexture and
            // a Bitmap.
            case 10:
                SphericalGLSurfaceView.b((SphericalGLSurfaceView) receiver, (SurfaceTexture) argument);
                break;
            case 11:
                PlayerView.a((PlayerView) receiver, (Bitmap) argument);
                break;
            case 12:
                // The argument must be a String array, and it is passed on as is.
                String[] tables = (String[]) argument;
                MultiInstanceInvalidationClient$callback$1.a((MultiInstanceInvalidationClient) receiver, tables);
                break;
            case 13:
                // Roles are swapped here: the receiver is the Runnable and the argument is the
                // TransactionExecutor.
                TransactionExecutor.a((Runnable) receiver, (TransactionExecutor) argument);
                break;
            case 14:
                // A task that throws still advances the queue, because runNext() sits in finally.
                // The exception then propagates out of run().
                SerialTaskQueue taskQueue = (SerialTaskQueue) receiver;
                Runnable runnableTask = (Runnable) argument;
                try {
                    runnableTask.run();
                } finally {
                    taskQueue.runNext();
                }
                // Reached only when the task returned normally.
                break;
            case 15:
                ((EventDispatcher) receiver).dispatch((Event) argument);
                break;
        }
