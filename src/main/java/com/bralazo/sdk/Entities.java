/*
 * Builds the fixed set of seven entity objects the SDK works with, in this order, and exposes them
 * as a plain list.
 */
package com.bralazo.sdk;

import com.bralazo.aihelp.AIHelpAPI;
import com.bralazo.common.funcInterface.IEntity;
import com.bralazo.common.funcInterface.gamereport.NoGameReportImplement;
import com.bralazo.entities.initializer.HTTPRequest;
import com.bralazo.entities.initializer.Log;
import com.bralazo.entities.initializer.ScreenSizeReceiver;
import com.bralazo.sdk.maskview.MaskViewLogic;

import java.util.ArrayList;

public class Entities extends EntityArray<IEntity> {
    public Entities() {
        super.add(new Log());
        super.add(new HTTPRequest());
        super.add(new MaskViewLogic());
        super.add(new ScreenSizeReceiver());
        super.add(new NoGameReportImplement());
        super.add(new AppInfo());
        super.add(new AIHelpAPI());
    }

    /**
     * Returns this same object, not a copy, so any change made to the returned list changes the
     * entity set itself.
     */
    public ArrayList<IEntity> getEntityList() {
        return this;
    }
}
