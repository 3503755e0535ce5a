/*
 * Generic response envelope that Gson writes under the keys data, msg, obj and code; code stays 0
 * unless the message constructor sets it to -1.
 */
package com.bytedance.tools.codelocator.response;

import com.google.gson.annotations.SerializedName;

public class b_2<T> {

    @SerializedName("data")
    protected T c;

    @SerializedName("msg")
    protected String b;

    @SerializedName("obj")
    protected Object d;

    @SerializedName("code")
    protected int a = 0;

    public b_2() {
    }

    public b_2(String msg) {
        this.a = -1;
        this.b = msg;
    }

    public final String a() {
        return b;
    }
}
