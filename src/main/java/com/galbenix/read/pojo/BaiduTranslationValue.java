/*
 * One entry of a result's trans_result list, with src and dst strings.
 */
package com.galbenix.read.pojo;

import lombok.Data;

@Data
public class BaiduTranslationValue {
    private String src;
    private String dst;
}
