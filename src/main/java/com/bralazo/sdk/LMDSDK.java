package com.bralazo.sdk;

import android.app.Activity;
import android.os.Build;

import com.bralazo.common.callback.IEach;
import com.bralazo.common.data.DeviceData;
import com.bralazo.common.funcInterface.IEntity;
import com.bralazo.common.funcInterface.aihelp.AIHelpData;
import com.bralazo.common.funcInterface.aihelp.IAIHelpProvider;
import com.bralazo.common.funcInterface.gamereport.IGameReportEventProvider;
import com.bralazo.common.funcInterface.track.TrackEventData;
import com.xzz.plugins.ui.GameActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The SDK's entry: it holds the one entity list and selects providers from it by type.
 */
public class LMDSDK {
    /**
     * The SDK's entities; callers add their providers through entities.getEntityList().
     */
    public static final Entities entities = new Entities();

    /**
     * The registered entities of the given type, in the order they were added.
     */
    public static <T> ArrayList<T> GetEntities(Class<T> type) {
        ArrayList<T> result = new ArrayList<>();
        for (IEntity entity : entities) {
            if (type.isInstance(entity)) {
                result.add(type.cast(entity));
            }
        }
        return result;
    }

    public static <T> void EntitiesEachCallback(Class<T> type, IEach<T> each) {
        for (T entity : GetEntities(type)) {
            each.Item(entity);
        }
    }

    public static void TrackRegister(String uid) {
        Track("register", uid);
    }

    public static void GameReportLogin(String uid) {
        Track("login", uid);
    }

    private static void Track(String eventName, String uid) {
        TrackEventData data = new TrackEventData();
        data.eventName = eventName;
        data.jsonData = new JSONObject(java.util.Collections.singletonMap("uid", uid)).toString();
        data.extendJsonData = "";
        GameReportManager.Parse(GameActivity.activity(), data);
    }

    /**
     * The class names of the registered event trackers.
     */
    public static JSONArray GetJsonArrayTrackEntities() {
        JSONArray array = new JSONArray();
        for (IGameReportEventProvider provider : GetEntities(IGameReportEventProvider.class)) {
            array.put(provider.getClass().getName());
        }
        return array;
    }

    public static DeviceData GetDeviceData() {
        DeviceData device = new DeviceData();
        device.brand = Build.BRAND;
        device.model = Build.MODEL;
        device.os_version = Build.VERSION.RELEASE;
        device.sdk_int = Build.VERSION.SDK_INT;
        return device;
    }

    /**
     * Opens customer support through the registered AIHelp providers.
     */
    public static void AIHelp(Activity activity, AIHelpData data) {
        EntitiesEachCallback(IAIHelpProvider.class, it -> it.AIHelp(activity, data));
    }
}
