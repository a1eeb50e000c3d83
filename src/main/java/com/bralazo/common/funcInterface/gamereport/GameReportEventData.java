/*
 * An event to report: its name, JSON text and extended JSON text.
 */
package com.bralazo.common.funcInterface.gamereport;

public class GameReportEventData {
    public String eventName;
    public String jsonData;
    public String extendJsonData;
}
