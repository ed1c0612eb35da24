/*
 * Holds the mine tab's reply as Gson fills it from the backend's JSON, each field bound to a
 * snake_case key by SerializedName; HomeMinePresenter receives it from user/mine. The class only
 * exposes what was parsed: a key missing from the reply leaves its list or string null.
 */
package com.brivivia.android.data.remote.model;

import com.brivivia.android.common.entity.CommonItem;
import com.brivivia.android.common.entity.RankingItem;
import com.brivivia.sdk.common.entity.UserDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The mine tab's content from the backend; the user part only for a signed-in user.
 */
public class MineInfo {

    /**
     * Null when the reply has no user; HomeMinePresenter stores it in UserManager only while
     * someone is signed in.
     */
    @SerializedName("user")
    private UserDetail userDetail;
    @SerializedName("vip_tip")
    private String vipTip;
    @SerializedName("edit_tip")
    private String editTip;
    @SerializedName("save_card_title")
    private String saveCardTitle;
    @SerializedName("save_card_tips")
    private String saveCardTips;
    /**
     * Because this is an int, a missing save_card_state reads as 0 and cannot be told apart from a
     * 0 that was sent.
     */
    @SerializedName("save_card_state")
    private int saveCardState;
    @SerializedName("common_services")
    private List<CommonItem> commonServices;
    @SerializedName("more_services")
    private List<CommonItem> moreServices;
    /**
     * The three rankings share RankingItem and are filled independently, so any of them can be
     * null while the others are set.
     */
    @SerializedName("money_ranking")
    private List<RankingItem> moneyRanking;
    @SerializedName("integral_ranking")
    private List<RankingItem> integralRanking;
    @SerializedName("sign_ranking")
    private List<RankingItem> signRanking;

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public String getVipTip() {
        return vipTip;
    }

    public String getEditTip() {
        return editTip;
    }

    public String getSaveCardTitle() {
        return saveCardTitle;
    }

    public String getSaveCardTips() {
        return saveCardTips;
    }

    public int getSaveCardState() {
        return saveCardState;
    }

    public List<CommonItem> getCommonServices() {
        return commonServices;
    }

    public List<CommonItem> getMoreServices() {
        return moreServices;
    }

    public List<RankingItem> getMoneyRanking() {
        return moneyRanking;
    }

    public List<RankingItem> getIntegralRanking() {
        return integralRanking;
    }

    public List<RankingItem> getSignRanking() {
        return signRanking;
    }
}
