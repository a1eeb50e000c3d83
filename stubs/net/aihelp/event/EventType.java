/*
 * Stand-in for the AIHelp support service's API (not served): the events it reports.
 */
package net.aihelp.event;

public enum EventType {
    INITIALIZATION,
    USER_LOGIN
}
