package com.bralazo.sdk;

import java.util.ArrayList;

/**
 * The list the SDK's entities are kept in, in the order they were added.
 */
public class EntityArray<T> extends ArrayList<T> {
}
