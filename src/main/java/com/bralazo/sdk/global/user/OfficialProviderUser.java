/*
 * Abstract ProviderUser that keeps, next to its provider name, the LmdAccountUser passed to its
 * constructor and returns it unchanged.
 */
package com.bralazo.sdk.global.user;

public abstract class OfficialProviderUser extends ProviderUser {

    private final LmdAccountUser mLmdAccountUser;

    public OfficialProviderUser(String providerName, LmdAccountUser lmdAccountUser) {
        super(providerName);
        mLmdAccountUser = lmdAccountUser;
    }

    public LmdAccountUser getLmdAccountUser(){
        return mLmdAccountUser;
    }
}
