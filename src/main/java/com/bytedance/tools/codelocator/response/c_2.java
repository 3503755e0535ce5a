/*
 * Error responses: code -1 with a message, and optionally an object under obj.
 */
package com.bytedance.tools.codelocator.response;

public final class c_2 extends b_2 {
    public c_2(String msg) {
        super(msg);
    }

    public c_2(Object obj, String msg) {
        super(msg);
        this.d = obj;
    }
}
