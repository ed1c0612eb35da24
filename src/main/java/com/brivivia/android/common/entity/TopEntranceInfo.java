/*
 * Holds one entry's display data, namely a title, four icon strings, a message-count label and a
 * JumpInfo target. Gson builds it from JSON, and it crosses Android component boundaries as a
 * Parcelable. The JSON keys differ from the field names through @SerializedName, while the Parcel
 * form depends only on field order. writeToParcel and readFromParcel must list the fields in the
 * same sequence, and the Parcel constructor reuses readFromParcel so that both paths stay in step.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TopEntranceInfo implements Parcelable {
    /**
     * Gson reads the JSON key "name" into title, so renaming the field is harmless but changing
     * the annotation breaks parsing.
     */
    @SerializedName("name")
    private String title;

    @SerializedName("icon")
    private String icon;

    @SerializedName("icon1")
    private String icon1;

    @SerializedName("icon2")
    private String icon2;

    @SerializedName("icon3")
    private String icon3;

    /**
     * The value is a display string, not a number: it comes straight from JSON or is formatted by
     * setUnreadCount.
     */
    @SerializedName("smg_num")
    private String msgNum;

    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    /**
     * The anonymous TypeToken keeps the element type at runtime so Gson builds TopEntranceInfo
     * items instead of generic maps; null input gives null and malformed JSON throws
     * JsonSyntaxException.
     */
    public static List<TopEntranceInfo> parseList(String jsonString) {
        Type listType = new TypeToken<ArrayList<TopEntranceInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(jsonString, listType);
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon1() {
        return icon1;
    }

    public void setIcon1(String icon1) {
        this.icon1 = icon1;
    }

    public String getIcon2() {
        return icon2;
    }

    public void setIcon2(String icon2) {
        this.icon2 = icon2;
    }

    public String getIcon3() {
        return icon3;
    }

    public void setIcon3(String icon3) {
        this.icon3 = icon3;
    }

    public String getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(String msgNum) {
        this.msgNum = msgNum;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 传入未读消息数，自动转化
     */
    public void setUnreadCount(int count) {
        // Clamps the count into a label, for example 150 gives "99+", 0 or -3 gives "" and 7 gives
        // "7".
        if (count > 99) {
            setMsgNum("99+");
        } else if (count <= 0) {
            setMsgNum("");
        } else {
            setMsgNum(count + "");
        }
    }


    public TopEntranceInfo() {
    }

    /**
     * The read order is title, icon, msgNum, jumpInfo, icon1, icon2, icon3, exactly as
     * writeToParcel writes them; reordering either side shifts every later value into the wrong
     * field.
     */
    public void readFromParcel(Parcel in) {
        title = in.readString();
        icon = in.readString();
        msgNum = in.readString();
        // JumpInfo's class loader lets the Parcel resolve the nested Parcelable's class.
        jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        icon1 = in.readString();
        icon2 = in.readString();
        icon3 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(msgNum);
        dest.writeParcelable(jumpInfo, flags);
        dest.writeString(icon1);
        dest.writeString(icon2);
        dest.writeString(icon3);
    }

    /**
     * Android uses this CREATOR to rebuild instances and typed arrays from a Parcel; it delegates
     * to the Parcel constructor.
     */
    public static final Creator<TopEntranceInfo> CREATOR = new Creator<TopEntranceInfo>() {
        @Override
        public TopEntranceInfo createFromParcel(Parcel in) {
            return new TopEntranceInfo(in);
        }

        @Override
        public TopEntranceInfo[] newArray(int size) {
            return new TopEntranceInfo[size];
        }
    };

    /**
     * Parses a single JSON object; a key that is missing leaves its field null.
     */
    public static TopEntranceInfo fromJson(String jsonString) {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, TopEntranceInfo.class);
    }

    public TopEntranceInfo(Parcel in) {
        readFromParcel(in);
    }
}
