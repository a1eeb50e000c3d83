package com.bralazo.common.funcInterface;

/**
 * Anything the SDK registers in its entity list; providers are selected from it by type.
 */
public interface IEntity {
}
