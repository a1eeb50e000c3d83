/*
 * LMDSDK.GetJsonArrayTrackEntities lists the class name of every registered one of these.
 */
package com.bralazo.common.funcInterface.gamereport;

import android.app.Activity;

import com.bralazo.common.funcInterface.IEntity;

public interface IGameReportEventProvider extends IEntity {
    void ReportEvent(Activity activity, GameReportEventData eventData);
}
