package com.draravel.webbiebase.globalUtils.common.util.pipe;

import android.content.Context;

import com.draravel.webbiebase.core.database.entity.ResultItem;
import com.draravel.webbiebase.globalUtils.common.util.Logger;

import org.schabi.newpipe.extractor.search.SearchInfo;
import org.schabi.newpipe.extractor.stream.StreamInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads YouTube pages through NewPipe's extractor. A failure comes back as null (video data) or as
 * its message (search), so that ResultRepository can turn to yt-dlp.
 */
public class NewPipeUtil {

    private static final Logger LOG = Logger.getLogger(NewPipeUtil.class);
    public NewPipeUtil(Context context) {
    }

    public List<ResultItem> getVideoData(String url) {
        try {
            StreamInfo info = StreamInfo.getInfo(url);
            List<ResultItem> items = new ArrayList<>();
            items.add(new ResultItem(info.getUrl(), info.getName(), info.getUploaderName(), null, null, "youtube.com"));
            return items;
        } catch (Exception e) {
            LOG.error(e.getMessage());
            return null;
        }
    }

    /**
     * Null when the search ran, else why it did not.
     */
    public String search(String query) {
        try {
            SearchInfo.getInfo(query);
            return null;
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
