package com.bralazo.common.callback;

/**
 * Called once for each item of a selection.
 */
public interface IEach<T> {
    void Item(T item);
}
