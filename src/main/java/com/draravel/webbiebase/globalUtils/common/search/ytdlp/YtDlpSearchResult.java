/*
 * Wraps a single URL as a search result whose details arrive later: until setResultItem supplies a
 * ResultItem, the display name is a localized fetching-info placeholder, and after that it is the
 * item's title. The URL serves as the details, source and download URL, while filename and
 * thumbnail are empty, size is zero and license is null. Instances pass between Android components
 * through Parcelable, which writes and reads the url, previous download id and result item in one
 * fixed order.
 */
package com.draravel.webbiebase.globalUtils.common.search.ytdlp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.draravel.webbiebase.R;
import com.draravel.webbiebase.core.database.entity.ResultItem;
import com.draravel.webbiebase.globalUtils.common.licenses.License;
import com.draravel.webbiebase.globalUtils.common.search.HttpSearchResult;
import com.draravel.webbiebase.gui.services.MainApplication;

public class YtDlpSearchResult implements Parcelable, HttpSearchResult {

    private final String url;
    /**
     * Kept as a string so the parcel can carry it with writeString, and getPrevDownloadId parses
     * it back. For example, a constructor argument of 42 is stored as "42" and returned as 42L.
     */
    private final String prevDownloadId;
    private ResultItem resultItem;

    public YtDlpSearchResult(String url) {
        this.url = url;
        // When there is no earlier download, the id defaults to "0", which parses to 0.
        prevDownloadId = "0";
    }

    public YtDlpSearchResult(String url, long prevDownloadId) {
        this.url = url;
        this.prevDownloadId = String.valueOf(prevDownloadId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and reordering either side
     * would put values in the wrong fields.
     */
    public YtDlpSearchResult(Parcel in) {
        url = in.readString();
        prevDownloadId = in.readString();
        resultItem = in.readParcelable(ResultItem.class.getClassLoader());
    }

    public long getPrevDownloadId() {
        return Long.parseLong(prevDownloadId);
    }

    public ResultItem getResultItem() {
        return resultItem;
    }

    public void setResultItem(ResultItem resultItem) {
        this.resultItem = resultItem;
    }

    @Override
    public String getDetailsUrl() {
        return url;
    }

    @Override
    public String getFilename() {
        return "";
    }

    @Override
    public String getDisplayName() {
        if (resultItem == null) {
            return MainApplication.context().getString(R.string.fetching_info);
        } else {
            return resultItem.getTitle();
        }
    }

    @Override
    public String getSource() {
        return url;
    }

    @Override
    public String getDownloadUrl() {
        return url;
    }

    @Override
    public License getLicense() {
        return null;
    }

    @Override
    public String getThumbnailUrl() {
        return "";
    }

    @Override
    public double getSize() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(prevDownloadId);
        dest.writeParcelable(resultItem, flags);
    }

    public static final Parcelable.Creator<YtDlpSearchResult> CREATOR = new Parcelable.Creator<>() {
        public YtDlpSearchResult createFromParcel(Parcel in) {
            return new YtDlpSearchResult(in);
        }

        public YtDlpSearchResult[] newArray(int size) {
            return new YtDlpSearchResult[size];
        }
    };
}
