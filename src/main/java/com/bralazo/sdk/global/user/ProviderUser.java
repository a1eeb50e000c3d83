package com.bralazo.sdk.global.user;

/**
 * A user as one login provider knows it.
 */
public abstract class ProviderUser {

    private final String mProviderName;

    public ProviderUser(String providerName) {
        mProviderName = providerName;
    }

    public String getProviderName() {
        return mProviderName;
    }
}
