package com.bralazo.common.funcInterface.aihelp;

/**
 * Who opens customer support. A null, empty or "0" userID opens it without a login.
 */
public class AIHelpData {
    public String userID;
    public String userName;
    public String serverID;
    public String userTag;
}
