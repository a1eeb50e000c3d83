/*
 * Tests the SDK's init sequence and its routing of game reports to providers added to
 * LMDSDK.entities. Every provider and callback appends to the shared calls list, so each test
 * checks both which methods ran and in what order. register also records each entity in added, and
 * the @After method removes exactly those from the global list.
 */
package com.bralazo.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bralazo.common.callback.IJavaCallback;
import com.bralazo.common.funcInterface.IAfterInitProvider;
import com.bralazo.common.funcInterface.IBeforeInitProvider;
import com.bralazo.common.funcInterface.IEntity;
import com.bralazo.common.funcInterface.IInitProvider;
import com.bralazo.common.funcInterface.gamereport.GameReportEventData;
import com.bralazo.common.funcInterface.gamereport.GameReportPurchaseData;
import com.bralazo.common.funcInterface.gamereport.IADGameReportEventProvider;
import com.bralazo.common.funcInterface.gamereport.IADGameReportPurchaseProvider;
import com.bralazo.common.funcInterface.gamereport.IGameReportEventProvider;
import com.bralazo.common.funcInterface.gamereport.IGameReportPurchaseProvider;
import com.bralazo.common.funcInterface.track.TrackEventData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import support.Host;

@RunWith(RobolectricTestRunner.class)
public class SdkCoreTest {
    private final List<String> calls = new ArrayList<>();
    private final List<IEntity> added = new ArrayList<>();
    private final Activity activity = Host.start();

    /** Answers each phase with Finish, or with Error in the phase named failIn. */
    private class Phases implements IBeforeInitProvider, IInitProvider, IAfterInitProvider {
        final String failIn;

        Phases(String failIn) {
            this.failIn = failIn;
        }

        private void answer(String phase, IJavaCallback callback) {
            calls.add(phase);
            if (phase.equals(failIn)) {
                callback.Error(7, "bad " + phase);
                callback.Error(8, "again");
            } else {
                callback.Finish();
            }
        }

        public void BeforeInit(Activity a, boolean p, IJavaCallback c) {
            answer("before", c);
        }

        public void Init(Activity a, boolean p, IJavaCallback c) {
            answer("init", c);
        }

        public void AfterInit(Activity a, boolean p, IJavaCallback c) {
            answer("after", c);
        }
    }

    /**
     * Records each call by name and keeps the last purchase and event data for the tests to
     * inspect.
     */
    private class Reports implements IGameReportEventProvider, IGameReportPurchaseProvider,
            IADGameReportEventProvider, IADGameReportPurchaseProvider {
        GameReportPurchaseData purchase;
        GameReportEventData event;

        public void ReportEvent(Activity a, GameReportEventData data) {
            calls.add("event");
            event = data;
        }

        public void ReportPurchase(Activity a, GameReportPurchaseData data) {
            calls.add("purchase");
            purchase = data;
        }

        public void ADReportEvent(Activity a, GameReportEventData data) {
            calls.add("ad event");
        }

        public void ADReportPurchase(Activity a, GameReportPurchaseData data) {
            calls.add("ad purchase");
        }
    }

    /**
     * Generic so a test keeps the concrete type for its own assertions.
     */
    private <T extends IEntity> T register(T entity) {
        LMDSDK.entities.getEntityList().add(entity);
        added.add(entity);
        return entity;
    }

    @After
    public void unregister() {
        LMDSDK.entities.getEntityList().removeAll(added);
    }

    private void init() {
        InitManager.Init(activity, true, new IJavaCallback() {
            public void Finish() {
                calls.add("Finish");
            }

            public void Error(int code, String error_msg) {
                calls.add("Error " + code + " " + error_msg);
            }
        });
    }

    @Test
    public void initRunsEveryPhaseThenFinishesOnce() {
        // With two providers each phase runs on both before the next phase starts, and Finish
        // comes once after all three.
        register(new Phases(""));
        register(new Phases(""));
        init();
        assertEquals(List.of("before", "before", "init", "init", "after", "after", "Finish"), calls);
    }

    @Test
    public void anErrorReachesTheCallerOnceAndStopsTheLaterPhases() {
        // Failing in init reports only the first error, 7, and the after phase never runs.
        register(new Phases("init"));
        init();
        assertEquals(List.of("before", "init", "Error 7 bad init"), calls);
    }

    /**
     * Builds a track event from the three strings and routes it through GameReportManager.Parse.
     */
    private void parse(String eventName, String jsonData, String extendJsonData) {
        TrackEventData data = new TrackEventData();
        data.eventName = eventName;
        data.jsonData = jsonData;
        data.extendJsonData = extendJsonData;
        GameReportManager.Parse(activity, data);
    }

    @Test
    public void purchaseReachesThePurchaseProvidersAsOneItemInCNY() {
        Reports reports = register(new Reports());
        // A "purchase" event goes only to the purchase provider: orderid and product_name become
        // OrderId and productId, the revenue string "6.00" becomes 6.0, and currency CNY, a count
        // of 1 and success are filled in though the JSON has none of them.
        parse("purchase", "{\"orderid\":\"o1\",\"product_name\":\"gems\",\"revenue\":\"6.00\"}", null);

        assertEquals(List.of("purchase"), calls);
        assertEquals("o1", reports.purchase.OrderId);
        assertEquals("gems", reports.purchase.productId);
        assertEquals(6.0f, reports.purchase.payAmount, 0);
        assertEquals("CNY", reports.purchase.currency);
        assertEquals(1, reports.purchase.productNum);
        assertTrue(reports.purchase.success);
    }

    @Test
    public void otherEventsReachTheEventProvidersUnchanged() {
        Reports reports = register(new Reports());
        // Any other event name reaches only the event provider, with its name and both JSON
        // strings passed on as given.
        parse("level_up", "{\"level\":3}", "{\"x\":1}");

        assertEquals(List.of("event"), calls);
        assertEquals("level_up", reports.event.eventName);
        assertEquals("{\"level\":3}", reports.event.jsonData);
        assertEquals("{\"x\":1}", reports.event.extendJsonData);
    }

    @Test
    public void unreadablePurchaseReachesNoProvider() {
        register(new Reports());
        // Text that is not JSON, and a purchase with only an order id, reach neither the purchase
        // nor the event provider.
        parse("purchase", "not json", null);
        parse("purchase", "{\"orderid\":\"o2\"}", null);
        assertEquals(List.of(), calls);
    }

    @Test
    public void adReportsReachOnlyTheAdProviders() {
        register(new Reports());
        // The AD calls reach only the AD methods, in call order, and not the plain report methods.
        GameReportManager.ADReportPurchase(activity, new GameReportPurchaseData());
        GameReportManager.ADReportEvent(activity, new GameReportEventData());
        assertEquals(List.of("ad purchase", "ad event"), calls);
    }

    @Test
    public void loginIsReportedWithTheUid() {
        Reports reports = register(new Reports());
        // A login is reported as an event named "login" whose JSON carries just the uid.
        LMDSDK.GameReportLogin("u9");
        assertEquals("login", reports.event.eventName);
        assertEquals("{\"uid\":\"u9\"}", reports.event.jsonData);
    }
}
