/*
 * List helpers: fromArray gives a mutable copy of an array, unlike the fixed-size view of
 * Arrays.asList, and mapNotNull filters while it maps.
 */
package com.bralazo.sdk.collection;

import com.bralazo.common.callback.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Collections {
    public static <T> List<T> fromArray(T[] array) {
        // Changes to the list do not reach the array, and a null array throws.
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Maps each item in order and leaves out the null results.
     */
    public static <F, T> List<T> mapNotNull(List<F> list, Transformer<F, T> transformer) {
        List<T> result = new ArrayList<>();
        for (F item : list) {
            T value = transformer.transform(item);
            if (value != null) {
                result.add(value);
            }
        }
        return result;
    }
}
