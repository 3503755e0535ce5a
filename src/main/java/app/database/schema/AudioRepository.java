/*
 * Holds the play screen's data sources: a server client built from the context, the application's
 * database, and a LiveData for the lesson list. Callers read apiService or api for requests and
 * observe dataList. The fields are fixed at construction, and the shared instance lives in the
 * volatile static field.
 */
package app.database.schema;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import api.ApiClient;
import api.ApiService;

import com.galbenix.read.ReadApplication;
import com.galbenix.read.dao.AppDatabase;

import java.util.List;

/**
 * The play screen's shared repository (CacheViewModel keeps one instance): the server client for
 * the lesson list and the selection query, the local database for the dictionary lookup, and the
 * lesson list the server last returned.
 */
public final class AudioRepository {

    /**
     * volatile makes the double-checked creation in CacheViewModel publish a fully built instance.
     */
    public static volatile AudioRepository instance;

    public final int kind;
    public final Context context;
    // fetchAudio: the lesson list of the play screen
    public final ApiService apiService;
    // query: the translation of a selection
    public final ApiService api;
    public final AppDatabase database;
    // Posted by the fetchAudio callback (MultiListener kind 11).
    public final MutableLiveData<List> dataList;

    public AudioRepository(Context context, int kind) {
        this.kind = kind;
        this.context = context;
        this.apiService = ApiClient.create(context);
        // Both fields point at the same client instance.
        this.api = this.apiService;
        // Read from the application's static field, so the database must exist before this
        // constructor runs.
        this.database = ReadApplication.database;
        this.dataList = new MutableLiveData<>();
    }
}
