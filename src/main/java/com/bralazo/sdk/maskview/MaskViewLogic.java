package com.bralazo.sdk.maskview;

import com.bralazo.common.funcInterface.IEntity;

/**
 * A default entity of the SDK's list.
 */
public class MaskViewLogic implements IEntity {
}
