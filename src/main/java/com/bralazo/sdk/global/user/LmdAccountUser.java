package com.bralazo.sdk.global.user;

/**
 * The SDK's own account user.
 */
public class LmdAccountUser {
}
