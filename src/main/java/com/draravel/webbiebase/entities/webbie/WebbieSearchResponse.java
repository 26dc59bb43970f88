/*
 * Parsed body of a peer's search reply: the audio items and the address that serves them, both
 * non-null after default construction.
 */
package com.draravel.webbiebase.entities.webbie;

import com.draravel.webbiebase.entities.webbie.audio.WebbieAudioItem;

import java.util.ArrayList;
import java.util.List;

public class WebbieSearchResponse {
    public List<WebbieAudioItem> data;
    public WebbieAddress address;

    public WebbieSearchResponse() {
        this.data = new ArrayList<>();
        this.address = new WebbieAddress();
    }
}
