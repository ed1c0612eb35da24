/*
 * A game as Gson parses it from the keys in each SerializedName, with a getter per field and
 * setReserved as the only setter. Only the first seven fields, through reserved, travel in a
 * Parcel; after unparceling, the rest read as null, zero or false. The Parcel constructor and
 * writeToParcel must keep one order, because a Parcel is read back in the order it was written.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A game. Its status says whether it can be downloaded, only reserved, or is not open yet.
 */
public class AppInfo implements Parcelable {

    /**
     * The values appStatus takes; each maps to one of the three states named above.
     */
    public static final int STATUS_OPEN = 0;
    public static final int STATUS_RESERVABLE = 1;
    public static final int STATUS_NOT_OPEN = 2;

    @SerializedName("app_id")
    private String appId;
    @SerializedName("app_name")
    private String appName;
    @SerializedName("package_name")
    private String packageName;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("download_url")
    private String downloadUrl;
    /**
     * Compared against the STATUS_ constants.
     */
    @SerializedName("app_status")
    private int appStatus;
    /**
     * Can change after parsing through setReserved.
     */
    @SerializedName("is_reserved")
    private boolean reserved;
    @SerializedName("category")
    private String category;
    /**
     * A long, so values beyond the int range fit.
     */
    @SerializedName("file_size")
    private long fileSize;
    @SerializedName("score_info")
    private ScoreInfo scoreInfo;
    /**
     * Badges with colours; tagList holds plain tag names.
     */
    @SerializedName("tag_infos")
    private List<TagInfo> tagInfoList;
    @SerializedName("tags")
    private List<String> tagList;
    @SerializedName("intro")
    private String intro;
    @SerializedName("welfare")
    private String welfare;
    @SerializedName("discount_tips")
    private String discountTips;
    @SerializedName("first_pay_tip_type")
    private int firstPayTipType;
    @SerializedName("play_type")
    private int playType;
    @SerializedName("play_status")
    private int playStatus;
    @SerializedName("play_url")
    private String playUrl;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("video_image_url")
    private String videoImageUrl;
    @SerializedName("video_title")
    private String videoTitle;
    @SerializedName("video_duration")
    private long videoDuration;
    @SerializedName("video_size")
    private long videoSize;
    @SerializedName("live_url")
    private String liveUrl;
    @SerializedName("live_title")
    private String liveTitle;
    /**
     * Any of these lists is null when its key is missing from the JSON.
     */
    @SerializedName("activity_list")
    private List<GameActivityInfo> activityList;
    @SerializedName("server_show_type")
    private int serverShowType;
    @SerializedName("server_list")
    private List<ServerInfo> serverList;
    @SerializedName("show_float")
    private int showFloat;

    public AppInfo() {
    }

    /**
     * Reads back in writeToParcel's order: five strings, the status, then reserved.
     */
    protected AppInfo(Parcel in) {
        appId = in.readString();
        appName = in.readString();
        packageName = in.readString();
        iconUrl = in.readString();
        downloadUrl = in.readString();
        appStatus = in.readInt();
        // reserved travels as an int, 1 for true and 0 for false, to match how it is written.
        reserved = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(appName);
        dest.writeString(packageName);
        dest.writeString(iconUrl);
        dest.writeString(downloadUrl);
        dest.writeInt(appStatus);
        dest.writeInt(reserved ? 1 : 0);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public boolean isReserved() {
        return reserved;
    }

    public void setReserved(boolean reserved) {
        this.reserved = reserved;
    }

    public String getCategory() {
        return category;
    }

    public long getFileSize() {
        return fileSize;
    }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public List<TagInfo> getTagInfoList() {
        return tagInfoList;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public String getIntro() {
        return intro;
    }

    public String getWelfare() {
        return welfare;
    }

    public String getDiscountTips() {
        return discountTips;
    }

    public int getFirstPayTipType() {
        return firstPayTipType;
    }

    public int getPlayType() {
        return playType;
    }

    public int getPlayStatus() {
        return playStatus;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public List<GameActivityInfo> getActivityList() {
        return activityList;
    }

    public int getServerShowType() {
        return serverShowType;
    }

    public List<ServerInfo> getServerList() {
        return serverList;
    }

    public int getShowFloat() {
        return showFloat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel readers, such as GiftInfo's readParcelable, to rebuild an AppInfo.
     */
    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
