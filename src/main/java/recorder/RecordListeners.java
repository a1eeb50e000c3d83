package recorder;

/**
 * The listeners that ScreenRecorder.callbacks holds.
 */
public class RecordListeners {
    public interface Listener {
        void onMessage(String message);
    }

    /**
     * Hands message to one registered listener.
     */
    public static void dispatch(Object listener, String message) {
        ((Listener) listener).onMessage(message);
    }
}
