package com.bralazo.common.data;

/**
 * What a sign-in answers to the game.
 */
public class AccountCallbackData {
    public String uid;
    public String token;
    public LegacyUserData legacyUserData;
}
