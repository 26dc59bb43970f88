package com.draravel.webbiebase.globalUtils.common.util;

/**
 * A custom web search: a query is searched at url + prefix + query + suffix. Stored as JSON in
 * WebSearchEntityList; the hash, which tells two configurations apart, is worked out from the
 * parts of the search URL and not stored.
 */
public class WebSearchEntity {
    private final String nickname;
    private String url;
    private String prefix;
    private String suffix;
    private boolean selected;

    public WebSearchEntity(String nickname, String url, String prefix, String suffix, boolean selected) {
        this.nickname = nickname;
        this.url = url;
        this.prefix = prefix;
        this.suffix = suffix;
        this.selected = selected;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUrl() {
        return url;
    }

    public String getPrefix() {
        return prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Equal for the same url, prefix and suffix, whatever the nickname.
     */
    public long getHash() {
        long hash = 17;
        for (String part : new String[]{url, prefix, suffix}) {
            hash = 31 * hash + (part == null ? 0 : part.hashCode());
        }
        return hash;
    }
}
