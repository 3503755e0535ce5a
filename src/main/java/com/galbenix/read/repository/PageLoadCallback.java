/*
 * Handles Retrofit replies for ReadRepository's page and list requests, branching on kind. Kind 0
 * parses a raw JSON body into a Page with the repository's Gson, tags it with key and posts it to
 * pageLive. Kind 2 posts a list into the LiveData that fetchData registered under key. Kind 1 and
 * any other value call fetchData for types 2 and 4 on the same key, reloading those lists. Every
 * failure except kind 1 is logged.
 */
package com.galbenix.read.repository;

import okhttp3.ResponseBody;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galbenix.read.pojo.Page;
import com.galbenix.read.pojo.ResultVo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * PageLoadCallback 是一个用于处理Retrofit请求回调的类。
 * 该类的主要职责是在网络请求完成后，根据请求的结果处理数据或错误。
 * 它通过实现Callback接口来定义如何响应网络请求的成功或失败。
 */
public final class PageLoadCallback implements Callback {
  public final int kind;
  public final ReadRepository repository;
  /**
   * For kind 2 this is the combined key built by fetchData, such as "abc_4" for key "abc" and type
   * 4, and it must match an entry in liveDataByKey.
   */
  public final String key;

  public PageLoadCallback(ReadRepository repository, String key, int kind) {
    this.kind = kind;
    this.repository = repository;
    this.key = key;
  }

  @Override
  public final void onFailure(Call call, Throwable th) {
    switch (this.kind) {
      case 0:
        Log.i("onFailure", String.valueOf(th.getMessage()));
        return;
      case 1:
        handleFailure(call, th);
        return;
      case 2:
        Log.i("onFailure", String.valueOf(th.getMessage()));
        return;
      default:
        Log.i("onFailure", String.valueOf(th.getMessage()));
        return;
    }
  }

  private void handleFailure(Call call, Throwable th) {

  }

  @Override
  public final void onResponse(Call call, Response response) {
    ReadRepository readRepository = this.repository;
    switch (this.kind) {
      case 0:
        try {
          ResponseBody responseBody = (ResponseBody) response.body();
          if (responseBody != null) {
            // string() reads the whole body; an IOException while reading is rethrown unchecked
            // because onResponse cannot throw checked exceptions.
            String json = responseBody.string();
            Type type = new PageTypeToken().getType();
            Page page = (Page) readRepository.gson.fromJson(json, type);
            page.setUid(key);
            readRepository.pageLive.postValue(page);
          }
          return;
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
      case 1:
        // Runs on any response, including an error status, whereas the default branch reloads only
        // when the response succeeded.
        readRepository.fetchData(2, key);
        readRepository.fetchData(4, key);
        return;
      case 2:
        if (response.isSuccessful() && response.body() != null) {
          ((MutableLiveData) readRepository.liveDataByKey.get(key)).postValue((List) ((ResultVo) response.body()).getData());
        }
        return;
      default:
        if (response.isSuccessful()) {
          readRepository.fetchData(2, key);
          readRepository.fetchData(4, key);
        }
        return;
    }
  }
}
