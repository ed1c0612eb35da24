/*
 * The signed-in user as Gson parses it, token included; nickname is the only field with a setter.
 * Only the first six fields, through type, travel in a Parcel. After unparceling, phone, the flags
 * and statuses, level, feature switch and sub-accounts read as null or zero, so code that needs
 * them should use the parsed object.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A signed-in user as the account server gives it.
 */
public class UserInfo implements Parcelable {

    @SerializedName("user_id")
    private String userId;
    @SerializedName("account")
    private String account;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("avatar")
    private String avatar;
    @SerializedName("token")
    private String token;
    @SerializedName("type")
    private int type;
    @SerializedName("phone")
    private String phone;
    @SerializedName("phone_tip")
    private String phoneTip;
    @SerializedName("account_type")
    private int accountType;
    @SerializedName("bind_phone_flag")
    private int bindPhoneFlag;
    @SerializedName("real_name_status")
    private int realNameStatus;
    @SerializedName("level")
    private int level;
    @SerializedName("feature_switch")
    private int featureSwitch;
    /**
     * Null when the JSON lists no sub-accounts.
     */
    @SerializedName("sub_accounts")
    private List<SubAccountInfo> subAccounts;

    public UserInfo() {
    }

    /**
     * Reads back in writeToParcel's order: five strings, then type; a field added to one must go
     * in the same place in the other.
     */
    protected UserInfo(Parcel in) {
        userId = in.readString();
        account = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        token = in.readString();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(account);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(token);
        dest.writeInt(type);
    }

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * The only setter, so the nickname can change after parsing while the other fields stay as
     * parsed.
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
    }

    public int getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneTip() {
        return phoneTip;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getBindPhoneFlag() {
        return bindPhoneFlag;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public int getLevel() {
        return level;
    }

    public int getFeatureSwitch() {
        return featureSwitch;
    }

    public List<SubAccountInfo> getSubAccounts() {
        return subAccounts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
