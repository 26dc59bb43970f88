/*
 * Carries one shared torrent's status for a response: its name, torrent id, downloaded, uploaded
 * and completed counters, up and down speeds, size and share string. The numbers are boxed Longs,
 * so any of them may be null.
 */
package com.draravel.webbiebase.entities.webbie;

public class WebbieContentShareResponse {
    public String name;
    public String torrentId;
    public Long downloaded;
    public Long uploaded;
    public Long completed;
    public Long upSpeed;
    public Long downSpeed;
    public Long size;
    public String shareString;

    public WebbieContentShareResponse(String name, String torrentId, Long downloaded, Long uploaded, Long completed,
                                      Long upSpeed, Long downSpeed, Long size, String shareString) {
        this.name = name;
        this.torrentId = torrentId;
        this.downloaded = downloaded;
        this.uploaded = uploaded;
        this.completed = completed;
        this.upSpeed = upSpeed;
        this.downSpeed = downSpeed;
        this.size = size;
        this.shareString = shareString;
    }
}
