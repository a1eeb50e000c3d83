/*
 * Stand-in for the AIHelp support service's API (not served).
 */
package net.aihelp.event;

public interface AsyncEventListener {
    void onAsyncEventReceived(String jsonEventData, Acknowledgment acknowledgment);
}
