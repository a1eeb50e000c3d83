/*
 * A registered entity whose ADReportPurchase takes an activity and a purchase's data.
 */
package com.bralazo.common.funcInterface.gamereport;

import android.app.Activity;

import com.bralazo.common.funcInterface.IEntity;

public interface IADGameReportPurchaseProvider extends IEntity {
    void ADReportPurchase(Activity activity, GameReportPurchaseData purchaseData);
}
