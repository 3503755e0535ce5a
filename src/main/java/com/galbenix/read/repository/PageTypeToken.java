/*
 * Supplies Gson with the Page type for parsing page JSON.
 */
package com.galbenix.read.repository;

import com.google.gson.reflect.TypeToken;
import com.galbenix.read.pojo.Page;

class PageTypeToken extends TypeToken<Page> {
  // 这个类是空的，仅仅通过其声明和继承来传递泛型信息
  public PageTypeToken() {
  }
}
