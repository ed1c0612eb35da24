/*
 * Represents one transfer-game history record, with the app, a reason text, a plan text, a review
 * status and a creation time. It is filled from JSON by Gson and passed between components as a
 * Parcelable. The numeric status is compared with the STATUS_* constants. Parcel reads and writes
 * share one fixed field order, and the Parcel constructor reuses readFromParcel.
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

public class TransferGameHistoryInfo implements Parcelable {
    // 审核中
    public static final int STATUS_ONGOING = 0;

    // 已通过
    public static final int STATUS_PASSED = 1;

    // 未通过
    public static final int STATUS_FAILED = 2;

    /**
     * Gson parses the nested "appinfo" object directly into an AppInfo.
     */
    @SerializedName("appinfo")
    private AppInfo appInfo;

    @SerializedName("reason")
    private String reason;

    @SerializedName("transfer_plan_text")
    private String transferPlanText;

    // 审核状态，取值见 STATUS_*
    @SerializedName("check_status")
    private int status;

    @SerializedName("create_time")
    private String createTime;

    @SerializedName("id")
    private String id;

    /**
     * TypeToken preserves the ArrayList element type so each item becomes a
     * TransferGameHistoryInfo; null input returns null.
     */
    public static List<TransferGameHistoryInfo> parseList(String jsonString) {
        Type listType = new TypeToken<ArrayList<TransferGameHistoryInfo>>() {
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

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getTransferPlanText() {
        return transferPlanText;
    }

    public void setTransferPlanText(String transferPlanText) {
        this.transferPlanText = transferPlanText;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    /**
     * Gson can use this no-arg constructor, so a JSON object without "check_status" leaves status
     * at 0, which equals STATUS_ONGOING.
     */
    public TransferGameHistoryInfo() {
    }

    /**
     * The Parcel order is id, appInfo, reason, transferPlanText, status, createTime, which differs
     * from declaration order; it must match writeToParcel exactly or later fields get shifted
     * values.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        reason = in.readString();
        transferPlanText = in.readString();
        // status travels as a raw int, so any value outside the STATUS_* constants survives a
        // round trip unchanged.
        status = in.readInt();
        createTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // flags are passed through so the nested AppInfo is written under the same context as this
        // object.
        dest.writeParcelable(appInfo, flags);
        dest.writeString(reason);
        dest.writeString(transferPlanText);
        dest.writeInt(status);
        dest.writeString(createTime);
    }

    /**
     * Android requires this CREATOR to rebuild instances; createFromParcel goes through the Parcel
     * constructor.
     */
    public static final Creator<TransferGameHistoryInfo> CREATOR = new Creator<TransferGameHistoryInfo>() {
        @Override
        public TransferGameHistoryInfo createFromParcel(Parcel in) {
            return new TransferGameHistoryInfo(in);
        }

        @Override
        public TransferGameHistoryInfo[] newArray(int size) {
            return new TransferGameHistoryInfo[size];
        }
    };

    /**
     * Parses one JSON object into a record; malformed JSON throws JsonSyntaxException.
     */
    public static TransferGameHistoryInfo fromJson(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, TransferGameHistoryInfo.class);
    }

    public TransferGameHistoryInfo(Parcel in) {
        readFromParcel(in);
    }
}
