/*
 * Carries one yt-dlp result from one Android component to another as a Parcelable. The six text
 * fields are written in a fixed order and read back in that same order by the Parcel constructor.
 * The formats list travels as an array of JSON strings made by Format.FormatConverter, and each
 * string becomes a Format again when the parcel is read.
 */
package com.draravel.webbiebase.core.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;

/**
 * What yt-dlp found at a web address: the page, its title, author, thumbnail, duration, site and
 * the formats it can be downloaded in.
 */
public class ResultItem implements Parcelable {

    public String url;
    public String title;
    public String author;
    public String thumb;
    public String duration;
    public String website;
    /**
     * Starts empty, so the Parcel constructor can append to it after this(...) has set the text
     * fields.
     */
    public ArrayList<Format> formats = new ArrayList<>();

    public ResultItem(String url, String title, String author, String thumb, String duration, String website) {
        this.url = url;
        this.title = title;
        this.author = author;
        this.thumb = thumb;
        this.duration = duration;
        this.website = website;
    }

    protected ResultItem(Parcel in) {
        // These six reads must keep writeToParcel's order (url, title, author, thumb, duration,
        // website); a swap on either side shifts every value into the wrong field.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        // writeToParcel always writes an array, empty when there are no formats, so the loop
        // simply runs zero times.
        String[] stored = in.createStringArray();
        for (String format : stored) {
            formats.add(Format.FormatConverter.toFormat(format));
        }
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(thumb);
        dest.writeString(duration);
        dest.writeString(website);
        // Each Format becomes its JSON string; a null entry stays null and is read back as null.
        dest.writeStringArray(formats.stream().map(Format.FormatConverter::toString).toArray(String[]::new));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable framework uses this to rebuild a ResultItem, through the Parcel constructor,
     * and to make typed arrays.
     */
    public static final Creator<ResultItem> CREATOR = new Creator<ResultItem>() {
        @Override
        public ResultItem createFromParcel(Parcel in) {
            return new ResultItem(in);
        }

        @Override
        public ResultItem[] newArray(int size) {
            return new ResultItem[size];
        }
    };
}
