/*
 * Lists the FAQ entries as string resource ids for a question and its answer, plus optional link
 * titles and URLs returned through getters. Every constant uses the two-argument constructor, so
 * each link field is null for all of them.
 */
package com.draravel.webbiebase.core;

import com.draravel.webbiebase.R;

/**
 * The questions of the FAQ screen, each with its answer and up to two guide links.
 */
public enum FaqInfo {
    SEARCH_EMPTY(R.string.faq_search_empty_ques, R.string.faq_search_empty_ans),
    DOWNLOAD_TORRENT(R.string.faq_download_torrent_ques, R.string.faq_download_torrent_ans),
    STREAM(R.string.faq_stream_ques, R.string.faq_stream_ans),
    SUBS(R.string.faq_subs_ques, R.string.faq_subs_ans),
    CAST(R.string.faq_cast_ques, R.string.faq_cast_ans),
    DOWNLOAD_URL(R.string.faq_download_url_ques, R.string.faq_download_url_ans),
    CUSTOM_PATH(R.string.faq_custom_path_ques, R.string.faq_custom_path_ans),
    CREATE_TORRENT(R.string.faq_create_torrent_ques, R.string.faq_create_torrent_ans);

    private final int ques;
    private final int ans;
    private final String link1;
    private final String link1Title;
    private final String link2;
    private final String link2Title;

    /**
     * Passes nulls for both links, so callers of the link getters must handle null.
     */
    FaqInfo(int ques, int ans) {
        this(ques, ans, null, null, null, null);
    }

    /**
     * Takes each link's title before its URL, the reverse of the field order above.
     */
    FaqInfo(int ques, int ans, String link1Title, String link1, String link2Title, String link2) {
        this.ques = ques;
        this.ans = ans;
        this.link1Title = link1Title;
        this.link1 = link1;
        this.link2Title = link2Title;
        this.link2 = link2;
    }

    public int getQues() {
        return ques;
    }

    public int getAns() {
        return ans;
    }

    public String getLink1() {
        return link1;
    }

    public String getLink1Title() {
        return link1Title;
    }

    public String getLink2() {
        return link2;
    }

    public String getLink2Title() {
        return link2Title;
    }
}
