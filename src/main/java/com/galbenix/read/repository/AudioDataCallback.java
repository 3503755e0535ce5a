/*
 * Handles Retrofit replies for two audio requests of ReadRepository, chosen by kind. Kind 0 posts
 * a single Audio to audioLive, and any other kind posts a list to favoriteAudioList. Results go
 * through postValue, so observers receive them on the main thread, and failures are only logged.
 */
package com.galbenix.read.repository;

import android.util.Log;

import com.galbenix.read.pojo.Audio;
import com.galbenix.read.pojo.ResultVo;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AudioDataCallback implements Callback {
  /**
   * 0 selects the single-audio path; TextDataCallback creates this with 1 for the favorites list.
   */
  public final int kind;
  public final ReadRepository repository;

  public AudioDataCallback(ReadRepository readRepository, int kind) {
    this.kind = kind;
    this.repository = readRepository;
  }

  @Override
  public final void onFailure(Call call, Throwable th) {
    switch (this.kind) {
      case 0:
        Log.i("fetchAudioData", "onFailure: " + th.getMessage());
        return;
      default:
        Log.e("onFailure", "loadFavoriteAudioList");
        return;
    }
  }

  @Override
  public final void onResponse(Call call, Response response) {
    switch (this.kind) {
      case 0:
        if (response.isSuccessful() && response.body() != null) {
          this.repository.audioLive.postValue((Audio) ((ResultVo) response.body()).getData());
          return;
        } else {
          Log.i("fetchAudioData", "Failed to fetch audio data or response body is null");
          return;
        }
      default:
        // Retrofit gives a null body for a non-2xx status, so an error reply posts nothing and the
        // list keeps its last value.
        ResultVo resultVo = (ResultVo) response.body();
        if (resultVo != null) {
          this.repository.favoriteAudioList.postValue((List) resultVo.getData());
        }
        return;
    }
  }
}
