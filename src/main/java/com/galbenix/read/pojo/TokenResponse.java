/*
 * Holds access and refresh tokens with their expiry values, via Lombok accessors.
 */
package com.galbenix.read.pojo;

import lombok.Data;

@Data
public class TokenResponse {
    private String accessToken;
    private String refreshToken;
    private long accessTokenExpiresIn;
    private long refreshTokenExpiresIn;
}
