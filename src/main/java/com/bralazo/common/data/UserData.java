/*
 * Holds the signed-in user's profile as filled from the login response. Access and refresh tokens
 * arrive as JSON strings and are parsed into Token objects through LmdJsonObject.create. The
 * deprecated string getters hand back each Token's toString form, or null when it is unset.
 * LoginApi fills an instance from the sign-in response, and TokenApi reads the refresh token from
 * it.
 */
package com.bralazo.common.data;

import com.bralazo.common.log.Log;
import com.bralazo.entities.Token;

/**
 * 登录成功后返回的用户信息
 */
public class UserData {
    /** 用户访问令牌 */
    private Token accessToken = null;
    /** 用户刷新令牌 */
    private Token refreshToken = null;

    /** 用户名 */
    private String name;

    /** 用户实名状态 */
    private boolean is_real;
    /** 用户可用时间 */
    private long play_time;
    /** 服务器时间 */
    private long server_time;
    /** 用户 ID */
    private String uid;

    /** 注销信息 */
    private CancellationData cancellationData;

    @Deprecated
    public String getToken() {
        return accessToken != null ? accessToken.toString() : null;
    }

    @Deprecated
    public void setToken(String token) {
        // Null or empty input clears the token instead of attempting a parse.
        if (token == null || token.isEmpty()) {
            accessToken = null;
            return;
        }
        setAccessToken(LmdJsonObject.create(token, Token::new));
        // When the parse yields null the field stays null, so getToken returns null; the logged
        // error includes the raw input string.
        if (accessToken == null) {
            Log.e("LMDSDK", "Fail set access token into user data while parse json failed." + token);
        }
    }

    @Deprecated
    public String getRefreshToken() {
        return refreshToken != null ? refreshToken.toString() : null;
    }

    public void setRefreshToken(String refreshToken) {
        if (refreshToken == null || refreshToken.isEmpty()) {
            this.refreshToken = null;
            return;
        }
        // Follows the same rules as setToken, storing the parsed result through the Token overload
        // below.
        setRefreshToken(LmdJsonObject.create(refreshToken, Token::new));
        if (this.refreshToken == null) {
            Log.e("LMDSDK", "Fail set refresh token into user data while parse json failed." + refreshToken);
        }
    }

    /**
     * Returns the parsed Token itself, whereas getToken returns its string form.
     */
    public Token assessToken() {
        return accessToken;
    }

    public CancellationData getCancellation() {
        return cancellationData;
    }

    public boolean getIsRealName() {
        return is_real;
    }

    public String getName() {
        // signInWithChannel never calls setName, so after a channel login this stays null.
        return name;
    }

    public long getPlayTime() {
        return play_time;
    }

    public long getServerTime() {
        return server_time;
    }

    public String getUid() {
        return uid;
    }

    public Token refreshToken() {
        return refreshToken;
    }

    public void setAccessToken(Token accessToken) {
        this.accessToken = accessToken;
    }

    public void setCancellation(CancellationData cancellationData) {
        this.cancellationData = cancellationData;
    }

    public void setIsRealName(boolean is_real) {
        this.is_real = is_real;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayTime(long play_time) {
        this.play_time = play_time;
    }

    public void setRefreshToken(Token refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setServerTime(long server_time) {
        this.server_time = server_time;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
