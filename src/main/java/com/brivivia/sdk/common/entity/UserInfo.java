package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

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

    public UserInfo() {
    }

    protected UserInfo(Parcel in) {
        userId = in.readString();
        account = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(account);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(token);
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToken() {
        return token;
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
