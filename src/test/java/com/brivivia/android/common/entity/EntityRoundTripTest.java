/*
 * Checks that entities parsed from JSON survive a write to a Parcel and a read back through their
 * CREATOR, and checks the defaults and mappings the parsers apply.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class EntityRoundTripTest {

    /**
     * Writes the value, rewinds to position 0 so the creator reads from the start, reads a copy
     * and recycles the parcel; any field written and read in a different order shows up as a wrong
     * value.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void updateInfo() {
        UpdateInfo info = UpdateInfo.fromJson("{\"id\":\"7\",\"title\":\"新版\",\"tipsnum\":3,\"isforce\":1,"
                + "\"content\":\"修复\",\"downtype\":1,\"appinfo\":{},\"downloadurl\":\"http://x/a.apk\"}");
        // Download type 1 maps to the external type; a missing type falls back to in-app, as the
        // check below shows.
        assertEquals(UpdateInfo.DOWNLOAD_TYPE_EXTERNAL, info.getDownloadType());
        UpdateInfo copy = roundTrip(info, UpdateInfo.CREATOR);
        assertEquals("7", copy.getId());
        assertEquals("新版", copy.getTitle());
        assertEquals(3, copy.getTipsNum());
        assertEquals(1, copy.getIsForce());
        assertEquals("修复", copy.getContent());
        assertNotNull(copy.getAppInfo());
        assertEquals("http://x/a.apk", copy.getDownloadUrl());
        // An empty JSON object still yields a list entry, while an empty string yields null rather
        // than an empty list.
        assertEquals(2, UpdateInfo.parseList("[{\"id\":\"1\"},{}]").size());
        assertEquals(UpdateInfo.DOWNLOAD_TYPE_INAPP, UpdateInfo.fromJson("{}").getDownloadType());
        assertNull(UpdateInfo.parseList(""));
    }

    @Test
    public void topEntranceInfo() {
        TopEntranceInfo info = TopEntranceInfo.fromJson("{\"name\":\"签到\",\"icon\":\"i\",\"icon1\":\"a\","
                + "\"icon3\":\"c\",\"smg_num\":\"2\",\"actobj\":{}}");
        TopEntranceInfo copy = roundTrip(info, TopEntranceInfo.CREATOR);
        assertEquals("签到", copy.getTitle());
        assertEquals("a", copy.getIcon1());
        // icon2 is absent from the JSON, so it stays null through the round trip.
        assertNull(copy.getIcon2());
        assertEquals("c", copy.getIcon3());
        assertEquals("2", copy.getMsgNum());
        assertNotNull(copy.getJumpInfo());
        // Setting the unread count replaces the message number: above 99 it reads 99+, and 0 gives
        // an empty string.
        copy.setUnreadCount(150);
        assertEquals("99+", copy.getMsgNum());
        copy.setUnreadCount(0);
        assertEquals("", copy.getMsgNum());
    }

    @Test
    public void transferGameHistoryInfo() {
        TransferGameHistoryInfo info = TransferGameHistoryInfo.fromJson("{\"id\":\"5\",\"appinfo\":{},\"reason\":\"r\","
                + "\"transfer_plan_text\":\"p\",\"check_status\":2,\"create_time\":\"2026-01-01\"}");
        TransferGameHistoryInfo copy = roundTrip(info, TransferGameHistoryInfo.CREATOR);
        assertEquals("5", copy.getId());
        assertEquals("r", copy.getReason());
        assertEquals("p", copy.getTransferPlanText());
        // check_status 2 maps to the failed status.
        assertEquals(TransferGameHistoryInfo.STATUS_FAILED, copy.getStatus());
        assertEquals("2026-01-01", copy.getCreateTime());
        assertNotNull(copy.getAppInfo());
        assertEquals(1, TransferGameHistoryInfo.parseList("[{}]").size());
    }
}
