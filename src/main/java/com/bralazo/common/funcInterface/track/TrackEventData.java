package com.bralazo.common.funcInterface.track;

/**
 * An event as the game tracks it; jsonData holds the event's values as JSON text.
 */
public class TrackEventData {
    public String eventName;
    public String jsonData;
    public String extendJsonData;
}
