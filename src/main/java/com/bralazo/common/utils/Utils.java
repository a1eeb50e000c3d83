package com.bralazo.common.utils;

import com.bralazo.common.callback.Transformer;

public class Utils {
    /**
     * Returns null for a null value, else what the transformer makes of it.
     */
    public static <F, T> T runIfNotNull(F value, Transformer<F, T> transformer) {
        return value != null ? transformer.transform(value) : null;
    }
}
