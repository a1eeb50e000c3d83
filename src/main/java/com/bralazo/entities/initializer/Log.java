package com.bralazo.entities.initializer;

import com.bralazo.common.funcInterface.IEntity;

/**
 * A default entity of the SDK's list.
 */
public class Log implements IEntity {
}
