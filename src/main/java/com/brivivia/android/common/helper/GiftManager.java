/*
 * Single shared, memory-only holder of the last VIP gift id; it starts empty on each process start
 * and is read by ActivityLauncher.openVipGiftList.
 */
package com.brivivia.android.common.helper;

/**
 * Gift state shared between pages: the last VIP gift the user was shown.
 */
public class GiftManager {

    private static final GiftManager INSTANCE = new GiftManager();
    private String lastVipGiftId = "";

    public static GiftManager getInstance() {
        return INSTANCE;
    }

    public String getLastVipGiftId() {
        return lastVipGiftId;
    }

    public void setLastVipGiftId(String lastVipGiftId) {
        this.lastVipGiftId = lastVipGiftId;
    }
}
