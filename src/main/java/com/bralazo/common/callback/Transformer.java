package com.bralazo.common.callback;

/**
 * Turns a value of type F into a value of type T.
 */
public interface Transformer<F, T> {
    T transform(F from);
}
