/*
 * Empty class in the audio entity package, with no members.
 */
package com.draravel.webbiebase.entities.webbie.audio;

public class WebbieAudioCommon {
}
