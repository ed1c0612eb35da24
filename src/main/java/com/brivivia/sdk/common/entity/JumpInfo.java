/*
 * A jump target that comes from Gson, from the three-argument constructor in code, or from a
 * Parcel, which carries all four fields. Which of id and url is used depends on type, as the TYPE_
 * constants note.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Where a tap leads: a type naming the screen, with its id or address.
 */
public class JumpInfo implements Parcelable {

    /** A web address, opened through the URL route. */
    public static final int TYPE_URL = 1;
    /** The new games list. */
    public static final int TYPE_NEW_GAMES = 60;
    /** The game rankings; the id, when given, is the start tab. */
    public static final int TYPE_GAME_RANKING = 61;
    /** A game's detail page; id is the game's. */
    public static final int TYPE_GAME = 2;

    @SerializedName("type")
    private int type;
    @SerializedName("id")
    private String id;
    @SerializedName("url")
    private String url;
    @SerializedName("title")
    private String title;

    public JumpInfo() {
    }

    /**
     * Leaves title null.
     */
    public JumpInfo(int type, String id, String url) {
        this.type = type;
        this.id = id;
        this.url = url;
    }

    /**
     * Reads back in writeToParcel's order: type, id, url, title.
     */
    protected JumpInfo(Parcel in) {
        type = in.readInt();
        id = in.readString();
        url = in.readString();
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(id);
        dest.writeString(url);
        dest.writeString(title);
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JumpInfo> CREATOR = new Creator<JumpInfo>() {
        @Override
        public JumpInfo createFromParcel(Parcel in) {
            return new JumpInfo(in);
        }

        @Override
        public JumpInfo[] newArray(int size) {
            return new JumpInfo[size];
        }
    };
}
