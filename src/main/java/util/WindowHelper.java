package util;

public class WindowHelper {
    /**
     * The delay a restart waits, in milliseconds; the caller's sum is used as it is.
     */
    public static int adjustDelay(int delayMillis) {
        return delayMillis;
    }
}
