/*
 * A registered entity whose ReportPurchase takes an activity and a purchase's data.
 */
package com.bralazo.common.funcInterface.gamereport;

import android.app.Activity;

import com.bralazo.common.funcInterface.IEntity;

public interface IGameReportPurchaseProvider extends IEntity {
    void ReportPurchase(Activity activity, GameReportPurchaseData purchaseData);
}
