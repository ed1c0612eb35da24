/*
 * Pairs an app's AppInfo with its gift list, read by Gson from "app_info" and "gifts" and passed
 * between components as a Parcelable. The parcel constructor reads the fields in the order
 * writeToParcel writes them: the app info first, then the typed gift list.
 */
package com.brivivia.android.ui2.welfare.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A game with the VIP gifts it offers.
 */
public class GiftVipAppEntity implements Parcelable {

    @SerializedName("app_info")
    private AppInfo appInfo;
    @SerializedName("gifts")
    private List<GiftInfo> gifts = new ArrayList<>();

    /**
     * readTypedList fills the list already made by the field initializer. The read order must
     * match writeToParcel, or the parcel is misread.
     */
    protected GiftVipAppEntity(Parcel in) {
        appInfo = in.readParcelable(AppInfo.class.getClassLoader());
        in.readTypedList(gifts, GiftInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appInfo, flags);
        dest.writeTypedList(gifts);
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public List<GiftInfo> getGifts() {
        return gifts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses CREATOR to rebuild the entity, for example from an Intent extra.
     */
    public static final Creator<GiftVipAppEntity> CREATOR = new Creator<GiftVipAppEntity>() {
        @Override
        public GiftVipAppEntity createFromParcel(Parcel in) {
            return new GiftVipAppEntity(in);
        }

        @Override
        public GiftVipAppEntity[] newArray(int size) {
            return new GiftVipAppEntity[size];
        }
    };
}
