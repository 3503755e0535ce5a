/*
 * Drives the splash screen. checkUpdate enqueues a version request with this class as its
 * callback. The answer posts the offered AppVersion, and it posts readyToLaunch true whenever
 * there is nothing to offer, so the screen moves on by itself.
 */
package app.audioplay;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galbenix.read.pojo.AppVersion;
import com.galbenix.read.pojo.ResultVo;

import api.ApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The splash screen's state: the update the server offers (null for none) and the launch flag.
 */
public class SplashViewModel extends ViewModel implements Callback<ResultVo<AppVersion>> {
    public final MutableLiveData<AppVersion> appVersion = new MutableLiveData<>();
    public final MutableLiveData<Boolean> readyToLaunch = new MutableLiveData<>();

    /** Asks the server for the update the app with this version code should show. */
    public final void checkUpdate(int versionCode) {
        ApiClient.getConfigApi().getAppVersion(versionCode).enqueue(this);
    }

    @Override
    public void onResponse(Call<ResultVo<AppVersion>> call, Response<ResultVo<AppVersion>> response) {
        // Retrofit gives a null body for a non-2xx response. That case reaches the same path as a
        // missing version.
        ResultVo<AppVersion> result = response.body();
        AppVersion version = result != null ? result.getData() : null;
        appVersion.postValue(version);
        // With no update to show, the splash goes on to the main screen by itself.
        if (version == null) {
            readyToLaunch.postValue(Boolean.TRUE);
        }
    }

    @Override
    public void onFailure(Call<ResultVo<AppVersion>> call, Throwable t) {
        // A failed request is treated like "no update", so the splash never waits on a network
        // error.
        appVersion.postValue(null);
        readyToLaunch.postValue(Boolean.TRUE);
    }
}
