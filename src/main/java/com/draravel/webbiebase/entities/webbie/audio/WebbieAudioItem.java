/*
 * One audio track in a search reply: id, name, filename and size.
 */
package com.draravel.webbiebase.entities.webbie.audio;

public class WebbieAudioItem {
    public String _id;
    public String name;
    public String filename;
    public long filesize;
}
