package com.galbenix.read.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import api.ApiClient;
import api.ApiService;
import app.reader.selection.WrittenLiveData;

import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 文章阅读数据仓库：
 * 实现了单例模式，确保只有一个实例存在
 * 使用 ConcurrentHashMap 实现了线程安全的缓存机制
 * 通过 LiveData 支持组件响应式编程
 * 使用 Gson 处理 JSON 反序列化
 * 通过 ApiService 处理网络请求
 */
public final class ReadRepository {

  /**
   * volatile makes the double-checked locking in getInstance publish a fully built instance.
   */
  public static volatile ReadRepository instance;

  /**
   * 收藏的音频列表
   */
  public final WrittenLiveData favoriteAudioList;
  public final ApiService api;
  /**
   * 文本数据，存储文本内容
   */
  public final WrittenLiveData dataText;
  /**
   * 服务器返回的文本数据
   */
  public final WrittenLiveData responseText;
  /**
   * 页面数据
   */
  public final WrittenLiveData pageLive;
  /**
   * 音频数据
   */
  public final WrittenLiveData audioLive;
  /**
   * 完成状态，表示文章是否已阅读完成
   */
  public final MutableLiveData finishStatus;
  public final Context context;
  public final Gson gson;
  public final ConcurrentHashMap liveDataByKey;

  public ReadRepository(Context context) {
    this.liveDataByKey = new ConcurrentHashMap<>();
    this.favoriteAudioList = new WrittenLiveData();
    this.dataText = new WrittenLiveData();
    this.responseText = new WrittenLiveData();
    this.pageLive = new WrittenLiveData();
    this.audioLive = new WrittenLiveData();

    this.finishStatus = new MutableLiveData();
    gson = new Gson();
    // Only the application context is kept, so a screen passed in is not held for the
    // singleton's lifetime.
    this.context = context.getApplicationContext();
    api = ApiClient.create(context.getApplicationContext());
  }

  /**
   * Only the first caller's context is used; later contexts are ignored.
   */
  public static ReadRepository getInstance(Context context) {
    if (instance == null) {
      synchronized (ReadRepository.class) {
        if (instance == null) {
          instance = new ReadRepository(context);
        }
      }
    }
    return instance;
  }


  /*
   * 按类型获取数据列表，结果存入以 key_type 为键的 LiveData。
   */
  public void fetchData(int type, String key) {
    // A null key does nothing and no result is posted.
    if (key == null) {
      return;
    }
    // Example: key "abc" with type 2 gives "abc_2"; PageLoadCallback kind 2 posts into that entry.
    String combinedKey = key + "_" + type;
    // An existing LiveData is reused so observers keep receiving results across refetches.
    if (!liveDataByKey.containsKey(combinedKey)) {
      liveDataByKey.put(combinedKey, new MutableLiveData());
    }

    api.getDataList(key, type).enqueue(new PageLoadCallback(this, combinedKey, 2));
  }
}
