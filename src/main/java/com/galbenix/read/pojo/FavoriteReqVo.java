/*
 * Carries a favorite request: resource type and object id strings, plus an int type.
 */
package com.galbenix.read.pojo;

import lombok.Data;

@Data
public class FavoriteReqVo {
    private String resourceType;
    private String objectId;
    private int type;
}
