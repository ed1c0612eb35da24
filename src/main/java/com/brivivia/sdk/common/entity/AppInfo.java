package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game. Its status says whether it can be downloaded, only reserved, or is not open yet.
 */
public class AppInfo implements Parcelable {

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
    @SerializedName("app_status")
    private int appStatus;
    @SerializedName("is_reserved")
    private boolean reserved;

    public AppInfo() {
    }

    protected AppInfo(Parcel in) {
        appId = in.readString();
        appName = in.readString();
        packageName = in.readString();
        iconUrl = in.readString();
        downloadUrl = in.readString();
        appStatus = in.readInt();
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

    @Override
    public int describeContents() {
        return 0;
    }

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
