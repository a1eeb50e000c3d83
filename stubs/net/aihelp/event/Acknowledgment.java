/*
 * Stand-in for the AIHelp support service's API (not served): nothing here acknowledges events.
 */
package net.aihelp.event;

public interface Acknowledgment {
}
