/*
 * Wraps a response code, message and payload; both success factories set code 200 and message
 * "success", with or without data.
 */
package com.galbenix.read.pojo;

import lombok.Data;

@Data
public class ResultVo<T> {
    private int code;
    private String msg;
    private T data;

    public static <T> ResultVo<T> success (T data) {
        ResultVo<T> resultVo = new ResultVo<T>();
        resultVo.setCode(200);
        resultVo.setMsg("success");
        resultVo.setData(data);

        return resultVo;
    }

    public static <T> ResultVo<T> success() {
        ResultVo<T> resultVo = new ResultVo<T>();
        resultVo.setCode(200);
        resultVo.setMsg("success");
        resultVo.setData(null);

        return resultVo;
    }

    /**
     * Only code 200 counts; a default-constructed instance has code 0 and returns false.
     */
    public boolean isSuccess() {
        return this.code == 200;
    }
}
