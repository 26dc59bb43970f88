/*
 * Type for a tracker announce reply that declares no fields.
 */
package com.draravel.webbiebase.entities.tracker;

public class TrackerAnnounceResponse {
}
