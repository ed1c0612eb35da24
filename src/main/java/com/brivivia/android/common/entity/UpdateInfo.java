/*
 * Carries app update details, namely a record id, title, tip count, force flag, description,
 * download mode, the target AppInfo and an external download URL. Gson fills it from JSON, and it
 * travels between components as a Parcelable. Unlike the sibling entities, it has no
 * readFromParcel method: the Parcel constructor reads the fields inline. That constructor must
 * therefore track the writeToParcel order by hand. Callers compare getDownloadType() with the
 * DOWNLOAD_TYPE_* constants to choose how the update is fetched.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * App更新信息
 */
public class UpdateInfo implements Parcelable {

    /**
     * A JSON object with no "downtype" key leaves downloadType at 0, so it reads as
     * DOWNLOAD_TYPE_INAPP.
     */
    public static final int DOWNLOAD_TYPE_INAPP = 0;
    public static final int DOWNLOAD_TYPE_EXTERNAL = 1;

    /**
     * 更新记录id
     */
    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    /**
     * 消息数量
     */
    @SerializedName("tipsnum")
    private int tipsNum;

    /**
     * 是否强制更新
     */
    @SerializedName("isforce")
    private int isForce;

    /**
     * 更新描述
     */
    @SerializedName("content")
    private String content;

    /**
     * 下载方式 0:应用内 1:外部浏览器
     */
    @SerializedName("downtype")
    private int downloadType;

    /**
     * 最新版本
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;

    /**
     * 下载地址, 用于外部浏览器下载
     */
    @SerializedName("downloadurl")
    private String downloadUrl;

    /**
     * TypeToken keeps the generic element type so Gson yields UpdateInfo items; null input returns
     * null.
     */
    public static List<UpdateInfo> parseList(String jsonString) {
        Type listType = new TypeToken<ArrayList<UpdateInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(jsonString, listType);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTipsNum() {
        return tipsNum;
    }

    public void setTipsNum(int tipsNum) {
        this.tipsNum = tipsNum;
    }

    /**
     * Returns the raw int; this class does not decide which values mean a forced update.
     */
    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Gson can build instances through this constructor, so ints missing from JSON stay 0 and
     * objects stay null.
     */
    public UpdateInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is id, title, tipsNum, isForce, content, downloadType, appInfo, downloadUrl;
     * the Parcel constructor must read in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeInt(tipsNum);
        dest.writeInt(isForce);
        dest.writeString(content);
        dest.writeInt(downloadType);
        // writeParcelable accepts a null appInfo and the reader then gets null back.
        dest.writeParcelable(appInfo, flags);
        dest.writeString(downloadUrl);
    }

    /**
     * Android calls this CREATOR to recreate instances; it delegates to the Parcel constructor.
     */
    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel in) {
            return new UpdateInfo(in);
        }

        @Override
        public UpdateInfo[] newArray(int size) {
            return new UpdateInfo[size];
        }
    };

    public static UpdateInfo fromJson(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, UpdateInfo.class);
    }

    /**
     * Reads fields inline in the same sequence writeToParcel writes them, so adding a field means
     * editing both methods together.
     */
    public UpdateInfo(Parcel in) {
        id = in.readString();
        title = in.readString();
        tipsNum = in.readInt();
        isForce = in.readInt();
        content = in.readString();
        downloadType = in.readInt();
        // AppInfo's class loader is needed to resolve the nested Parcelable's class.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        downloadUrl = in.readString();
    }
}
