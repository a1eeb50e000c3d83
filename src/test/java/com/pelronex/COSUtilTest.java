/*
 * Tests COSUtil uploads against the CosXmlService given here, which stores each bucket under the
 * app's files folder. Setup initialises one region and bucket. It sets temporary credentials valid
 * from a minute ago to an hour ahead, then writes 2.5 MB of seeded random bytes to a cache file.
 * COSUpload reports through Unity messages read back from the log, while upload and uploadNew
 * report to a handler. Uploads finish on background threads, so each test waits with Host.until.
 */
package com.pelronex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import support.Host;

@RunWith(RobolectricTestRunner.class)
public class COSUtilTest {
    private final Activity activity = Host.start();
    /**
     * Seconds since the epoch, the unit the temporary key's start and expiry times are given in.
     */
    private final long now = System.currentTimeMillis() / 1000;
    private File local;
    private byte[] bytes;

    /** Records what an upload reports, as "process 0.5", "state COMPLETED", "fail ...", "success". */
    private static class Events implements COSUtil.COSFileUploadEventHandler {
        /**
         * Copy-on-write, because callbacks are added from upload threads while the test thread
         * reads the list.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        public void onProcess(double progress) {
            events.add("process " + progress);
        }

        public void onFail(String info) {
            events.add("fail " + info);
        }

        public void onSuccess() {
            events.add("success");
        }

        public void onStateChaged(String state) {
            events.add("state " + state);
        }

        public void onTaskRuning(String state) {
            events.add("running " + state);
        }

        /**
         * A cancelled upload ends through a fail event, since it never reports success.
         */
        boolean ended() {
            return events.contains("success") || events.stream().anyMatch(e -> e.startsWith("fail"));
        }
    }

    @Before
    public void keyAndFile() throws Exception {
        COSUtil.COSInit("1250000000", "ap-guangzhou", "game-1250000000", activity);
        COSUtil.COSUpdateTmpKey("id", "key", "token", now - 60, now + 3600);
        // 5 * 1024 * 1024 / 2 = 2,621,440 bytes, which is two full 1 MiB parts plus a half part;
        // seed 1 gives the same content every run.
        bytes = new byte[5 * 1024 * 1024 / 2];
        new Random(1).nextBytes(bytes);
        local = new File(activity.getCacheDir(), "replay.bin");
        Files.write(local.toPath(), bytes);
    }

    private File stored(String cosPath) {
        // Follows the layout files/cos/REGION/BUCKET/COSPATH that the storage service writes to.
        return new File(activity.getFilesDir(), "cos/ap-guangzhou/game-1250000000/" + cosPath);
    }

    private List<String> unityUntil(String end) {
        // Waits until some Unity message starts with end, then returns all messages logged so far.
        Host.until(() -> Host.log("Unity").stream().anyMatch(m -> m.startsWith(end)));
        return Host.log("Unity");
    }

    @Test
    public void anUploadStoresTheSameBytesAndTellsUnity() throws Exception {
        COSUtil.COSUpload(local.getPath(), "replays/r1.bin");
        List<String> unity = unityUntil("TencentCOSMgr.COSUploadOnSuccess");
        assertArrayEquals(bytes, Files.readAllBytes(stored("replays/r1.bin").toPath()));
        // COSUpload reports progress as a fraction, so a finished file shows 1.0.
        assertTrue(unity.contains("TencentCOSMgr.COSUploadOnProcess(1.0)"));
        assertTrue(unity.contains("TencentCOSMgr.COSUploadOnStateChaged(COMPLETED)"));
        assertTrue(unity.contains("TencentCOSMgr.COSUploadOnSuccess()"));
    }

    @Test
    public void aMissingFileFails() {
        COSUtil.COSUpload(new File(activity.getCacheDir(), "none.bin").getPath(), "replays/none.bin");
        List<String> unity = unityUntil("TencentCOSMgr.COSUploadOnFail");
        assertTrue(unity.stream().anyMatch(m -> m.startsWith("TencentCOSMgr.COSUploadOnFail(") && m.contains("local file not found")));
        assertTrue(unity.contains("TencentCOSMgr.COSUploadOnStateChaged(FAILED)"));
    }

    @Test
    public void anExpiredKeyFails() {
        // A key valid from two hours ago until a minute ago is already expired when the upload
        // starts.
        COSUtil.COSUpdateTmpKey("id", "key", "token", now - 7200, now - 60);
        COSUtil.COSUpload(local.getPath(), "replays/r2.bin");
        List<String> unity = unityUntil("TencentCOSMgr.COSUploadOnFail");
        assertTrue(unity.stream().anyMatch(m -> m.contains("credentials expired")));
        // Credentials are checked before any copying, so no file appears at the target.
        assertFalse(stored("replays/r2.bin").exists());
    }

    @Test
    public void cancelStopsARunningUpload() throws Exception {
        // 32 MiB is 32 parts of 1 MiB, so the upload is still mid-file when the first progress
        // call cancels it.
        bytes = new byte[32 * 1024 * 1024];
        Files.write(local.toPath(), bytes);
        Events events = new Events() {
            @Override
            public void onProcess(double progress) {
                super.onProcess(progress);
                COSUtil.COSCancel();
            }
        };
        // Unlike COSUpload, upload reports to the given handler instead of sending messages to
        // Unity.
        COSUtil.upload(local.getPath(), "replays/big.bin", events);
        Host.until(events::ended);
        assertTrue(events.events.contains("state CANCELED"));
        assertFalse(events.events.contains("success"));
        assertFalse(stored("replays/big.bin").exists());
    }

    @Test
    public void uploadNewPutsTheObjectWithByteProgress() throws Exception {
        Events events = new Events();
        COSUtil.uploadNew(local.getPath(), "replays/r3.bin", events);
        Host.until(events::ended);
        assertArrayEquals(bytes, Files.readAllBytes(stored("replays/r3.bin").toPath()));
        // The second-to-last event is progress in bytes, 2621440.0 for the whole file, not the
        // fraction COSUpload sends.
        assertEquals("process " + (double) bytes.length, events.events.get(events.events.size() - 2));
        assertEquals("success", events.events.get(events.events.size() - 1));
    }
}
