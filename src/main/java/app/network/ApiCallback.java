/*
 * Account helper with two forms. The shared instance, made with (0, false), holds the last loaded
 * user. A helper made with a Context wraps the ConfigApi in a LiveDataCallback whose owner is that
 * context, and sendCode reads it from there. maxSize, accessOrder and store are kept for the cache
 * form.
 */
package app.network;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.galbenix.read.pojo.UserVo;
import com.galbenix.read.repository.LiveDataCallback;

import api.ApiClient;
import api.ConfigApi;

/**
 * The account helper. The shared instance holds the user last loaded. A helper made with a screen
 * sends the sign-in code by SMS: its repository is a LiveDataCallback whose payload is the ConfigApi
 * and whose owner is the screen, as InputTextWatcher and LiveDataCallback read it. The (int, boolean)
 * form is the player's memory cache over store.
 */
public final class ApiCallback {
    public static volatile ApiCallback instance;

    public UserVo user;

    public Object repository;

    public final int maxSize;
    public final boolean accessOrder;
    public Object store;

    public ApiCallback(int maxSize, boolean accessOrder) {
        this.maxSize = maxSize;
        this.accessOrder = accessOrder;
    }

    public ApiCallback(Context context) {
        this(0, false);
        LiveDataCallback callback = new LiveDataCallback();
        callback.payload = ApiClient.getConfigApi();
        callback.owner = context;
        this.repository = callback;
    }

    public static ApiCallback getInstance() {
        if (instance == null) {
            synchronized (ApiCallback.class) {
                if (instance == null) {
                    // The shared instance uses the cache form, so its repository is never set.
                    // Codes are sent only through a helper made with a Context.
                    instance = new ApiCallback(0, false);
                }
            }
        }
        return instance;
    }

    /**
     * Asks the server to text a sign-in code to the phone. A network failure shows "网络错误".
     */
    public final void sendCode(String phone) {
        // Each call builds a fresh callback: its owner is this helper's repository callback, and
        // its payload is a new LiveData for this request's result.
        LiveDataCallback repository = (LiveDataCallback) this.repository;
        LiveDataCallback callback = new LiveDataCallback();
        callback.owner = repository;
        callback.payload = new MutableLiveData();
        ((ConfigApi) repository.payload).sendCode(phone).enqueue(callback);
    }
}
