package com.bralazo.common.callback;

/**
 * Completion callback that carries a result.
 */
public interface IJavaCallbackParm<T> {
    void Finish(T result);

    void Error(int code, String error_msg);
}
