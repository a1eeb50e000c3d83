/*
 * A registered entity whose ADReportEvent takes an activity and an event's data.
 */
package com.bralazo.common.funcInterface.gamereport;

import android.app.Activity;

import com.bralazo.common.funcInterface.IEntity;

public interface IADGameReportEventProvider extends IEntity {
    void ADReportEvent(Activity activity, GameReportEventData eventData);
}
