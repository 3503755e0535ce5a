/*
 * Handles Retrofit replies for two ReadRepository requests, picked by kind. Kind 0 posts the
 * Boolean from the ResultVo data to finishStatus, and any other kind posts its String data to
 * responseText. Failures of every kind are logged at info level under the tag onFailure.
 */
package com.galbenix.read.repository;

import android.util.Log;

import com.galbenix.read.pojo.ResultVo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FinishStatusCallback implements Callback {
  public final int kind;
  public final ReadRepository repository;

  public FinishStatusCallback(ReadRepository readRepository, int kind) {
    this.kind = kind;
    this.repository = readRepository;
  }

  @Override
  public final void onFailure(Call call, Throwable th) {
    switch (this.kind) {
      case 0:
        Log.i("onFailure", String.valueOf(th.getMessage()));
        return;
      default:
        handleFailure(call, th);
        return;
    }
  }

  private void handleFailure(Call call, Throwable th) {
    Log.i("onFailure", String.valueOf(th.getMessage()));
  }

  @Override
  public final void onResponse(Call call, Response response) {
    switch (this.kind) {
      case 0:
        ResultVo resultVo = (ResultVo) response.body();
        // A null body, which Retrofit also returns for a non-2xx status, is only logged, so
        // finishStatus keeps its previous value.
        if (resultVo == null) {
          Log.i("myread", "getFinishStatus onFailure");
          return;
        } else {
          this.repository.finishStatus.postValue((Boolean) resultVo.getData());
          return;
        }
      default:
        // Requires exactly 200, so another success code such as 201 posts nothing.
        if (response.code() == 200 && response.body() != null) {
          this.repository.responseText.postValue((String) ((ResultVo) response.body()).getData());
          return;
        }
        return;
    }
  }
}
