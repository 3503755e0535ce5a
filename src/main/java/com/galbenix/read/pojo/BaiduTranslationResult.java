/*
 * Holds a translation reply: source and target language, the translated entries, and an error code
 * that isSuccess accepts when absent or 52000.
 */
package com.galbenix.read.pojo;

import java.util.List;

import lombok.Data;

@Data
public class BaiduTranslationResult {
    private String error_code;
    private String error_msg;
    private String from;
    private String to;
    private List<BaiduTranslationValue> trans_result;

    public boolean isSuccess() {
        return error_code == null || "52000".equals(error_code);
    }
}
