/*
 * Static front end for screen recording: it holds a ScreenRecordService set from elsewhere, starts
 * or stops recording through it, and relays status messages to registered listeners. Messages sent
 * while no listener is registered wait in pendingMessages until a dispatch method delivers them.
 * All this state is static and shared across the process.
 */
package recorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.util.Log;
import android.widget.Toast;

import com.screenrecord.ScreenRecordService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

abstract public class ScreenRecorder {

    /**
     * Raw lists of listener objects and undelivered message strings; RecordListeners.dispatch
     * receives each listener as an Object.
     */
    public static List callbacks = new ArrayList();
    public static List pendingMessages = new ArrayList();
    public static boolean started = false;

    /**
     * Always true, so the enable checks below never return early.
     */
    public static boolean isScreenRecordEnable() {
        return true;
    }

    /**
     * Hands message to every registered listener; with none registered it waits in
     * pendingMessages.
     */
    public static void sendMessage(String message) {
        if (callbacks.size() > 0) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                RecordListeners.dispatch(iterator.next(), message);
            }
        } else {
            pendingMessages.add(message);
        }
    }

    public static ScreenRecordService service = null;

    public static void setService(ScreenRecordService in) {
        service = in;
    }

    public static void startRecording(Activity activity, int requestCode) {
        Log.i("Unity","startScreenRecord isScreenRecordEnable() " + isScreenRecordEnable());
        if (!isScreenRecordEnable()) {
            return;
        }
        Log.i("Unity","startScreenRecord 2 ");
        // Does nothing when no service has been set or a recording is already running.
        if (service != null && !service.isRecording()) {
            Log.i("Unity","startScreenRecord 3 ");
            // Without a media projection the user must first grant screen capture: the system
            // capture intent starts for a result under requestCode, and recording does not begin
            // in this call.
            if (!service.hasMediaProjection()) {
                Log.i("Unity","startScreenRecord 4 ");
                MediaProjectionManager mediaProjectionManager =
                        (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                if (mediaProjectionManager != null) {
                    Log.i("Unity","startScreenRecord 6 ");
                    Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
                    PackageManager packageManager = activity.getPackageManager();
                    // The intent starts only if some activity can handle it; otherwise only a
                    // short toast is shown.
                    if (packageManager.resolveActivity(captureIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        Log.i("Unity","startScreenRecord 7 ");
                        activity.startActivityForResult(captureIntent, requestCode);
                    } else {
                        Toast.makeText(activity, "暂时无法录制", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Log.i("Unity","startScreenRecord  startRecord 5 ");
                service.startRecord();
            }
        }
    }

    public static void stopRecording(Context context) {

        if (!isScreenRecordEnable()) {
            return;
        }
        // Stops only a running recording, passing a fixed status string to the service.
        if (service != null && service.isRecording()) {
            service.stopRecord("停止录制");
        }
    }

    /**
     * Hands every pending message to every registered listener, once.
     */
    public static void dispatchPendingMessages() {
        if (callbacks.size() > 0) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                Object listener = iterator.next();
                for (Object message : pendingMessages) {
                    RecordListeners.dispatch(listener, (String) message);
                }
            }
            // Clearing comes after every listener has had every message, so two listeners and
            // three queued messages make six dispatches and leave the queue empty. With no
            // listeners the queue is kept.
            pendingMessages.clear();
        }
    }

    /**
     * Hands one pending message to every registered listener and takes it off the pending list.
     */
    public static void dispatchPendingMessage(String msg) {
        if (callbacks.size() > 0) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                RecordListeners.dispatch(iterator.next(), msg);
            }
            // remove drops only the first equal entry, and only when listeners exist; the message
            // is dispatched even if it was never queued.
            pendingMessages.remove(msg);
        }

    }

}
