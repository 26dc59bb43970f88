/*
 * Turns a user's text into a list of result items. It first classifies the text as a YouTube link,
 * another web URL or a search phrase. YouTube links try NewPipe first, with the playlist part cut
 * off, and fall back to yt-dlp through YTDLConnectionHelper with the full URL. Other URLs go
 * straight to yt-dlp with the caller's playlist flag, and phrases go to search. Exceptions are
 * printed and turned into null, so callers must handle a null list.
 */
package com.draravel.webbiebase.core.database.repository;

import android.content.Context;
import android.util.Patterns;

import com.draravel.webbiebase.core.YTDLConnectionHelper;
import com.draravel.webbiebase.core.database.entity.ResultItem;
import com.draravel.webbiebase.globalUtils.common.util.pipe.NewPipeUtil;
import com.draravel.webbiebase.gui.utils.MediaUtils;

import java.util.List;

public class ResultRepository {
    private final Context context;
    private final NewPipeUtil newPipeUtil;
    
    public enum SourceType {
        YOUTUBE_VIDEO,
        YOUTUBE_WATCHVIDEOS,
        YOUTUBE_PLAYLIST,
        YOUTUBE_CHANNEL,
        SEARCH_QUERY,
        YT_DLP
    }
    
    public ResultRepository(Context context) {
        this.context = context;
        this.newPipeUtil = new NewPipeUtil(context);
    }
    
    private SourceType getQueryType(String query) {
        SourceType queryType = SourceType.SEARCH_QUERY;
        // The YouTube check runs before the general URL pattern, so a link accepted by
        // isYoutubeURL takes the NewPipe path even though it may also match WEB_URL.
        if(MediaUtils.isYoutubeURL(query)) {
            queryType = SourceType.YOUTUBE_VIDEO;
        } else if(Patterns.WEB_URL.matcher(query).matches()) {
            queryType = SourceType.YT_DLP;
        }
        return queryType;
    }
    
    private List<ResultItem> getYoutubeVideo(String url) {
        List<ResultItem> resultItemList = null;
        String singleItemUrl = url.replaceAll("\\?list.*", "");
        // This check always returns true, so NewPipe is always tried first and yt-dlp runs only
        // when NewPipe returns null.
        if(isUsingNewPipeExtractorDataFetching()) {
            resultItemList = newPipeUtil.getVideoData(singleItemUrl);
        }
        if(resultItemList != null) {
            return resultItemList;
        } else {
            try {
                return YTDLConnectionHelper.instance().getFromYTDL(context, url, false);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    
    private boolean isUsingNewPipeExtractorDataFetching() {
        return true;
    }
    
    public List<ResultItem> getResultsFromSource(String query, boolean playlist) {
        SourceType queryType = getQueryType(query);
        switch(queryType) {
            case YOUTUBE_VIDEO:
                return getYoutubeVideo(query);
            case YOUTUBE_WATCHVIDEOS:
            case YOUTUBE_PLAYLIST:
            case YOUTUBE_CHANNEL:
            case YT_DLP:
            // The default label sits before SEARCH_QUERY, but case order does not affect matching,
            // so SEARCH_QUERY still reaches search.
            default:
                try {
                    return YTDLConnectionHelper.instance().getFromYTDL(context, query, playlist);
                } catch(Exception e) {
                    e.printStackTrace();
                    return null;
                }
            case SEARCH_QUERY:
                return search(query);
        }
    }
    
    /**
     * yt-dlp is queried when newPipeUtil.search returns an error message, as the fallback. The
     * result is null if NewPipe's search ran or if yt-dlp throws.
     */
    public List<ResultItem> search(String query) {
        String newPipeErrorMessage = newPipeUtil.search(query);
        List<ResultItem> youtubeSearchResults = null;
        if(newPipeErrorMessage != null) {
            try {
                youtubeSearchResults = YTDLConnectionHelper.instance().getFromYTDL(context, query, false);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return youtubeSearchResults;
    }
}
