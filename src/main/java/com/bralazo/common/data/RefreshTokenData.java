/*
 * A user's uid and token, with the token's expired_time value.
 */
package com.bralazo.common.data;

public class RefreshTokenData {
    public String uid;
    public String token;
    public long expired_time;
}
