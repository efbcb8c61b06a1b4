/*
 * Lists the four states a calendar door can be in.
 */
package eu.lordeto.adventscalendar.data;

public enum DoorType {
	COMING, GOTTEN, PRESENT, MISSED
}
