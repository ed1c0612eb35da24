/*
 * A gift pack parsed by Gson or rebuilt from a Parcel; setStatus and setCode update the object in
 * place, and every field goes through the Parcel.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A game's gift pack; status 2 means the signed-in user holds its code.
 */
public class GiftInfo implements Parcelable {

    @SerializedName("gift_id")
    private String giftId;
    @SerializedName("status")
    private int status;
    @SerializedName("code")
    private String code;
    @SerializedName("app_info")
    private AppInfo appInfo;
    @SerializedName("title")
    private String title;

    public GiftInfo() {
    }

    /**
     * Reads back in writeToParcel's order: id, status, code, game, title.
     */
    protected GiftInfo(Parcel in) {
        giftId = in.readString();
        status = in.readInt();
        code = in.readString();
        // AppInfo's class loader lets the nested game be rebuilt, and it returns with only the
        // fields AppInfo parcels; a null appInfo reads back as null.
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        title = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftId);
        dest.writeInt(status);
        dest.writeString(code);
        dest.writeParcelable(appInfo, flags);
        dest.writeString(title);
    }

    public String getGiftId() {
        return giftId;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
        @Override
        public GiftInfo createFromParcel(Parcel in) {
            return new GiftInfo(in);
        }

        @Override
        public GiftInfo[] newArray(int size) {
            return new GiftInfo[size];
        }
    };
}
