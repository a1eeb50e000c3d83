/*
 * Drives ScreenRecorder through consent, recording, stopping and the projection's end, and checks
 * how it dispatches messages. The recorder's static listeners, pending messages and service
 * reference are shared, so they are cleared after each test. The first test builds the recording
 * service from the intent the activity started. It then follows a start that needs consent, a
 * stop, a restart reusing the granted projection, and the projection's own stop. The second test
 * checks the order in which pending and live messages reach listeners.
 */
package recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import com.screenrecord.ScreenRecordService;
import com.xzz.plugins.ui.GameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import support.Host;

/**
 * Robolectric has no screen capture: the platform's MediaProjection (and its virtual display) is
 * replaced by a mock that the shadowed MediaProjectionManager hands out for the consent. The rest,
 * the service, the MediaRecorder (Robolectric's) and the messages, runs as it is.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h600dp-xhdpi", shadows = ScreenRecorderTest.ShadowProjectionManager.class)
public class ScreenRecorderTest {
    /**
     * Static so the shadow class, which Robolectric instantiates itself, can return it; the one
     * mock is shared by both tests.
     */
    static final MediaProjection projection = mock(MediaProjection.class);

    @Implements(MediaProjectionManager.class)
    public static class ShadowProjectionManager {
        @Implementation
        protected MediaProjection getMediaProjection(int resultCode, Intent data) {
            // Any consent result, whatever its code and data, yields this mock.
            return projection;
        }
    }

    private final List<String> heard = new ArrayList<>();

    @After
    public void reset() {
        // Without clearing, a listener or message left by one test would reach the next.
        ScreenRecorder.callbacks.clear();
        ScreenRecorder.pendingMessages.clear();
        ScreenRecorder.service = null;
    }

    @Test
    public void recordsAfterTheUsersConsentAndStops() {
        GameActivity activity = Host.start();
        Intent started = shadowOf(activity).getNextStartedService();
        ScreenRecordService service = Robolectric.buildService(ScreenRecordService.class, started).create().get();
        ScreenRecorder.callbacks.add((RecordListeners.Listener) heard::add);
        VirtualDisplay display = mock(VirtualDisplay.class);
        when(projection.createVirtualDisplay(any(), anyInt(), anyInt(), anyInt(), anyInt(), any(), any(), any()))
                .thenReturn(display);
        Intent consent = activity.getSystemService(MediaProjectionManager.class).createScreenCaptureIntent();
        // Registers the consent screen's activity so that starting it for a result resolves under
        // Robolectric.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(consent.getComponent());

        ScreenRecorder.startRecording(activity, 77);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(77, asked.requestCode);
        // Nothing records until the user answers the consent request started above with the given
        // request code.
        assertFalse(service.isRecording());

        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        assertTrue(service.isRecording());
        // 400x600 dp at xhdpi, a density factor of 2, gives 800x1200 pixels and 320 dpi, per the
        // qualifiers in @Config.
        verify(projection).createVirtualDisplay(eq("ScreenRecord"), eq(800), eq(1200), eq(320), anyInt(), any(), any(), any());

        ScreenRecorder.stopRecording(activity);
        assertFalse(service.isRecording());
        // Stopping detaches the surface rather than releasing the display.
        verify(display).setSurface(null);

        ScreenRecorder.startRecording(activity, 77);
        assertTrue(service.isRecording());
        // The second start asks no consent and creates no second display, so the single
        // createVirtualDisplay check still holds while the surface is set a second time.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        verify(projection).createVirtualDisplay(any(), anyInt(), anyInt(), anyInt(), anyInt(), any(), any(), any());
        verify(display, times(2)).setSurface(any());
        ScreenRecorder.stopRecording(activity);
        assertEquals(List.of("开始录制", "停止录制", "开始录制", "停止录制"), heard);
        // The display survives both stops; only the end of the projection releases it.
        verify(display, never()).release();

        ArgumentCaptor<MediaProjection.Callback> callback = ArgumentCaptor.forClass(MediaProjection.Callback.class);
        verify(projection).registerCallback(callback.capture(), any());
        // Plays the system ending the projection through the callback the service registered.
        callback.getValue().onStop();
        verify(display).release();
        assertFalse(service.hasMediaProjection());
    }

    @Test
    public void messagesReachEveryListenerAndPendingOnesGoOutOnce() {
        // With no listener registered, both messages are kept as pending.
        ScreenRecorder.sendMessage("early");
        ScreenRecorder.sendMessage("later");
        ScreenRecorder.callbacks.add((RecordListeners.Listener) heard::add);
        ScreenRecorder.callbacks.add((RecordListeners.Listener) m -> heard.add("2:" + m));
        // Dispatching one pending message by its text sends it ahead of the rest and removes it,
        // so "later" is heard only once.
        ScreenRecorder.dispatchPendingMessage("later");
        ScreenRecorder.dispatchPendingMessages();
        // The second call finds nothing pending, so each message goes out once.
        ScreenRecorder.dispatchPendingMessages();
        // With listeners present, a new message goes straight to each of them in registration
        // order.
        ScreenRecorder.sendMessage("now");
        assertEquals(List.of("later", "2:later", "early", "2:early", "now", "2:now"), heard);
    }
}
