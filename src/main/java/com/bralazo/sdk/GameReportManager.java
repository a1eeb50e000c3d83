/*
 * Sends game report data to the providers of the matching interface that
 * LMDSDK.EntitiesEachCallback yields. Parse splits tracked events in two. A "purchase" event has
 * its JSON read into a purchase record that goes to purchase providers. Any other event name is
 * copied field by field into an event record that goes to event providers. The two AD methods hand
 * their ready-made data straight to the advertising purchase or event providers, and no state is
 * kept between calls.
 */
package com.bralazo.sdk;

import android.app.Activity;

import com.bralazo.common.callback.IEach;
import com.bralazo.common.funcInterface.gamereport.GameReportEventData;
import com.bralazo.common.funcInterface.gamereport.GameReportPurchaseData;
import com.bralazo.common.funcInterface.gamereport.IADGameReportEventProvider;
import com.bralazo.common.funcInterface.gamereport.IADGameReportPurchaseProvider;
import com.bralazo.common.funcInterface.gamereport.IGameReportEventProvider;
import com.bralazo.common.funcInterface.gamereport.IGameReportPurchaseProvider;
import com.bralazo.common.funcInterface.track.TrackEventData;
import com.bralazo.common.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportManager {

    public static void Parse(final Activity activity, final TrackEventData data) {
        // Only the exact lowercase name "purchase" takes this path, so for example "Purchase" is
        // forwarded as a plain event.
        if (data.eventName.equals("purchase")) {
            try {
                // If jsonData is not valid JSON, or revenue is missing or not a number, the error
                // is logged and no purchase provider is called.
                JSONObject object=new JSONObject(data.jsonData);
                // Missing keys fall back to empty strings, and product_id falls back to
                // product_name, so {"product_name":"Gem"} gives productId "Gem".
                String orderId=object.optString("orderid","");
                String productName=object.optString("product_name","");
                String revenue=object.optString("revenue","");
                String productId=object.optString("product_id",productName);

                double amount = Double.parseDouble(revenue);
                final GameReportPurchaseData purchaseData = new GameReportPurchaseData();
                purchaseData.productName = productName;
                purchaseData.OrderId = orderId;
                // The parsed double is narrowed to float, so "6.00" becomes 6.0f, and digits
                // beyond float precision are lost.
                purchaseData.payAmount = (float) amount;
                purchaseData.productId = productId;
                // Every purchase is reported as one successful unit in CNY, whatever the JSON
                // holds.
                purchaseData.productNum = 1;
                purchaseData.success = true;
                purchaseData.currency = "CNY";

            // The provider loop runs only after parsing and all field setting have finished, and
            // each provider receives the same purchaseData object.
            LMDSDK.EntitiesEachCallback(IGameReportPurchaseProvider.class, new IEach<IGameReportPurchaseProvider>() {
                @Override
                public void Item(IGameReportPurchaseProvider provider) {
                    provider.ReportPurchase(activity, purchaseData);
                }
            });
            } catch (JSONException | NumberFormatException e) {
                Log.e(e);
            }


        }else {
            // Non-purchase events pass jsonData and extendJsonData through unparsed, so no JSON
            // error can arise on this path.
            final GameReportEventData gameReportEventData = new GameReportEventData();
            gameReportEventData.eventName = data.eventName;
            gameReportEventData.jsonData = data.jsonData;
            gameReportEventData.extendJsonData = data.extendJsonData;

            LMDSDK.EntitiesEachCallback(IGameReportEventProvider.class, new IEach<IGameReportEventProvider>() {
                @Override
                public void Item(IGameReportEventProvider provider) {
                    provider.ReportEvent(activity, gameReportEventData);
                }
            });

        }

    }


    /**
     * Unlike Parse, no fields are read or filled here; the caller's object goes unchanged to each
     * advertising provider.
     */
    public static void ADReportPurchase(final Activity activity, final GameReportPurchaseData purchaseData) {
        LMDSDK.EntitiesEachCallback(IADGameReportPurchaseProvider.class, new IEach<IADGameReportPurchaseProvider>() {
            @Override
            public void Item(IADGameReportPurchaseProvider provider) {
                provider.ADReportPurchase(activity, purchaseData);
            }
        });
    }

    public static void ADReportEvent(final Activity activity, final GameReportEventData eventData) {
        LMDSDK.EntitiesEachCallback(IADGameReportEventProvider.class, new IEach<IADGameReportEventProvider>() {
            @Override
            public void Item(IADGameReportEventProvider provider) {
                provider.ADReportEvent(activity, eventData);
            }
        });
    }


}
