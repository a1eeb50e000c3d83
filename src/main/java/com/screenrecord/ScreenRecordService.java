/*
 * State lives in the fields: mediaProjection holds the consent, virtualDisplay lasts as long as
 * the projection, and mediaRecorder with recording covers one recording. Calls must come in order:
 * setMediaProjection, then startRecord, then stopRecord. startRecord does nothing when there is no
 * projection or a recording is already running. When the system stops the projection, its callback
 * ends any recording and drops the display and the projection, so new consent is needed.
 * ScreenRecorder is given the service on creation and gets a text message on each start and stop.
 */
package com.screenrecord;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import app.recording.ScreenInfo;
import recorder.ScreenRecorder;

/**
 * Records the screen into a video file: a virtual display of ScreenInfo's size and density mirrors
 * the screen onto a MediaRecorder's surface, through the MediaProjection the user consented to.
 * One projection makes one virtual display: each new recording hands it its recorder's surface.
 */
public class ScreenRecordService extends Service {
    private static final String CHANNEL_ID = "screen_record";

    private MediaProjection mediaProjection;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    /**
     * This is set only once start succeeds and cleared before stop, so it is the one guard for
     * both startRecord and stopRecord.
     */
    private boolean recording;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this instance with ScreenRecorder, since onBind returns null and no client can
        // bind to it.
        ScreenRecorder.setService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public boolean isRecording() {
        return recording;
    }

    public boolean hasMediaProjection() {
        return mediaProjection != null;
    }

    /**
     * Takes the capture consent. The service turns into a media projection foreground service
     * first, as Android asks before the projection is made.
     */
    public void setMediaProjection(int resultCode, Intent data) {
        Notification.Builder builder = new Notification.Builder(this);
        // From Android O a notification needs a channel; creating a channel that already exists
        // leaves it as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "屏幕录制", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        }
        Notification notification = builder.setSmallIcon(android.R.drawable.presence_video_online)
                .setContentTitle("屏幕录制中").build();
        // From Q the foreground service type must name media projection before getMediaProjection
        // is called below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
        } else {
            startForeground(1, notification);
        }
        mediaProjection = getSystemService(MediaProjectionManager.class).getMediaProjection(resultCode, data);
        // With a null handler, the callback runs on the calling thread's looper.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // stopRecord runs first because it clears the display's surface, so the display
                // must still exist at that point.
                stopRecord("停止录制");
                if (virtualDisplay != null) {
                    virtualDisplay.release();
                    virtualDisplay = null;
                }
                mediaProjection = null;
            }
        }, null);
    }

    public void startRecord() {
        if (mediaProjection == null || recording) {
            return;
        }
        // A millisecond timestamp names each file in app-private storage, so one recording does
        // not overwrite another.
        File file = new File(getFilesDir(), "record_" + System.currentTimeMillis() + ".mp4");
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: source before output format, format before encoder and
        // size, and every setting before prepare.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoSize(ScreenInfo.screenWidth, ScreenInfo.screenHeight);
        mediaRecorder.setVideoFrameRate(30);
        // 5 * 1024 * 1024 = 5,242,880 bits per second.
        mediaRecorder.setVideoEncodingBitRate(5 * 1024 * 1024);
        mediaRecorder.setOutputFile(file.getAbsolutePath());
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            Log.e("Unity", "ScreenRecordService prepare: " + e);
            // A failed prepare leaves no recorder and recording still false, so the next
            // startRecord tries again from scratch.
            mediaRecorder.release();
            mediaRecorder = null;
            return;
        }
        // Example: the first recording after consent creates the display with its surface, and a
        // second recording after a stop takes the else branch and swaps its surface in.
        if (virtualDisplay == null) {
            virtualDisplay = mediaProjection.createVirtualDisplay("ScreenRecord", ScreenInfo.screenWidth,
                    ScreenInfo.screenHeight, ScreenInfo.screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mediaRecorder.getSurface(), null, null);
        } else {
            virtualDisplay.setSurface(mediaRecorder.getSurface());
        }
        // Recording starts only once the display draws into this recorder's surface.
        mediaRecorder.start();
        recording = true;
        Log.i("Unity", "ScreenRecordService recording to " + file);
        ScreenRecorder.sendMessage("开始录制");
    }

    /**
     * Stops a running recording, detaches its surface from the virtual display, releases the
     * recorder, and tells the listeners reason.
     */
    public void stopRecord(String reason) {
        if (!recording) {
            return;
        }
        recording = false;
        // Detaching first stops frames from going to the surface before the recorder that owns it
        // is stopped and released.
        virtualDisplay.setSurface(null);
        mediaRecorder.stop();
        mediaRecorder.release();
        // Clearing the field makes the next startRecord build a fresh recorder.
        mediaRecorder = null;
        // reason is the text the listeners get; the projection callback passes its own.
        ScreenRecorder.sendMessage(reason);
    }
}
