/*
 * Success responses: each constructor stores one payload of a different type in the inherited data
 * field c, while the implicit no-argument super call leaves code at 0 and msg null.
 */
package com.bytedance.tools.codelocator.response;

import com.bytedance.tools.codelocator.model.i;
import com.bytedance.tools.codelocator.model.o_2;
import com.bytedance.tools.codelocator.model.p;

import java.util.List;

public final class a_2 extends b_2 {

    public a_2(String filePath) {
        this.c = filePath;
    }

    public a_2(boolean isFileExists) {
        this.c = isFileExists;
    }

    public a_2(List data) {
        this.c = data;
    }

    public a_2(o_2 data) {
        this.c = data;
    }

    public a_2(i info) {
        this.c = info;
    }

    public a_2(p data) {
        this.c = data;
    }


}
