/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for both fields.
 */
package com.galbenix.read.pojo;

import lombok.Data;

/**
 * The answer to a sign-in by SMS code: the session's tokens and the signed-in user.
 */
@Data
public class LoginVo {
    private TokenResponse token;
    private UserVo user;
}
