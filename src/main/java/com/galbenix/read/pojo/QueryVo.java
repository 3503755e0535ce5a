/*
 * Carries a single string query parameter, with Lombok-generated accessors.
 */
package com.galbenix.read.pojo;

import lombok.Data;

@Data
public class QueryVo {
    private String param;
}
