/*
 * A user's ID and type; AccountCallbackData carries it to the game.
 */
package com.bralazo.common.data;

public class LegacyUserData {
    public String userID;
    public String userType;
}
