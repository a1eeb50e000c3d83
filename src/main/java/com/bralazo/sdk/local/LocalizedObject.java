package com.bralazo.sdk.local;

/**
 * Something whose content follows the SDK language; the key of a language listener.
 */
public interface LocalizedObject {
}
