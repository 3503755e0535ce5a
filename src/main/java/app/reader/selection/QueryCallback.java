/*
 * Receives the server's answer for one selection. When the answer is a successful ResultVo with
 * data, it hands that data to the WordConsumer as a String. Failures are only logged.
 */
package app.reader.selection;

import android.util.Log;

import com.galbenix.read.pojo.ResultVo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's translation of a released selection (ApiService.query), handed to the selection's
 * WordConsumer. A failed or empty answer leaves the popup to the dictionary.
 */
public final class QueryCallback implements Callback {
    public final String selected;
    public final WordConsumer consumer;

    public QueryCallback(String selected, WordConsumer consumer) {
        this.selected = selected;
        this.consumer = consumer;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ResultVo resultVo = (ResultVo) response.body();
        // A null body (including non-2xx responses), an unsuccessful result or missing data leaves
        // the consumer unchanged.
        if (resultVo != null && resultVo.isSuccess() && resultVo.getData() != null) {
            this.consumer.acceptAnswer((String) resultVo.getData());
        }
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Log.i("query", "onFailure: " + this.selected + " " + th.getMessage());
    }
}
