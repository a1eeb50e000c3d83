/*
 * One shared instance writes the user's fields under fixed keys to the private preferences file
 * LmdUser.
 */
package com.bralazo.common.store;

import android.content.Context;

import com.bralazo.common.data.UserData;

/**
 * Keeps the signed-in user in the app's SharedPreferences.
 */
public class UserStore {
    private static final UserStore instance = new UserStore();

    public static UserStore getInstance() {
        return instance;
    }

    public void saveLoginedUser(Context context, UserData user) {
        // Each save overwrites all six keys in one edit. apply writes to disk in the background
        // and reports no failure. A null user throws before anything is written.
        context.getSharedPreferences("LmdUser", Context.MODE_PRIVATE).edit()
                .putString("uid", user.getUid())
                .putString("access_token", user.getToken())
                .putString("refresh_token", user.getRefreshToken())
                .putBoolean("is_real", user.getIsRealName())
                .putLong("play_time", user.getPlayTime())
                .putLong("server_time", user.getServerTime())
                .apply();
    }
}
