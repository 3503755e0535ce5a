package com.galbenix.read.repository;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.galbenix.read.pojo.ResultVo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * LiveDataCallback是一个实现Callback接口的类，用于处理网络请求的回调。
 * 该类的主要职责是在收到响应时更新LiveData，并在请求失败时显示错误消息。
 */
public final class LiveDataCallback implements Callback {
  /**
   * Set both before enqueueing: payload a MutableLiveData, owner a LiveDataCallback whose own
   * owner is a Context.
   */
  public Object payload;
  public Object owner;

  @Override
  public void onResponse(Call call, Response response) {
      // A non-2xx response has a null body, which is posted as null.
      ResultVo result = (ResultVo) response.body();
      // 更新LiveData中的值
      ((MutableLiveData) payload).postValue(result);
  }

  @Override
  public void onFailure(Call call, Throwable th) {
      Context context = (Context) ((LiveDataCallback) owner).owner;
      Toast.makeText(context, "网络错误", Toast.LENGTH_SHORT).show();
  }
}
