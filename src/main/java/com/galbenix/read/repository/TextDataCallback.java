/*
 * Handles Retrofit replies by kind. Kind 0 posts the String data from the ResultVo to dataText.
 * Any other kind ignores the body and requests the favorite audio list, handing the reply to
 * AudioDataCallback kind 1, which fills favoriteAudioList. Only kind 0 logs failures.
 */
package com.galbenix.read.repository;

import android.util.Log;

import com.galbenix.read.pojo.ResultVo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TextDataCallback implements Callback {
  public final int kind;
  public final ReadRepository repository;

  public TextDataCallback(ReadRepository readRepository, int kind) {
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

  }

  @Override
  public final void onResponse(Call call, Response response) {
    switch (this.kind) {
      case 0:
        if (response.body() != null) {
          String text = (String) ((ResultVo) response.body()).getData();
          this.repository.dataText.postValue(text);

        }
        return;
      default:
        ReadRepository readRepository = this.repository;
        // Runs on every response, success or error status, since the body is never examined here.
        readRepository.api.getFavoriteAudioList().enqueue(new AudioDataCallback(readRepository, 1));
        return;
    }
  }
}
