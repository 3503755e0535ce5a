package app.audioplay;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.galbenix.read.pojo.UserVo;
import com.galbenix.read.repository.Dispatcher;

import api.ApiService;

import app.database.schema.WordCallbackHolder;

import app.network.ApiCallback;
import app.network.SessionManager;

/**
 * initRepository must run before loadUser, because loadUser reads repository. It lazily creates a
 * process-wide Dispatcher. loadUser first publishes any user saved as JSON in preferences, then
 * always requests a fresh one from the API.
 */
public class UserViewModel extends ViewModel {
    public Dispatcher repository;

    public final void initRepository(Context context) {
        Context appContext = context.getApplicationContext();
        if (Dispatcher.instance == null) {
            synchronized (Dispatcher.class) {
                if (Dispatcher.instance == null) {
                    Dispatcher.instance = new Dispatcher(appContext);
                }
            }
        }
        this.repository = Dispatcher.instance;
    }

    public final void loadUser() {
        Dispatcher repo = repository;
        UserVo cached = null;
        // A missing USER_JSON entry yields null, so no cached user is published.
        String json = SessionManager.getInstance(null).preferences.getString("USER_JSON", null);
        if (json != null) {
            cached = new Gson().fromJson(json, UserVo.class);
        }
        // The cached user goes into the ApiCallback singleton and userLiveData before the request,
        // so the screen shows last-known data at once. The response is handled by
        // WordCallbackHolder with kind 11 and the dispatcher.
        if (cached != null) {
            ApiCallback.getInstance().user = cached;
            ((MutableLiveData) repo.userLiveData).postValue(cached);
        }
        ((ApiService) repo.api).getUser().enqueue(new WordCallbackHolder(repo, 11));
    }
}
