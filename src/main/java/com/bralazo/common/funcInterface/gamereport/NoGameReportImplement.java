/*
 * Implements both report interfaces, so one registered object answers event reports and purchase
 * reports alike. Each method builds a debug line under the LMDSDK tag from the report's fields.
 */
package com.bralazo.common.funcInterface.gamereport;

import android.app.Activity;

import com.bralazo.common.log.Log;

/**
 * The registered default report provider: it sends nothing anywhere and only logs each report.
 */
public class NoGameReportImplement implements IGameReportEventProvider, IGameReportPurchaseProvider {
    @Override
    public void ReportEvent(Activity activity, GameReportEventData eventData) {
        // extendJsonData is left out of the line, and a null eventData throws here.
        Log.d("LMDSDK", "ReportEvent: " + eventData.eventName + " " + eventData.jsonData);
    }

    @Override
    public void ReportPurchase(Activity activity, GameReportPurchaseData purchaseData) {
        Log.d("LMDSDK", "ReportPurchase: " + purchaseData.OrderId + " " + purchaseData.productId + " "
                + purchaseData.payAmount + " " + purchaseData.currency);
    }
}
