/*
 * Implements many single-method callback interfaces from media3, Gson and app packages in one
 * object that stores a target and an int kind, casts the target to the type each method expects
 * and forwards the call to it. Only accept and construct read kind: accept sends kind 9 to
 * SubtitleExtractor.a and any other kind to a CuesHandler, while construct sends kind 12 to
 * ConstructorConstructor.k with a Class and any other kind to ConstructorConstructor.l with a
 * Constructor. Every other method ignores kind, so the target must match the interface the
 * instance is used through. A mismatched target fails with ClassCastException only when that
 * callback runs.
 */
package app.audioplay;

import android.net.Uri;

import androidx.media3.common.FlagSet;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.container.ReorderingBufferQueue;
import androidx.media3.datasource.ByteArrayDataSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleExtractor;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.List;

import callbacks.ValueReceiver;

import app.network.ApiCallback;

import support.CuesHandler;
import support.EntryFunction;
import support.KeyedFunction;
import support.ListTransformer;
import support.ListUtils;

import tasks.TaskListener;

public final class CallbackAdapter implements ListenerSet.IterationFinishedEvent, TaskListener, ByteArrayDataSource.UriResolver,
        DefaultTrackSelector.TrackInfo.Factory, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        BinarySearchSeeker.SeekTimestampConverter, ReorderingBufferQueue.OutputConsumer, Consumer, ObjectConstructor,
        EntryFunction, ValueReceiver {
    /**
     * Read only by accept and construct. For every other callback the value carries no meaning.
     */
    public final int kind;
    /**
     * Cast afresh in each method, so one instance serves exactly one target type.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // Both branches cast value to CuesWithTiming, so any other value throws whichever kind is
        // set.
        switch (this.kind) {
            case 9:
                SubtitleExtractor.a((SubtitleExtractor) this.target, (CuesWithTiming) value);
                break;
            default:
                CuesHandler handler = (CuesHandler) this.target;
                handler.handleCues((CuesWithTiming) value);
                break;
        }
    }

    @Override
    public Object apply(Object key, Object value) {
        // Value is cast to Collection and then to List, so a set or other non-list collection
        // throws here.
        Collection collection = (Collection) value;
        ListTransformer transformer = (ListTransformer) this.target;
        List list = (List) collection;
        // The transformer's callback and the entry key become one KeyedFunction, which
        // ListUtils.transform applies to the list.
        ApiCallback callback = transformer.callback;
        return ListUtils.transform(list, new KeyedFunction(callback, key));
    }

    @Override
    public Object construct() {
        // Kind 12 expects a Class target and any other kind expects a Constructor target.
        switch (this.kind) {
            case 12:
                return ConstructorConstructor.k((Class) this.target);
            default:
                return ConstructorConstructor.l((Constructor) this.target);
        }
    }

    @Override
    public void consume(long timeUs, ParsableByteArray parsableByteArray) {
        FragmentedMp4Extractor.c((FragmentedMp4Extractor) this.target, timeUs, parsableByteArray);
    }

    @Override
    public List create(int i, TrackGroup trackGroup, int[] iArr) {
        // The Parameters target and the arguments go unchanged to DefaultTrackSelector.b, whose
        // list is returned.
        return DefaultTrackSelector.b((DefaultTrackSelector.Parameters) this.target, i, trackGroup, iArr);
    }

    @Override
    public ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    @Override
    public void invoke(Object listener, FlagSet flagSet) {
        SimpleBasePlayer.y((SimpleBasePlayer) this.target, (Player.Listener) listener, flagSet);
    }

    @Override // androidx.media3.datasource.ByteArrayDataSource.UriResolver
    public byte[] resolve(Uri uri) {
        // The target must be a byte array, passed along with the uri to ByteArrayDataSource.b.
        return ByteArrayDataSource.b((byte[]) this.target, uri);
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public long timeUsToTargetTime(long timeUs) {
        // The seeker's target value here is a sample number from the FLAC metadata rather than a
        // time.
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }
}
