package com.bralazo.sdk;

import android.app.Activity;

import com.bralazo.common.data.LmdJsonObject;
import com.bralazo.common.data.UserData;
import com.bralazo.common.funcInterface.ILogoutEventProvider;
import com.bralazo.entities.Token;

/**
 * Holds the signed-in user.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();

    public UserData currLoginedUser;

    public static LoginManager getInstance() {
        return instance;
    }

    public UserData getLoginedUser() {
        return currLoginedUser;
    }

    /**
     * Returns {token text, expired_time} of a token's JSON; empty or unreadable text gives {"", "0"}.
     */
    public String[] decodeTokenJson(String tokenJson) {
        Token token = LmdJsonObject.create(tokenJson, Token::new);
        return token != null ? new String[]{token.getToken(), String.valueOf(token.getExpiredTime())}
                : new String[]{"", "0"};
    }

    /**
     * Signs the user out and tells the logout providers.
     */
    public void Logout(Activity activity) {
        currLoginedUser = null;
        LMDSDK.EntitiesEachCallback(ILogoutEventProvider.class, it -> it.Logout(activity));
    }
}
