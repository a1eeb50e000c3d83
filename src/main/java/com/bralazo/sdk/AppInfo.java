package com.bralazo.sdk;

import com.bralazo.common.funcInterface.IEntity;

/**
 * A default entity of the SDK's list.
 */
public class AppInfo implements IEntity {
}
