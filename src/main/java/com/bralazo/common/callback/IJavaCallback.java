package com.bralazo.common.callback;

/**
 * Completion callback: Finish on success, Error with a code and message on failure.
 */
public interface IJavaCallback {
    void Finish();

    void Error(int code, String error_msg);
}
